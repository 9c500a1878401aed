/*
 * Connects WatierInfoActivity's eleven TextView fields to their views and sends clicks on ivLeft
 * to back(). The one-argument constructor uses the window's decor view as the lookup root. Each
 * lookup fails if the id is missing or the view is not a TextView. unbind() nulls every field and
 * removes the listener, and a second call throws IllegalStateException.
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

public class WatierInfoActivity_ViewBinding implements Unbinder {
  private WatierInfoActivity target;

  /**
   * Held only so unbind() can remove the back-button listener.
   */
  private View view2131297513;

  @UiThread
  public WatierInfoActivity_ViewBinding(WatierInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatierInfoActivity_ViewBinding(final WatierInfoActivity target, View source) {
    this.target = target;

    View view;
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    target.infoname = Utils.findRequiredViewAsType(source, R.id.activity_watier_info_name, "field 'infoname'", TextView.class);
    target.infosex = Utils.findRequiredViewAsType(source, R.id.activity_watier_info_sex, "field 'infosex'", TextView.class);
    // The id is spelled acitivity_watier_info_phone in the resources too; renaming only one side
    // breaks this lookup.
    target.infophone = Utils.findRequiredViewAsType(source, R.id.acitivity_watier_info_phone, "field 'infophone'", TextView.class);
    target.typetext = Utils.findRequiredViewAsType(source, R.id.type_texttext, "field 'typetext'", TextView.class);
    target.watierInfoid = Utils.findRequiredViewAsType(source, R.id.activity_watier_info_id, "field 'watierInfoid'", TextView.class);
    target.idcard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'idcard'", TextView.class);
    target.entertime = Utils.findRequiredViewAsType(source, R.id.enter_time, "field 'entertime'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.activity_watier_info_username, "field 'username'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    // Found as a plain View because ivLeft is only a click target here, not a field.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view2131297513 = view;
    // Rapid repeated taps are filtered, so back() runs once per burst of clicks.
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
    // The target is copied to a local before this.target is cleared, so its fields can still be
    // nulled below.
    WatierInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.righttext = null;
    target.titileview = null;
    target.infoname = null;
    target.infosex = null;
    target.infophone = null;
    target.typetext = null;
    target.watierInfoid = null;
    target.idcard = null;
    target.entertime = null;
    target.username = null;
    target.remark = null;

    // Removing the listener stops the view from holding a reference to the activity after
    // unbind().
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
