/*
 * Binds the link-insert screen's views to its fields and its back button to leftclick, and later
 * removes that binding. The constructor looks up each required view under source and fails if any
 * id is missing. It keeps the clicked view so that unbind can detach the listener. unbind may run
 * only once, and it clears target and every bound field.
 */
package com.hh.zstseller.newpash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class RichInsertLinkActivity_ViewBinding implements Unbinder {
  private RichInsertLinkActivity target;

  /**
   * The view that carries the leftclick listener, kept only so unbind can remove that listener.
   */
  private View view2131297513;

  @UiThread
  public RichInsertLinkActivity_ViewBinding(RichInsertLinkActivity target) {
    // The window's decor view is the search root, so the layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichInsertLinkActivity_ViewBinding(final RichInsertLinkActivity target, View source) {
    this.target = target;

    View view;
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", EditText.class);
    target.url = Utils.findRequiredViewAsType(source, R.id.url, "field 'url'", EditText.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftclick'");
    view2131297513 = view;
    // The debouncing listener passes a tap on to doClick only after filtering rapid repeated
    // clicks, so leftclick is not run several times for one burst of taps.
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
    RichInsertLinkActivity target = this.target;
    // A second unbind fails here instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tips = null;
    target.url = null;
    target.righttext = null;
    target.titile = null;

    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
