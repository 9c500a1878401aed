/*
 * Shows the bind-success screen with the store name from the "name" extra and offers shortcuts
 * that launch external payment apps' scanners; the title-bar right text and the back button both
 * close the screen. testbind dispatches on the clicked view id to one of two static launch
 * helpers, each needing only a Context.
 */
package com.hh.zstseller.bindshop;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;

public class BindSuccessActivity extends BaseActivity {

    @BindView(R.id.activity_bind_success_name)
    TextView nameview;

    @BindView(R.id.tvTitle)
    TextView titiletext;

    @BindView(R.id.ivRight_text)
    TextView rightview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_success);
        ButterKnife.bind(this);
        String name = getIntent().getStringExtra("name");
        // A missing extra yields null, which string concatenation prints as "null".
        nameview.setText("您已成功绑定\n【" + name + "】");
        titiletext.setText("绑定成功");
        rightview.setText("返回首页");
        rightview.setTextColor(0xff0c8deb);
        rightview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.ivLeft)
    public void backclick() {
        finish();
    }

    @OnClick({R.id.activity_bind_weixin, R.id.activity_bind_zhifubao})
    public void testbind(View view) {

        // Only the two bound ids reach this switch, so the default branch does nothing.
        switch (view.getId()) {
            case R.id.activity_bind_weixin:
                toWeChatScanDirect(this);
                break;
            case R.id.activity_bind_zhifubao:
                toAliPayScan(this);
                break;
            default:
        }
    }

    public static void toWeChatScanDirect(Context context) {
        try {
            Intent intent = new Intent();
            // Targets the WeChat launcher activity explicitly, with a boolean extra, a new task
            // and clear-top; any exception is caught and nothing is shown to the user.
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setComponent(cmp);
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction("android.intent.action.VIEW");
            context.startActivity(intent);
        } catch (Exception e) {

        }
    }

    public static void toAliPayScan(Context context) {
        try {
            // Opens an alipayqr scheme Uri with ACTION_VIEW; if no app handles it, startActivity
            // throws and a toast asks the user to check that Alipay is installed.
            Uri uri = Uri.parse("alipayqr://platformapi/startapp?saId=10000007");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(context, "打开失败，请检查是否安装了支付宝", Toast.LENGTH_SHORT).show();
        }
    }
}
