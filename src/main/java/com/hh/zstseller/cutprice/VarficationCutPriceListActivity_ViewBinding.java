/*
 * Connects VarficationCutPriceListActivity to its views. The constructor assigns five required
 * views to the activity's fields and sends clicks on left_img to back(). unbind() clears those
 * fields and removes the click listener. The right icon's click is set by the activity itself, not
 * here.
 */
package com.hh.zstseller.cutprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VarficationCutPriceListActivity_ViewBinding implements Unbinder {
  private VarficationCutPriceListActivity target;
  private View leftImgView;

  @UiThread
  public VarficationCutPriceListActivity_ViewBinding(VarficationCutPriceListActivity target) {
    // Lookups search the decor view, so the activity must have called setContentView first;
    // ButterKnife.bind in onCreate keeps that order.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VarficationCutPriceListActivity_ViewBinding(final VarficationCutPriceListActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view has another type, so
    // layout changes must keep these ids and classes.
    target.listview = Utils.findRequiredViewAsType(source, R.id.activity_draw_list_list, "field 'listview'", RecyclerView.class);
    target.addview = Utils.findRequiredViewAsType(source, R.id.ivadd, "field 'addview'", ImageView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'rightview'", ImageView.class);
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.left_img, "method 'back'");
    leftImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VarficationCutPriceListActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.addview = null;
    target.rightview = null;
    target.titileview = null;
    target.smartRefreshLayout = null;

    // Detaching the listener releases the captured activity before the stored view reference is
    // dropped.
    leftImgView.setOnClickListener(null);
    leftImgView = null;
  }
}
