/*
 * Binds RealUserActivity's title texts and its three input fields by resource id. It attaches
 * debounced click listeners that call activitycommit for the commit view and back for the left
 * title-bar view; neither handler receives the clicked view. unbind nulls the five fields,
 * detaches both listeners, and throws if the bindings were already cleared.
 */
package com.hh.zstseller.prepay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class RealUserActivity_ViewBinding implements Unbinder {
  private RealUserActivity target;

  private View view2131296681;

  private View view2131297513;

  @UiThread
  public RealUserActivity_ViewBinding(RealUserActivity target) {
    // The decor view root lets the single-argument form find views anywhere in the window once the
    // content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealUserActivity_ViewBinding(final RealUserActivity target, View source) {
    this.target = target;

    View view;
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    // A missing id, or a view that is not an EditText, fails here, and the error names the field.
    target.username = Utils.findRequiredViewAsType(source, R.id.activity_real_user_name, "field 'username'", EditText.class);
    target.userphone = Utils.findRequiredViewAsType(source, R.id.activity_real_user_phone, "field 'userphone'", EditText.class);
    target.usercode = Utils.findRequiredViewAsType(source, R.id.activity_real_user_code, "field 'usercode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_shop_activity_commit, "method 'activitycommit'");
    view2131296681 = view;
    // Debouncing keeps a quick double tap from starting the update request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activitycommit();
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
    RealUserActivity target = this.target;
    // A null target means unbind already ran; clearing it first makes repeat calls fail at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titileview = null;
    target.righttext = null;
    target.username = null;
    target.userphone = null;
    target.usercode = null;

    // Removing the listeners drops the views' references to the activity.
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
