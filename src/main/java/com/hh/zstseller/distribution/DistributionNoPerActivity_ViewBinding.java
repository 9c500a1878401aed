/*
 * Binds DistributionNoPerActivity's two image fields and its call button under a root view, and
 * undoes this on unbind. The call button's view is kept in a field so that unbind can remove the
 * click listener it set.
 */
package com.hh.zstseller.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class DistributionNoPerActivity_ViewBinding implements Unbinder {
  private DistributionNoPerActivity target;

  private View callPhoneView;

  @UiThread
  public DistributionNoPerActivity_ViewBinding(DistributionNoPerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionNoPerActivity_ViewBinding(final DistributionNoPerActivity target, View source) {
    this.target = target;

    View view;
    target.leftimg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftimg'", ImageView.class);
    target.ivright = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivright'", ImageView.class);
    // The description string names the bound method in the error thrown if the call button is
    // missing.
    view = Utils.findRequiredView(source, R.id.distribution_call_phone, "method 'callphone'");
    callPhoneView = view;
    // DebouncingOnClickListener ignores further taps that arrive right after one is handled, so a
    // quick double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callphone();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionNoPerActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftimg = null;
    target.ivright = null;

    // Removing the listener drops its reference to the activity before the stored view is
    // released.
    callPhoneView.setOnClickListener(null);
    callPhoneView = null;
  }
}
