/*
 * Connects CashierOpenActivity's annotated fields to views in its layout and wires the back arrow
 * to leftclick. unbind undoes both. It clears the activity's view fields and the stored arrow view
 * so they no longer hold the views, and it refuses a second call.
 */
package com.hh.zstseller.gather;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCImageView;
import com.hh.zstseller.R;

public class CashierOpenActivity_ViewBinding implements Unbinder {
  private CashierOpenActivity target;

  private View ivLeftView;

  @UiThread
  public CashierOpenActivity_ViewBinding(CashierOpenActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashierOpenActivity_ViewBinding(final CashierOpenActivity target, View source) {
    this.target = target;

    View view;
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    target.bankico = Utils.findRequiredViewAsType(source, R.id.bank_ico, "field 'bankico'", RCImageView.class);
    target.bankname = Utils.findRequiredViewAsType(source, R.id.activity_cashier_bank_name, "field 'bankname'", TextView.class);
    target.cardnum = Utils.findRequiredViewAsType(source, R.id.activity_cashier_open_card_num, "field 'cardnum'", TextView.class);
    target.peoplename = Utils.findRequiredViewAsType(source, R.id.activity_cashier_open_people_name, "field 'peoplename'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftclick'");
    ivLeftView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a fast double
    // tap calls leftclick only once.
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
    CashierOpenActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException rather than null
    // out the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.rightview = null;
    target.bankico = null;
    target.bankname = null;
    target.cardnum = null;
    target.peoplename = null;

    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
