/*
 * Links CutPriceListActivity's four view fields and its back() and createnew() handlers to views
 * found under a root view, and undoes that on unbind. The one-argument constructor searches the
 * activity's window decor view. Every lookup is required, so a missing id or a wrong view type
 * fails while the binding is built rather than later. The two clickable views are kept in fields
 * so unbind can detach their listeners after it nulls the activity's fields.
 */
package com.hh.zstseller.cutprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CutPriceListActivity_ViewBinding implements Unbinder {
  private CutPriceListActivity target;

  /**
   * Holds the view wired to back(), kept only so unbind can remove its listener.
   */
  private View view2131297513;

  /**
   * Holds the view wired to createnew(), kept for the same reason.
   */
  private View view2131296687;

  @UiThread
  public CutPriceListActivity_ViewBinding(CutPriceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CutPriceListActivity_ViewBinding(final CutPriceListActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.fragment_svip_list, "field 'listview'", RecyclerView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view2131297513 = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps does not call the
    // handler many times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop_car_list_create_new, "method 'createnew'");
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createnew();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CutPriceListActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.listview = null;
    target.righttext = null;
    target.titileview = null;

    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
  }
}
