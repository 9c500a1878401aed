// Stand-in for AnimatedPieView's config (JitPack-only, not served by Maven Central): keeps the chained settings and slices.
package com.razerdp.widget.animatedpieview;

import com.razerdp.widget.animatedpieview.data.SimplePieInfo;

import java.util.ArrayList;
import java.util.List;

public class AnimatedPieViewConfig {
    final List<SimplePieInfo> data = new ArrayList<>();
    float startAngle = -90;
    boolean drawText;
    float textSize = 12;
    float pieRadius;
    boolean autoSize = true;
    long duration = 3000;

    public AnimatedPieViewConfig startAngle(float angle) {
        startAngle = angle;
        return this;
    }

    public AnimatedPieViewConfig addData(SimplePieInfo info) {
        data.add(info);
        return this;
    }

    public AnimatedPieViewConfig drawText(boolean draw) {
        drawText = draw;
        return this;
    }

    public AnimatedPieViewConfig textSize(float size) {
        textSize = size;
        return this;
    }

    public AnimatedPieViewConfig pieRadius(float radius) {
        pieRadius = radius;
        return this;
    }

    public AnimatedPieViewConfig autoSize(boolean auto) {
        autoSize = auto;
        return this;
    }

    public AnimatedPieViewConfig duration(long millis) {
        duration = millis;
        return this;
    }
}
