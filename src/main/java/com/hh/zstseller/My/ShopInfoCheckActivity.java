/*
 * Shows a notice screen whose back and close controls just finish it, and whose main button opens
 * the matching editing screen. ButterKnife.bind must follow setContentView so that the annotated
 * views exist when they are bound.
 */
package com.hh.zstseller.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.gather.NewStoreActivity;
import com.hh.zstseller.ui.base.BaseActivity;

public class ShopInfoCheckActivity extends BaseActivity {
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    @BindView(R.id.tvTitle)
    TextView titleview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_info_check);
        ButterKnife.bind(this);
        titleview.setText("商家信息");
        rightview.setVisibility(View.GONE);
    }

    @OnClick({R.id.ivLeft,R.id.activity_shop_info_check_close})
    public void leftclick(){
        finish();
    }

    @OnClick(R.id.activity_shop_info_check_to_shop_info)
    public void toshopinfo(){
        if(getIntent().getBooleanExtra("isstore",false)){  //判断是门店修改信息还是企业修改信息
            // The store path passes on the caller's storeid and sets isApply to 1. The company
            // path opens NewShopInfoActivity with no extras.
            startActivity(new Intent(this, NewStoreActivity.class).putExtra("storeid",getIntent().getStringExtra("storeid")).putExtra("isApply",1));
        }
        else{
            startActivity(new Intent(this, NewShopInfoActivity.class));
        }
        // Finishing after either launch removes this screen, so pressing back in the editor does
        // not return here.
        finish();
    }
}
