/*
 * Connects MyGainCountFragment's four view fields and its detail-button click to views in the
 * inflated layout, and undoes both in unbind. The constructor looks up each id in source;
 * ButterKnife's required lookups throw when an id is absent or has the wrong type. unbind may run
 * only once, since it clears target and then throws on any later call.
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

public class MyGainCountFragment_ViewBinding implements Unbinder {
  private MyGainCountFragment target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view2131298138;

  @UiThread
  public MyGainCountFragment_ViewBinding(final MyGainCountFragment target, View source) {
    this.target = target;

    View view;
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.linechartview, "field 'lineChart'", LineChart.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", CommHorizontalNavigationBar.class);
    target.totalmeb = Utils.findRequiredViewAsType(source, R.id.total_meb_text, "field 'totalmeb'", TextView.class);
    target.nodataview = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'nodataview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.to_gain_detail, "method 'togaindetail'");
    view2131298138 = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, so a
    // double tap starts togaindetail only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.togaindetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGainCountFragment target = this.target;
    // A second call finds target already null and throws, so unbind must run at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views, so later uses of them in
    // the fragment see null.
    target.lineChart = null;
    target.navigationBar = null;
    target.totalmeb = null;
    target.nodataview = null;

    view2131298138.setOnClickListener(null);
    view2131298138 = null;
  }
}
