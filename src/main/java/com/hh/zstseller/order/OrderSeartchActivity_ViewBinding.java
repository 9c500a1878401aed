/*
 * Binds OrderSeartchActivity's edit box, list and refresh layout by id and routes the back and
 * search taps to backimg and sertch. unbind nulls those fields and detaches both listeners, and it
 * can run only once.
 */
package com.hh.zstseller.order;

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

public class OrderSeartchActivity_ViewBinding implements Unbinder {
  private OrderSeartchActivity target;

  /**
   * backView and searchView have no field in the activity, so they are kept here for unbind to
   * remove their listeners.
   */
  private View backView;

  private View searchView;

  @UiThread
  public OrderSeartchActivity_ViewBinding(OrderSeartchActivity target) {
    // Looks views up from the window's decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSeartchActivity_ViewBinding(final OrderSeartchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is missing or holds another
    // view type.
    target.editText = Utils.findRequiredViewAsType(source, R.id.img_mendian_txt, "field 'editText'", ClearEditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.activity_draw_list_list, "field 'listview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'backimg'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backimg();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_canel, "method 'sertch'");
    searchView = view;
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
    OrderSeartchActivity target = this.target;
    // this.target is nulled just below, so a second unbind throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.editText = null;
    target.listview = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops their final reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
