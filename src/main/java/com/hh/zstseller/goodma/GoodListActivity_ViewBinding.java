/*
 * Assigns GoodListActivity's six bound views from its layout and attaches a debounced click on the
 * create button that calls creategood; unbind reverses both. Only the create button gets a
 * listener, so only that view is kept in a field for later detaching. Missing ids or wrong view
 * types make the lookup throw during construction.
 */
package com.hh.zstseller.goodma;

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
import com.hh.zstseller.view.tagBar.CommHorizontalNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodListActivity_ViewBinding implements Unbinder {
  private GoodListActivity target;

  private View view2131296921;

  /**
   * Searches the activity's decor view, so setContentView must have run first.
   */
  @UiThread
  public GoodListActivity_ViewBinding(GoodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodListActivity_ViewBinding(final GoodListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a layout without any one of these ids fails here rather than
    // later with a null field.
    target.tabview = Utils.findRequiredViewAsType(source, R.id.real_tabView, "field 'tabview'", CommHorizontalNavigationBar.class);
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    target.addimg = Utils.findRequiredViewAsType(source, R.id.ivadd, "field 'addimg'", ImageView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'rightview'", ImageView.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerlist, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The create button is used only as a click target, so no activity field is assigned.
    view = Utils.findRequiredView(source, R.id.create_good, "method 'creategood'");
    view2131296921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.creategood();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodListActivity target = this.target;
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabview = null;
    target.titletext = null;
    target.addimg = null;
    target.rightview = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;

    // The listener is removed before the reference is dropped, so the view no longer holds the
    // handler that points at the activity.
    view2131296921.setOnClickListener(null);
    view2131296921 = null;
  }
}
