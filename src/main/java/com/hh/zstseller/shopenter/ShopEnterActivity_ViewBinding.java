/*
 * Connects ShopEnterActivity's annotated fields and click methods to the views in its layout, and
 * later detaches them. The constructor looks up each view by id, casts it to the field's type and
 * assigns it. It also installs DebouncingOnClickListener wrappers that call validatacode,
 * leftclick and next. unbind() clears every field and listener so the activity stops referencing
 * the views, and it can succeed only once per binding.
 */
package com.hh.zstseller.shopenter;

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
import com.hh.zstseller.view.VerificationButton;

public class ShopEnterActivity_ViewBinding implements Unbinder {
  private ShopEnterActivity target;

  /**
   * Views are kept here so unbind can remove their listeners. This one is the send-code button.
   */
  private View view2131297979;

  /**
   * The back button, kept for unbind.
   */
  private View view2131297513;

  /**
   * The next button, kept for unbind.
   */
  private View view2131296689;

  @UiThread
  public ShopEnterActivity_ViewBinding(ShopEnterActivity target) {
    // Binds against the window's decor view, so setContentView must run before ButterKnife.bind or
    // the ids will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEnterActivity_ViewBinding(final ShopEnterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type, so a layout mismatch shows up at bind time rather than at first use.
    target.rightlayout = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightlayout'", LinearLayout.class);
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    target.accounttext = Utils.findRequiredViewAsType(source, R.id.shop_enter_account_text, "field 'accounttext'", EditText.class);
    target.validatacode = Utils.findRequiredViewAsType(source, R.id.shop_enter_validata_code_text, "field 'validatacode'", EditText.class);
    target.entername = Utils.findRequiredViewAsType(source, R.id.shop_enter_name_text, "field 'entername'", EditText.class);
    target.phonetext = Utils.findRequiredViewAsType(source, R.id.shop_enter_phone_text, "field 'phonetext'", EditText.class);
    target.peoplecardtext = Utils.findRequiredViewAsType(source, R.id.shop_enter_people_card_text, "field 'peoplecardtext'", EditText.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shop_enter_shop_name_text, "field 'shopname'", EditText.class);
    target.passwordtext = Utils.findRequiredViewAsType(source, R.id.shop_enter_password_text, "field 'passwordtext'", EditText.class);
    target.passwordtextagain = Utils.findRequiredViewAsType(source, R.id.shop_enter_password_again_text, "field 'passwordtextagain'", EditText.class);
    target.invitertext = Utils.findRequiredViewAsType(source, R.id.shop_enter_inviter_text, "field 'invitertext'", EditText.class);
    // The send-code button is both a field and a click target, so it is found once, then cast to
    // VerificationButton and given a listener.
    view = Utils.findRequiredView(source, R.id.shop_enter_send_validata_code, "field 'verificationButton' and method 'validatacode'");
    target.verificationButton = Utils.castView(view, R.id.shop_enter_send_validata_code, "field 'verificationButton'", VerificationButton.class);
    view2131297979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validatacode();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftclick'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop_enter_next, "method 'next'");
    view2131296689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEnterActivity target = this.target;
    // target is set to null just below, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightlayout = null;
    target.titletext = null;
    target.accounttext = null;
    target.validatacode = null;
    target.entername = null;
    target.phonetext = null;
    target.peoplecardtext = null;
    target.shopname = null;
    target.passwordtext = null;
    target.passwordtextagain = null;
    target.invitertext = null;
    target.verificationButton = null;

    // Listeners are removed so the views no longer reach the activity through the wrapper
    // callbacks.
    view2131297979.setOnClickListener(null);
    view2131297979 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
  }
}
