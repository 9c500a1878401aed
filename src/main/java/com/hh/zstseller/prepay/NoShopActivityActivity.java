package com.hh.zstseller.prepay;

import android.os.Bundle;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;

public class NoShopActivityActivity  extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_shop_activity);
        // The screen shows the static layout; initView wires the title bar's back button.
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
    }
}
