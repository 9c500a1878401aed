/*
 * Assigns MyVipCountFragment's seven view fields, including the info WebView, from the inflated
 * view by resource id. There are no click handlers, so unbind() only nulls those fields, and it
 * throws IllegalStateException if called a second time.
 */
package com.hh.zstseller.countdata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.hh.zstseller.R;
import com.hh.zstseller.view.tagBar.CommHorizontalNavigationBar;

public class MyVipCountFragment_ViewBinding implements Unbinder {
  private MyVipCountFragment target;

  @UiThread
  public MyVipCountFragment_ViewBinding(MyVipCountFragment target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has the wrong type, and the quoted
    // string names the field in that error.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.linechartview, "field 'lineChart'", LineChart.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", CommHorizontalNavigationBar.class);
    target.infoweb = Utils.findRequiredViewAsType(source, R.id.infoweb, "field 'infoweb'", WebView.class);
    target.twotext = Utils.findRequiredViewAsType(source, R.id.two_meb_text, "field 'twotext'", TextView.class);
    target.totalmeb = Utils.findRequiredViewAsType(source, R.id.total_meb_text, "field 'totalmeb'", TextView.class);
    target.onetext = Utils.findRequiredViewAsType(source, R.id.one_meb_text, "field 'onetext'", TextView.class);
    target.nodataview = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'nodataview'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVipCountFragment target = this.target;
    // A null target means unbind() has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
    target.navigationBar = null;
    target.infoweb = null;
    target.twotext = null;
    target.totalmeb = null;
    target.onetext = null;
    target.nodataview = null;
  }
}
