// Stand-in for SwipeBackHelper (com.jude, not served by Maven Central): keeps each activity's swipe-back settings; no swipe gesture.
package com.jude.swipbackhelper;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class SwipeBackHelper {
    private static final Map<Activity, SwipeBackPage> PAGES = new HashMap<>();

    public static void onCreate(Activity activity) {
        PAGES.put(activity, new SwipeBackPage());
    }

    public static SwipeBackPage getCurrentPage(Activity activity) {
        return PAGES.get(activity);
    }

    /**
     * The library attaches its swipe layout to the activity here; this stub does nothing.
     */
    public static void onPostCreate(Activity activity) {
    }

    public static void onDestroy(Activity activity) {
        PAGES.remove(activity);
    }

    public static class SwipeBackPage {
        private float edgePercent;
        private boolean relateEnable;

        public SwipeBackPage setSwipeEdgePercent(float percent) {
            edgePercent = percent;
            return this;
        }

        public SwipeBackPage setSwipeRelateEnable(boolean enable) {
            relateEnable = enable;
            return this;
        }
    }
}
