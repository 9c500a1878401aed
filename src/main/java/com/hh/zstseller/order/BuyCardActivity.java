/*
 * Runs the online card-purchase screen, where the user picks a card type, a number of packages and
 * a delivery address, then pays for an order through Alipay or WeChat. initData fetches the card
 * model (package sizes and unit price) asynchronously into bean. settotal reads bean, type and the
 * buynum text to show the card count and the order total. buynow later reads that total back from
 * the totalprice text as the amount to charge. The address starts as the first ProfileDo entry and
 * can be replaced by the result of MyAddressActivity.
 */
package com.hh.zstseller.order;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.AiPayInfo;
import com.hh.zstseller.Bean.CardModelBean;
import com.hh.zstseller.My.MyAddressActivity;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.db.AddressBean;
import com.hh.zstseller.pay.AliPayUtil;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.DialogFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every handler here runs on the UI thread, driven by the bound click listeners, the buynum text
 * watcher and network callbacks.
 */
public class BuyCardActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.card_price)
    TextView cardprice;
    @BindView(R.id.card_type_diy)
    TextView typediy;
    @BindView(R.id.card_type_custom)
    TextView customtype;
    @BindView(R.id.card_num_text)
    TextView cardnum;
    @BindView(R.id.buy_num)
    EditText buynum;
    @BindView(R.id.activity_buy_card_receivcer)
    TextView receiver;
    @BindView(R.id.activity_buy_card_address)
    TextView address;
    @BindView(R.id.phone_num)
    TextView phonenum;
    @BindView(R.id.activity_buy_card)
    TextView buycardnum;
    @BindView(R.id.card_total_price)
    TextView totalprice;
    /**
     * Delivery address sent with the order; while it is null, buynow stops with a toast instead of
     * opening the payment dialog.
     */
    private  AddressBean  addressBean;
    /**
     * Card model from the server; it stays null until the initData request succeeds, and settotal
     * returns early while it is null.
     */
    private CardModelBean bean;
    private  int type=0;   //0--通用卡 1--定制卡
    /**
     * Request code passed to startActivityForResult and matched in onActivityResult to recognise
     * the address picker's reply.
     */
    private int GET_ADDRESS=65314;
    /**
     * Cards per package for the chosen type; buynow sets it before showing the dialog, and the
     * dialog callback multiplies it by the package count.
     */
    private  int onenum=0;  //一张卡的数量
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_card);
        // Binding must come before initView and initData, because both write to the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returned intent must carry an "AddressBean" parcelable; it replaces both the field
        // used for the order and the three displayed address lines.
        if (requestCode==GET_ADDRESS&&resultCode==RESULT_OK){
            AddressBean  bean=data.getParcelableExtra("AddressBean");
            addressBean=bean;
            receiver.setText(bean.getReceiver());
            address.setText(bean.getReceiverAddress());
            phonenum.setText(bean.getReceiverPhone());
        }
    }

    @OnClick(R.id.select_address)
    public  void selectaddress(){
        // Opens the address list with a "getaddress" extra; the chosen address comes back through
        // onActivityResult under GET_ADDRESS.
        startActivityForResult(new Intent(this,MyAddressActivity.class).putExtra("getaddress","sasasa"),GET_ADDRESS);
    }

    @OnClick({R.id.desc,R.id.asc})
    public   void numselct(View view){
        switch (view.getId()){
            case  R.id.desc:
                // Decrements only above zero, so this button cannot push the count below zero: "0"
                // stays "0".
                if (Integer.parseInt(buynum.getText().toString())>0){
                    buynum.setText(""+(Integer.parseInt(buynum.getText().toString())-1));
                }
                break;
            case  R.id.asc:
                buynum.setText(""+(Integer.parseInt(buynum.getText().toString())+1));
                break;
        }
        // The setText above also fires the TextWatcher, which calls settotal as well; this call
        // covers the case where the text did not change.
        settotal();
    }

    /**
     * Refreshes the per-package label and the order summary from bean, type and the current
     * package count.
     */
    private  void  settotal(){
        if(bean!=null){
            if (type==0){
                cardnum.setText("购卡数量（"+bean.getData().getGeneral()+"/份）");
            }else{
                cardnum.setText("购卡数量（"+bean.getData().getCustom()+"/份）");
            }
        }
        // card data not loaded yet
        if(bean==null){
            return;
        }
        int temp;
        if(type==1){
            temp= bean.getData().getCustom();
        }else {
         temp=    bean.getData().getGeneral();
        }
        // Example: buynum "3", package size 5 and unit price 2 give "共15张,单价2元 订单总金额:".
        buycardnum.setText("共"+(Integer.parseInt(buynum.getText().toString())*temp)+"张,单价"+bean.getData().getBuyCardUnitPrice()+"元 订单总金额:");
        // With the same numbers this gives 5*2*3 = 30 followed by "元"; buynow strips "元" and
        // parses the rest, so the text must stay a number followed by "元".
        totalprice.setText((temp*bean.getData().getBuyCardUnitPrice()*Integer.parseInt(buynum.getText().toString()))+"元");
    }

    @OnClick({R.id.card_type_diy,R.id.card_type_custom})
    public   void selectcardtype(View view){
        switch (view.getId()){
            case  R.id.card_type_diy:
                // The existing left drawable's bounds are copied onto the new icons, because
                // setCompoundDrawables draws with whatever bounds the drawables already have.
                Drawable [] drawables= typediy.getCompoundDrawables();
                Drawable select=getResources().getDrawable(R.mipmap.type_selected);
                Drawable unselect=getResources().getDrawable(R.mipmap.type_not_selected);
                select.setBounds(drawables[0].getBounds());
                unselect.setBounds(drawables[0].getBounds());
                typediy.setCompoundDrawables(select,null,null,null);
                customtype.setCompoundDrawables(unselect,null,null,null);
                // The card_type_diy view sets type 1 and card_type_custom sets type 0; package
                // size and totals follow this value.
                type=1;
                settypenum();
                break;
            case R.id.card_type_custom:
                // Both branches take the bounds from typediy, so both icons share its size.
                Drawable [] draw= typediy.getCompoundDrawables();
                Drawable selecte=getResources().getDrawable(R.mipmap.type_selected);
                Drawable unselecte=getResources().getDrawable(R.mipmap.type_not_selected);
                selecte.setBounds(draw[0].getBounds());
                unselecte.setBounds(draw[0].getBounds());
                typediy.setCompoundDrawables(unselecte,null,null,null);
                customtype.setCompoundDrawables(selecte,null,null,null);
                type=0;
                settypenum();
                break;
        }
    }
    /**
     * Updates the per-package label and then recomputes totals; settotal sets the same label
     * again.
     */
    private  void  settypenum(){
        if(bean!=null){
            if (type==0){
                cardnum.setText("购卡数量（"+bean.getData().getGeneral()+"/份）");
            }else{
                cardnum.setText("购卡数量（"+bean.getData().getCustom()+"/份）");
            }
        }
        settotal();
    }
    @OnClick(R.id.ivLeft)
    public void left(){
        finish();
    }

    @Override
    protected void initData() {
        // On success the response is parsed into bean and fills in the unit price, a zero-card
        // summary and the general package size, matching the initial type of 0. onFailed is empty,
        // so bean stays null.
        UrlHandle.getCardRemote(this, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                Log.d("sss", "onSuccess: "+msg);
                    bean=DataFactory.getInstanceByJson(CardModelBean.class,msg);
                cardprice.setText(bean.getData().getBuyCardUnitPrice()+"元/张");
                buycardnum.setText("共0张,单价"+bean.getData().getBuyCardUnitPrice()+"元 订单总金额:");
                cardnum.setText("购卡数量（"+bean.getData().getGeneral()+"/份）");
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
    @OnClick(R.id.ivRight_view)
    public  void  rightview(){startActivity(new Intent(this,BuyCardRecordActivity.class));}
    @Override
    protected void initView() {
        titleview.setText("在线购卡");
        righttext.setText("购卡记录");
        righttext.setTextColor(getResources().getColor(R.color.cor_0c8deb));
        // Recomputes totals after each edit to the package count; empty text is skipped so that
        // clearing the field does not reach Integer.parseInt on "".
        buynum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if(editable.length()>0){
                    settotal();
                }
            }
        });
    // The default address is the first entry of ProfileDo's addressList, or null when the list is
    // empty.
    addressBean=ProfileDo.getInstance().addressList.size()>0?ProfileDo.getInstance().addressList.get(0):null;
    if(addressBean!=null){
        receiver.setText(addressBean.getReceiver());
        address.setText(addressBean.getReceiverAddress());
        phonenum.setText(addressBean.getReceiverPhone());
    }
    }

    @OnClick(R.id.buy_now)
    public void buynow(){
        // onenum is read from bean before the address and quantity checks, so the card model must
        // already be loaded.
        if(type==1){
            onenum= bean.getData().getCustom();
        }else {
            onenum=    bean.getData().getGeneral();
        }
        if(addressBean==null) {
            ToastHelper.showToast("请输入收件人信息");
            return;
        }else if (Integer.parseInt(buynum.getText().toString())==0){
            ToastHelper.showToast("请选择购买的数量");
            return;
        }
        // Dialog positions 0 and 1 become pay type 1 and 2 through position + 1.
        DialogFactory.getListDialog(this, "选择支付类型", new String[]{"支付宝账号", "微信"}, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Sends the card count (e.g. 5 per package * 3 packages = 15), the unit price, the
                // total parsed from the totalprice text and the address fields, followed by an
                // empty string.
                UrlHandle.payforcard(BuyCardActivity.this, position + 1, type, (onenum*(Integer.parseInt(buynum.getText().toString()))),bean.getData().getBuyCardUnitPrice(),(Double.parseDouble(totalprice.getText().toString().replace("元",""))), addressBean.getReceiver(),addressBean.getReceiverPhone(),addressBean.getReceiverAddress(),"", new StringMsgParser() {
                    @Override
                    public void onSuccess(String msg) throws JSONException {
                        // Pay type 1 parses the response into AiPayInfo, copies "ordernum" from
                        // the raw JSON and starts Alipay with the displayed total; any other type
                        // hands the raw JSON to payWeiXin.
                        if (position + 1 == 1) {
                            JSONObject jsonObject=new JSONObject(msg);
                            AiPayInfo ai = DataFactory.getInstanceByJson(AiPayInfo.class, msg);
                            ai.setOrdernum(jsonObject.getString("ordernum"));
                            AliPayUtil.newInstance().payV2(BuyCardActivity.this, ai ,""+ Double.parseDouble(totalprice.getText().toString().replace("元","")));
                        } else {
                        JSONObject jsonObject=new JSONObject(msg);
                            AliPayUtil.newInstance().payWeiXin(jsonObject,BuyCardActivity.this);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                    }
                });
            }
        }).show();
    }
}
