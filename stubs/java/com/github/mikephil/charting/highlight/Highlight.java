// Stand-in for MPAndroidChart 2.x's Highlight (JitPack-only, not served by Maven Central): the app only receives it.
package com.github.mikephil.charting.highlight;

public class Highlight {
}
