/*
 * Builds in code a loading dialog that has no title and can't be cancelled. It holds a rounded,
 * translucent black box with a spinner above a white text line. setIcon and setText change that
 * content and return this for chaining. show skips an activity that is finishing, and dismiss acts
 * only while the dialog is showing.
 */
package com.hh.zstseller.untils.kyloading;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A small non-cancelable loading dialog: an icon (or the spinning KyLoadingView) above a text.
 */
public class KyLoadingBuilder {
    private final Context context;
    private final Dialog dialog;
    private final LinearLayout box;
    private final TextView textView;

    public KyLoadingBuilder(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        // 16 dp in pixels: the box padding; half of it (8 dp) is the corner radius and the gap
        // above the text.
        int pad = KyLoadingView.dip2px(context, 16);
        box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        // ARGB black with alpha 0xCC, about 80% opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(pad / 2f);
        box.setBackground(bg);
        int size = KyLoadingView.dip2px(context, 40);
        // The spinner is child 0, the slot setIcon replaces.
        box.addView(new KyLoadingView(context), new LinearLayout.LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextColor(Color.WHITE);
        textView.setPadding(0, pad / 2, 0, 0);
        box.addView(textView);
        dialog.setContentView(box);
        if (dialog.getWindow() != null) {
            // A transparent window background lets only the rounded box show, without the default
            // dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Replaces the spinner with a drawable.
     */
    public KyLoadingBuilder setIcon(int drawId) {
        ImageView icon = new ImageView(context);
        icon.setImageResource(drawId);
        // Index 0 holds the spinner or an earlier icon, so repeated calls keep a single image
        // above the text.
        box.removeViewAt(0);
        box.addView(icon, 0);
        return this;
    }

    public KyLoadingBuilder setText(String text) {
        textView.setText(text);
        return this;
    }

    public void show() {
        // Skips showing for an activity that is finishing; any other context is shown as is.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
