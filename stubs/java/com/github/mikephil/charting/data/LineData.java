// Stand-in for MPAndroidChart 2.x's LineData (JitPack-only, not served by Maven Central): x labels and the line sets.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData {
    private final List<String> xVals;
    private final List<? extends LineDataSet> dataSets;

    public LineData(List<String> xVals, List<? extends LineDataSet> dataSets) {
        this.xVals = xVals;
        this.dataSets = dataSets;
    }

    public List<String> getXVals() {
        return xVals;
    }

    public List<? extends LineDataSet> getDataSets() {
        return dataSets;
    }
}
