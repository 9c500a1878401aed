/*
 * Screen that only shows the activity_order_info layout; it binds no views and loads no data.
 */
package com.hh.zstseller.order;

import android.os.Bundle;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;

public class OrderInfoActivity extends BaseActivity{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_info);
    }

}
