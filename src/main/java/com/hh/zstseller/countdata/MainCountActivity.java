/*
 * Shows three statistics fragments as tabs in one container and switches between them by hiding
 * and showing them: VIP customers, ordering customers and earnings. initView finds or creates each
 * fragment, adds any that is not yet added, and then shows the first. settab restyles the three
 * tab labels and calls setFragments with the index that matches the tab. The order of mFragments
 * fixes those indices: 0 for vip, 1 for order, 2 for gain.
 */
package com.hh.zstseller.countdata;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;

import java.util.ArrayList;

public class MainCountActivity extends BaseActivity {
    private MyVipCountFragment vipfragment;//vip客户
    private MyOrderCountFragment orderfragment;//下单客户
    private MyGainCountFragment gainfragment;//收益
    /**
     * Holds the fragments in tab order; both setFragments and settab rely on this order.
     */
    private ArrayList<Fragment> mFragments;
    @BindView(R.id.vip_tab)
    TextView viptab;
    @BindView(R.id.order_tab)
    TextView ordertab;
    @BindView(R.id.gain_tab)
    TextView gaintab;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_count);
        ButterKnife.bind(this);
        initView();
    }
    /**
     * Bound to the left_img view; it closes the screen.
     */
    @OnClick(R.id.left_img)
    public void leftimg() {
        finish();
    }
    @Override
    protected void initView() {
        mFragments=new ArrayList<>();
        // Looks fragments up by the same tags used in the add transactions below, so fragments the
        // manager kept after the activity was recreated are reused instead of added twice.
        vipfragment=(MyVipCountFragment)getSupportFragmentManager().findFragmentByTag("vip");
        orderfragment=(MyOrderCountFragment)getSupportFragmentManager().findFragmentByTag("order");
        gainfragment=(MyGainCountFragment)getSupportFragmentManager().findFragmentByTag("gain");
        if(vipfragment==null) vipfragment=new MyVipCountFragment();
        if(orderfragment==null) orderfragment=new MyOrderCountFragment();
        if(gainfragment==null) gainfragment=new MyGainCountFragment();
        mFragments.add(vipfragment);
        mFragments.add(orderfragment);
        mFragments.add(gainfragment);
        // All three fragments are added hidden at the start. After that, switching tabs only shows
        // or hides fragments, so none is recreated and each keeps its state. Fragments restored by
        // the fragment manager are reused and not added again.
        if(!mFragments.get(0).isAdded()) getSupportFragmentManager().beginTransaction().add(R.id.activity_mian_content, mFragments.get(0), "vip").hide(mFragments.get(0)).commit();
        if(!mFragments.get(1).isAdded()) getSupportFragmentManager().beginTransaction().add(R.id.activity_mian_content, mFragments.get(1), "order").hide(mFragments.get(1)).commit();
        if(!mFragments.get(2).isAdded()) getSupportFragmentManager().beginTransaction().add(R.id.activity_mian_content, mFragments.get(2), "gain").hide(mFragments.get(2)).commit();
        // The screen opens on the VIP tab.
        setFragments(0);

    }

    /**
     * Shows the fragment at index and hides every other one, committing one transaction per
     * fragment; an index outside 0 to 2 hides all three.
     */
    public void setFragments(int index) {
        for (int i = 0; i < mFragments.size(); i++) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            Fragment f = mFragments.get(i);
            if (i == index) {
                ft.show(f);
            } else {
                ft.hide(f);
            }
            ft.commit();
        }
    }
    @OnClick({R.id.vip_tab, R.id.order_tab, R.id.gain_tab})
    public void settab(View view) {
        switch (view.getId()) {
            case R.id.vip_tab:
                // The selected tab gets white text and its _pre background, and the other two get
                // the cor_5d6272 color and _nor backgrounds; each case sets all three labels
                // because the previous selection is not tracked.
                viptab.setTextColor(getResources().getColor(R.color.white));
                viptab.setBackgroundResource(R.drawable.corner_left_pre);
                ordertab.setTextColor(getResources().getColor(R.color.cor_5d6272));
                ordertab.setBackgroundResource(R.drawable.corner_mid_nor);
                gaintab.setTextColor(getResources().getColor(R.color.cor_5d6272));
                gaintab.setBackgroundResource(R.drawable.corner_right_nor);
                setFragments(0);
                break;
            case R.id.order_tab:
                viptab.setTextColor(getResources().getColor(R.color.cor_5d6272));
                viptab.setBackgroundResource(R.drawable.corner_left_nor);
                ordertab.setTextColor(getResources().getColor(R.color.white));
                ordertab.setBackgroundResource(R.drawable.corner_mid_pre);
                gaintab.setTextColor(getResources().getColor(R.color.cor_5d6272));
                gaintab.setBackgroundResource(R.drawable.corner_right_nor);
                setFragments(1);
                break;
            case R.id.gain_tab:
                viptab.setTextColor(getResources().getColor(R.color.cor_5d6272));
                viptab.setBackgroundResource(R.drawable.corner_left_nor);
                ordertab.setTextColor(getResources().getColor(R.color.cor_5d6272));
                ordertab.setBackgroundResource(R.drawable.corner_mid_nor);
                gaintab.setTextColor(getResources().getColor(R.color.white));
                gaintab.setBackgroundResource(R.drawable.corner_right_pre);
                setFragments(2);
                break;

        }
    }
}
