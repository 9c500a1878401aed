/*
 * Connects QrScanActivity to its layout. It finds the two required text views for card and code
 * scanning and stores them in the activity's scancard and scancode fields. Clicks on either view
 * are sent to the activity's chooseway method along with the view that was clicked. unbind undoes
 * all of this and may be called only once.
 */
package com.hh.zstseller.Qr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class QrScanActivity_ViewBinding implements Unbinder {
  private QrScanActivity target;

  private View scanCardView;
  private View scanCodeView;

  @UiThread
  public QrScanActivity_ViewBinding(QrScanActivity activity) {
    // Uses the window's decor view as the root for the view lookups.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public QrScanActivity_ViewBinding(final QrScanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field and method in the error message.
    view = Utils.findRequiredView(source, R.id.qr_scan_card, "field 'scancard' and method 'chooseway'");
    target.scancard = Utils.castView(view, R.id.qr_scan_card, "field 'scancard'", TextView.class);
    scanCardView = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
    // double tap calls chooseway only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseway(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_scan_code, "field 'scancode' and method 'chooseway'");
    target.scancode = Utils.castView(view, R.id.qr_scan_code, "field 'scancode'", TextView.class);
    scanCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.chooseway(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrScanActivity target = this.target;
    // Clearing target first makes a second unbind call fail at this check instead of running the
    // cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scancard = null;
    target.scancode = null;

    // Removing the listeners drops their references to the activity, so these views no longer keep
    // it reachable.
    scanCardView.setOnClickListener(null);
    scanCardView = null;
    scanCodeView.setOnClickListener(null);
    scanCodeView = null;
  }
}
