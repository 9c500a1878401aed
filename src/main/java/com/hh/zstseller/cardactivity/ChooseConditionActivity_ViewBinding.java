/*
 * Wires ChooseConditionActivity to its layout and later undoes the wiring. The constructor finds
 * each required view in source, stores it into the activity's fields, and attaches click listeners
 * that call the activity's handler methods. Every view given a listener is also kept in a private
 * field here so that unbind can detach it. A binding serves one target: unbind clears the target
 * reference, so a second unbind on the same instance throws instead of repeating the work.
 */
package com.hh.zstseller.cardactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class ChooseConditionActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it becomes null after unbind, which is how a repeated
   * unbind is detected.
   */
  private ChooseConditionActivity target;

  /**
   * Each of these twelve fields holds one view that received a click listener in the constructor,
   * kept only so unbind can remove that listener.
   */
  private View view2131297256;

  private View view2131297255;

  private View view2131297254;

  private View view2131296484;

  private View view2131296485;

  private View view2131296639;

  private View view2131296638;

  private View view2131296482;

  private View view2131296411;

  private View view2131297513;

  private View view2131296880;

  private View view2131297791;

  @UiThread
  public ChooseConditionActivity_ViewBinding(ChooseConditionActivity target) {
    // Looks every id up under the window's decor view, so the activity's content must already be
    // set, as ChooseConditionActivity does with setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseConditionActivity_ViewBinding(final ChooseConditionActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with an exception naming the field when the id is absent, so a layout
    // missing any of these ids stops binding at once.
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    // A view that is both a field and a click target is found once, cast to TextView for the
    // field, then given its listener.
    view = Utils.findRequiredView(source, R.id.activity_choose_condition_all, "field 'sexconditionall' and method 'choosesex'");
    target.sexconditionall = Utils.castView(view, R.id.activity_choose_condition_all, "field 'sexconditionall'", TextView.class);
    view2131296482 = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until the main
    // thread runs again, so a quick double tap calls choosesex only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosesex(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_new_shop_isdefault_yes_not, "field 'sexconditionman' and method 'choosesex'");
    target.sexconditionman = Utils.castView(view, R.id.activity_new_shop_isdefault_yes_not, "field 'sexconditionman'", TextView.class);
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosesex(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_new_shop_isdefault_yes, "field 'sexconditionwoman' and method 'choosesex'");
    target.sexconditionwoman = Utils.castView(view, R.id.activity_new_shop_isdefault_yes, "field 'sexconditionwoman'", TextView.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosesex(p0);
      }
    });
    // The two date rows both route to choosetime, which tells them apart by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.activity_choose_start_time, "field 'starttime' and method 'choosetime'");
    target.starttime = Utils.castView(view, R.id.activity_choose_start_time, "field 'starttime'", TextView.class);
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosetime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_choose_end_time, "field 'endtime' and method 'choosetime'");
    target.endtime = Utils.castView(view, R.id.activity_choose_end_time, "field 'endtime'", TextView.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosetime(p0);
      }
    });
    // The three member rows share choosepower in the same way, and the id picks the filter value.
    view = Utils.findRequiredView(source, R.id.isvip_all, "field 'storepowerall' and method 'choosepower'");
    target.storepowerall = Utils.castView(view, R.id.isvip_all, "field 'storepowerall'", TextView.class);
    view2131297254 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosepower(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isvip_yes, "field 'storepoweryes' and method 'choosepower'");
    target.storepoweryes = Utils.castView(view, R.id.isvip_yes, "field 'storepoweryes'", TextView.class);
    view2131297256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosepower(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.isvip_not, "field 'storepowernot' and method 'choosepower'");
    target.storepowernot = Utils.castView(view, R.id.isvip_not, "field 'storepowernot'", TextView.class);
    view2131297255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosepower(p0);
      }
    });
    // These two labels only display ranges and get no listener, so no holder field is kept for
    // them.
    target.paypower = Utils.findRequiredViewAsType(source, R.id.pay_power, "field 'paypower'", TextView.class);
    target.storevalue = Utils.findRequiredViewAsType(source, R.id.pay_store_value, "field 'storevalue'", TextView.class);
    // Views bound only for clicks are looked up untyped and never stored in the activity.
    view = Utils.findRequiredView(source, R.id.activity_add_card_commit_btn, "method 'cardcommitbtn'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardcommitbtn();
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
    // Both range rows call regionlayout, which picks the request code from the clicked id.
    view = Utils.findRequiredView(source, R.id.choose_pay_region_layout, "method 'regionlayout'");
    view2131296880 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regionlayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_store_value_layout, "method 'regionlayout'");
    view2131297791 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.regionlayout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and clears target first, so a repeated call throws before touching any view.
    ChooseConditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity holds no views after unbinding; its other state,
    // such as the chosen filters, is left as it is.
    target.titletext = null;
    target.rightview = null;
    target.sexconditionall = null;
    target.sexconditionman = null;
    target.sexconditionwoman = null;
    target.starttime = null;
    target.endtime = null;
    target.storepowerall = null;
    target.storepoweryes = null;
    target.storepowernot = null;
    target.paypower = null;
    target.storevalue = null;

    // Every listener set in the constructor is removed and its holder cleared, twelve in all,
    // matching the fields above.
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131296482.setOnClickListener(null);
    view2131296482 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131297256.setOnClickListener(null);
    view2131297256 = null;
    view2131297255.setOnClickListener(null);
    view2131297255 = null;
    view2131297254.setOnClickListener(null);
    view2131297254 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131296880.setOnClickListener(null);
    view2131296880 = null;
    view2131297791.setOnClickListener(null);
    view2131297791 = null;
  }
}
