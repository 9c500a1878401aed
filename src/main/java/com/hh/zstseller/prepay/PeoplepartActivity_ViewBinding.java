/*
 * Binds PeoplepartActivity's list, title-bar texts and refresh layout by resource id. Clicks on
 * the left title-bar view are routed to backbtn, and that view is kept so unbind can detach its
 * listener. unbind clears the four fields and the listener, and throws if it runs a second time.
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

public class PeoplepartActivity_ViewBinding implements Unbinder {
  private PeoplepartActivity target;

  private View view2131297513;

  @UiThread
  public PeoplepartActivity_ViewBinding(PeoplepartActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PeoplepartActivity_ViewBinding(final PeoplepartActivity target, View source) {
    this.target = target;

    View view;
    target.sviplist = Utils.findRequiredViewAsType(source, R.id.fragment_svip_list, "field 'sviplist'", RecyclerView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titile'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'backbtn'");
    view2131297513 = view;
    // Debounced so that a quick second tap does not call backbtn again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbtn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PeoplepartActivity target = this.target;
    // A null target means unbind already ran; clearing it right after makes any later call fail
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sviplist = null;
    target.righttext = null;
    target.titile = null;
    target.smartRefreshLayout = null;

    // Removing the listener drops the view's reference to the activity.
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
