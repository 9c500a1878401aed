/*
 * Connects PreViewNewsActivity's WebView field and routes debounced taps on the back control to
 * leftclick. unbind is permitted once and clears both the field and the listener, so the view no
 * longer references the activity.
 */
package com.hh.zstseller.newpash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class PreViewNewsActivity_ViewBinding implements Unbinder {
  private PreViewNewsActivity target;

  private View view7f0904e9;

  @UiThread
  public PreViewNewsActivity_ViewBinding(PreViewNewsActivity target) {
    // The lookup root defaults to the window's decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreViewNewsActivity_ViewBinding(final PreViewNewsActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.content_page, "field 'webview'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftclick'");
    view7f0904e9 = view;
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
    PreViewNewsActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;

    view7f0904e9.setOnClickListener(null);
    view7f0904e9 = null;
  }
}
