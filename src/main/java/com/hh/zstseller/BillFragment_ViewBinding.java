/*
 * Binds BillFragment's webviewfragmet field to the WebView with that id in the given view, and
 * clears the field on unbind; a second unbind throws.
 */
package com.hh.zstseller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BillFragment_ViewBinding implements Unbinder {
  private BillFragment target;

  @UiThread
  public BillFragment_ViewBinding(BillFragment target, View source) {
    this.target = target;

    // Required lookup: binding fails at once if the layout has no WebView with this id, instead of
    // leaving the field null.
    target.webviewfragmet = Utils.findRequiredViewAsType(source, R.id.webviewfragmet, "field 'webviewfragmet'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BillFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewfragmet = null;
  }
}
