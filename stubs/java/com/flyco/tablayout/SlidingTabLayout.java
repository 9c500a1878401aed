// Stand-in for FlycoTabLayout 2.x's SlidingTabLayout (not served by Maven Central): a scrollable tab row for a ViewPager's page titles.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

public class SlidingTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final List<TextView> titles = new ArrayList<>();
    private final List<MsgView> badges = new ArrayList<>();
    private ViewPager viewPager;
    private OnTabSelectListener listener;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    /**
     * Style attributes from the layout reach only HorizontalScrollView, so tab colours, text and
     * indicator stay fixed here, unlike FlycoTabLayout, which reads its own style attributes.
     */
    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** One tab per page, titled by the adapter's page titles; tab clicks and page changes follow each other. */
    public void setViewPager(ViewPager vp) {
        viewPager = vp;
        strip.removeAllViews();
        titles.clear();
        badges.clear();
        PagerAdapter adapter = vp.getAdapter();
        // A pager without an adapter just gets no tabs here, unlike FlycoTabLayout, which throws
        // IllegalStateException when the ViewPager or its adapter is null.
        int count = adapter == null ? 0 : adapter.getCount();
        int pad = (int) (20 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            final int position = i;
            View tab = CommonTabLayout.addTab(strip, adapter.getPageTitle(i), titles, badges);
            tab.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager.getCurrentItem() == position) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        viewPager.setCurrentItem(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
        }
        vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        select(vp.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < titles.size(); i++) {
            titles.get(i).setTextColor(i == position ? CommonTabLayout.SELECTED_COLOR : CommonTabLayout.UNSELECTED_COLOR);
        }
        if (position >= 0 && position < strip.getChildCount()) {
            View tab = strip.getChildAt(position);
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void hideMsg(int position) {
        if (position >= 0 && position < badges.size()) {
            badges.get(position).setVisibility(GONE);
        }
    }

    public void showMsg(int position, int num) {
        if (position >= 0 && position < badges.size()) {
            CommonTabLayout.showMsg(badges.get(position), num);
        }
    }

    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        if (position >= 0 && position < badges.size()) {
            CommonTabLayout.setMsgMargin(badges.get(position), leftPadding, bottomPadding);
        }
    }
}
