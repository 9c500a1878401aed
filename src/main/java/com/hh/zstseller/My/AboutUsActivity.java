/*
 * Shows the about page: onCreate sets the layout and calls initView, which reads the stored
 * strings into the text views and wires three rows to onClick. website and servicePhone are kept
 * in fields so the clicks use the same values that were displayed. Two rows open a web page
 * through openPage and one starts a phone call.
 */
package com.hh.zstseller.My;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.AppUtils;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.helper.ToastHelper;

/**
 * About page: app version and the contact facts the login stored (official site, service phone,
 * mail, WeChat account, copyright); the about page itself is an H5 page (about_html).
 */
public class AboutUsActivity extends BaseActivity {

    private String website;
    private String servicePhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us_page);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("关于我们");
        website = CsipSharedPreferences.getString(CsipSharedPreferences.GUAN_WANG, "");
        servicePhone = CsipSharedPreferences.getString(CsipSharedPreferences.SERVICE_PHONE, "");
        ((TextView) findViewById(R.id.about_us_version)).setText("版本号：V" + AppUtils.getAppVersionName(this));
        ((TextView) findViewById(R.id.about_us_website)).setText(website);
        ((TextView) findViewById(R.id.about_us_phone)).setText(servicePhone);
        ((TextView) findViewById(R.id.about_us_email)).setText(CsipSharedPreferences.getString(CsipSharedPreferences.EMAIL, ""));
        ((TextView) findViewById(R.id.about_us_wx)).setText(CsipSharedPreferences.getString(CsipSharedPreferences.WX_PUBLIC_NUM, ""));
        ((TextView) findViewById(R.id.about_us_copyright)).setText(CsipSharedPreferences.getString(CsipSharedPreferences.ABOUT_ZHUSHANTONG, ""));
        // The activity itself is the listener; onClick below tells the three rows apart by view
        // id.
        findViewById(R.id.about_us_intro_layout).setOnClickListener(this);
        findViewById(R.id.about_us_website_layout).setOnClickListener(this);
        findViewById(R.id.about_us_phone_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Hands the click to BaseActivity first, then handles only this page's rows.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.about_us_intro_layout:
                openPage(CsipSharedPreferences.getString(CsipSharedPreferences.ABOUTHTML, ""));
                break;
            case R.id.about_us_website_layout:
                openPage(website);
                break;
            case R.id.about_us_phone_layout:
                // With no stored number nothing happens, not even the toast openPage gives for an
                // empty link.
                if (servicePhone != null && !servicePhone.isEmpty()) {
                    TOOLS.getCallPermission(this, servicePhone, 1);
                }
                break;
        }
    }

    private void openPage(String url) {
        if (url == null || url.isEmpty()) {
            ToastHelper.showToast("暂无内容");
            return;
        }
        TOOLS.toWebView(this, url.startsWith("http") ? url : "http://" + url);
    }
}
