/*
 * Binds NewPushActivity's views and click handlers under a root view, and later releases them. The
 * constructor looks up each required view, stores it in the activity's field, and attaches
 * debounced listeners that forward taps on three views to onrightclick, storelist and back. Those
 * three clicked views are also kept in this object's own fields so unbind can detach their
 * listeners. unbind may run only once, and afterwards the activity's bound fields are null.
 */
package com.hh.zstseller.newpash;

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
import com.hh.zstseller.view.tagBar.CommHorizontalNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewPushActivity_ViewBinding implements Unbinder {
  private NewPushActivity target;

  private View view7f0904ea;

  private View view7f0901c3;

  private View view7f090519;

  @UiThread
  public NewPushActivity_ViewBinding(NewPushActivity target) {
    // Without an explicit root, lookups start from the window's decor view, so the activity's
    // content view must already be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewPushActivity_ViewBinding(final NewPushActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from the tree or the view is not the
    // requested type, so a layout missing any of these ids fails here rather than later with a
    // null field.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.distribution_listview, "field 'listview'", RecyclerView.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    target.nodataview = Utils.findRequiredView(source, R.id.no_data_view, "field 'nodataview'");
    target.ivadd = Utils.findRequiredViewAsType(source, R.id.ivadd, "field 'ivadd'", ImageView.class);
    target.tabview = Utils.findRequiredViewAsType(source, R.id.real_tabView, "field 'tabview'", CommHorizontalNavigationBar.class);
    // The one ivRight view is both the rightimg field and the tap target for onrightclick, and the
    // description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.ivRight, "field 'rightimg' and method 'onrightclick'");
    target.rightimg = Utils.castView(view, R.id.ivRight, "field 'rightimg'", ImageView.class);
    view7f0904ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrightclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_store_list_add, "method 'storelist'");
    view7f0901c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.storelist();
      }
    });
    view = Utils.findRequiredView(source, R.id.left_img, "method 'back'");
    view7f090519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewPushActivity target = this.target;
    // A second unbind call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.listview = null;
    target.titleview = null;
    target.nodataview = null;
    target.ivadd = null;
    target.tabview = null;
    target.rightimg = null;

    // Listeners are removed because each one captures the activity, and the view would otherwise
    // keep it reachable after unbinding.
    view7f0904ea.setOnClickListener(null);
    view7f0904ea = null;
    view7f0901c3.setOnClickListener(null);
    view7f0901c3 = null;
    view7f090519.setOnClickListener(null);
    view7f090519 = null;
  }
}
