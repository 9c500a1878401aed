/*
 * Connects DrawSertchActivity's annotated fields to views in its layout and routes clicks on
 * back_img to backimg() and on search_canel to sertch(). The constructor finds each view by id and
 * assigns it to the activity. unbind nulls those fields and removes both listeners, and throws on
 * a second call. The single-argument constructor searches the window's decor view, so the content
 * view must be set before it runs.
 */
package com.hh.zstseller.draw;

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

public class DrawSertchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as released.
   */
  private DrawSertchActivity target;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view7f09013a;

  /**
   * Holds the search button so unbind can remove its listener.
   */
  private View view7f090122;

  @UiThread
  public DrawSertchActivity_ViewBinding(DrawSertchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawSertchActivity_ViewBinding(final DrawSertchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the requested type,
    // and the quoted text names the field.
    target.editText = Utils.findRequiredViewAsType(source, R.id.img_mendian_txt, "field 'editText'", ClearEditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.activity_draw_list_list, "field 'listview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'backimg'");
    view7f09013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backimg();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_canel, "method 'sertch'");
    view7f090122 = view;
    // Debounced, so a quick double tap starts one search instead of two overlapping page-1
    // requests.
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
    DrawSertchActivity target = this.target;
    // Fails on a repeated call before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.listview = null;
    target.smartRefreshLayout = null;

    view7f09013a.setOnClickListener(null);
    view7f09013a = null;
    // Listeners are removed so the views cannot call into the activity after unbinding.
    view7f090122.setOnClickListener(null);
    view7f090122 = null;
  }
}
