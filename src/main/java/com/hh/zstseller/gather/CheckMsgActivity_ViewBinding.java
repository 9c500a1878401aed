/*
 * Connects CheckMsgActivity's list, refresh layout, title and header views to its layout and
 * routes the back arrow to leftclick. unbind reverses this and may be called only once.
 */
package com.hh.zstseller.gather;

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

public class CheckMsgActivity_ViewBinding implements Unbinder {
  private CheckMsgActivity target;

  private View ivLeftView;

  @UiThread
  public CheckMsgActivity_ViewBinding(CheckMsgActivity target) {
    // Uses the decor view as the search root, so it works only after setContentView, as in
    // onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckMsgActivity_ViewBinding(final CheckMsgActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the field name in its message if the id is missing from the layout or
    // the view has another type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerlist, "field 'recyclerview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftclick'");
    ivLeftView = view;
    // The click is handed to leftclick, so the push-aware navigation there also applies to the
    // on-screen back arrow.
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
    CheckMsgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.titletext = null;
    target.rightview = null;

    // Detaching the listener drops its reference to the activity once the bindings are cleared.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
