/*
 * Fills the rate, rule and img fields of one discount-list row's ViewHolder from that row's view.
 * It fails when a required view is missing or has the wrong type. unbind() sets the same three
 * fields back to null.
 */
package com.hh.zstseller.gather;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class GatherActivity$zkDialogListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GatherActivity.zkDialogListAdapter.ViewHolder target;

  @UiThread
  public GatherActivity$zkDialogListAdapter$ViewHolder_ViewBinding(GatherActivity.zkDialogListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rate = Utils.findRequiredViewAsType(source, R.id.zk_rate, "field 'rate'", TextView.class);
    target.rule = Utils.findRequiredViewAsType(source, R.id.zk_rule, "field 'rule'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.zk_selected, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatherActivity.zkDialogListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw instead of silently nulling
    // again.
    this.target = null;

    target.rate = null;
    target.rule = null;
    target.img = null;
  }
}
