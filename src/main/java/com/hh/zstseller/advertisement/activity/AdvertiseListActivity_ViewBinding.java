/*
 * Binds seven views of AdvertiseListActivity into the activity's fields: the list, its
 * SmartRefreshLayout, the title bar views and a MsgView badge. It also routes the back button to
 * ivleft and the add button to addadvitise. The two clicked views are kept so unbind can remove
 * their listeners. unbind then nulls every field and refuses to run twice.
 */
package com.hh.zstseller.advertisement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.widget.MsgView;
import com.hh.zstseller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdvertiseListActivity_ViewBinding implements Unbinder {
  private AdvertiseListActivity target;

  private View view2131297513;

  private View view2131296707;

  @UiThread
  public AdvertiseListActivity_ViewBinding(AdvertiseListActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertiseListActivity_ViewBinding(final AdvertiseListActivity target, View source) {
    this.target = target;

    View view;
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    // R.id.list fills recyclerView and R.id.refreshLayout fills the refresh container; if either
    // is missing, binding throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivRightimg = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'ivRightimg'", ImageView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    // title_right_msg is bound as a MsgView from the flyco tab layout library, not a plain
    // TextView.
    target.msgView = Utils.findRequiredViewAsType(source, R.id.title_right_msg, "field 'msgView'", MsgView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'ivleft'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivleft();
      }
    });
    // The add button is found under activity_store_list_add and calls addadvitise through a
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.activity_store_list_add, "method 'addadvitise'");
    view2131296707 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addadvitise();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertiseListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightview = null;
    target.titleview = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.ivRightimg = null;
    target.righttext = null;
    target.msgView = null;

    // Listeners are removed before the view references are dropped, so the views no longer call
    // back into the activity.
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131296707.setOnClickListener(null);
    view2131296707 = null;
  }
}
