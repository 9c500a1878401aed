/*
 * Assigns PayforVipSuccessActivity's four annotated fields and the gonow and ivleft click handlers
 * from views under a root view, and clears all of them in unbind. The one-argument constructor
 * takes the window's decor view as root, so it only works after setContentView. Neither clickable
 * view is stored on the activity, so this class keeps them itself for unbind.
 */
package com.hh.zstseller.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.NestedRecyclerView;

public class PayforVipSuccessActivity_ViewBinding implements Unbinder {
  private PayforVipSuccessActivity target;

  private View goNowView;

  private View ivLeftView;

  @UiThread
  public PayforVipSuccessActivity_ViewBinding(PayforVipSuccessActivity target) {
    // Delegates to the two-argument constructor with the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayforVipSuccessActivity_ViewBinding(final PayforVipSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another class, so the success layout
    // must contain all four ids.
    target.ivright = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'ivright'", LinearLayout.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.acitivity_for_time, "field 'time'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.acitivity_pay_for_vip_list, "field 'recyclerView'", NestedRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.go_now, "method 'gonow'");
    goNowView = view;
    // The debouncing listener drops a repeat tap that arrives before its reset, so finish is not
    // called twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gonow();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'ivleft'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivleft();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayforVipSuccessActivity target = this.target;
    // Clearing the target first makes a repeated unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivright = null;
    target.titleview = null;
    target.time = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped so the views stop holding anonymous
    // classes that capture the activity.
    goNowView.setOnClickListener(null);
    goNowView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
