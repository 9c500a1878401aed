/*
 * Binds AddIntegralActivity's fields to views by id and wires its click handlers: the start and
 * end labels to click, the store row to selectshop, the back button to close and the commit button
 * to commitbtn. Five clicked views are kept in fields so that unbind can detach their listeners
 * after nulling every bound field. unbind may run only once per binding.
 */
package com.hh.zstseller.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCRelativeLayout;
import com.hh.zstseller.R;

public class AddIntegralActivity_ViewBinding implements Unbinder {
  private AddIntegralActivity target;

  /**
   * Each of these fields holds one clicked view only so that unbind can clear its listener.
   */
  private View view2131298029;

  private View view2131297019;

  private View view2131297513;

  private View view2131296411;

  private View view2131296417;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set.
   */
  @UiThread
  public AddIntegralActivity_ViewBinding(AddIntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddIntegralActivity_ViewBinding(final AddIntegralActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted description if the id is absent or the view has
    // another type.
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_add_card_acytivty_layout, "field 'layout'", RCRelativeLayout.class);
    target.consumemoneytext = Utils.findRequiredViewAsType(source, R.id.activity_add_card_consumemoney_text, "field 'consumemoneytext'", TextView.class);
    target.couponmoneytext = Utils.findRequiredViewAsType(source, R.id.activity_add_card_couponmoney_text, "field 'couponmoneytext'", TextView.class);
    target.activityname = Utils.findRequiredViewAsType(source, R.id.activity_add_card_acytivty_name, "field 'activityname'", TextView.class);
    target.mswitch = Utils.findRequiredViewAsType(source, R.id.activity_add_integral_switch, "field 'mswitch'", Switch.class);
    target.reghttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'reghttext'", TextView.class);
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopname'", TextView.class);
    // The start and end labels are both fields and click targets. Each is found once, cast to
    // TextView for the field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.starttime, "field 'starttimeText' and method 'click'");
    target.starttimeText = Utils.castView(view, R.id.starttime, "field 'starttimeText'", TextView.class);
    view2131298029 = view;
    // The debouncing listener lets one tap through and drops rapid repeats that arrive before it
    // resets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.endtime, "field 'endtimeText' and method 'click'");
    target.endtimeText = Utils.castView(view, R.id.endtime, "field 'endtimeText'", TextView.class);
    view2131297019 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.selectshoptext = Utils.findRequiredViewAsType(source, R.id.activity_add_card_selectshop, "field 'selectshoptext'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.activity_add_card_enter_condition, "field 'remark'", EditText.class);
    target.couponmoney = Utils.findRequiredViewAsType(source, R.id.activity_add_card_couponmoney, "field 'couponmoney'", EditText.class);
    target.cardnum = Utils.findRequiredViewAsType(source, R.id.activity_add_card_cardnum, "field 'cardnum'", EditText.class);
    target.consumemoney = Utils.findRequiredViewAsType(source, R.id.activity_add_card_consumemoney, "field 'consumemoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_add_card_layout, "method 'selectshop'");
    view2131296417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectshop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'close'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_add_card_commit_btn, "method 'commitbtn'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitbtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddIntegralActivity target = this.target;
    // A second call fails because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.layout = null;
    target.consumemoneytext = null;
    target.couponmoneytext = null;
    target.activityname = null;
    target.mswitch = null;
    target.reghttext = null;
    target.titletext = null;
    target.shopname = null;
    target.starttimeText = null;
    target.endtimeText = null;
    target.selectshoptext = null;
    target.remark = null;
    target.couponmoney = null;
    target.cardnum = null;
    target.consumemoney = null;

    // Removing the listeners drops the references from the views back to the activity, which the
    // anonymous handlers captured.
    view2131298029.setOnClickListener(null);
    view2131298029 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
