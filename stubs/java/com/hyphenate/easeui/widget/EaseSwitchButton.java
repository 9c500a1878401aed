// Stand-in for EaseUI (Hyphenate's UI kit, app-modified copy; not served): plain working code, no resources.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

/** An on/off switch set by code: green with the knob on the right when open, grey with it on the left when closed. */
public class EaseSwitchButton extends FrameLayout {
    private final View knob;
    private boolean open;

    public EaseSwitchButton(Context context) {
        this(context, null);
    }

    public EaseSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        knob = new View(context);
        knob.setBackgroundColor(Color.WHITE);
        addView(knob, new LayoutParams(size, size));
        setMinimumWidth(size * 2);
        closeSwitch();
    }

    public void openSwitch() {
        show(true);
    }

    public void closeSwitch() {
        show(false);
    }

    public boolean isSwitchOpen() {
        return open;
    }

    private void show(boolean open) {
        this.open = open;
        setBackgroundColor(open ? Color.rgb(76, 217, 100) : Color.LTGRAY);
        ((LayoutParams) knob.getLayoutParams()).gravity = (open ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL;
        knob.requestLayout();
    }
}
