/*
 * Connects the activity's "complete info" view to its toedituserinfo() handler and disconnects it
 * on unbind(). unbind() may be called once only.
 */
package com.hh.zstseller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept so unbind() can remove the click listener it set.
   */
  private View view2131298160;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // With no root given, the search starts from the window's decor view, which covers the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toedit_user_info, "method 'toedituserinfo'");
    view2131298160 = view;
    // The debouncing listener ignores further clicks that arrive right after one it has handled,
    // so toedituserinfo() is not run twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toedituserinfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131298160.setOnClickListener(null);
    view2131298160 = null;
  }
}
