// Stand-in for AnimatedPieView's SimplePieInfo (JitPack-only, not served by Maven Central): one slice's value, colour and text.
package com.razerdp.widget.animatedpieview.data;

public class SimplePieInfo {
    private final double value;
    private final int color;
    private final String desc;

    public SimplePieInfo(double value, int color, String desc) {
        this.value = value;
        this.color = color;
        this.desc = desc;
    }

    public double getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }

    public String getDesc() {
        return desc;
    }
}
