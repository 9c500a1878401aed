/*
 * Binds AddCardActivity's view fields and click handlers to views in its layout through
 * ButterKnife's Utils lookups, and undoes that link in unbind. The constructor finds each required
 * view under the source view and casts it into the activity's field. For each clickable view it
 * keeps the view in a private field and attaches a DebouncingOnClickListener that forwards to an
 * activity method. unbind clears the activity fields and detaches each stored listener, so it
 * belongs after the constructor and works only once.
 */
package com.hh.zstseller.cardactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.NestedRecyclerView;

public class AddCardActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind; a null value is how unbind detects that the bindings were
   * already cleared.
   */
  private AddCardActivity target;

  /**
   * Views that got a click listener are kept in fields like this one so unbind can detach the
   * listener; views bound only to a field are not kept here.
   */
  private View view2131297019;

  private View view2131296418;

  private View view2131298029;

  private View view2131296417;

  private View view2131296728;

  private View view2131296729;

  private View view2131296419;

  private View view2131297513;

  private View view2131296411;

  /**
   * Uses the window's decor view as the search root, so any id inside the activity's content view
   * can be found.
   */
  @UiThread
  public AddCardActivity_ViewBinding(AddCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddCardActivity_ViewBinding(final AddCardActivity target, View source) {
    this.target = target;

    View view;
    target.reghttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'reghttext'", TextView.class);
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopname'", TextView.class);
    // Start time and end time both forward to the same click method and pass the clicked view, so
    // the activity must tell the two apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.starttime, "field 'starttimeText' and method 'click'");
    target.starttimeText = Utils.castView(view, R.id.starttime, "field 'starttimeText'", TextView.class);
    view2131298029 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap triggers the handler
    // once.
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
    target.cardnumlayout = Utils.findRequiredViewAsType(source, R.id.card_num_layout, "field 'cardnumlayout'", RelativeLayout.class);
    target.selectshoptext = Utils.findRequiredViewAsType(source, R.id.activity_add_card_selectshop, "field 'selectshoptext'", TextView.class);
    target.validday = Utils.findRequiredViewAsType(source, R.id.activity_add_card_validReceiveDays, "field 'validday'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.activity_add_card_enter_condition, "field 'remark'", EditText.class);
    target.couponmoney = Utils.findRequiredViewAsType(source, R.id.activity_add_card_couponmoney, "field 'couponmoney'", EditText.class);
    target.cardname = Utils.findRequiredViewAsType(source, R.id.activity_add_card_cardname, "field 'cardname'", EditText.class);
    target.cardnum = Utils.findRequiredViewAsType(source, R.id.activity_add_card_cardnum, "field 'cardnum'", EditText.class);
    target.consumemoney = Utils.findRequiredViewAsType(source, R.id.activity_add_card_consumemoney, "field 'consumemoney'", EditText.class);
    target.sviplist = Utils.findRequiredViewAsType(source, R.id.activity_add_card_select_svip_list, "field 'sviplist'", NestedRecyclerView.class);
    // The offline and online type views share alowedaddused, which receives the clicked view to
    // tell which option was chosen.
    view = Utils.findRequiredView(source, R.id.activity_type_off_line, "field 'offlinetype' and method 'alowedaddused'");
    target.offlinetype = Utils.castView(view, R.id.activity_type_off_line, "field 'offlinetype'", TextView.class);
    view2131296728 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alowedaddused(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_type_on_line, "field 'onlinetype' and method 'alowedaddused'");
    target.onlinetype = Utils.castView(view, R.id.activity_type_on_line, "field 'onlinetype'", TextView.class);
    view2131296729 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.alowedaddused(p0);
      }
    });
    // selectVip and selectcondition take no arguments, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.activity_add_card_layout_select_vip, "field 'selectviplayout' and method 'selectVip'");
    target.selectviplayout = Utils.castView(view, R.id.activity_add_card_layout_select_vip, "field 'selectviplayout'", RelativeLayout.class);
    view2131296419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectVip();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_add_card_layout_condition, "field 'conditionlayout' and method 'selectcondition'");
    target.conditionlayout = Utils.castView(view, R.id.activity_add_card_layout_condition, "field 'conditionlayout'", RelativeLayout.class);
    view2131296418 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectcondition();
      }
    });
    target.cardtypeimg = Utils.findRequiredViewAsType(source, R.id.activity_add_card_type_img, "field 'cardtypeimg'", ImageView.class);
    // This layout is bound only for its click handler; the activity has no field for it.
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

  /**
   * Must be called at most once; it both clears the activity's view fields and removes the
   * listeners set up in the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    AddCardActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the cleared state is recorded even if a later step
    // fails.
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the activity no longer
    // keeps them reachable.
    target.reghttext = null;
    target.titletext = null;
    target.shopname = null;
    target.starttimeText = null;
    target.endtimeText = null;
    target.cardnumlayout = null;
    target.selectshoptext = null;
    target.validday = null;
    target.remark = null;
    target.couponmoney = null;
    target.cardname = null;
    target.cardnum = null;
    target.consumemoney = null;
    target.sviplist = null;
    target.offlinetype = null;
    target.onlinetype = null;
    target.selectviplayout = null;
    target.conditionlayout = null;
    target.cardtypeimg = null;

    // The anonymous listeners capture target, so each view must lose its listener or it would keep
    // the activity reachable after unbind.
    view2131298029.setOnClickListener(null);
    view2131298029 = null;
    view2131297019.setOnClickListener(null);
    view2131297019 = null;
    view2131296728.setOnClickListener(null);
    view2131296728 = null;
    view2131296729.setOnClickListener(null);
    view2131296729 = null;
    view2131296419.setOnClickListener(null);
    view2131296419 = null;
    view2131296418.setOnClickListener(null);
    view2131296418 = null;
    view2131296417.setOnClickListener(null);
    view2131296417 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
