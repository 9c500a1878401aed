/*
 * Screen for creating a pre-pay (top-up) activity. The user picks one of three card types, enters
 * a top-up amount, a bonus amount, a discount, an optional reference discount and a remark.
 * Stores, usage weekdays and a time span are chosen through dialogs from DialogFactory. Those
 * dialogs report back through EventBus events. Because the store and weekday pickers share the
 * SaveStoreEvent, the ischoosetime flag decides which one a result belongs to. The submit button
 * validates every field, sends the request through UrlHandle.addshopActivity, and on success posts
 * UpdataShopActivity and closes the screen.
 */
package com.hh.zstseller.prepay;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.StoreListBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.DialogFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class CreatePrePayActivity extends BaseActivity {
    @BindView(R.id.share_card_type1)
    ImageView sharecardtype;
    @BindView(R.id.share_card_type2)
    ImageView sharecardtype2;
    @BindView(R.id.share_card_type3)
    ImageView sharecardtype3;
    @BindView(R.id.activity_create_pay_should_pay_money)
    EditText shouldpaymoney;
    @BindView(R.id.activity_create_pay_free_money)
    EditText freemoney;
    @BindView(R.id.activity_create_pay_discount)
    EditText discount;
    @BindView(R.id.pk_discount_text)
    EditText pkdiscount;
    @BindView(R.id.activity_create_prepay_remark)
    EditText prepayreamak;
    //使用门店
    @BindView(R.id.store_list_text)
    TextView storelisttext;
    //使用日
    @BindView(R.id.activity_create_pre_pay_select_time)
    TextView selecttimetext;
    //时间段
    @BindView(R.id.activity_create_pre_pay_time_text)
    TextView timetext;
    @BindView(R.id.activity_create_pre_pay_type_tipimg)
    ImageView typetipimg;


    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titile;
    /**
     * Card type code sent as the first request argument: 2 for the default share card, 3 for the
     * shared card, 1 for the normal card.
     */
    private int activeType=2;
    /**
     * Selected store ids, each followed by a comma (for example "12,15,"). An empty value means no
     * store is chosen, and submission is refused.
     */
    private String selectstoreid="";
    private String selecttime="";
    /**
     * Set just before the weekday picker opens and cleared by CloseDiaEvent or by the next
     * SaveStoreEvent, so only that picker's result is read as weekdays.
     */
    private boolean ischoosetime=false;
    /**
     * Remembers the weekday entries with their selection flags, so reopening the picker shows the
     * earlier choices.
     */
    private ArrayList<StoreListBean.DataBean> selecttimelist=new ArrayList<>();
    /**
     * Caches the store list after the first server fetch. SaveStoreEvent replaces its data with
     * the filtered, user-marked entries.
     */
    private StoreListBean storelist;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.activity_create_pre_pay);
        // Binding has to happen before initView, which touches the bound title and right-side
        // views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @OnClick({R.id.share_card_type1, R.id.share_card_type2, R.id.share_card_type3})
    public void sharecardtype(View v) {
        // Each branch sets one code and swaps all three icons, so exactly one card type shows as
        // selected at a time.
        switch (v.getId()) {
            case R.id.share_card_type1:
                //分享卡
                activeType=2;
                sharecardtype.setImageResource(R.mipmap.share_card_selected);
                sharecardtype2.setImageResource(R.mipmap.share_all_card_normal);
                sharecardtype3.setImageResource(R.mipmap.normal_card_normal);
                break;
            case R.id.share_card_type2:
                //共享卡
                activeType=3;
                sharecardtype.setImageResource(R.mipmap.share_card_normal);
                sharecardtype2.setImageResource(R.mipmap.share_all_card_selected);
                sharecardtype3.setImageResource(R.mipmap.normal_card_normal);
                break;
            case R.id.share_card_type3:
                //普通卡
                activeType=1;
                sharecardtype.setImageResource(R.mipmap.share_card_normal);
                sharecardtype2.setImageResource(R.mipmap.share_all_card_normal);
                sharecardtype3.setImageResource(R.mipmap.normal_card_selected);
                break;
        }
    }
    @OnClick(R.id.prepay_btn)
    public void prepaybtn(){
        if (shouldpaymoney.getText().toString().isEmpty()){
            ToastHelper.showToast("充值金额不能为空");
            return;
        }
        // An empty bonus field is treated as "0", so the bonus is optional while the top-up amount
        // is required.
        String freeMony="";
        if (freemoney.getText().toString().isEmpty()){
            freeMony="0";
        }else {
            freeMony=freemoney.getText().toString();
        }
        // split drops trailing empty parts, so "12." yields only ["12"] and passes this check.
        // "12.345" yields a three-digit fraction and is rejected.
        String []mm= shouldpaymoney.getText().toString().split("\\.");
        if (mm.length > 1){
            if (mm[1].length()>2){
                ToastHelper.showToast("充值金额小数不能多于2位");
                return;
            }
        }
        // Two or more dots give three or more parts; for example, "1.2.3" splits into 3 parts.
        String []mm2=  shouldpaymoney.getText().toString().split("\\.");
        if (mm2.length > 2){
            ToastHelper.showToast("充值金额小数点不能大于1个");
            return;
        }
        if (!TOOLS.isNumber(shouldpaymoney.getText().toString())){
            ToastHelper.showToast("金额格式不正确");
            return;
        }
        // The lower bound is one cent; "0.001" would already have been stopped by the two-decimal
        // rule above.
        if (Double.parseDouble(shouldpaymoney.getText().toString())<0.01){
            ToastHelper.showToast("充值金额不能小于0.01");
            return;
        }
        String []mm3=  freeMony.split("\\.");
        if (mm3.length > 2){
            ToastHelper.showToast("赠送金额小数点不能大于1个");
            return;
        }
        if (!TOOLS.isNumber(freeMony)){
            ToastHelper.showToast("金额格式不正确");
            return;
        }
        if (Double.parseDouble(freeMony)<0) {
            ToastHelper.showToast("赠送金额不能小于0");
            return;
        }
        String []mm4= freeMony.split("\\.");
        if (mm4.length > 1){
            if (mm4[1].length()>2){
                ToastHelper.showToast("赠送金额小数不能多于2位");
                return;
            }
        }


        // On an empty discount, split gives one empty part, so this passes and the emptiness check
        // just below reports the problem.
        String []mm5=  discount.getText().toString().split("\\.");
        if (mm5.length > 2){
            ToastHelper.showToast("折扣小数点不能大于1个");
            return;
        }
        if (discount.getText().toString().isEmpty()){
            ToastHelper.showToast("折扣不能为空");
            return;
        }

        String []mm6=  pkdiscount.getText().toString().split("\\.");
        if (mm6.length > 2){
            ToastHelper.showToast("参考折扣小数点不能大于1个");
            return;
        }
        String []mm7=  discount.getText().toString().split("\\.");
        if (mm7.length > 1){
            if (mm7[1].length()>1){
                ToastHelper.showToast("折扣小数不能多于1位");
                return;
            }
        }

        String []mm8=  pkdiscount.getText().toString().split("\\.");
        if (mm8.length > 1){
            if (mm8[1].length()>1){
                ToastHelper.showToast("参考折扣小数不能多于1位");
                return;
            }
        }
        // The reference discount is optional: its number check and its range check run only when
        // the field has text.
        if (!TOOLS.isNumber(discount.getText().toString())||(pkdiscount.getText().toString().length() > 0&&!TOOLS.isNumber(pkdiscount.getText().toString()))){
            ToastHelper.showToast("折扣格式不正确");
            return;
        }
        // Discounts are entered on a 1 to 10 scale, inclusive at both ends; for example, 8.5 is
        // later sent as 0.85.
        if (Double.parseDouble(discount.getText().toString())<1||Double.parseDouble(discount.getText().toString())>10){
            ToastHelper.showToast("折扣不能小于1或者大于10");
            return;
        }
        if (pkdiscount.getText().toString().length() > 0) {
        if (Double.parseDouble(pkdiscount.getText().toString())<1||Double.parseDouble(pkdiscount.getText().toString())>10){
            ToastHelper.showToast("参考折扣不能小于1或者大于10");
            return;
        }
        }

        // Besides a non-empty id string, the label must not be the "not set" placeholder that the
        // event handlers write when nothing is picked.
        if (selectstoreid.isEmpty()||storelisttext.getText().toString().equals("未设置")){
            ToastHelper.showToast("门店不能为空");
            return;
        }
        if (selecttimetext.getText().toString().isEmpty()||selecttimetext.getText().toString().equals("未设置")){
            ToastHelper.showToast("使用日不能为空");
            return;
        }
        if (timetext.getText().toString().isEmpty()||timetext.getText().toString().equals("未设置")){
            ToastHelper.showToast("时间段不能为空");
            return;
        }

        // amounts are sent in cents, discounts as a fraction of 1
        UrlHandle.addshopActivity(activeType, selecttimetext.getText().toString(), timetext.getText().toString(), !pkdiscount.getText().toString().isEmpty() ? Double.parseDouble(pkdiscount.getText().toString()) / 10 : 0, prepayreamak.getText().toString(), (int) Math.round(Double.parseDouble(shouldpaymoney.getText().toString()) * 100), (int) Math.round(Double.parseDouble(freeMony) * 100), Double.parseDouble(discount.getText().toString()) / 10, selectstoreid, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("sss", "onSuccess: "+result);
                ToastHelper.showToast("创建活动成功");
                // The event is posted before finish so that listening screens can refresh their
                // activity list.
                EventBus.getDefault().post(new Event.UpdataShopActivity());
               CreatePrePayActivity.this.finish();
            }

            @Override
            public void onFailed(String errMsg) {
                ToastHelper.showToast(errMsg);

            }
        });
    }

    @OnClick(R.id.store_list_layout)
    public void selectstore(){
        getstorelist();
    }

    @OnClick(R.id.activity_create_pre_pay_select_time_layout)
    public void selecttime(){
        // When a span is already set, its "HH:mm-HH:mm" text is split at the hyphen to preload the
        // dialog's start and end. Otherwise both start at "00:00".
        if (!timetext.getText().equals("未设置")){
            String[] timearry = timetext.getText().toString().split("-");
            DialogFactory.getSVIPChooseTime(this, timearry[0], timearry[1]);
        }else {
            DialogFactory.getSVIPChooseTime(this, "00:00", "00:00");

        }
    }

    @OnClick(R.id.activity_create_pre_pay_type_tipimg)
    public void choosetime(){
        // The flag must be set before the dialog opens so that the SaveStoreEvent it produces goes
        // to the weekday branch.
        ischoosetime=true;
        // The first time, seven weekday entries from Sunday to Saturday are built as
        // StoreListBean.DataBean items with empty ids. Later opens pass the saved list so earlier
        // selections carry over.
        if (selecttimelist.isEmpty()){
            ArrayList<StoreListBean.DataBean> mdata=new ArrayList<>();
            mdata.add(new StoreListBean.DataBean("","每周日"));
            mdata.add(new StoreListBean.DataBean("","每周一"));
            mdata.add(new StoreListBean.DataBean("","每周二"));
            mdata.add(new StoreListBean.DataBean("","每周三"));
            mdata.add(new StoreListBean.DataBean("","每周四"));
            mdata.add(new StoreListBean.DataBean("","每周五"));
            mdata.add(new StoreListBean.DataBean("","每周六"));
            DialogFactory.getSVIPStoreList(this,mdata,"会员卡使用日选择");
        }else {
            DialogFactory.getSVIPStoreList(this,selecttimelist,"会员卡使用日选择");
        }

    }
    private void getstorelist() {
        // Once cached, the list is shown without the "all" entry. On the first fetch, the parsed
        // list is shown as received, and the "all" entry is filtered out later by the
        // SaveStoreEvent handler.
        if (storelist!=null){
            ArrayList<StoreListBean.DataBean> mlist=new ArrayList<>();
            for (StoreListBean.DataBean dataBean : storelist.getData()) {
                if (!dataBean.getStoreName().equals("全部")){
                    mlist.add(dataBean);
                }
            }
            DialogFactory.getSVIPStoreList(this,mlist,"会员卡适用门店");
        }else {
            UrlHandle.sVIPShopList(new StringMsgParser() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    Log.d("sss", "onSuccess: "+result);
                    storelist=DataFactory.getInstanceByJson(StoreListBean.class,result);
                    DialogFactory.getSVIPStoreList(CreatePrePayActivity.this,(ArrayList<StoreListBean.DataBean>) storelist.getData(),"会员卡适用门店");
                }

                @Override
                public void onFailed(String errMsg) {

                }
            });
        }
    }

    @Override
    protected void initView() {
        righttext.setVisibility(View.GONE);
        titile.setText("创建预充值活动");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.CloseDiaEvent event){
        // Clearing the flag when a dialog closes without saving stops a later store selection from
        // being mistaken for weekdays.
        ischoosetime=false;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.selectTime time){

      // When start equals end, the toast is shown and the existing span text is left unchanged.
      if (time.getStarttime().equals(time.getEndtime())){
          ToastHelper.showToast("开始时间不能等于结束时间");
          return;
      }
        timetext.setText(time.getStarttime()+"-"+time.getEndtime());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.SaveStoreEvent event){
        //过滤全部
        ArrayList<StoreListBean.DataBean> alllist=new ArrayList<>();
        for (StoreListBean.DataBean dataBean : event.getDatalist()) {
            if (!dataBean.getStoreName().equals("全部")){
                alllist.add(dataBean);
            }
        }

        // The branch is picked by the flag set in choosetime; the store branch runs whenever the
        // flag is clear.
        if (ischoosetime){
           //使用日
            ischoosetime=false;
          this.selecttimelist=alllist;
            // Selected weekday names are joined with a trailing comma, such as "每周一,每周三,", and
            // that text is shown as is.
            StringBuffer  strBuffer = new StringBuffer();
            for (StoreListBean.DataBean storeListBean : selecttimelist) {
                if (storeListBean.isIsselect())
                    strBuffer.append(storeListBean.getStoreName()+"," );
            }
            selecttime=strBuffer. toString ();
            // If nothing is selected, the placeholder is shown, which the submit check then
            // rejects.
            if (selecttime.isEmpty()){
                selecttimetext.setText("未设置");
            }else {
                selecttimetext.setText(selecttime.toString());
            }

        }else {
            storelist.setData(alllist);
            // Two buffers build different outputs: store names joined with ";" for the label, and
            // ids joined with "," for the request.
            StringBuffer  strBuffer = new StringBuffer();
            StringBuffer  strBuffer2 = new StringBuffer();
            for (StoreListBean.DataBean storeListBean : storelist.getData()) {
                if (storeListBean.isIsselect()) {
                    strBuffer.append(storeListBean.getStoreName()+";" );
                    strBuffer2.append(storeListBean.getShopStoreId()+"," );
                }
            }
            // Storing the id string here is what the submit check reads, so clearing every store
            // makes submission fail with the empty-store message.
            selectstoreid=strBuffer2. toString ();
            if (selectstoreid.isEmpty()){
                storelisttext.setText("未设置");
            }else {
                storelisttext.setText(strBuffer. toString ());
            }
        }

    }






    @OnClick(R.id.ivLeft)
    public void backbtn(View view){
        // The back button just closes the screen and sends nothing.
        finish();
    }

    @Override
    protected void initData() {

    }

}
