// Stand-in for FlycoTabLayout 2.x's MsgView (not served by Maven Central): a small round red badge with white text.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

public class MsgView extends TextView {

    public MsgView(Context context) {
        this(context, null);
    }

    /**
     * Attributes reach only TextView; the badge look is fixed here, unlike the library, which
     * reads its own attributes.
     */
    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xFFF23030);
        bg.setCornerRadius(100 * density);
        setBackground(bg);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setGravity(Gravity.CENTER);
        setMinWidth((int) (16 * density));
        setMinHeight((int) (16 * density));
        setPadding((int) (4 * density), 0, (int) (4 * density), 0);
    }
}
