/*
 * Connects BindDetailListActivity's annotated fields to views looked up by id and sends clicks on
 * left_img to back(). The one-argument constructor uses the window's decor view as the lookup
 * root. Each lookup fails if the id is missing or the view has the wrong type. unbind() nulls the
 * view fields and removes the click listener, and a second call throws IllegalStateException.
 */
package com.hh.zstseller.waiter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BindDetailListActivity_ViewBinding implements Unbinder {
  private BindDetailListActivity target;

  /**
   * Held only so unbind() can remove the listener set on it.
   */
  private View view2131297561;

  @UiThread
  public BindDetailListActivity_ViewBinding(BindDetailListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindDetailListActivity_ViewBinding(final BindDetailListActivity target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.activity_draw_list_list, "field 'listview'", RecyclerView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'rightview'", TextView.class);
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.left_img, "method 'back'");
    view2131297561 = view;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap does not call
    // back() twice.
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
    BindDetailListActivity target = this.target;
    // The target is cleared below, so a null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.rightview = null;
    target.titileview = null;
    target.smartRefreshLayout = null;

    view2131297561.setOnClickListener(null);
    view2131297561 = null;
  }
}
