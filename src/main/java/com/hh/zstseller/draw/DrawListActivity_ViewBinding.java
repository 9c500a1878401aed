/*
 * Connects DrawListActivity's annotated fields to views in its layout and routes clicks on
 * left_img to back(). The constructor looks up each view by id and stores it in the activity.
 * unbind undoes this by nulling those fields and removing the click listener, and it may run only
 * once. The single-argument constructor searches the window's decor view, so it works only after
 * the activity has set its content view.
 */
package com.hh.zstseller.draw;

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

public class DrawListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private DrawListActivity target;

  /**
   * Holds the back view so that unbind can remove the listener installed on it.
   */
  private View view7f09023a;

  @UiThread
  public DrawListActivity_ViewBinding(DrawListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawListActivity_ViewBinding(final DrawListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.listview = Utils.findRequiredViewAsType(source, R.id.activity_draw_list_list, "field 'listview'", RecyclerView.class);
    target.addview = Utils.findRequiredViewAsType(source, R.id.ivadd, "field 'addview'", ImageView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'rightview'", ImageView.class);
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.left_img, "method 'back'");
    view7f09023a = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a double tap
    // calls back() once.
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
    DrawListActivity target = this.target;
    // A second unbind call throws instead of touching the already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.addview = null;
    target.rightview = null;
    target.titileview = null;
    target.smartRefreshLayout = null;

    // The listener is removed so the view no longer refers to the activity through this binding.
    view7f09023a.setOnClickListener(null);
    view7f09023a = null;
  }
}
