/*
 * Binds the fragment's chart, navigation bar, totals, list, scroll view and text fields to views
 * found under the given source view, and routes taps on the date selector to the fragment's
 * selectdata method. The constructor must run before the fragment reads any of these fields.
 * unbind reverses every assignment and may run only once.
 */
package com.hh.zstseller.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.hh.zstseller.R;
import com.hh.zstseller.view.tagBar.CommHorizontalNavigationBar;

public class TransboundaryFragment_ViewBinding implements Unbinder {
  private TransboundaryFragment target;

  /**
   * Keeps the clickable date-selector view so unbind can remove the listener that was attached to
   * it.
   */
  private View view2131297067;

  @UiThread
  public TransboundaryFragment_ViewBinding(final TransboundaryFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup fails at once, with the quoted field name in the message, if the id is missing
    // under source or the view has another type. A layout mismatch therefore shows up here and not
    // as a null field later.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.linechartview, "field 'lineChart'", LineChart.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", CommHorizontalNavigationBar.class);
    target.totalmeb = Utils.findRequiredViewAsType(source, R.id.total_meb_text, "field 'totalmeb'", TextView.class);
    target.nodataview = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'nodataview'", LinearLayout.class);
    target.gainlist = Utils.findRequiredViewAsType(source, R.id.frament_opration_gain_list, "field 'gainlist'", RecyclerView.class);
    target.gaindata = Utils.findRequiredViewAsType(source, R.id.fragment_opration_gain_data, "field 'gaindata'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.activity_gain_main_scroll_view, "field 'scrollview'", NestedScrollView.class);
    target.payback = Utils.findRequiredViewAsType(source, R.id.store_gain_text, "field 'payback'", TextView.class);
    target.payreward = Utils.findRequiredViewAsType(source, R.id.pay_reward_text, "field 'payreward'", TextView.class);
    target.costback = Utils.findRequiredViewAsType(source, R.id.fragment_transboundary_cost_back, "field 'costback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_opration_gain_select_data, "method 'selectdata'");
    view2131297067 = view;
    // The debouncing listener lets one of several rapid taps through. The anonymous class captures
    // target, which is why unbind has to clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectdata(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TransboundaryFragment target = this.target;
    // A second call is rejected because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
    target.navigationBar = null;
    target.totalmeb = null;
    target.nodataview = null;
    target.gainlist = null;
    target.gaindata = null;
    target.scrollview = null;
    target.payback = null;
    target.payreward = null;
    target.costback = null;

    // Detaching the listener drops the view's reference back to the fragment, which the click
    // handler captured.
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
  }
}
