/*
 * Assigns ShopCarListActivity's annotated fields from the views in its layout and routes clicks on
 * ivLeft to ivleft. unbind nulls every field and removes the click listener. unbind may be called
 * only once.
 */
package com.hh.zstseller.shopcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCarListActivity_ViewBinding implements Unbinder {
  private ShopCarListActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener.
   */
  private View view2131297513;

  @UiThread
  public ShopCarListActivity_ViewBinding(ShopCarListActivity target) {
    // Searches from the window's decor view, so this works only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopCarListActivity_ViewBinding(final ShopCarListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in the error message.
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRightimg'", ImageView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'ivleft'");
    view2131297513 = view;
    // The debouncing listener drops a second click that comes in before the first is handled, so a
    // double tap calls ivleft once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivleft();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCarListActivity target = this.target;
    // A second unbind fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightview = null;
    target.titleview = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivRightimg = null;
    target.righttext = null;

    // Removing the listener stops the view from calling back into a finished activity.
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
