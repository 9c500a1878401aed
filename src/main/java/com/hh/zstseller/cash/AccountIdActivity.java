/*
 * Lets the signed-in user pick, add and delete payout accounts stored locally through greenDAO,
 * filtered by the user id from ProfileDo. initData loads the user's rows into mList, which backs
 * AccountAdapter. SaveAccountId, UpdateAccountSelect and DelAccountId change mList and the
 * database together, then refresh through setUpView. The row with isMain 1 is the selected
 * account. Its id, kept in currentId, goes back to the caller as the "id" extra with RESULT_OK,
 * either from the back arrow or right after another row is tapped. New accounts arrive from
 * AdAliPayActivity under request code 273.
 */
package com.hh.zstseller.cash;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.db.AccoundIdBean;
import com.hh.zstseller.db.AccoundIdBeanDao;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.view.DialogFactory;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AccountIdActivity extends BaseActivity
{
    private ListView listView;
    /**
     * In-memory copy of this user's accounts that the adapter reads directly, so every change to
     * it must be followed by setUpView or notifyDataSetChanged.
     */
    private List<AccoundIdBean> mList = new ArrayList<>();
    AccountAdapter mAdapter;
    private ImageView no_data_view;
    private RelativeLayout nodatalist;
    private RelativeLayout activity_add_account;
    /**
     * Id of the selected account returned to the caller. It is set when a main row is bound in
     * getView, when a row is selected, or after a delete. It stays null until one of those happens
     * and becomes null again after the last account is deleted.
     */
    private Long currentId;

    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_id);
        initView();
        initData();
    }

    @Override
    protected void initView ()
    {
        super.initView();
        tvTitle.setText("选择账号");
        ivRight_img.setImageResource(R.mipmap.message_add_img);
        ivRight_text.setVisibility(View.GONE);
        ivRight_view.setVisibility(View.GONE);
        listView=(ListView)findViewById(R.id.list);
        no_data_view=(ImageView)findViewById(R.id.no_data_view);
        // nodatalist is the activity_add_account view in the activity layout, shown when there are
        // no accounts. The field assigned below is the view with the same id inside the list
        // footer. Both route to the same onClick case.
        nodatalist=(RelativeLayout)findViewById(R.id.activity_add_account) ;
        // The footer is inflated without a parent and added before setUpView sets the adapter, so
        // it sits below all rows.
        View emptyView = getLayoutInflater().inflate(R.layout.account_list_bottom, null);
        activity_add_account=(RelativeLayout)emptyView.findViewById(R.id.activity_add_account);
        listView.addFooterView(emptyView);
        ivRight_img.setOnClickListener(this);
        activity_add_account.setOnClickListener(this);
        nodatalist.setOnClickListener(this);

    }

    @Override
    protected void initData ()
    {
        super.initData();
        com.hh.zstseller.db.DaoSession daoSession= CsipSharedPreferences.ZstSellerApp.getDaoSession();
        AccoundIdBeanDao dao=daoSession.getAccoundIdBeanDao();
        QueryBuilder<AccoundIdBean> qb= dao.queryBuilder();
        // Only rows whose UserId equals the current profile's id are loaded, so accounts saved for
        // other users are not shown.
        qb.where(AccoundIdBeanDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
        List<AccoundIdBean> list = qb.list();
        // With rows, the list replaces both empty views. With none, the add-account panel is shown
        // and mList stays empty, so the first saved account becomes main.
        if(list.size()>0){
            nodatalist.setVisibility(View.GONE);
            no_data_view.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            mList.clear();
            mList.addAll(list);
            setUpView();
        }else {
            nodatalist.setVisibility(View.VISIBLE);
            listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick (View v)
    {
        switch (v.getId())
        {
            // Back returns currentId, possibly null, as the "id" extra with RESULT_OK even when
            // nothing was changed.
            case R.id.ivLeft:
                Intent intent=new Intent();
                intent.putExtra("id",currentId);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.ivRight:
            // The header icon case and the footer or empty-panel view both open the add form. 273
            // is the request code checked in onActivityResult.
            case R.id.activity_add_account:
                Intent intent1=new Intent(AccountIdActivity.this,AdAliPayActivity.class);
                startActivityForResult(intent1,273);
                break;
        }
    }

    @Override
    protected void onActivityResult (int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to 273 is saved. AdAliPayActivity finishes without setting a
        // result on its back arrow, so nothing is stored then.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                case 273:
                    // These keys match the extras put in AdAliPayActivity.alipay.
                    String account=data.getStringExtra("account");
                    String name=data.getStringExtra("name");
                    SaveAccountId(account,name);
                    break;
            }
        }
    }

    private void showSelectPayTypeDialog(){
        DialogFactory.getListDialog(this, "选择账号类型", new String[]{"支付宝账号"}, new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick (AdapterView<?> parent, View view, int position, long id)
            {
                // Turns the zero-based list position into a type starting at 1, so the single
                // entry gives 1.
                editAccountidDialog(position+1);
            }
        }).show();

    }
    private void editAccountidDialog(int type){
        DialogFactory.getNameAndAccountDialog(this, "输入支付宝账号","输入真实姓名", "", "", "取消","确认", new DialogFactory.ChangerEditDialogCallback2()
        {
            @Override
            public boolean okEvent (View view, String id,String name)
            {
                // Saves the entered id and name the same way as an account returned from the form.
                SaveAccountId(id,name);
                return false;
            }

            @Override
            public boolean cancelEvent (View view)
            {
                return false;
            }
        }).show();
    }

    /**
     * Builds a row for the current user with paytype 1 and the current time, inserts it, then
     * appends it to mList and refreshes the list.
     */
    private void SaveAccountId(String id,String name){
        AccoundIdBeanDao dao= CsipSharedPreferences.ZstSellerApp.getDaoSession().getAccoundIdBeanDao();
        AccoundIdBean bean=new AccoundIdBean();
        bean.setAccountId(id);
        bean.setPaytype(1);
        bean.setUsername(name);
        // Only the first account added to an empty list becomes main. For example, with two rows
        // already listed, the new row gets isMain 0.
        if(mList.size()==0){
            bean.setIsMain(1);
        }else {
            bean.setIsMain(0);
        }
        bean.setTimestamp(System.currentTimeMillis());
        bean.setUserId(ProfileDo.getInstance().getUserId());
        dao.insert(bean);
        mList.add(bean);
        setUpView();
    }

    /**
     * Marks the row whose id is sid as main in mList and in the database, and clears every other
     * row. Passing any extra boolean, as DelAccountId does with true, keeps the screen open.
     * Calling it with only sid, as a row tap does, returns the new currentId to the caller and
     * finishes.
     */
    private void UpdateAccountSelect(Long sid,boolean...strings){
        for (AccoundIdBean bean : mList)
        {
            // equals is needed because ids are boxed Longs, and == would compare references.
            if(bean.getId().equals(sid)){
                bean.setIsMain(1);
                currentId=bean.getId();
                UpdateDbForId(bean.getId());
            }else {
                bean.setIsMain(0);
            }
        }
        // without the extra flag the selection is returned to the caller
        if(strings.length==0){
            mAdapter.notifyDataSetChanged();
            Intent intent=new Intent();
            intent.putExtra("id",currentId);
            setResult(RESULT_OK,intent);
            finish();
        }
    }

    /**
     * Re-reads all of the user's rows from the database rather than using mList. It sets isMain 1
     * only on sid and writes every row back in one transaction through updateInTx.
     */
    private void UpdateDbForId(Long sid){
        com.hh.zstseller.db.DaoSession daoSession= CsipSharedPreferences.ZstSellerApp.getDaoSession();
        AccoundIdBeanDao dao=daoSession.getAccoundIdBeanDao();
        QueryBuilder<AccoundIdBean> qb= dao.queryBuilder();
        qb.where(AccoundIdBeanDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
        List<AccoundIdBean> list = qb.list();
        for(AccoundIdBean bean:list){
            if(bean.getId().equals(sid)){
                bean.setIsMain(1);
            }else {
                bean.setIsMain(0);
            }
        }
        dao.updateInTx(list);
    }

    /**
     * Asks for confirmation before deleting. The first listener is empty, so cancelling changes
     * nothing here.
     */
    private void DelAccountId(final AccoundIdBean bean,final int pos){
        DialogFactory.getConfirmDialog3(this, "操作确认", "删除该条记录?", "取消", "确认", new View.OnClickListener()
        {
            @Override
            public void onClick (View v)
            {

            }
        }, new View.OnClickListener()
        {
            @Override
            public void onClick (View v)
            {
                AccoundIdBeanDao dao=CsipSharedPreferences.ZstSellerApp.getDaoSession().getAccoundIdBeanDao();
                // Reloads the row by primary key and deletes that entity. pos is the adapter
                // position, which equals the index in mList because the footer comes after all
                // rows.
                AccoundIdBean bean1=dao.queryBuilder().where(AccoundIdBeanDao.Properties.Id.eq(bean.getId())).unique();
                dao.delete(bean1);
                mList.remove(pos);
                // If accounts remain, the first remaining row becomes main and is saved without
                // closing the screen, even when the deleted row was not the main one. For example,
                // deleting the second of three rows makes the first row main.
                if(mList.size()>0){
                    UpdateAccountSelect(mList.get(0).getId(),true);
                    currentId=mList.get(0).getId();
                    setUpView();
                }else {
                    currentId=null;
                    setUpView();
                    listView.setVisibility(View.GONE);
                    nodatalist.setVisibility(View.VISIBLE);
                }


            }
        }).show();
    }

    /**
     * Adapter over mList whose item ids are simply positions.
     */
    private class AccountAdapter extends BaseAdapter
    {

        @Override
        public int getCount ()
        {
            return mList.size();
        }

        @Override
        public Object getItem (int position)
        {
            return mList.get(position);
        }

        @Override
        public long getItemId (int position)
        {
            return position;
        }

        @Override
        public View getView (final int position, View convertView, ViewGroup parent)
        {
            Wrapper mWrapper;
            // A recycled row brings its Wrapper holder in the tag, so findViewById runs only when
            // a row is first inflated.
            if (convertView == null)
            {
                mWrapper = new Wrapper();
                convertView = LayoutInflater.from(AccountIdActivity.this).inflate(R.layout.item_accountid, null);
                mWrapper.layout = (RelativeLayout) convertView.findViewById(R.id.accound_view);
                mWrapper.ico = (ImageView) convertView.findViewById(R.id.accound_type);
                mWrapper.id = (TextView) convertView.findViewById(R.id.accound_id);
                mWrapper.select = (ImageView) convertView.findViewById(R.id.seletico);
                convertView.setTag(mWrapper);

            } else
            {
                mWrapper = (Wrapper) convertView.getTag();
            }
            final AccoundIdBean bean = mList.get(position);
            // paytype 1 shows alipay_ico, and any other value shows wx_pay_ico.
            if (bean.getPaytype() == 1)
                mWrapper.ico.setImageResource(R.mipmap.alipay_ico);
            else
                mWrapper.ico.setImageResource(R.mipmap.wx_pay_ico);
            mWrapper.id.setText(bean.getAccountId());
            // Binding a main row also records its id in currentId, so the value returned on back
            // follows whichever main row was drawn last.
            if (bean.getIsMain() == 1){
                currentId=bean.getId();
                mWrapper.select.setVisibility(View.VISIBLE);
            }
            else
                mWrapper.select.setVisibility(View.GONE);
            mWrapper.layout.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick (View v)
                {
                    // Tapping the row that is already selected does nothing. Tapping another row
                    // selects it and closes the screen.
                    if (bean.getIsMain() == 0)
                    {
                        UpdateAccountSelect(bean.getId());
                    }
                }
            });
            mWrapper.layout.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick (View v)
                {
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    DelAccountId(bean,position);
                    return true;
                }
            });
            return convertView;
        }

        private class Wrapper{
            RelativeLayout layout;
            ImageView ico;
            TextView id;
            ImageView select;
        }
    }

    /**
     * Shows the list and hides both empty views. It creates the adapter once and afterwards only
     * notifies it of changes to mList.
     */
    private void setUpView(){
        listView.setVisibility(View.VISIBLE);
        no_data_view.setVisibility(View.GONE);
        nodatalist.setVisibility(View.GONE);
        if (mAdapter == null)
        {
            mAdapter = new AccountAdapter();
            listView.setAdapter(mAdapter);
        } else
            mAdapter.notifyDataSetChanged();
    }
}
