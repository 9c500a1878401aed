/*
 * Lets the seller withdraw part of the balance stored under the "zstAmounts" preference to a saved
 * payout account. initView reads that balance and wires the clicks, and initData looks up the
 * user's main account in the greenDAO store. The field bean holds the chosen account and is
 * replaced when AccountIdActivity returns one. Pressing the pay button checks the account, the
 * amount and the balance, then opens an SMS code dialog whose confirm submits the request through
 * UrlHandle.putApplyCash. The Handler redraws the account row from bean, so bean must be set
 * before a message is sent.
 */
package com.hh.zstseller.cash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.db.AccoundIdBean;
import com.hh.zstseller.db.AccoundIdBeanDao;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.DialogFactory;
import com.hh.zstseller.view.KeyPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;

public class WithdrawCashActivity extends BaseActivity{
    EditText input_content;
    TextView input_range;
    ImageView payIco;
    TextView payAccount;
    Button payBtn;
    /**
     * Balance text from preferences; it is parsed as a double only when the pay button is pressed,
     * and updateMembersList replaces it.
     */
    private String range;//账户余额
    /**
     * Custom number pad; it is null while closed, which is how clicks on input_content toggle it.
     */
    KeyPopupWindow keyPop;
    /**
     * Selected payout account; null means none is chosen, and the pay button then refuses to go
     * on.
     */
    AccoundIdBean bean;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_cash);
        ButterKnife.bind(this);
        // initView must run first, because initData and the Handler use payIco and payAccount,
        // which it looks up.
        initView();
        initData();
    }
    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("提现");
        ivRight_text.setText("提现记录");
        input_content= (EditText) findViewById(R.id.input_content);
        // TYPE_NULL keeps the system keyboard away, so the amount comes only from the
        // KeyPopupWindow opened on click.
        input_content.setInputType(InputType.TYPE_NULL);
        input_content.setOnClickListener(this);
        input_range=(TextView)findViewById(R.id.input_range);
        // A missing balance falls back to "0", which later blocks any withdrawal.
        range= CsipSharedPreferences.getString("zstAmounts", "0");
        input_range.setText(String.format(getResources().getString(R.string.getmaxaccount), range));
        payAccount= (TextView) findViewById(R.id.pay_accound);
        payIco= (ImageView) findViewById(R.id.pay_ico);
        payIco.setVisibility(View.GONE);
        payBtn= (Button) findViewById(R.id.pay_btn);
        payBtn.setOnClickListener(this);
        RelativeLayout addpay= (RelativeLayout) findViewById(R.id.add_pay);
        addpay.setOnClickListener(this);
        ivRight_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url=CsipSharedPreferences.getString("applyCashListUrl","");
                String status_bar=MainActivity.status_bar_height+"";
                // For example, a height of 48 appends "?status_bar_height=48" to the stored record
                // page url.
                url=url+"?status_bar_height="+status_bar;
                TOOLS.toWebView(WithdrawCashActivity.this,url);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        QueryBuilder< AccoundIdBean> builder = CsipSharedPreferences.ZstSellerApp.getDaoSession().getAccoundIdBeanDao().queryBuilder();
        // The two where calls are combined with AND, so only the current user's row with IsMain
        // equal to 1 matches; unique() gives null when no row matches.
        builder.where(AccoundIdBeanDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
        bean = builder.where(AccoundIdBeanDao.Properties.IsMain.eq(1)).unique();
        if(bean==null){
            payIco.setVisibility(View.GONE);
            payAccount.setText("");
        }else {
          // The row is drawn through the Handler, which reads bean when the message is processed.
          handler.sendEmptyMessage(0);
        }

    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.add_pay:
                startActivityForResult(new Intent(this, AccountIdActivity.class),666);
                break;
            case R.id.pay_btn://提现按钮
                if(bean==null){
                    Toast.makeText(this,"请选择提现账户!",Toast.LENGTH_SHORT).show();
                    return;
                }
                String amount=input_content.getText().toString();
                if(TextUtils.isEmpty(amount)){
                    Toast.makeText(this,"提现金额不能为空，请输入！",Toast.LENGTH_SHORT).show();
                    return;
                }
                double balance;
                try {
                    // A balance that is not a number counts as 0 and is rejected below.
                    balance = Double.valueOf(range);
                } catch (NumberFormatException e) {
                    balance = 0;
                }
                // Example: a balance of "50.00" accepts 50 and rejects 50.01; a balance of 0
                // rejects any amount.
                if(balance==0||Double.valueOf(amount)>balance){
                    Toast.makeText(this,"可提现余额不足!",Toast.LENGTH_SHORT).show();
                    return;
                }
                // The user id is passed as the number to mask; type 1 is handed on to
                // DialogFactory unchanged.
                showgetSmsCodeDialog(ProfileDo.getInstance().getUserId(),1);
                break;
            case  R.id.input_content:
                // Each click toggles the pad: the first creates and shows it, the next dismisses
                // it and clears keyPop so that a new one is built next time.
                if(keyPop==null) {
                    keyPop = new KeyPopupWindow(this, screenwidth, input_content, new KeyPopupWindow.onKeyPopupWindowListener() {
                        @Override
                        public void onEditViewValue(String value) {
                            input_content.setText(value);
                        }
                    });
                    keyPop.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }else {
                    keyPop.dismiss();
                    keyPop=null;
                }
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void showgetSmsCodeDialog(String mobile,int type){
        if(mobile!=null&&!TextUtils.isEmpty(mobile)){
            // Keeps the first three and last four characters, so 12345678901 becomes 123****8901.
            String phone=mobile.substring(0, 3) + "****"
                    + mobile.substring(mobile.length() - 4, mobile.length());
            DialogFactory.getSmsCode(this,mobile,String.format(getResources().getString(R.string.smsalertmessage),phone),type, new DialogFactory.onSMSCallback() {
                @Override
                public boolean okEvent(View v, String value) {
                    // The amount is read again from input_content at confirm time, not when the
                    // pay button was checked; value is the entered SMS code.
                    UrlHandle.putApplyCash(WithdrawCashActivity.this, bean.getUsername(), input_content.getText().toString(), bean.getAccountId(), bean.getPaytype() + "", null, null, value, new StringMsgParser() {
                        @Override
                        public void onSuccess(String Msg) throws JSONException {
                            input_content.setText("");
                            Toast.makeText(WithdrawCashActivity.this, "提现成功！", Toast.LENGTH_SHORT).show();
                            // Posted so that subscribers to reFreshCash can reload; the balance
                            // shown here changes only when a reFreshCashFinish event arrives.
                            EventBus.getDefault().post(new Event.reFreshCash());
                        }

                        @Override
                        public void onFailed(String Msg) {
                        }
                    });

                    return false;
                }
            }).show();
        }else {
            Toast.makeText(WithdrawCashActivity.this, "该账号未绑定手机号码，请联系客服！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 更新余额刷新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMembersList(Event.reFreshCashFinish event) {
        // Re-reads the key that initView used, so both the shown limit and the check in onClick
        // use the new balance.
        range=CsipSharedPreferences.getString("zstAmounts", "0");
        input_range.setText(String.format(getResources().getString(R.string.getmaxaccount), range));
    }

    /**
     * Created during construction on the main thread, so its messages run there; it handles every
     * message the same way and ignores the what value.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Pay type 1 shows the alipay_ico image; any other value shows wx_pay_ico.
            if(bean.getPaytype()==1){
                payIco.setImageResource(R.mipmap.alipay_ico);
            }else {
                payIco.setImageResource(R.mipmap.wx_pay_ico);
            }
            payIco.setVisibility(View.VISIBLE);
            payAccount.setText(bean.getAccountId());
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 666 is the request code used when AccountIdActivity is opened from the add_pay row.
        if(requestCode == 666 && resultCode == RESULT_OK){
            if(data==null){
                return;
            }
            // A missing "id" extra reads as 0 and is treated as no account chosen.
            Long id=data.getLongExtra("id",0);
            if(id!=0) {
                bean = CsipSharedPreferences.ZstSellerApp.getDaoSession().getAccoundIdBeanDao().queryBuilder().where(AccoundIdBeanDao.Properties.Id.eq(id)).unique();
                handler.sendEmptyMessage(0);
            }else {
                // Only the row is cleared here; bean keeps its previous value.
                payIco.setVisibility(View.GONE);
                payAccount.setText("");
            }
        }
    }
}
