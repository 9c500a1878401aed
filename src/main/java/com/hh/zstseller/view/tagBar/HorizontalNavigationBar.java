/*
 * A scroll view holding one LinearLayout of TextView tabs built from a list of Channel, with
 * optional thin grey separators between them. setItems and setChannelSplit call rebuild, which
 * recreates every view and then calls refresh. refresh restyles each tab by whether it is current
 * and redraws, and dispatchDraw then paints the underline. tabParams, styleTab and drawIndicator
 * are hooks that CommHorizontalNavigationBar overrides for tab width, colours and whether the
 * underline is drawn.
 */
package com.hh.zstseller.view.tagBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontal row of tabs (one per Channel) with an underline under the current one. A tap makes
 * the tab current and tells every listener its position; setCurrentChannelItem does not.
 */
public class HorizontalNavigationBar extends HorizontalScrollView {

    public interface OnHorizontalNavigationSelectListener {
        void select(int position);
    }

    protected static final int BLUE = Color.parseColor("#0C8DEB");
    /**
     * Holds the tabs and the separators; the separate tabs list holds only the tabs, so its
     * indexes match Channel positions.
     */
    protected final LinearLayout container;
    protected final Paint indicator = new Paint();
    private final List<OnHorizontalNavigationSelectListener> listeners = new ArrayList<>();
    private final List<TextView> tabs = new ArrayList<>();
    private ArrayList<Channel> items = new ArrayList<>();
    private boolean channelSplit;
    /**
     * An index into tabs that is not checked when set, so an out-of-range value leaves every tab
     * unselected and draws no underline.
     */
    protected int current;

    public HorizontalNavigationBar(Context context) {
        this(context, null);
    }

    public HorizontalNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // fillViewport stretches the container to the bar's width when the tabs are narrower, so
        // the default weight-1 tabs share that width evenly.
        setFillViewport(true);
        container = new LinearLayout(context);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        indicator.setColor(BLUE);
    }

    protected int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setItems(ArrayList<Channel> items) {
        this.items = items;
        rebuild();
    }

    public void setChannelSplit(boolean channelSplit) {
        this.channelSplit = channelSplit;
        rebuild();
    }

    public void setCurrentChannelItem(int position) {
        current = position;
        refresh();
    }

    public void addOnHorizontalNavigationSelectListener(OnHorizontalNavigationSelectListener listener) {
        listeners.add(listener);
    }

    protected void rebuild() {
        container.removeAllViews();
        tabs.clear();
        for (int i = 0; i < items.size(); i++) {
            // Separators go before every tab but the first, so n tabs get n - 1 separators, each 1
            // px by 16 dp.
            if (channelSplit && i > 0) {
                View split = new View(getContext());
                split.setBackgroundColor(Color.LTGRAY);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(1, dp(16));
                lp.gravity = Gravity.CENTER_VERTICAL;
                container.addView(split, lp);
            }
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(items.get(i).getName());
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(dp(12), dp(10), dp(12), dp(10));
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tab is made current first, so listeners see the bar already updated;
                    // they are called in the order they were added.
                    setCurrentChannelItem(position);
                    for (OnHorizontalNavigationSelectListener l : listeners) {
                        l.select(position);
                    }
                }
            });
            tabs.add(tab);
            container.addView(tab, tabParams());
        }
        refresh();
    }

    protected LinearLayout.LayoutParams tabParams() {
        return new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
    }

    private void refresh() {
        for (int i = 0; i < tabs.size(); i++) {
            styleTab(tabs.get(i), i == current);
        }
        invalidate();
    }

    protected void styleTab(TextView tab, boolean selected) {
        tab.setTextColor(selected ? BLUE : Color.DKGRAY);
    }

    protected boolean drawIndicator() {
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Drawn after the children so the line sits on top of them. The range check covers an
        // empty list and a current index left over from an earlier setItems.
        if (drawIndicator() && current >= 0 && current < tabs.size()) {
            TextView tab = tabs.get(current);
            int bottom = container.getBottom();
            // The line covers the middle half of the tab, 2 dp tall at the container's bottom: a
            // tab at left 200 px that is 120 px wide gets a line from 230 to 290.
            canvas.drawRect(tab.getLeft() + tab.getWidth() / 4f, bottom - dp(2), tab.getRight() - tab.getWidth() / 4f, bottom, indicator);
        }
    }
}
