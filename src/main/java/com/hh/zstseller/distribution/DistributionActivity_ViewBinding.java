/*
 * Binds DistributionActivity's three annotated view fields to views found under a root view, and
 * clears them again on unbind. The one-argument constructor uses the activity window's decor view
 * as that root, and each lookup fails at once if its id is absent or of the wrong type.
 */
package com.hh.zstseller.distribution;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DistributionActivity_ViewBinding implements Unbinder {
  private DistributionActivity target;

  @UiThread
  public DistributionActivity_ViewBinding(DistributionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DistributionActivity_ViewBinding(DistributionActivity target, View source) {
    this.target = target;

    // The description string names the field in the error thrown when the view cannot be found.
    target.distribution_listview = Utils.findRequiredViewAsType(source, R.id.distribution_listview, "field 'distribution_listview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.nodataview = Utils.findRequiredView(source, R.id.no_data_view, "field 'nodataview'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DistributionActivity target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.distribution_listview = null;
    target.smartRefreshLayout = null;
    target.nodataview = null;
  }
}
