/*
 * Links CutPriceQuanActivity's list, add icon, right icon, title and refresh layout to views under
 * a root view, and attaches back() to the left image; unbind reverses all of this. With one
 * argument, the activity's window decor view is the root that is searched. Every lookup is
 * required, so a layout missing any of these ids, or holding a different view type, fails at once.
 * Only the left image is kept, since its listener is the one unbind must detach.
 */
package com.hh.zstseller.cutprice;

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

public class CutPriceQuanActivity_ViewBinding implements Unbinder {
  private CutPriceQuanActivity target;

  /**
   * Holds the left image wired to back(), kept so unbind can clear its listener.
   */
  private View view2131297561;

  @UiThread
  public CutPriceQuanActivity_ViewBinding(CutPriceQuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CutPriceQuanActivity_ViewBinding(final CutPriceQuanActivity target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, R.id.activity_draw_list_list, "field 'listview'", RecyclerView.class);
    target.addview = Utils.findRequiredViewAsType(source, R.id.ivadd, "field 'addview'", ImageView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'rightview'", ImageView.class);
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.left_img, "method 'back'");
    view2131297561 = view;
    // The debouncing listener drops rapid repeat taps, so a burst of taps calls back() once.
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
    CutPriceQuanActivity target = this.target;
    // Unbinding twice throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.addview = null;
    target.rightview = null;
    target.titileview = null;
    target.smartRefreshLayout = null;

    view2131297561.setOnClickListener(null);
    view2131297561 = null;
  }
}
