/*
 * Connects IntegerInfoActivity's annotated fields and click methods to views found by id under a
 * root view. The constructor assigns each field, then attaches debounced listeners: the commit
 * button calls todetial and the back button calls close. unbind reverses this by clearing every
 * field and removing both listeners. It may run only once per binding.
 */
package com.hh.zstseller.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class IntegerInfoActivity_ViewBinding implements Unbinder {
  /**
   * This becomes null after unbind, which is how a second unbind is detected.
   */
  private IntegerInfoActivity target;

  /**
   * The two view fields keep the views that got listeners, so that unbind can detach them.
   */
  private View view2131296411;

  private View view2131297513;

  @UiThread
  public IntegerInfoActivity_ViewBinding(IntegerInfoActivity target) {
    // With no root given, the search starts from the window's decor view, which covers the whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegerInfoActivity_ViewBinding(final IntegerInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type. The quoted
    // text names the field in that error.
    target.reghttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'reghttext'", TextView.class);
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    target.cardno = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'cardno'", TextView.class);
    target.consumemoney = Utils.findRequiredViewAsType(source, R.id.activity_add_card_consumemoney, "field 'consumemoney'", TextView.class);
    target.couponmoney = Utils.findRequiredViewAsType(source, R.id.activity_add_card_couponmoney, "field 'couponmoney'", TextView.class);
    target.cardnum = Utils.findRequiredViewAsType(source, R.id.activity_add_card_cardnum, "field 'cardnum'", TextView.class);
    target.pushed = Utils.findRequiredViewAsType(source, R.id.activity_card_info_pushed, "field 'pushed'", TextView.class);
    target.starttime = Utils.findRequiredViewAsType(source, R.id.starttime, "field 'starttime'", TextView.class);
    target.endtime = Utils.findRequiredViewAsType(source, R.id.endtime, "field 'endtime'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.activity_add_card_remark, "field 'remark'", TextView.class);
    target.selectshop = Utils.findRequiredViewAsType(source, R.id.activity_add_card_selectshop, "field 'selectshop'", TextView.class);
    target.rightbtn = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'rightbtn'", ImageView.class);
    target.consumemoneytext = Utils.findRequiredViewAsType(source, R.id.activity_add_card_consumemoney_text, "field 'consumemoneytext'", TextView.class);
    target.couponmoneytext = Utils.findRequiredViewAsType(source, R.id.activity_add_card_couponmoney_text, "field 'couponmoneytext'", TextView.class);
    // The commit button is looked up once and used both as the commitbtn field and as the click
    // target for todetial.
    view = Utils.findRequiredView(source, R.id.activity_add_card_commit_btn, "field 'commitbtn' and method 'todetial'");
    target.commitbtn = Utils.castView(view, R.id.activity_add_card_commit_btn, "field 'commitbtn'", TextView.class);
    view2131296411 = view;
    // The debouncing listener ignores a second click that comes before the first has been handled,
    // so a double tap does not send two end requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.todetial();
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
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegerInfoActivity target = this.target;
    // A second unbind gets here with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reghttext = null;
    target.titletext = null;
    target.cardno = null;
    target.consumemoney = null;
    target.couponmoney = null;
    target.cardnum = null;
    target.pushed = null;
    target.starttime = null;
    target.endtime = null;
    target.remark = null;
    target.selectshop = null;
    target.rightbtn = null;
    target.consumemoneytext = null;
    target.couponmoneytext = null;
    target.commitbtn = null;

    // Removing the listeners means the views no longer point to the activity through the anonymous
    // classes.
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
