// Stand-in for openxu's DensityUtil (com.openxu, not served by Maven Central): dp to px.
package com.openxu.utils;

import android.content.Context;

public class DensityUtil {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
