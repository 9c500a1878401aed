// Stand-in for FlycoTabLayout 2.x's CommonTabLayout (not served by Maven Central): one tab per entity (title and icon), badges, and the fragments switched in the container.
package com.flyco.tablayout;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

import java.util.ArrayList;
import java.util.List;

public class CommonTabLayout extends FrameLayout {
    static final int SELECTED_COLOR = 0xFF333333;
    static final int UNSELECTED_COLOR = 0xFF999999;

    private final LinearLayout strip;
    private final List<TextView> titles = new ArrayList<>();
    private final List<MsgView> badges = new ArrayList<>();
    private ArrayList<CustomTabEntity> entities = new ArrayList<>();
    private int current;
    private OnTabSelectListener listener;
    private FragmentManager fragmentManager;
    private int containerId;
    private ArrayList<Fragment> fragments;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    /**
     * The AttributeSet goes only to FrameLayout, so any tab styling set in the layout is ignored
     * and every tab gets the fixed colours and 12sp text below, unlike FlycoTabLayout, which reads
     * its own style attributes from the layout.
     */
    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Builds the tabs and adds the fragments (one per tab) to containerId, showing the current one. */
    public void setTabData(ArrayList<CustomTabEntity> tabEntities, FragmentActivity fa, int containerViewId,
                           ArrayList<Fragment> fragmentList) {
        // An empty entity list is accepted here and simply leaves no tabs, unlike FlycoTabLayout,
        // which throws IllegalStateException when the entities are null or empty.
        entities = tabEntities;
        fragmentManager = fa.getSupportFragmentManager();
        containerId = containerViewId;
        fragments = fragmentList;
        FragmentTransaction t = fragmentManager.beginTransaction();
        for (Fragment f : fragments) {
            if (!f.isAdded()) {
                t.add(containerId, f);
            }
            t.hide(f);
        }
        t.commit();
        strip.removeAllViews();
        titles.clear();
        badges.clear();
        for (int i = 0; i < entities.size(); i++) {
            final int position = i;
            View tab = addTab(strip, entities.get(i).getTabTitle(), titles, badges);
            tab.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position == current) {
                        if (listener != null) {
                            listener.onTabReselect(position);
                        }
                    } else {
                        setCurrentTab(position);
                        if (listener != null) {
                            listener.onTabSelect(position);
                        }
                    }
                }
            });
        }
        setCurrentTab(Math.min(current, Math.max(0, entities.size() - 1)));
    }

    public void setCurrentTab(int position) {
        current = position;
        for (int i = 0; i < titles.size(); i++) {
            CustomTabEntity e = entities.get(i);
            TextView title = titles.get(i);
            title.setTextColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
            title.setCompoundDrawablesWithIntrinsicBounds(0,
                    i == position ? e.getTabSelectedIcon() : e.getTabUnselectedIcon(), 0, 0);
        }
        if (fragments != null && position < fragments.size()) {
            FragmentTransaction t = fragmentManager.beginTransaction();
            for (int i = 0; i < fragments.size(); i++) {
                if (i == position) {
                    t.show(fragments.get(i));
                } else {
                    t.hide(fragments.get(i));
                }
            }
            t.commit();
        }
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    public void showMsg(int position, int num) {
        if (position >= 0 && position < badges.size()) {
            showMsg(badges.get(position), num);
        }
    }

    public void hideMsg(int position) {
        if (position >= 0 && position < badges.size()) {
            badges.get(position).setVisibility(GONE);
        }
    }

    /** Moves the badge by leftPadding dp to the right and bottomPadding dp down. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        if (position >= 0 && position < badges.size()) {
            setMsgMargin(badges.get(position), leftPadding, bottomPadding);
        }
    }

    /** A tab: a centred title (icon on top) with a hidden badge at its upper right. */
    static View addTab(ViewGroup parent, CharSequence text, List<TextView> titles, List<MsgView> badges) {
        Context context = parent.getContext();
        FrameLayout tab = new FrameLayout(context);
        TextView title = new TextView(context);
        title.setText(text);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tab.addView(title, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
        MsgView badge = new MsgView(context);
        badge.setVisibility(GONE);
        tab.addView(badge, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        setMsgMargin(badge, 0, 0);
        parent.addView(tab);
        titles.add(title);
        badges.add(badge);
        return tab;
    }

    /** num above 99 shows "99+", num 0 or less a plain dot. */
    static void showMsg(MsgView badge, int num) {
        float density = badge.getResources().getDisplayMetrics().density;
        if (num <= 0) {
            badge.setText("");
            badge.setMinWidth((int) (8 * density));
            badge.setMinHeight((int) (8 * density));
        } else {
            badge.setText(num > 99 ? "99+" : String.valueOf(num));
            badge.setMinWidth((int) (16 * density));
            badge.setMinHeight((int) (16 * density));
        }
        badge.setVisibility(VISIBLE);
    }

    static void setMsgMargin(MsgView badge, float leftPadding, float bottomPadding) {
        float density = badge.getResources().getDisplayMetrics().density;
        LayoutParams lp = (LayoutParams) badge.getLayoutParams();
        lp.leftMargin = (int) ((12 + leftPadding) * density);
        lp.topMargin = (int) (bottomPadding * density);
        badge.setLayoutParams(lp);
    }
}
