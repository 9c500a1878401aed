// Stand-in for MPAndroidChart 2.x's YAxis (JitPack-only, not served by Maven Central): y-axis settings.
package com.github.mikephil.charting.components;

public class YAxis {
    private boolean drawGridLines = true;
    private boolean enabled = true;

    public enum AxisDependency {
        LEFT
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
