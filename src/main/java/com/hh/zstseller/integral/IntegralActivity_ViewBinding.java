/*
 * Connects IntegralActivity's annotated fields to views found under a root view and installs
 * debounced click listeners that call add, close and onrightclick. The clickable views are kept in
 * fields so unbind can remove their listeners and drop every reference, after which the binding
 * cannot be used again.
 */
package com.hh.zstseller.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  private View view7f0904fa;

  private View view7f090519;

  private View view7f0904ea;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    // With no root given, lookups run against the activity window's decor view, so setContentView
    // must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(final IntegralActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.distribution_listview, "field 'listview'", RecyclerView.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    // One lookup serves both the addimage field and the add click handler; the description string
    // names both for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.ivadd, "field 'addimage' and method 'add'");
    target.addimage = Utils.castView(view, R.id.ivadd, "field 'addimage'", ImageView.class);
    view7f0904fa = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens the type dialog
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_img, "method 'close'");
    view7f090519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onrightclick'");
    view7f0904ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrightclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of running the
    // cleanup twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.listview = null;
    target.titleview = null;
    target.addimage = null;

    // Listeners are removed so the views no longer hold handlers that reference the activity.
    view7f0904fa.setOnClickListener(null);
    view7f0904fa = null;
    view7f090519.setOnClickListener(null);
    view7f090519 = null;
    view7f0904ea.setOnClickListener(null);
    view7f0904ea = null;
  }
}
