/*
 * Connects VarficationCutPriceListSertchActivity to its views. It fills editText, listview and
 * smartRefreshLayout, and routes clicks on back_img to backimg() and clicks on search_canel to
 * sertch(). unbind() nulls the fields, removes both listeners and can run only once.
 */
package com.hh.zstseller.cutprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.hh.zstseller.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class VarficationCutPriceListSertchActivity_ViewBinding implements Unbinder {
  private VarficationCutPriceListSertchActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners, which hold the activity.
   */
  private View backImgView;

  private View searchCancelView;

  @UiThread
  public VarficationCutPriceListSertchActivity_ViewBinding(
      VarficationCutPriceListSertchActivity target) {
    // The decor view is the root of every lookup, so the content view must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VarficationCutPriceListSertchActivity_ViewBinding(
      final VarficationCutPriceListSertchActivity target, View source) {
    this.target = target;

    View view;
    target.editText = Utils.findRequiredViewAsType(source, R.id.img_mendian_txt, "field 'editText'", ClearEditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.activity_draw_list_list, "field 'listview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'backimg'");
    backImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backimg();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_canel, "method 'sertch'");
    searchCancelView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not run sertch() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sertch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VarficationCutPriceListSertchActivity target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.listview = null;
    target.smartRefreshLayout = null;

    backImgView.setOnClickListener(null);
    backImgView = null;
    searchCancelView.setOnClickListener(null);
    searchCancelView = null;
  }
}
