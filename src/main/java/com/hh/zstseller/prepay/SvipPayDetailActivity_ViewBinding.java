/*
 * Connects SvipPayDetailActivity's title views, refresh layout and list to its layout, and routes
 * the back button's clicks to back(). Required lookups throw if an id is missing or the view has
 * the wrong type. unbind nulls the target first so a repeat call throws. It then clears the bound
 * fields and removes the back button's listener.
 */
package com.hh.zstseller.prepay;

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

public class SvipPayDetailActivity_ViewBinding implements Unbinder {
  private SvipPayDetailActivity target;

  private View view2131297513;

  @UiThread
  public SvipPayDetailActivity_ViewBinding(SvipPayDetailActivity target) {
    // The activity's decor view is the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SvipPayDetailActivity_ViewBinding(final SvipPayDetailActivity target, View source) {
    this.target = target;

    View view;
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.fragment_svip_list, "field 'listview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view2131297513 = view;
    // Debounced, so a burst of quick taps on back calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SvipPayDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.righttext = null;
    target.titileview = null;
    target.smartRefreshLayout = null;
    target.listview = null;

    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
