/*
 * Shows a two-tab income screen whose content area holds two fragments, one visible at a time.
 * initView reads the "type" extra, colors the tab labels and divider lines to mark the selected
 * tab, and sets the title. It then finds or creates both fragments, adds any new one hidden under
 * a fixed tag, and shows the one that matches the type. Tab clicks repeat the same styling and
 * call setFragments, and the type field records which tab is active.
 */
package com.hh.zstseller.income;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;

import java.util.ArrayList;

public class GainMainActivity extends BaseActivity {
    @BindView(R.id.oprate_tab)
    TextView opratetab;
    @BindView(R.id.transboundary_tab)
    TextView transboundarytab;
    @BindView(R.id.actvity_gain_main_oprate_devide)
    View opratedevide;
    @BindView(R.id.actvity_gain_main_transboundary_devide)
    View transboundarydevide;
    private OprationGainFragment oprationGainFragment;
    private TransboundaryFragment transboundaryuFragment;
    /**
     * Index 0 holds the operation fragment and index 1 the transboundary one; setFragments and
     * selecttab rely on this order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    /**
     * 0 selects the first tab; initView treats any other extra value as the second tab.
     */
    private int type = 0;
    @BindView(R.id.tvTitle)
    TextView titletext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gain_main);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        // A missing extra defaults to 0, which selects the first tab.
        type = getIntent().getIntExtra("type", 0);
        rightview.setVisibility(View.GONE);
        titletext.setText(type == 0 ? "经营收益" : "跨界收益");
        if (type == 0) {
            // The selected tab gets text and divider color 0xFF0C8DEB, while the other gets
            // 0xFF9AA4C1 text and a 0xFFFFFFFF divider.
            opratetab.setTextColor(0xFF0C8DEB);
            opratedevide.setBackgroundColor(0xFF0C8DEB);
            transboundarytab.setTextColor(0xFF9AA4C1);
            transboundarydevide.setBackgroundColor(0xFFFFFFFF);
        } else {
            opratetab.setTextColor(0xFF9AA4C1);
            opratedevide.setBackgroundColor(0xFFFFFFFF);
            transboundarytab.setTextColor(0xFF0C8DEB);
            transboundarydevide.setBackgroundColor(0xFF0C8DEB);
        }


        // Looking up by tag reuses a fragment the FragmentManager already holds, such as one
        // restored after the activity is recreated, so that fragment is not added a second time.
        oprationGainFragment = (OprationGainFragment) getSupportFragmentManager()
                .findFragmentByTag("oprate");
        transboundaryuFragment = (TransboundaryFragment) getSupportFragmentManager()
                .findFragmentByTag("transboundary");
        boolean addOprate = oprationGainFragment == null;
        boolean addTransboundary = transboundaryuFragment == null;
        if (addOprate) {
            oprationGainFragment = new OprationGainFragment();
        }
        if (addTransboundary) {
            transboundaryuFragment = new TransboundaryFragment();
        }

        mFragments.add(oprationGainFragment);
        mFragments.add(transboundaryuFragment);
        if (addOprate) {
            // New fragments are added hidden so that only the setFragments call below decides
            // which one is visible.
            getSupportFragmentManager().beginTransaction().add(R.id.activity_mian_content,
                    mFragments.get(0), "oprate").hide(mFragments.get(0)).commit();
        }
        if (addTransboundary) {
            getSupportFragmentManager().beginTransaction().add(R.id.activity_mian_content,
                    mFragments.get(1), "transboundary").hide(mFragments.get(1)).commit();
        }
        if (type == 0) {
            setFragments(0);

        } else {
            setFragments(1);
        }

    }


    /**
     * Shows the fragment at position and hides the other, committing one transaction per fragment.
     * For example, position 1 hides index 0 and shows index 1, while a position outside 0..1 hides
     * both.
     */
    public void setFragments(int position) {

        for (int i = 0; i < mFragments.size(); i++) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = mFragments.get(i);
            if (i == position) {
                transaction.show(fragment);
            } else {
                transaction.hide(fragment);
            }
            transaction.commit();
        }
    }

    @OnClick({R.id.activity_gain_tab2, R.id.activity_gain_tab1})
    public void selecttab(View v) {
        // Both branches mirror initView: tab1 sets type 0 and tab2 sets type 1, and each updates
        // the colors, the title and the visible fragment together.
        switch (v.getId()) {
            case R.id.activity_gain_tab1:
                opratetab.setTextColor(0xFF0C8DEB);
                opratedevide.setBackgroundColor(0xFF0C8DEB);
                transboundarytab.setTextColor(0xFF9AA4C1);
                transboundarydevide.setBackgroundColor(0xFFFFFFFF);
                type = 0;
                titletext.setText("经营收益");
                setFragments(0);
                break;
            case R.id.activity_gain_tab2:
                opratetab.setTextColor(0xFF9AA4C1);
                opratedevide.setBackgroundColor(0xFFFFFFFF);
                transboundarytab.setTextColor(0xFF0C8DEB);
                transboundarydevide.setBackgroundColor(0xFF0C8DEB);
                type = 1;
                titletext.setText("跨界收益");
                setFragments(1);
                break;
        }
    }

    @OnClick(R.id.ivLeft)
    public void back() {
        // Closes the screen when the left icon is clicked.
        finish();
    }

}
