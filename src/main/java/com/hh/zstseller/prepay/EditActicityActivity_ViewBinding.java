/*
 * Connects an EditActicityActivity to its layout. The constructor looks up thirteen widgets by
 * resource id and stores them in the activity's fields. It also attaches click listeners to six
 * views that forward to the activity's handler methods, keeping each clicked view in its own
 * field. unbind reverses this by nulling the activity's fields and detaching every listener, so it
 * must run after the constructor and only once; a second call throws. Lookups search the supplied
 * root view, or the window's decor view when only the activity is given, so the layout must
 * already be set.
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

public class EditActicityActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private EditActicityActivity target;

  /**
   * Each of these view fields keeps one clicked view so unbind can remove its listener later; they
   * are assigned only in the constructor.
   */
  private View view2131298145;

  private View view2131296524;

  private View view2131296532;

  private View view2131296531;

  private View view2131296529;

  private View view2131297513;

  @UiThread
  public EditActicityActivity_ViewBinding(EditActicityActivity target) {
    // Searches the whole window, so this must be called after setContentView, otherwise the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditActicityActivity_ViewBinding(final EditActicityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent or the view is not the requested type; the
    // quoted text names the member in that error.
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
    target.peoplenum = Utils.findRequiredViewAsType(source, R.id.activity_edit_activity_peoplenum, "field 'peoplenum'", TextView.class);
    target.activitype = Utils.findRequiredViewAsType(source, R.id.activity_type, "field 'activitype'", TextView.class);
    target.cardinfo = Utils.findRequiredViewAsType(source, R.id.activity_edit_activity_card_info, "field 'cardinfo'", TextView.class);
    // The same local variable is reused for each click target; only the field copy survives for
    // unbind.
    view = Utils.findRequiredView(source, R.id.to_peoplepartacticity, "method 'to_peoplepartacticity'");
    view2131298145 = view;
    // The debouncing listener drops a click that arrives right after another, so a quick double
    // tap invokes the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.to_peoplepartacticity();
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
    view = Utils.findRequiredView(source, R.id.activity_create_pre_pay_btn, "method 'endactivity'");
    view2131296529 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endactivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'backbtn'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // backbtn is the only handler bound here that receives the clicked view; the other five
        // take no arguments.
        target.backbtn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditActicityActivity target = this.target;
    // Reading and clearing target first makes a repeat call fail fast instead of touching fields
    // that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the widget fields stops the activity from holding on to views after its layout is
    // gone.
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
    target.peoplenum = null;
    target.activitype = null;
    target.cardinfo = null;

    // Detaching each listener breaks the reference from the view back to the target captured by
    // the anonymous class.
    view2131298145.setOnClickListener(null);
    view2131298145 = null;
    view2131296524.setOnClickListener(null);
    view2131296524 = null;
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296531.setOnClickListener(null);
    view2131296531 = null;
    view2131296529.setOnClickListener(null);
    view2131296529 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
