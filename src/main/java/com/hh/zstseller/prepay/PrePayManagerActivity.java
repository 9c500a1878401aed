/*
 * Hosts two fragments, a list and a shop-activity screen, in one container and switches between
 * them with two tabs. initView reuses any fragments the fragment manager already holds under the
 * tags "svip_list" and "svip_shop_activity". It creates and adds only the missing ones, in a
 * hidden state, and then shows the first. A tab click calls settab to recolour the labels and
 * underline views, and setFragments to show the matching fragment. Both take the same index: 0 for
 * the list and 1 for the shop activity.
 */
package com.hh.zstseller.prepay;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.prepay.fragment.SvipListFragment;
import com.hh.zstseller.prepay.fragment.SvipShopActivityFragment;
import com.hh.zstseller.ui.base.BaseActivity;

import java.util.ArrayList;

public class PrePayManagerActivity extends BaseActivity {


    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titile;
    /**
     * Order matters: index 0 holds the list fragment and index 1 the shop-activity fragment,
     * matching the tab indexes.
     */
    private ArrayList<Fragment> mFragments;
    private SvipListFragment svipListFragment;
    private SvipShopActivityFragment svipShopActivityFragment;
    @BindView(R.id.svip_tab_text)
    TextView sviptabtext;
    @BindView(R.id.svip_tab_devide)
    View devide;
    @BindView(R.id.activity_tab_text)
    TextView activitytabtext;
    @BindView(R.id.activity_tab_devide)
    View activitydevide;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_pay_manager);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.svip_tab_layout, R.id.activity_tab_layout})
    public void clicktab(View view) {
        switch (view.getId()) {
            case R.id.svip_tab_layout:
                settab(0);
                setFragments(0);
                break;
            case R.id.activity_tab_layout:
                settab(1);
                setFragments(1);
                break;
        }
    }

    /**
     * Any value other than 0 selects the second tab. The selected label gets the first colour and
     * a visible underline; the other label gets the second colour and an INVISIBLE underline that
     * still keeps its space.
     */
    private void settab(int i) {
        if (i == 0) {
            sviptabtext.setTextColor(0xFF0C8DEB);
            devide.setVisibility(View.VISIBLE);
            activitytabtext.setTextColor(0xFF9AA4C1);
            activitydevide.setVisibility(View.INVISIBLE);
        } else {
            activitytabtext.setTextColor(0xFF0C8DEB);
            activitydevide.setVisibility(View.VISIBLE);
            sviptabtext.setTextColor(0xFF9AA4C1);
            devide.setVisibility(View.INVISIBLE);
        }
    }


    @OnClick({R.id.ivLeft})
    public void backbtn(View view) {
        finish();
    }

    @Override
    protected void initView() {
        righttext.setVisibility(View.GONE);
        titile.setText("预充值管理");

        mFragments = new ArrayList<>();

        // After the activity is recreated, the fragment manager restores the fragments it had;
        // looking them up by tag lets them be reused instead of adding duplicates to the
        // container.
        svipListFragment = (SvipListFragment) getSupportFragmentManager().findFragmentByTag("svip_list");
        svipShopActivityFragment = (SvipShopActivityFragment) getSupportFragmentManager().findFragmentByTag("svip_shop_activity");
        boolean addList = svipListFragment == null;
        boolean addShop = svipShopActivityFragment == null;
        if (addList) {
            svipListFragment = new SvipListFragment();
        }
        if (addShop) {
            svipShopActivityFragment = new SvipShopActivityFragment();
        }

        mFragments.add(svipListFragment);
        mFragments.add(svipShopActivityFragment);


        if (addList) {
            // New fragments are added hidden so that setFragments alone decides which one is
            // visible.
            getSupportFragmentManager().beginTransaction().add(R.id.activity_pre_pay_content, mFragments.get(0), "svip_list").hide(mFragments.get(0)).commit();
        }
        if (addShop) {
            getSupportFragmentManager().beginTransaction().add(R.id.activity_pre_pay_content, mFragments.get(1), "svip_shop_activity").hide(mFragments.get(1)).commit();
        }

        // Shows the list fragment on entry, including after recreation.
        setFragments(0);
    }


    /**
     * Walks every fragment, showing the one at index and hiding the rest, each in its own
     * committed transaction; an index other than 0 or 1 hides both.
     */
    public void setFragments(int index) {
        for (int i = 0; i < mFragments.size(); i++) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment mFrag = mFragments.get(i);
            if (i == index) {
                ft.show(mFrag);
            } else {
                ft.hide(mFrag);
            }
            ft.commit();
        }
    }
}
