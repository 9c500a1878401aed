/*
 * Manages the user's delivery addresses: loads them, shows them in a list or an empty-state hint,
 * and lets the user add, edit, delete or mark one as default. Adding and editing go through
 * ChangeAdressActivity with startActivityForResult, and the returned address is posted to the
 * Handler, which uploads it with UploadAddressDate. Each successful upload or delete posts
 * UPDATEVIEW, which runs initData and fetches the list again. When started with a non-empty
 * "getaddress" extra, tapping an entry returns it to the caller instead of offering to make it the
 * default.
 */
package com.hh.zstseller.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.zstseller.My.adapter.AddressAdapter;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.db.AddressBean;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.DialogFactory;
import com.hh.zstseller.view.WaittingDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理界面
 */
public class MyAddressActivity extends BaseActivity {

    private ListView mAddressList;
    private TextView mNoAddressView;
    private AddressAdapter addressAdapter;
    /**
     * Also serves as AddressAdapter's backing list, so it is cleared and refilled in place and the
     * adapter only needs to be notified, not rebuilt.
     */
    private List<AddressBean> mList = new ArrayList<>();
    private Context context;

    @BindView(R.id.ivRight_text)
    TextView rightbtn;

    /**
     * Request codes for ChangeAdressActivity: 50 for a new address and 49 for editing an existing
     * one.
     */
    private final int ADDADDRESS = 50;
    private final int EDITADDRESS = 49;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        mAddressList = (ListView) findViewById(R.id.address_list);
        mNoAddressView = (TextView) findViewById(R.id.address_shuoming_view);
        rightbtn.setText("新增");
        tvTitle.setText("我的地址");
    }

    @Override
    protected void initData() {
        super.initData();
        setAddressInfoView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivLeft:
                // getDefaultddress yields "" when no entry is marked as default, so in that case
                // an empty string is both stored and returned.
                String pickAdress = getDefaultddress();
                CsipSharedPreferences.putString("user_address", pickAdress);
                Intent intent = new Intent();
                intent.putExtra("address", pickAdress);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.ivRight_text:
                Intent intent1 = new Intent();
                intent1.setClass(this,ChangeAdressActivity.class);
                // -1 is sent as the position because a new entry has no place in the list yet; the
                // result comes back in onActivityResult under ADDADDRESS.
                intent1.putExtra("postion",-1);
                startActivityForResult(intent1, ADDADDRESS);
                break;

            default:
                break;
        }
    }

    /**
     * Created without an explicit Looper while the activity is being constructed on the main
     * thread, so its messages run on the main thread, where the list views can be changed.
     */
    Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ADDADDRESS_MSG:
                    AddressBean addressDate = msg.getData().getParcelable("address");
                    // The id is reset to 0 before the upload, so the request carries "0" as the
                    // id; the edit path keeps the id that is already on the bean.
                    addressDate.setId(0);
                    UploadAddressDate(addressDate, -1, 0);
                    break;
                case EDITADDRESS_MSG:
                    AddressBean addressDate2 = msg.getData().getParcelable("address");
                    // arg1 carries the list position from the edit result, and the address id that
                    // is sent is the one already stored on the bean.
                    UploadAddressDate(addressDate2, msg.arg1, 0);
                    break;
                case UPDATEVIEW:
                    initData();
                    break;
            }
        }
    };

    /**
     * Handler message codes. They are separate from the request codes 50 and 49 used with
     * startActivityForResult.
     */
    private final int ADDADDRESS_MSG = 1;
    private final int DELETEADDRESS_MSG = 2;
    private final int EDITADDRESS_MSG = 3;
    private final int UPDATEVIEW = 4;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ADDADDRESS: {
                //添加地址
                if (resultCode == RESULT_OK) {
                    AddressBean info = data.getParcelableExtra("userinfo");
                    if(info != null){
                        Message message = new Message();
                        // ADDADDRESS_MSG uploads the address as a new entry; the list is then
                        // reloaded from the server.
                        message.what = ADDADDRESS_MSG;
                        Bundle bundle = new Bundle();
                        // The first address added to an empty list becomes the default: when
                        // mList.size() is 0, setIsDefault(1) is applied before the upload.
                        if (mList.size() == 0){
                            info.setIsDefault(1);
                        }
                        bundle.putParcelable("address", info);
                        message.setData(bundle);
                        handle.sendMessage(message);
                    }
                }
            }
            break;
            case EDITADDRESS: {
                //编辑地址
                if (resultCode == RESULT_OK) {
                    AddressBean info = data.getParcelableExtra("userinfo");
                    // This is the position that doOnClickImg sent to ChangeAdressActivity, passed
                    // back here; -1 is used if the extra is missing.
                    int postion = data.getIntExtra("postion",-1);
                    Message message = new Message();
                    message.what = EDITADDRESS_MSG;
                    message.arg1 = postion;
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("address",info);
                    message.setData(bundle);
                    handle.sendMessage(message);
                }
            }
            break;
            default:
                break;
        }
    }

    private void setAddressInfoView() {
        // The wait dialog is closed in both onSuccess and onFailed, so it never stays up after the
        // request ends.
        WaittingDialog.loadDialog(this);
        UrlHandle.GetReceiptAddress(this, new StringMsgParser() {

            @Override
            public void onSuccess(String msg) {
                //移除所有数据
                mList.clear();
                WaittingDialog.closeDialog();
                // An empty response means there are no addresses. The list is emptied and hidden,
                // and the hint is shown.
                if (msg.equals("")) {
                    // 没有地址信息时
                    mNoAddressView.setVisibility(View.VISIBLE);
                    mAddressList.setVisibility(View.GONE);
                    if (addressAdapter != null) addressAdapter.notifyDataSetChanged();
                } else {
                    // The entries are copied from the shared ProfileDo addressList, not parsed
                    // from msg; msg only decides whether the empty or the non-empty branch runs.
                    mList.addAll(ProfileDo.getInstance().addressList);
                    // The adapter and its three listeners are built only on the first non-empty
                    // load; later loads reuse it and just notify it that mList was refilled.
                    if (addressAdapter == null) {
                        addressAdapter = new AddressAdapter(MyAddressActivity.this, mList, new AddressAdapter.OnClickImgListen() {

                            @Override
                            public void doOnClickImg(AddressBean info,int position) {
                                Intent intent = new Intent();
                                intent.putExtra("postion",position);
                                intent.putExtra("address",info);
                                intent.setClass(MyAddressActivity.this, ChangeAdressActivity.class);
                                startActivityForResult(intent, EDITADDRESS);
                            }
                        }, new AddressAdapter.OnClickLongListen() {

                            @Override
                            public void doLongClickListen(int pos) {
                                // 删除操作
                                DialogFactory.getConfirmDialog(MyAddressActivity.this,
                                        "收货地址", "删除该条记录？",
                                        "取消", "确定",
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        }, new View.OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                // removeAddressDate runs only from the confirm
                                                // button; the cancel listener has an empty body.
                                                removeAddressDate(pos);

                                            }
                                        }
                                ).show();
                            }
                        }, new AddressAdapter.OnClickItemListen() {
                            @Override
                            public void doItemClick(int pos) {
                                // 选择收货地址
                                if(getIntent().getStringExtra("getaddress") != null && !getIntent().getStringExtra("getaddress").isEmpty()){
                                    // In picking mode the chosen bean is added to the launching
                                    // intent itself, and that intent is returned as the result, so
                                    // the caller gets back its own extras plus "AddressBean".
                                    AddressBean bean = (AddressBean) addressAdapter.getItem(pos);
                                    getIntent().putExtra("AddressBean", bean);
                                    setResult(RESULT_OK, getIntent());
                                    finish();
                                }else {
                                    DialogFactory.getConfirmDialog2(MyAddressActivity.this,"",
                                            "设置为默认收货地址？",
                                            "取消", "确认",
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            }, new View.OnClickListener() {

                                                @Override
                                                public void onClick(View v) {
                                                    // Only the tapped entry's flag is set here and the
                                                    // other entries are not changed; after a successful
                                                    // upload the reload replaces the whole list.
                                                    AddressBean addressDate = mList.get(pos);
                                                    addressDate.setIsDefault(1);
                                                    UploadAddressDate(addressDate,pos,1);
                                                }
                                            }
                                    ).show();
                                }
                            }
                        });

                        // The picking-mode flag is applied only at the moment the adapter is first
                        // created.
                        if(getIntent().getStringExtra("getaddress") != null && !getIntent().getStringExtra("getaddress").isEmpty()){
                            addressAdapter.setIsgetaddress(true);
                        }
                        mAddressList.setAdapter(addressAdapter);
                    } else {
                        addressAdapter.notifyDataSetChanged();
                    }
                    mAddressList.setVisibility(View.VISIBLE);
                    mNoAddressView.setVisibility(View.GONE);

                }

            }

            @Override
            public void onFailed(String msg) {
                WaittingDialog.closeDialog();
                ToastHelper.showToast(msg);
            }
        });
    }
    /**
     * Receiver, region text and street address are URL-encoded as UTF-8 (for example a space
     * becomes "+"), while phone, area code and postcode are passed unencoded. The default flag
     * that is sent is the bean's own getIsDefault value.
     */
    private void UploadAddressDate(AddressBean addressBean,int postion,int isdefault){
        try {
            String receiver = URLEncoder.encode(addressBean.getReceiver(), "UTF-8");
            String region = "" + addressBean.getRegionInfo();
            region = region == null ? "" : region;
            String regioninfo = URLEncoder.encode(region, "UTF-8");
            String receiverAddress = URLEncoder.encode(addressBean.getReceiverAddress(), "UTF-8");
            UrlHandle.EditReceiptAddress(this, "" + addressBean.getId(), receiver, addressBean.getReceiverPhone(),
                    regioninfo, "" + addressBean.getAreaCode(),
                    receiverAddress, addressBean.getPostCode(),
                    addressBean.getIsDefault() + "", new StringMsgParser() {

                        @Override
                        public void onSuccess(String msg) {
                            ToastHelper.showToast("操作成功");
                            handle.sendEmptyMessage(UPDATEVIEW);
                        }

                        @Override
                        public void onFailed(String msg) {
                            ToastHelper.showToast(msg);
                        }
                    });
        }catch (UnsupportedEncodingException e2) {
            // The exception is only printed, and in that case no request is sent.
            e2.printStackTrace();
        }
    }

    //获取默认收货地址
    private String getDefaultddress(){
        // Scans mList in order and returns the street address of the first entry whose isDefault
        // is 1, or "" for an empty list or when no entry is marked. Example: flags [0, 1, 1]
        // return the second entry's address.
        String address = "";
        if(mList != null && mList.size() >0){
            for(int i = 0;i<mList.size();i++){
                AddressBean bean = mList.get(i);
                if(bean.getIsDefault() == 1 ){
                    return bean.getReceiverAddress();
                }
            }
        }
        return address;
    }

    private void removeAddressDate(final int postion) {
        // The id is read before the request, so the delete targets whatever entry is at postion at
        // the moment the long press is confirmed.
        String id = mList.get(postion).getId() + "";
        UrlHandle.RemoveReceiptAddress(context, id, new StringMsgParser() {

            @Override
            public void onSuccess(String msg) {
                // On success the entry is removed by its position and the shared ProfileDo list is
                // rebuilt from mList, so both hold the same entries before UPDATEVIEW reloads the
                // list.
                mList.remove(postion);
                ProfileDo.getInstance().addressList.clear();
                ProfileDo.getInstance().addressList.addAll(mList);
                handle.sendEmptyMessage(UPDATEVIEW);
            }

            @Override
            public void onFailed(String msg) {
                ToastHelper.showToast(msg);
            }
        });
    }

}
