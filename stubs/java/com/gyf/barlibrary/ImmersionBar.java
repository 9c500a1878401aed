// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary, not served by Maven Central): applies status-bar colour, dark font and fitsSystemWindows to the Activity's window.
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity activity;
    private Integer statusColor;
    private Integer navigationColor;
    private boolean darkFont;
    private boolean fits;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /** Lets the view draw under the status bar: its height and top padding grow by the bar's height. */
    public static void setTitleBar(Activity activity, View view) {
        if (view == null || Build.VERSION.SDK_INT < 21) {
            return;
        }
        final int top = view.getPaddingTop();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        final int height = lp == null ? 0 : lp.height;
        view.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                int bar = insets.getSystemWindowInsetTop();
                ViewGroup.LayoutParams p = v.getLayoutParams();
                if (p != null && height > 0) {
                    p.height = height + bar;
                    v.setLayoutParams(p);
                }
                v.setPadding(v.getPaddingLeft(), top + bar, v.getPaddingRight(), v.getPaddingBottom());
                return insets;
            }
        });
        view.requestApplyInsets();
    }

    public ImmersionBar statusBarColorTransformEnable(boolean enable) {
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fits = fits;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public ImmersionBar barColor(int colorRes) {
        statusColor = navigationColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    public void init() {
        // Below API 21 nothing is applied here, unlike ImmersionBar, which also styles the status
        // bar on Android 4.4 by making it translucent.
        if (activity == null || Build.VERSION.SDK_INT < 21) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(statusColor == null ? 0 : statusColor);
        if (navigationColor != null) {
            window.setNavigationBarColor(navigationColor);
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= 23) {
            flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
            content.getChildAt(0).requestApplyInsets();
        }
    }

    /**
     * Empty here, unlike ImmersionBar, whose destroy releases what it keeps for the activity.
     */
    public void destroy() {
    }
}
