/*
 * Specification management screen that lists ten placeholder GuiGebigBean rows through
 * GuigeBigadapter. The right-hand text button opens AddGuiGeActivity to add a specification, and
 * back closes the screen. The title and button text are set in initView after binding.
 */
package com.hh.zstseller.goodma;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.GuiGebigBean;
import com.hh.zstseller.R;
import com.hh.zstseller.goodma.adaper.GuigeBigadapter;
import com.hh.zstseller.ui.base.BaseActivity;

import java.util.ArrayList;

public class GuiGeActivity extends BaseActivity {


    @BindView(R.id.tvTitle)
    TextView titile;
    @BindView(R.id.activity_gui_ge_size_zhongliang)
    RecyclerView guigelist;
    @BindView(R.id.ivRight_text)
    TextView righttext;

    private ArrayList<GuiGebigBean> newOrderBeans = new ArrayList<>();
    private GuigeBigadapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before ButterKnife.bind, which has to run before initView uses
        // the bound views.
        setContentView(R.layout.activity_gui_ge);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.ivRight_text)
    public void righttext() {
        // Starts the add screen on top of this one, so finishing it returns here.
        startActivity(new Intent(this, AddGuiGeActivity.class));
    }

    @OnClick(R.id.ivLeft)
    public void backbtn(View view) {
        finish();
    }

    @Override
    protected void initView() {


        righttext.setText("添加");
        titile.setText("规格管理");
        // Ten empty beans give ten rows before real data exists.
        for (int i = 0; i < 10; i++) {
            newOrderBeans.add(new GuiGebigBean());

        }

        guigelist.setLayoutManager(new LinearLayoutManager(this)) ;
        adapter = new GuigeBigadapter(R.layout.item_my_big_gui_ge,newOrderBeans);
        // Passing the activity before attaching means every bound row already has a context.
        adapter.setActivity(this);
        adapter.bindToRecyclerView(guigelist);

    }


}
