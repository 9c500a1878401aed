/*
 * Attaches the views of a CreatePrePayActivity to its fields and click methods, and detaches them
 * again on unbind. The constructor looks up each required view under one root view and stores it
 * on the activity. For each clickable view it adds a listener that calls an activity method, and
 * it keeps that view in a private field so unbind can later remove the listener. The binding can
 * be used once only: unbind clears the target reference, and a second unbind call then fails.
 */
package com.hh.zstseller.prepay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class CreatePrePayActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses null here to detect that the bindings
   * were already cleared.
   */
  private CreatePrePayActivity target;

  /**
   * Each of these View fields holds a clickable view only so unbind can remove its listener; each
   * is set once in the constructor and nulled in unbind.
   */
  private View view2131297959;

  private View view2131296529;

  private View view2131297960;

  private View view2131297961;

  private View view2131297513;

  private View view2131296524;

  private View view2131296532;

  private View view2131296531;

  @UiThread
  public CreatePrePayActivity_ViewBinding(CreatePrePayActivity target) {
    // The window's decor view is the search root, so every ID below must exist somewhere in the
    // activity's full view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreatePrePayActivity_ViewBinding(final CreatePrePayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the ID is absent or the view has
    // another type, so the layout must contain all of these views.
    target.shouldpaymoney = Utils.findRequiredViewAsType(source, R.id.activity_create_pay_should_pay_money, "field 'shouldpaymoney'", EditText.class);
    target.freemoney = Utils.findRequiredViewAsType(source, R.id.activity_create_pay_free_money, "field 'freemoney'", EditText.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.activity_create_pay_discount, "field 'discount'", EditText.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titile'", TextView.class);
    target.pkdiscount = Utils.findRequiredViewAsType(source, R.id.pk_discount_text, "field 'pkdiscount'", EditText.class);
    target.selecttimetext = Utils.findRequiredViewAsType(source, R.id.activity_create_pre_pay_select_time, "field 'selecttimetext'", TextView.class);
    target.storelisttext = Utils.findRequiredViewAsType(source, R.id.store_list_text, "field 'storelisttext'", TextView.class);
    target.timetext = Utils.findRequiredViewAsType(source, R.id.activity_create_pre_pay_time_text, "field 'timetext'", TextView.class);
    target.prepayreamak = Utils.findRequiredViewAsType(source, R.id.activity_create_prepay_remark, "field 'prepayreamak'", EditText.class);
    // The three share-card images all call the same sharecardtype method and pass the clicked view
    // as its argument.
    view = Utils.findRequiredView(source, R.id.share_card_type1, "field 'sharecardtype' and method 'sharecardtype'");
    target.sharecardtype = Utils.castView(view, R.id.share_card_type1, "field 'sharecardtype'", ImageView.class);
    view2131297959 = view;
    // DebouncingOnClickListener drops a click that arrives while a previous one is still pending,
    // so a rapid double tap calls the target method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharecardtype(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_card_type2, "field 'sharecardtype2' and method 'sharecardtype'");
    target.sharecardtype2 = Utils.castView(view, R.id.share_card_type2, "field 'sharecardtype2'", ImageView.class);
    view2131297960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharecardtype(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_card_type3, "field 'sharecardtype3' and method 'sharecardtype'");
    target.sharecardtype3 = Utils.castView(view, R.id.share_card_type3, "field 'sharecardtype3'", ImageView.class);
    view2131297961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharecardtype(p0);
      }
    });
    target.typetipimg = Utils.findRequiredViewAsType(source, R.id.activity_create_pre_pay_type_tipimg, "field 'typetipimg'", ImageView.class);
    // From here on the views are bound only for their clicks; the activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.activity_create_pre_pay_btn, "method 'prepaybtn'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.prepaybtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_create_pay_free_layout, "method 'selectstore'");
    view2131296524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectstore();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_create_pre_pay_time_layout, "method 'selecttime'");
    view2131296532 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selecttime();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_create_pre_pay_time, "method 'choosetime'");
    view2131296531 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosetime();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'backbtn'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbtn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreatePrePayActivity target = this.target;
    // Clearing target right after this check makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views that belong to a layout which
    // may be going away.
    target.shouldpaymoney = null;
    target.freemoney = null;
    target.discount = null;
    target.righttext = null;
    target.titile = null;
    target.pkdiscount = null;
    target.selecttimetext = null;
    target.storelisttext = null;
    target.timetext = null;
    target.prepayreamak = null;
    target.sharecardtype = null;
    target.sharecardtype2 = null;
    target.sharecardtype3 = null;
    target.typetipimg = null;

    // Listeners are removed before the references are dropped, because each listener holds target
    // and would otherwise keep the activity reachable from its view.
    view2131297959.setOnClickListener(null);
    view2131297959 = null;
    view2131297960.setOnClickListener(null);
    view2131297960 = null;
    view2131297961.setOnClickListener(null);
    view2131297961 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
