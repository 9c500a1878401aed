/*
 * Connects WaiterBindSuccessActivity's four TextView fields to their views and sends clicks on
 * both ivLeft and activity_add_card_commit_btn to back(). The one-argument constructor uses the
 * window's decor view as the lookup root. unbind() clears the fields and both listeners, and
 * throws if it is called a second time.
 */
package com.hh.zstseller.waiter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class WaiterBindSuccessActivity_ViewBinding implements Unbinder {
  private WaiterBindSuccessActivity target;

  /**
   * Each clickable view gets its own field so unbind() can remove each listener separately.
   */
  private View view2131297513;

  private View view2131296411;

  @UiThread
  public WaiterBindSuccessActivity_ViewBinding(WaiterBindSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaiterBindSuccessActivity_ViewBinding(final WaiterBindSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.activity_waiter_bind_success_shop_name, "field 'shopname'", TextView.class);
    target.noandtime = Utils.findRequiredViewAsType(source, R.id.activity_waiter_bind_success_no_and_time, "field 'noandtime'", TextView.class);
    // Found as a plain View because it is only a click target, not one of the target's fields.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The local view is reused for the second button; the first one is still held in its own field
    // for unbind().
    view = Utils.findRequiredView(source, R.id.activity_add_card_commit_btn, "method 'back'");
    view2131296411 = view;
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
    WaiterBindSuccessActivity target = this.target;
    // A null target means the bindings were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.righttext = null;
    target.titileview = null;
    target.shopname = null;
    target.noandtime = null;

    // The listeners are removed before the references are dropped, so the views no longer point
    // back to the activity.
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
