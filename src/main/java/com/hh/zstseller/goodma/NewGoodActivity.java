/*
 * New-product form screen. It sets its title and right-hand button text, then offers three
 * navigations: the right-hand button opens GuiGeActivity, the category row opens GoodTypeActivity,
 * and back finishes. Views are bound in onCreate before initView writes to them.
 */
package com.hh.zstseller.goodma;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;

public class NewGoodActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView titile;
    @BindView(R.id.ivRight_text)
    TextView righttet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_good);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.ivRight_text)
    public void rightclick() {
        startActivity(new Intent(this, GuiGeActivity.class));
    }

    @OnClick(R.id.ivLeft)
    public void backbtn(View view) {
        finish();
    }

    /**
     * The category row is used only as a click target, so it has no bound field.
     */
    @OnClick(R.id.newgoodtype)
    public void newgoodtype() {
        startActivity(new Intent(this, GoodTypeActivity.class));
    }


    @Override
    protected void initView() {
        titile.setText("新增商品");
        righttet.setText("规格管理");
    }
}
