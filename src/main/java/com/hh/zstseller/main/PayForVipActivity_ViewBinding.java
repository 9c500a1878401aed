/*
 * Assigns PayForVipActivity's annotated fields and its two click handlers from views found under a
 * root view, and clears them again in unbind. The one-argument constructor uses the window's decor
 * view as that root, so it only works after setContentView has run. The acitivty_pay_for_vip view
 * is both stored in a field and given a listener, while ivLeft only gets a listener.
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

public class PayForVipActivity_ViewBinding implements Unbinder {
  private PayForVipActivity target;

  private View payforvipView;

  private View ivLeftView;

  @UiThread
  public PayForVipActivity_ViewBinding(PayForVipActivity target) {
    // The decor view spans the whole window, so ids anywhere in the content layout resolve from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayForVipActivity_ViewBinding(final PayForVipActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.acitivity_pay_for_vip_list, "field 'recyclerView'", NestedRecyclerView.class);
    target.ivright = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'ivright'", LinearLayout.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    target.vipname = Utils.findRequiredViewAsType(source, R.id.activity_pay_for_vip_name, "field 'vipname'", TextView.class);
    // The view is fetched once. castView then checks that it is a TextView before storing it, and
    // that same instance receives the click listener.
    view = Utils.findRequiredView(source, R.id.acitivty_pay_for_vip, "field 'payforvip' and method 'payforvip'");
    target.payforvip = Utils.castView(view, R.id.acitivty_pay_for_vip, "field 'payforvip'", TextView.class);
    payforvipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Starts the recharge flow in payforvip. The debouncing listener drops a second tap that
        // arrives before its reset, so a quick double tap does not start two requests.
        target.payforvip();
      }
    });
    target.shouldpaylayout = Utils.findRequiredViewAsType(source, R.id.should_pay_money, "field 'shouldpaylayout'", LinearLayout.class);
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
    PayForVipActivity target = this.target;
    // A second unbind throws here instead of touching a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivright = null;
    target.titleview = null;
    target.vipname = null;
    target.payforvip = null;
    target.shouldpaylayout = null;

    // Listeners are removed before the references are dropped so the views no longer hold
    // anonymous classes that capture the activity.
    payforvipView.setOnClickListener(null);
    payforvipView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
