/*
 * Binds StoreListActivity's annotated fields to views found under a root view, sends clicks on the
 * add button to addnewstore, and clears these links in unbind. The one-argument constructor uses
 * the activity window's decor view as that root. Each lookup is a required one, so the layout must
 * contain every bound id.
 */
package com.hh.zstseller.gather;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.widget.MsgView;
import com.hh.zstseller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreListActivity_ViewBinding implements Unbinder {
  private StoreListActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View listAddView;

  @UiThread
  public StoreListActivity_ViewBinding(StoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
    this.target = target;

    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshlayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.activity_store_list_add, "field 'listadd' and method 'addnewstore'");
    target.listadd = Utils.castView(view, R.id.activity_store_list_add, "field 'listadd'", TextView.class);
    listAddView = view;
    // The debouncing listener ignores taps that arrive in quick succession, so one burst of taps
    // opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addnewstore();
      }
    });
    target.msgView = Utils.findRequiredViewAsType(source, R.id.title_right_msg, "field 'msgView'", MsgView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshlayout = null;
    target.listadd = null;
    target.msgView = null;

    // Removing the listener stops the view from holding a reference to the activity through it.
    listAddView.setOnClickListener(null);
    listAddView = null;
  }
}
