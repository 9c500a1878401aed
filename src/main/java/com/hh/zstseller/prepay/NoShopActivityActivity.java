package com.hh.zstseller.prepay;

import android.os.Bundle;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;

public class NoShopActivityActivity  extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_shop_activity);
        // initView() is empty, so this screen only shows the static layout.
        initView();
    }

    @Override
    protected void initView() {

    }
}
