/*
 * Shows the receipt of a completed payment from the PayResultInfo in the "payresult" extra: amount
 * due, total, their difference, order number, cashier id and pay time. Both buttons and the back
 * key leave by starting another screen and finishing this one. The "again" button opens a fresh
 * GatherActivity; the others return to MainActivity. initView dereferences payResultInfo, so the
 * extra is read before it runs.
 */
package com.hh.zstseller.gather;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.hh.zstseller.Bean.PayResultInfo;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DateUtil;

import java.math.BigDecimal;

public class GatherFinishActivity extends BaseActivity {
    private TextView gather_go_btn;//再次收款
    private TextView gather_finsh_btn;//完成
    private PayResultInfo payResultInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.TransTranslucentTheme);
        setContentView(R.layout.activity_gather_finish);
        payResultInfo = getIntent().getParcelableExtra("payresult");
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        ((TextView) findViewById(R.id.realAmmount)).setText(payResultInfo.getShouldPayMoney() + "元");
        ((TextView)findViewById(R.id.totalAccmount)).setText(payResultInfo.getTotalMoney() + "元");
        // The deduction is the total minus the amount due, computed in BigDecimal and shown as a
        // float. For example, a total of 100 and an amount due of 85.5 display 14.5.
        BigDecimal jian = new BigDecimal(payResultInfo.getShouldPayMoney());
        Float dk = new BigDecimal(payResultInfo.getTotalMoney()).subtract(jian).floatValue();
        ((TextView)findViewById(R.id.dkAmmount)).setText(String.valueOf(dk));
        ((TextView)findViewById(R.id.ordernum)).setText(payResultInfo.getOrderNum());
        ((TextView)findViewById(R.id.syyId)).setText(ProfileDo.USER_ID);
        String paytime = DateUtil.getTimeString(Long.valueOf(payResultInfo.getPayTime()),"yyyy-MM-dd HH:mm:ss");
        ((TextView)findViewById(R.id.paytime)).setText(paytime);

        gather_go_btn = (TextView) findViewById(R.id.gather_go_btn);
        gather_finsh_btn = (TextView) findViewById(R.id.gather_finsh_btn);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK){
            startActivity(new Intent(this,MainActivity.class));
            finish();
        }
        // Back opens MainActivity and closes this screen; every key, back included, returns false.
        return false;
    }

    @Override
    protected void initData() {
        super.initData();
        // Both buttons route to onClick below; initView must have found them first or these calls
        // would fail.
        gather_go_btn.setOnClickListener(this);
        gather_finsh_btn.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.gather_go_btn:
                startActivity(new Intent(this, GatherActivity.class));
                finish();
                break;
            case R.id.gather_finsh_btn:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }
}
