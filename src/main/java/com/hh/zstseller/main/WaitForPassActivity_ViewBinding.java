/*
 * Connects WaitForPassActivity's two view fields and two click methods to views in its layout, and
 * unbind removes those links again. Each lookup is required, so a layout missing one of these ids
 * fails while binding. Clicks go through DebouncingOnClickListener, which drops repeated clicks
 * that arrive in quick succession.
 */
package com.hh.zstseller.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class WaitForPassActivity_ViewBinding implements Unbinder {
  private WaitForPassActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View view2131296334;
  private View view2131297513;

  @UiThread
  public WaitForPassActivity_ViewBinding(WaitForPassActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitForPassActivity_ViewBinding(final WaitForPassActivity target, View source) {
    this.target = target;

    View view;
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.acitivity_wait_for_pass_btn, "method 'call'");
    view2131296334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.call();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitForPassActivity target = this.target;
    // A second call to unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.rightview = null;

    // Removing the listeners drops their references to the activity.
    view2131296334.setOnClickListener(null);
    view2131296334 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
