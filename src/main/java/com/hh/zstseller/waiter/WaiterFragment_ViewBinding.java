/*
 * Binds WaiterFragment's six view fields under the fragment's root view and wires two clicks:
 * ivRight_view calls rightview() and activity_add_card_commit_btn calls scannerforbind(). Only the
 * two-argument constructor exists, so the caller must pass the root view. unbind() clears the
 * fields and both listeners, and a second call throws IllegalStateException.
 */
package com.hh.zstseller.waiter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class WaiterFragment_ViewBinding implements Unbinder {
  private WaiterFragment target;

  private View view2131297517;

  private View view2131296411;

  @UiThread
  public WaiterFragment_ViewBinding(final WaiterFragment target, View source) {
    this.target = target;

    View view;
    target.leftlayout = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'leftlayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    // ivRight_view is both a field and a click target. It is found once as a View, cast to
    // LinearLayout for the field, and the same View gets the listener.
    view = Utils.findRequiredView(source, R.id.ivRight_view, "field 'rightview' and method 'rightview'");
    target.rightview = Utils.castView(view, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    view2131297517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightview();
      }
    });
    target.usericon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'usericon'", ImageView.class);
    target.welcomeuser = Utils.findRequiredViewAsType(source, R.id.fragment_waiter_welcome, "field 'welcomeuser'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    // The local view is reassigned here, but the earlier view stays in view2131297517 so unbind()
    // can still reach it.
    view = Utils.findRequiredView(source, R.id.activity_add_card_commit_btn, "method 'scannerforbind'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scannerforbind();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaiterFragment target = this.target;
    // A null target means unbind() already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftlayout = null;
    target.title = null;
    target.rightview = null;
    target.usericon = null;
    target.welcomeuser = null;
    target.righttext = null;

    // Listeners are removed before the references are nulled, so the views no longer point back to
    // the fragment.
    view2131297517.setOnClickListener(null);
    view2131297517 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
