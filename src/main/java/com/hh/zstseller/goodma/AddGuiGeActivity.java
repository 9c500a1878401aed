/*
 * Screen for adding a specification. It shows a title, a right-hand text button and a vertical
 * list that starts with ten empty GuiGeTagBean entries rendered by GuigeTagadapter. The back
 * button closes the screen; the right-hand button has an empty handler.
 */
package com.hh.zstseller.goodma;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.GuiGeTagBean;
import com.hh.zstseller.R;
import com.hh.zstseller.goodma.adaper.GuigeTagadapter;
import com.hh.zstseller.ui.base.BaseActivity;

import java.util.ArrayList;

public class AddGuiGeActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView titile;
    @BindView(R.id.activity_add_gui_ge_list)
    RecyclerView guigelist;


    @BindView(R.id.ivRight_text)
    TextView righttext;

    GuigeTagadapter adapter;
    private ArrayList<GuiGeTagBean> newOrderBeans = new ArrayList<>();


    @OnClick(R.id.ivLeft)
    public void backbtn(View view) {
        finish();
    }

    @OnClick(R.id.ivRight_text)
    public void rightclick(){
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_gui_ge);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {


       guigelist.setLayoutManager(new LinearLayoutManager(this)) ;
        // Ten blank beans give the list ten rows before any real data exists.
        for (int i = 0; i < 10; i++) {
            newOrderBeans.add(new GuiGeTagBean());
        }

        righttext.setText("保存");
        titile.setText("添加规格");



        adapter = new GuigeTagadapter(R.layout.item_gui_ge_tag,newOrderBeans);
        // The adapter gets this activity before it is attached, so rows have a context from the
        // first bind.
        adapter.setActivity(this);
        adapter.bindToRecyclerView(guigelist);


    }

}
