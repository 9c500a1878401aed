/*
 * Finds IntegerMemberActivity's refresh layout, list, title and right text by id and assigns them
 * to its fields. It also hooks the back button to close through a debounced listener. unbind
 * clears those fields and the listener, and throws if it is called a second time.
 */
package com.hh.zstseller.integral;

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

public class IntegerMemberActivity_ViewBinding implements Unbinder {
  private IntegerMemberActivity target;

  private View view2131297513;

  @UiThread
  public IntegerMemberActivity_ViewBinding(IntegerMemberActivity target) {
    // With no root given, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegerMemberActivity_ViewBinding(final IntegerMemberActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.distribution_listview, "field 'listview'", RecyclerView.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'close'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegerMemberActivity target = this.target;
    // target is null after the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.listview = null;
    target.titleview = null;
    target.righttext = null;

    // Detaching the listener stops the back button from holding a reference to the closed
    // activity.
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
