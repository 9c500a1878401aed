package com.hh.zstseller.view.tagBar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Navigation bar with the app's styles. setSize(n) sizes each tab to 1/n of the screen width
 * (0: tabs share the bar's width). setIscount draws the current tab as a filled blue segment;
 * setIsearn draws white texts for a coloured header.
 */
public class CommHorizontalNavigationBar extends HorizontalNavigationBar {
    private double size;
    private boolean iscount;
    private boolean isearn;

    public CommHorizontalNavigationBar(Context context) {
        super(context);
    }

    public CommHorizontalNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSize(double size) {
        this.size = size;
        rebuild();
    }

    public void setIscount(boolean iscount) {
        this.iscount = iscount;
        rebuild();
    }

    public void setIsearn(boolean isearn) {
        this.isearn = isearn;
        indicator.setColor(isearn ? Color.WHITE : BLUE);
        rebuild();
    }

    @Override
    protected LinearLayout.LayoutParams tabParams() {
        if (size > 0) {
            return new LinearLayout.LayoutParams((int) (getResources().getDisplayMetrics().widthPixels / size),
                    LayoutParams.WRAP_CONTENT);
        }
        return super.tabParams();
    }

    @Override
    protected void styleTab(TextView tab, boolean selected) {
        if (iscount) {
            tab.setTextColor(selected ? Color.WHITE : BLUE);
            tab.setBackgroundColor(selected ? BLUE : Color.TRANSPARENT);
        } else if (isearn) {
            tab.setTextColor(selected ? Color.WHITE : 0xB3FFFFFF);
        } else {
            super.styleTab(tab, selected);
        }
    }

    @Override
    protected boolean drawIndicator() {
        return !iscount;
    }
}
