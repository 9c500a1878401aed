/*
 * Connects EditShopMessageActivity's annotated fields to their views and routes the confirm view
 * to rightclick and the back button to leftclick. unbind clears the fields and removes both click
 * listeners, and it throws if called a second time.
 */
package com.hh.zstseller.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class EditShopMessageActivity_ViewBinding implements Unbinder {
  private EditShopMessageActivity target;

  /**
   * These two fields hold the clickable views so unbind can remove their listeners: view2131297517
   * is the confirm view and view2131297513 is the back button.
   */
  private View view2131297517;

  private View view2131297513;

  @UiThread
  public EditShopMessageActivity_ViewBinding(EditShopMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditShopMessageActivity_ViewBinding(final EditShopMessageActivity target, View source) {
    this.target = target;

    View view;
    // ivRight_view is both a bound field and a click target, so it is found once as a plain View,
    // then cast for the field, and the same object gets the listener.
    view = Utils.findRequiredView(source, R.id.ivRight_view, "field 'rightview' and method 'rightclick'");
    target.rightview = Utils.castView(view, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    view2131297517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightclick();
      }
    });
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.enterinfo = Utils.findRequiredViewAsType(source, R.id.activity_edit_shop_message_enter_info, "field 'enterinfo'", EditText.class);
    // ivLeft is only a click target, not a field, so it is found but never cast to a narrower
    // type.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftclick'");
    view2131297513 = view;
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
    EditShopMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightview = null;
    target.titleview = null;
    target.righttext = null;
    target.enterinfo = null;

    view2131297517.setOnClickListener(null);
    view2131297517 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
