/*
 * Connects SvipShopActivityFragment's list, button and refresh layout to views found under a root
 * view, and unbind clears them. The button is used twice, as the clicktokjump text field and as
 * the trigger for jumptocreate.
 */
package com.hh.zstseller.prepay.fragment;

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

public class SvipShopActivityFragment_ViewBinding implements Unbinder {
  private SvipShopActivityFragment target;

  /**
   * Button view kept so unbind can take its click listener off.
   */
  private View view2131296888;

  @UiThread
  public SvipShopActivityFragment_ViewBinding(final SvipShopActivityFragment target, View source) {
    this.target = target;

    View view;
    target.sviplist = Utils.findRequiredViewAsType(source, R.id.fragment_svip_list, "field 'sviplist'", RecyclerView.class);
    // A single lookup serves both the field and the click handler; castView then throws if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.click_to_jump, "field 'clicktokjump' and method 'jumptocreate'");
    target.clicktokjump = Utils.castView(view, R.id.click_to_jump, "field 'clicktokjump'", TextView.class);
    view2131296888 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumptocreate();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SvipShopActivityFragment target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sviplist = null;
    target.clicktokjump = null;
    target.smartRefreshLayout = null;

    // Taking the listener off keeps the button from calling jumptocreate on the fragment after
    // unbinding.
    view2131296888.setOnClickListener(null);
    view2131296888 = null;
  }
}
