// Stand-in for PromptLibrary's PromptDialog (me.leefeng, not served by Maven Central): a small dialog built in code showing a loading, success or error message.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class PromptDialog {
    private static final long RESULT_SHOWN_MS = 1500;
    private final Activity activity;
    private final Runnable autoDismiss = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };
    private Dialog dialog;
    private ProgressBar progress;
    private TextView mark;
    private TextView message;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    public void showLoading(String text) {
        show(null, text);
    }

    public void showSuccess(String text) {
        show("\u2714", text);
    }

    public void showError(String text) {
        show("\u2716", text);
    }

    public void dismiss() {
        if (dialog == null) {
            return;
        }
        message.removeCallbacks(autoDismiss);
        if (dialog.isShowing() && !activity.isDestroyed()) {
            dialog.dismiss();
        }
    }

    private void show(String symbol, String text) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        if (dialog == null) {
            build();
        }
        progress.setVisibility(symbol == null ? View.VISIBLE : View.GONE);
        mark.setVisibility(symbol == null ? View.GONE : View.VISIBLE);
        mark.setText(symbol);
        message.setText(text);
        dialog.setCancelable(symbol != null);
        message.removeCallbacks(autoDismiss);
        if (symbol != null) {
            message.postDelayed(autoDismiss, RESULT_SHOWN_MS);
        }
        dialog.show();
    }

    private void build() {
        float dp = activity.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * dp);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setMinimumWidth((int) (120 * dp));
        box.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * dp);
        box.setBackground(bg);
        progress = new ProgressBar(activity);
        box.addView(progress);
        mark = new TextView(activity);
        mark.setTextColor(Color.WHITE);
        mark.setTextSize(32);
        box.addView(mark);
        message = new TextView(activity);
        message.setTextColor(Color.WHITE);
        message.setPadding(0, pad / 2, 0, 0);
        box.addView(message);
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(box);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
    }
}
