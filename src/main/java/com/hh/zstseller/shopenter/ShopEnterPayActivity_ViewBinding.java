/*
 * Connects the shop-entry pay activity to its layout with ButterKnife. The constructor looks up
 * required views in the source tree and assigns eight of them to the activity's fields. It also
 * attaches debouncing click listeners to six views, each of which calls back into the activity.
 * The one-argument constructor searches from the window's decor view, so it must run after the
 * content view is set. The click views are kept in private fields only so unbind can detach those
 * same listeners; unbind clears everything and may be called once.
 */
package com.hh.zstseller.shopenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class ShopEnterPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as proof that the bindings
   * were already cleared.
   */
  private ShopEnterPayActivity target;

  /**
   * Each stored view is the one whose click listener is set in the constructor, kept so unbind can
   * remove exactly that listener.
   */
  private View view2131297513;

  private View view2131296695;

  private View view2131296689;

  private View view2131298267;

  private View view2131296692;

  private View view2131296697;

  @UiThread
  public ShopEnterPayActivity_ViewBinding(ShopEnterPayActivity target) {
    // Uses the decor view as the root, so ids anywhere in the activity's view tree are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopEnterPayActivity_ViewBinding(final ShopEnterPayActivity target, View source) {
    this.target = target;

    View view;
    // The next button is both a field and a click target, so it is looked up once as a plain View,
    // then cast for the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.activity_shop_enter_next, "field 'paybtn' and method 'topay'");
    target.paybtn = Utils.castView(view, R.id.activity_shop_enter_next, "field 'paybtn'", TextView.class);
    view2131296689 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on pay reaches
    // topay only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.topay();
      }
    });
    // Each required lookup fails with the quoted field description if the id is missing or the
    // view is of another class.
    target.rightlayout = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightlayout'", LinearLayout.class);
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    target.weixinisselect = Utils.findRequiredViewAsType(source, R.id.activity_shop_enter_pay_weixin_isselect, "field 'weixinisselect'", ImageView.class);
    target.aliisselect = Utils.findRequiredViewAsType(source, R.id.activity_shop_enter_pay_ali_isselect, "field 'aliisselect'", ImageView.class);
    target.aliveselect = Utils.findRequiredViewAsType(source, R.id.activity_shop_enter_pay_alive_isselect, "field 'aliveselect'", ImageView.class);
    target.codelayout = Utils.findRequiredViewAsType(source, R.id.activity_shop_enter_pay_alive_code_layout, "field 'codelayout'", LinearLayout.class);
    target.paycode = Utils.findRequiredViewAsType(source, R.id.activity_shop_enter_pay_code, "field 'paycode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'colosepage'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.colosepage();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop_enter_pay_alive_code_scanner, "method 'scannercode'");
    view2131296695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scannercode();
      }
    });
    // All three payment-method rows call choosewaytopay with the clicked view, so that method has
    // to tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.wxpay_layout, "method 'choosewaytopay'");
    view2131298267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosewaytopay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop_enter_pay_ali_layout, "method 'choosewaytopay'");
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosewaytopay(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop_enter_pay_alive_layout, "method 'choosewaytopay'");
    view2131296697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosewaytopay(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopEnterPayActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paybtn = null;
    target.rightlayout = null;
    target.titletext = null;
    target.weixinisselect = null;
    target.aliisselect = null;
    target.aliveselect = null;
    target.codelayout = null;
    target.paycode = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the released activity.
    view2131296689.setOnClickListener(null);
    view2131296689 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131296695.setOnClickListener(null);
    view2131296695 = null;
    view2131298267.setOnClickListener(null);
    view2131298267 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296697.setOnClickListener(null);
    view2131296697 = null;
  }
}
