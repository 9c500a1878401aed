/*
 * Draws grouped vertical bars from the lists given to setData. onDraw first scans every value for
 * the maximum, then walks the groups left to right, moving one x cursor by bar widths and gaps.
 * The colour, count, width and spacing setters only store values and do not call invalidate, so
 * their effect shows on the next redraw. setLoading and setData each request a redraw.
 */
package com.hh.zstseller.ui.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.openxu.cview.chart.bean.BarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical bar chart: each data group is drawn as barNum bars side by side (colours from
 * setBarColor, in order), with its value above and its name below each bar and the group label
 * under the group. Heights are scaled to the largest value. Nothing is drawn while loading.
 */
public class MyBarVerticalChart extends View {
    /**
     * One Paint is shared by bars and labels, so its colour is switched before each draw call.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The outer list holds groups and each inner list holds that group's bars; only the first
     * barNum beans of a group are drawn.
     */
    private List<List<BarBean>> data = new ArrayList<>();
    private List<String> groupNames = new ArrayList<>();
    /**
     * Bar colours are picked by bar index modulo the array length, so with two colours bars 0 and
     * 2 share the first one.
     */
    private int[] barColor = {Color.BLUE};
    /**
     * This caps the bars drawn per group; extra beans are skipped, and a shorter group simply
     * draws fewer bars.
     */
    private int barNum = 1;
    private int barWidth = 40;
    /**
     * barSpace is the gap before the first group and between groups, while barItemSpace is the gap
     * between bars inside one group.
     */
    private int barSpace = 40;
    private int barItemSpace = 20;
    /**
     * Starts true, so nothing is drawn until setLoading(false) is called.
     */
    private boolean loading = true;
    private boolean debug;

    public MyBarVerticalChart(Context context) {
        super(context);
    }

    public MyBarVerticalChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBarColor(int[] barColor) {
        this.barColor = barColor;
    }

    public void setBarNum(int barNum) {
        this.barNum = barNum;
    }

    public void setBarWidth(int barWidth) {
        this.barWidth = barWidth;
    }

    public void setBarSpace(int barSpace) {
        this.barSpace = barSpace;
    }

    public void setBarItemSpace(int barItemSpace) {
        this.barItemSpace = barItemSpace;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        invalidate();
    }

    public void setData(List<List<BarBean>> data, List<String> groupNames) {
        // Both lists are kept by reference, so later changes to them show on the next redraw.
        this.data = data;
        this.groupNames = groupNames;
        if (debug) {
            Log.d("MyBarVerticalChart", "groups: " + data.size());
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (loading || data == null || data.isEmpty()) {
            return;
        }
        // max starts at 0, so negative values never raise it; when no value is above 0, every bar
        // gets height 0.
        float max = 0;
        for (List<BarBean> group : data) {
            for (BarBean bar : group) {
                max = Math.max(max, bar.getNum());
            }
        }
        // Text size is a third of the bar width, for example 40 / 3 ≈ 13.3 px.
        float textSize = barWidth / 3f;
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Three text heights are left below the baseline for the bar name and group label, and 1.5
        // above for the value label. With height 400, zero padding and text 13.3, bottom is 360
        // and top is 20, so the tallest bar is 340 px.
        float bottom = getHeight() - getPaddingBottom() - textSize * 3;
        float top = getPaddingTop() + textSize * 1.5f;
        float x = getPaddingLeft() + barSpace;
        for (int g = 0; g < data.size(); g++) {
            List<BarBean> group = data.get(g);
            float groupStart = x;
            for (int i = 0; i < group.size() && i < barNum; i++) {
                BarBean bar = group.get(i);
                // Heights are proportional to max. With max 50 and a value of 25, h = 340 × 25 /
                // 50 = 170.
                float h = max > 0 ? (bottom - top) * bar.getNum() / max : 0;
                float cx = x + barWidth / 2f;
                paint.setColor(barColor[i % barColor.length]);
                canvas.drawRect(x, bottom - h, x + barWidth, bottom, paint);
                paint.setColor(Color.DKGRAY);
                // The value is drawn half a text size above the bar top, and the bar name 1.2 text
                // sizes below the baseline.
                canvas.drawText(String.valueOf(bar.getNum()), cx, bottom - h - textSize / 2, paint);
                canvas.drawText(bar.getName(), cx, bottom + textSize * 1.2f, paint);
                // After a group's last bar, x has moved one barItemSpace past that bar's right
                // edge.
                x += barWidth + barItemSpace;
            }
            if (groupNames != null && g < groupNames.size()) {
                // The group label is centred between groupStart and the last bar's right edge (x −
                // barItemSpace). Example: start 40, two bars 40 wide with 20 between them gives x
                // = 160, right edge 140, centre 90.
                canvas.drawText(groupNames.get(g), (groupStart + x - barItemSpace) / 2, bottom + textSize * 2.5f, paint);
            }
            // Swaps the trailing barItemSpace for barSpace, so the next group starts barSpace
            // after this group's last bar.
            x += barSpace - barItemSpace;
        }
    }
}
