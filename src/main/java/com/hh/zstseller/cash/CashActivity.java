/*
 * Shows the user's balance fetched through UrlHandle.getUserBalance, caches the returned account
 * values in CsipSharedPreferences, and posts Event.reFreshCashFinish once they are stored. The
 * balance is fetched on create and again whenever an Event.reFreshCash is delivered to
 * updateMembersList. One button replaces this screen with WithdrawCashActivity. The other two open
 * the profit list or cash list web pages, whose URLs are read from the same preferences.
 */
package com.hh.zstseller.cash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.zstseller.Bean.UserAccountsBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class CashActivity extends BaseActivity
{

    @BindView(R.id.payfrom_btn)
    TextView payfrom_btn;
    @BindView(R.id.cash_button)
    Button cash_button;
    @BindView(R.id.cash_list_button)
    Button cash_list_button;
    @BindView(R.id.account_value)
    TextView account_value;
    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView ()
    {
        super.initView();
        tvTitle.setText("提现");
        ivRight_view.setVisibility(View.GONE);

        payfrom_btn.setOnClickListener(this);
        cash_button.setOnClickListener(this);
        cash_list_button.setOnClickListener(this);
    }
    /**
     * 刷新余额数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMembersList(Event.reFreshCash event) {
        initData();
    }
    @Override
    protected void initData ()
    {
        super.initData();
        UrlHandle.getUserBalance(this, new StringMsgParser()
        {
            @Override
            public void onSuccess (String jsonData) throws JSONException
            {
                // A null parse result leaves the label, the cache and the event untouched.
                final UserAccountsBean userAccountsBean= DataFactory.getInstanceByJson(UserAccountsBean.class,jsonData);
                if(userAccountsBean!=null){
                    // A null amount is shown as 0, while the cached strings below come from
                    // String.valueOf on the raw values.
                    if(userAccountsBean.getZstAmounts()==null){
                        account_value.setText("0");
                    }else {
                        account_value.setText(String.valueOf(userAccountsBean.getZstAmounts()));
                    }
                    CsipSharedPreferences.putString("zstAmounts", String.valueOf(userAccountsBean.getZstAmounts()));
                    CsipSharedPreferences.putString("virtualTraffic", String.valueOf(userAccountsBean.getVirtualTraffic()));
                    CsipSharedPreferences.putString("callFeeAccount", String.valueOf(userAccountsBean.getCallFeeAccount()));
                    CsipSharedPreferences.putString("trafficAccount", String.valueOf(userAccountsBean.getTrafficAccount()));

                    // Posted only after the cache is written, so a subscriber reading these keys
                    // sees the new values.
                    EventBus.getDefault().post(new Event.reFreshCashFinish());
                }
            }

            // On failure nothing changes, so the label keeps its previous text.
            @Override
            public void onFailed (String msg)
            {

            }
        });
    }

    @Override
    public void onClick (View v)
    {
        super.onClick(v);
        switch (v.getId()){
            case R.id.payfrom_btn:
                // Opens the URL stored under profitListUrl, or an empty string if none was saved.
                TOOLS.toWebView(this, CsipSharedPreferences.getString("profitListUrl","") );
                break;
            case R.id.cash_button:

                Intent intent=new Intent(this,WithdrawCashActivity.class);
                startActivity(intent);
                // This screen finishes as the withdraw screen opens, so going back from there does
                // not return here.
                finish();
                break;
            case R.id.cash_list_button:
                String applyCashListUrl=CsipSharedPreferences.getString("applyCashListUrl","");
                // Appends the status bar height as a query parameter. For example, a stored URL
                // ending in /list with a height of 48 opens /list?status_bar_height=48.
                TOOLS.toWebView(this,applyCashListUrl+"?"+"status_bar_height="+String.valueOf(MainActivity.status_bar_height));
                break;

        }
    }
}
