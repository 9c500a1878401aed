/*
 * Assigns ruleview from the view with id acitivity_my_spread_rule, searching the activity's decor
 * view when no source is given. unbind clears the field and the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.hh.zstseller.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class InviteVipActivity_ViewBinding implements Unbinder {
  private InviteVipActivity target;

  @UiThread
  public InviteVipActivity_ViewBinding(InviteVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteVipActivity_ViewBinding(InviteVipActivity target, View source) {
    this.target = target;

    // Throws when the view is missing or is not a WebView.
    target.ruleview = Utils.findRequiredViewAsType(source, R.id.acitivity_my_spread_rule, "field 'ruleview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ruleview = null;
  }
}
