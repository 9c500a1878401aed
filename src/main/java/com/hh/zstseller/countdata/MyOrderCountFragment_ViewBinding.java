/*
 * Looks up MyOrderCountFragment's chart, tab bar, three text views and empty-state layout in the
 * inflated view by resource id and assigns them to its fields. It also routes taps on the
 * to_order_detail view to target.toorderdetail() through a debouncing listener. unbind() undoes
 * both and may run only once; a second call throws IllegalStateException.
 */
package com.hh.zstseller.countdata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.hh.zstseller.R;
import com.hh.zstseller.view.tagBar.CommHorizontalNavigationBar;

public class MyOrderCountFragment_ViewBinding implements Unbinder {
  private MyOrderCountFragment target;

  /**
   * Kept so unbind() can remove the click listener it attached.
   */
  private View toOrderDetailView;

  @UiThread
  public MyOrderCountFragment_ViewBinding(final MyOrderCountFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has a different type, and
    // the quoted string names the field in that error.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.linechartview, "field 'lineChart'", LineChart.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", CommHorizontalNavigationBar.class);
    target.twotext = Utils.findRequiredViewAsType(source, R.id.two_meb_text, "field 'twotext'", TextView.class);
    target.totalmeb = Utils.findRequiredViewAsType(source, R.id.total_meb_text, "field 'totalmeb'", TextView.class);
    target.onetext = Utils.findRequiredViewAsType(source, R.id.one_meb_text, "field 'onetext'", TextView.class);
    target.nodataview = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'nodataview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.to_order_detail, "method 'toorderdetail'");
    toOrderDetailView = view;
    // DebouncingOnClickListener ignores taps that arrive right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toorderdetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderCountFragment target = this.target;
    // A null target is the already-unbound state, so target doubles as the "still bound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
    target.navigationBar = null;
    target.twotext = null;
    target.totalmeb = null;
    target.onetext = null;
    target.nodataview = null;

    // Clearing the listener drops the anonymous class's reference to the fragment.
    toOrderDetailView.setOnClickListener(null);
    toOrderDetailView = null;
  }
}
