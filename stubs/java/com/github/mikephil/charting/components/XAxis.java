// Stand-in for MPAndroidChart 2.x's XAxis (JitPack-only, not served by Maven Central): x-axis settings (labels are drawn at the bottom).
package com.github.mikephil.charting.components;

public class XAxis {
    private boolean drawGridLines = true;
    private XAxisPosition position = XAxisPosition.BOTTOM;

    public enum XAxisPosition {
        BOTTOM
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
