/*
 * Attaches an OprationGainFragment's view fields and two click handlers to views found under a
 * source view, and later releases them. The constructor looks up each required view by id and
 * casts it to the field's type. It then sets debouncing click listeners that call togaindetail and
 * selectdata on the target. The two clicked views are kept in fields so that unbind can detach
 * those listeners. unbind clears every bound field and listener and may run only once.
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

public class OprationGainFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null means the bindings were already cleared, and unbind
   * checks for that.
   */
  private OprationGainFragment target;

  /**
   * Kept only so unbind can remove the listener that calls togaindetail.
   */
  private View view2131298138;

  private View view2131297067;

  @UiThread
  public OprationGainFragment_ViewBinding(final OprationGainFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.linechartview, "field 'lineChart'", LineChart.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", CommHorizontalNavigationBar.class);
    target.totalmeb = Utils.findRequiredViewAsType(source, R.id.total_meb_text, "field 'totalmeb'", TextView.class);
    target.nodataview = Utils.findRequiredViewAsType(source, R.id.no_data_view, "field 'nodataview'", LinearLayout.class);
    target.gainlist = Utils.findRequiredViewAsType(source, R.id.frament_opration_gain_list, "field 'gainlist'", RecyclerView.class);
    target.gaindata = Utils.findRequiredViewAsType(source, R.id.fragment_opration_gain_data, "field 'gaindata'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.activity_gain_main_scroll_view, "field 'scrollview'", NestedScrollView.class);
    target.storegaintext= Utils.findRequiredViewAsType(source, R.id.store_gain_text, "field 'storegaintext'", TextView.class);
    target.viptext= Utils.findRequiredViewAsType(source, R.id.fragment_opration_gain_vip, "field 'viptext'", TextView.class);
    target.gaintext= Utils.findRequiredViewAsType(source, R.id.online_gain_text, "field 'gaintext'", TextView.class);
    target.consume= Utils.findRequiredViewAsType(source, R.id.vip_cosunme, "field 'consume'", TextView.class);


    view = Utils.findRequiredView(source, R.id.to_gain_detail, "method 'togaindetail'");
    view2131298138 = view;
    // DebouncingOnClickListener drops repeat clicks that come in too quickly, so fast taps don't
    // open the detail twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.togaindetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_opration_gain_select_data, "method 'selectdata'");
    view2131297067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Unlike togaindetail, selectdata receives the view that was clicked.
        target.selectdata(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OprationGainFragment target = this.target;
    // A second unbind call fails here instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineChart = null;
    target.navigationBar = null;
    target.totalmeb = null;
    target.nodataview = null;
    target.gainlist = null;
    target.gaindata = null;
    target.scrollview = null;
    target.storegaintext= null;
    target.viptext= null;
    target.gaintext= null;
    target.consume = null;

    // Each anonymous listener captures target, so clearing it stops these views from keeping the
    // fragment alive.
    view2131298138.setOnClickListener(null);
    view2131298138 = null;
    view2131297067.setOnClickListener(null);
    view2131297067 = null;
  }
}
