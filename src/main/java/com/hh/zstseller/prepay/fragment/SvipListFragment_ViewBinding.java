/*
 * Connects SvipListFragment's list, refresh layout and click handler to views found under a root
 * view, and unbind clears them again. The constructor fills the fields, and unbind drops them and
 * the click listener.
 */
package com.hh.zstseller.prepay.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SvipListFragment_ViewBinding implements Unbinder {
  private SvipListFragment target;

  /**
   * Click target kept so unbind can take its listener off again.
   */
  private View view2131296888;

  @UiThread
  public SvipListFragment_ViewBinding(final SvipListFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under source or has the wrong type; the quoted text names the
    // field in that error.
    target.sviplist = Utils.findRequiredViewAsType(source, R.id.fragment_svip_list, "field 'sviplist'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.click_to_jump, "method 'clicktojunmp'");
    view2131296888 = view;
    // The debouncing listener ignores a click that comes while an earlier one is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktojunmp();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SvipListFragment target = this.target;
    // A second unbind call fails here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sviplist = null;
    target.smartRefreshLayout = null;

    view2131296888.setOnClickListener(null);
    view2131296888 = null;
  }
}
