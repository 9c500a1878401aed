/*
 * Looks up the fragment's views under a source view, stores them on its fields, and sends clicks
 * on two different views to the same tosertch method. The constructor must run after the
 * fragment's layout is inflated, because each Utils lookup throws when the id is missing. unbind
 * undoes every step and may be called only once.
 */
package com.hh.zstseller.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

public class MainNewFragment_ViewBinding implements Unbinder {
  private MainNewFragment target;

  /**
   * Kept so unbind can remove the listener on the fl_head view, since the fragment itself has no
   * field for that view.
   */
  private View flHeadView;

  private View sertchToolView;

  @UiThread
  public MainNewFragment_ViewBinding(final MainNewFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class. The quoted text names the field in that error.
    target.mainscan = Utils.findRequiredViewAsType(source, R.id.mainscan, "field 'mainscan'", ImageView.class);
    target.forpay = Utils.findRequiredViewAsType(source, R.id.forpay, "field 'forpay'", ImageView.class);
    target.mainpay = Utils.findRequiredViewAsType(source, R.id.mainpay, "field 'mainpay'", ImageView.class);
    target.mygain = Utils.findRequiredViewAsType(source, R.id.mygain, "field 'mygain'", ImageView.class);
    target.toobarkeys = Utils.findRequiredViewAsType(source, R.id.toobarkeys, "field 'toobarkeys'", RelativeLayout.class);
    target.mainlist = Utils.findRequiredViewAsType(source, R.id.mainlist, "field 'mainlist'", ClassicsHeader.class);
    target.mainrecyview = Utils.findRequiredViewAsType(source, R.id.mainrecyview, "field 'mainrecyview'", RecyclerView.class);
    target.refrashlist = Utils.findRequiredViewAsType(source, R.id.refrashlist, "field 'refrashlist'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_head, "method 'tosertch'");
    flHeadView = view;
    // The debouncing listener drops a click that arrives before the main thread has reset it after
    // the previous click, so a quick double tap calls tosertch once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tosertch();
      }
    });
    // Both the header and the search bar lead to tosertch. Each view keeps its own field and
    // listener so unbind can clear both.
    view = Utils.findRequiredView(source, R.id.sertch_tool, "method 'tosertch'");
    sertchToolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tosertch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainNewFragment target = this.target;
    // Reading the target, checking it and then nulling it makes a second unbind fail loudly
    // instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainscan = null;
    target.forpay = null;
    target.mainpay = null;
    target.mygain = null;
    target.toobarkeys = null;
    target.mainlist = null;
    target.mainrecyview = null;
    target.refrashlist = null;

    // The listeners are removed before the references are dropped so these views stop holding the
    // anonymous classes, which capture target.
    flHeadView.setOnClickListener(null);
    flHeadView = null;
    sertchToolView.setOnClickListener(null);
    sertchToolView = null;
  }
}
