// Stand-in for MPAndroidChart 2.x's LineDataSet (JitPack-only, not served by Maven Central): one line's entries and look.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public class LineDataSet {
    private final List<Entry> entries;
    private final String label;
    private float lineWidth = 1f;
    private float circleSize = 4f;
    private int color = 0xFF8CEAFF;
    private int circleColor = 0xFF8CEAFF;
    private boolean drawValues = true;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public String getLabel() {
        return label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        lineWidth = width;
    }

    public float getCircleSize() {
        return circleSize;
    }

    public void setCircleSize(float size) {
        circleSize = size;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public void setCircleColor(int color) {
        circleColor = color;
    }

    public boolean isDrawValuesEnabled() {
        return drawValues;
    }

    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    /**
     * Only stored: the chart here scales every set against one shared range, unlike
     * MPAndroidChart, which scales each set against the axis it depends on.
     */
    public void setAxisDependency(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }
}
