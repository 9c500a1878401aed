/*
 * Product category screen with two side-by-side vertical lists, one for each category level, each
 * filled with ten placeholder beans. Grade1adapter renders the first list and Grade2adapter the
 * second. Nothing in this code links a choice in one list to the contents of the other. The
 * right-hand title button is hidden, and the back button closes the screen.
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

import com.hh.zstseller.Bean.GoodType1Bean;
import com.hh.zstseller.Bean.GoodType2Bean;
import com.hh.zstseller.R;
import com.hh.zstseller.goodma.adaper.Grade1adapter;
import com.hh.zstseller.goodma.adaper.Grade2adapter;
import com.hh.zstseller.ui.base.BaseActivity;

import java.util.ArrayList;

public class GoodTypeActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView titile;
    @BindView(R.id.grade1)
    RecyclerView grade1;
    @BindView(R.id.grade2)
    RecyclerView grade2;

    @BindView(R.id.ivRight_text)
    TextView righttext;



    private Grade1adapter grade1adapter;
    private Grade2adapter grade2adapter;
    private ArrayList<GoodType1Bean> newOrderBeans = new ArrayList<>();
    private ArrayList<GoodType2Bean> newOrderBeans1 = new ArrayList<>();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_type);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.ivLeft)
    public void backbtn(View view) {
        finish();
    }

    @Override
    protected void initView() {
        grade1adapter = new Grade1adapter(R.layout.item_grade1);
        // One loop fills both lists, so each starts with exactly ten rows.
        for (int i = 0; i < 10; i++) {
            newOrderBeans.add(new GoodType1Bean());
            newOrderBeans1.add(new GoodType2Bean());
        }
        // GONE removes the right-hand button from layout, so it also takes no space in the title
        // bar.
        righttext.setVisibility(View.GONE);

        titile.setText("商品分类");

         grade1.setLayoutManager(new LinearLayoutManager(this)) ;
        // This adapter replaces the one created at the top of initView and is the one attached to
        // the list.
        grade1adapter = new Grade1adapter(R.layout.item_grade1, newOrderBeans);
        grade1adapter.setActivity(this);
        grade1adapter.bindToRecyclerView(grade1);

        // Each RecyclerView needs its own layout manager; one manager instance cannot serve two
        // lists.
        grade2.setLayoutManager(new LinearLayoutManager(this));
        grade2adapter = new Grade2adapter(R.layout.item_grade2,newOrderBeans1);
        grade2adapter.setActivity(this);
        grade2adapter.bindToRecyclerView(grade2);


    }



}
