package com.im.chat.ui;

import android.os.Bundle;
import android.view.View;

import com.hh.zstseller.ui.base.WebViewActivity;
import com.hh.zstseller.view.LoadingDialog;

public class SystemNotifyDetailsActivity extends WebViewActivity {

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        webTitleView.setText(webTitle);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // WebViewActivity.onCreate has already run initView and then initData (which writes the
        // page title into webTitleView); running them again would add the progress bar twice.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still showing, so it does not outlive this page.
        LoadingDialog.dismiss();
    }
}
