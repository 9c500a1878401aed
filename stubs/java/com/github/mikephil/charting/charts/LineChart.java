// Stand-in for MPAndroidChart 2.x's LineChart (JitPack-only, not served by Maven Central): a plain view that keeps the data, draws axes, lines and legend simply and reports the tapped entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.List;

public class LineChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dp;
    /**
     * The description starts empty here, so nothing is drawn until setDescription is called,
     * unlike MPAndroidChart 2.x, whose default description text is drawn.
     */
    private String description = "";
    private boolean drawGridBackground = true;
    private boolean doubleTapToZoom = true;
    private OnChartValueSelectedListener listener;
    private LineData data;
    private float left, top, right, bottom, yMin, yMax;
    private int xCount;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDescription(String description) {
        this.description = description == null ? "" : description;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /**
     * Only stored and never read here: this view has no double-tap, pinch or drag zoom, unlike
     * MPAndroidChart, which zooms and pans on these gestures.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        doubleTapToZoom = enabled;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    private float xPos(int index) {
        return xCount <= 1 ? (left + right) / 2 : left + index * (right - left) / (xCount - 1);
    }

    private float yPos(float value) {
        return bottom - (value - yMin) / (yMax - yMin) * (bottom - top);
    }

    private void layoutData() {
        yMin = 0;
        yMax = 0;
        xCount = data.getXVals() == null ? 0 : data.getXVals().size();
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                yMin = Math.min(yMin, e.getVal());
                yMax = Math.max(yMax, e.getVal());
                xCount = Math.max(xCount, e.getXIndex() + 1);
            }
        }
        if (yMax == yMin) {
            yMax = yMin + 1;
        }
        float text = paint.getTextSize();
        float axisWidth = Math.max(paint.measureText(label(yMax)), paint.measureText(label(yMin))) + 6 * dp;
        left = 8 * dp + (axisLeft.isEnabled() ? axisWidth : 0);
        right = getWidth() - 8 * dp - (axisRight.isEnabled() ? axisWidth : 0);
        top = text;
        bottom = getHeight() - text * 4;
    }

    private static String label(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.format("%.1f", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float text = paint.getTextSize();
        if (data == null) {
            paint.setColor(0xFFF7BA35);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        layoutData();
        paint.setStyle(Paint.Style.FILL);
        if (drawGridBackground) {
            paint.setColor(0xFFF0F0F0);
            canvas.drawRect(left, top, right, bottom, paint);
        }
        paint.setColor(0xFFCCCCCC);
        paint.setStrokeWidth(dp / 2);
        for (int i = 0; i <= 4; i++) {
            float y = top + i * (bottom - top) / 4;
            if (axisLeft.isDrawGridLinesEnabled() && axisLeft.isEnabled()) {
                canvas.drawLine(left, y, right, y, paint);
            }
        }
        float step = xCount <= 1 ? 0 : (right - left) / (xCount - 1);
        List<String> xVals = data.getXVals();
        float widest = 0;
        for (int i = 0; xVals != null && i < xVals.size(); i++) {
            widest = Math.max(widest, paint.measureText(String.valueOf(xVals.get(i))));
        }
        int every = step <= 0 ? 1 : Math.max(1, (int) Math.ceil((widest + 4 * dp) / step));
        for (int i = 0; i < xCount; i++) {
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(0xFFCCCCCC);
                canvas.drawLine(xPos(i), top, xPos(i), bottom, paint);
            }
            if (xVals != null && i < xVals.size() && i % every == 0) {
                paint.setColor(0xFF666666);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(String.valueOf(xVals.get(i)), xPos(i), bottom + text * 1.3f, paint);
            }
        }
        paint.setColor(0xFF999999);
        canvas.drawLine(left, bottom, right, bottom, paint);
        if (axisLeft.isEnabled()) {
            canvas.drawLine(left, top, left, bottom, paint);
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(label(yMax), left - 3 * dp, top + text / 2, paint);
            canvas.drawText(label(yMin), left - 3 * dp, bottom, paint);
        }
        if (axisRight.isEnabled()) {
            canvas.drawLine(right, top, right, bottom, paint);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label(yMax), right + 3 * dp, top + text / 2, paint);
            canvas.drawText(label(yMin), right + 3 * dp, bottom, paint);
        }
        float legendX = left;
        float legendY = getHeight() - text;
        paint.setTextAlign(Paint.Align.LEFT);
        for (LineDataSet set : data.getDataSets()) {
            drawSet(canvas, set);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.getColor());
            canvas.drawRect(legendX, legendY - text * 0.8f, legendX + text * 0.8f, legendY, paint);
            paint.setColor(0xFF666666);
            String label = set.getLabel() == null ? "" : set.getLabel();
            canvas.drawText(label, legendX + text * 1.2f, legendY, paint);
            legendX += text * 2.5f + paint.measureText(label);
        }
        if (!description.isEmpty()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description, getWidth() - 8 * dp, legendY, paint);
        }
    }

    private void drawSet(Canvas canvas, LineDataSet set) {
        Path path = new Path();
        List<Entry> entries = set.getEntries();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (i == 0) {
                path.moveTo(xPos(e.getXIndex()), yPos(e.getVal()));
            } else {
                path.lineTo(xPos(e.getXIndex()), yPos(e.getVal()));
            }
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(set.getLineWidth() * dp);
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : entries) {
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(xPos(e.getXIndex()), yPos(e.getVal()), set.getCircleSize() * dp, paint);
            if (set.isDrawValuesEnabled()) {
                paint.setColor(0xFF666666);
                canvas.drawText(label(e.getVal()), xPos(e.getXIndex()), yPos(e.getVal()) - set.getCircleSize() * dp - 2 * dp, paint);
            }
        }
        paint.setStrokeWidth(dp / 2);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any ACTION_UP counts as a tap here, even one ending a drag, unlike MPAndroidChart, which
        // reports a selection only on a single tap.
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        performClick();
        if (listener == null || data == null) {
            return true;
        }
        int index = xCount <= 1 ? 0 : Math.round((event.getX() - left) / ((right - left) / (xCount - 1)));
        Entry best = null;
        int bestSet = -1;
        List<? extends LineDataSet> sets = data.getDataSets();
        for (int s = 0; s < sets.size(); s++) {
            for (Entry e : sets.get(s).getEntries()) {
                if (e.getXIndex() == index && (best == null
                        || Math.abs(yPos(e.getVal()) - event.getY()) < Math.abs(yPos(best.getVal()) - event.getY()))) {
                    best = e;
                    bestSet = s;
                }
            }
        }
        // Tapping the same entry twice reports it again here and no highlight is drawn; the
        // Highlight passed on is empty. MPAndroidChart instead draws a highlight and deselects on
        // a second tap on the same value, calling onNothingSelected.
        if (best == null) {
            listener.onNothingSelected();
        } else {
            listener.onValueSelected(best, bestSet, new Highlight());
        }
        return true;
    }
}
