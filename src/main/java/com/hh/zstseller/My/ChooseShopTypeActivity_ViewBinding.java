/*
 * Connects ChooseShopTypeActivity's annotated fields to their views and wires the back button to
 * leftclick; unbind undoes both. The one-argument constructor searches the activity's decor view,
 * so setContentView must already have run.
 */
package com.hh.zstseller.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChooseShopTypeActivity_ViewBinding implements Unbinder {
  private ChooseShopTypeActivity target;

  /**
   * Keeps the back-button view so that unbind can remove its click listener.
   */
  private View view2131297513;

  @UiThread
  public ChooseShopTypeActivity_ViewBinding(ChooseShopTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseShopTypeActivity_ViewBinding(final ChooseShopTypeActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or has the wrong type, and the quoted field name
    // appears in the error message.
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerlist, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftclick'");
    view2131297513 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap does not call leftclick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseShopTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second call to unbind hits the null check above and throws
    // instead of clearing the fields again.
    this.target = null;

    target.rightview = null;
    target.titleview = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
