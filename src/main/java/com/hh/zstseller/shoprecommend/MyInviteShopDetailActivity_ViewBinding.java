/*
 * Binds the shop detail activity's twelve view fields, including the chart and the navigation bar,
 * to views in the source tree, and routes debounced clicks on the back view to back. Lookups run
 * during construction, so the layout must already be set; ButterKnife.bind in onCreate follows
 * setContentView. The back view is kept so unbind can remove its listener. unbind nulls every
 * bound field and throws if called a second time.
 */
package com.hh.zstseller.shoprecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.MyBarVerticalChart;
import com.hh.zstseller.view.tagBar.CommHorizontalNavigationBar;

public class MyInviteShopDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings are already cleared.
   */
  private MyInviteShopDetailActivity target;

  private View view2131297513;

  @UiThread
  public MyInviteShopDetailActivity_ViewBinding(MyInviteShopDetailActivity target) {
    // The decor view covers the whole window, so ids anywhere in the activity's view tree are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteShopDetailActivity_ViewBinding(final MyInviteShopDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws with the quoted description if the id is absent or the
    // view is not of the given class, so a layout that drops one of these ids fails here at bind
    // time.
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", MyBarVerticalChart.class);
    target.shopico = Utils.findRequiredViewAsType(source, R.id.item_myinvite_shop_ico, "field 'shopico'", ImageView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.item_myinvite_shop_name, "field 'shopname'", TextView.class);
    target.shopaddress = Utils.findRequiredViewAsType(source, R.id.item_myinvite_shop_address, "field 'shopaddress'", TextView.class);
    target.shopphone = Utils.findRequiredViewAsType(source, R.id.item_myinvite_shop_phone, "field 'shopphone'", TextView.class);
    target.shoplocation = Utils.findRequiredViewAsType(source, R.id.item_myinvite_shop_location, "field 'shoplocation'", TextView.class);
    target.totalgaintext = Utils.findRequiredViewAsType(source, R.id.item_myinvite_total_gain_text, "field 'totalgaintext'", TextView.class);
    target.totalgaintextdays = Utils.findRequiredViewAsType(source, R.id.item_myinvite_total_gain_text_days, "field 'totalgaintextdays'", TextView.class);
    target.invitetime = Utils.findRequiredViewAsType(source, R.id.item_myinvite_invite_time, "field 'invitetime'", TextView.class);
    target.navigationBar = Utils.findRequiredViewAsType(source, R.id.navigationbar, "field 'navigationBar'", CommHorizontalNavigationBar.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view2131297513 = view;
    // Debouncing keeps a rapid double tap from reaching back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInviteShopDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the check above.
    this.target = null;

    // After this block every bound field of the activity is null, so code that runs later must not
    // rely on them.
    target.righttext = null;
    target.titileview = null;
    target.chart1 = null;
    target.shopico = null;
    target.shopname = null;
    target.shopaddress = null;
    target.shopphone = null;
    target.shoplocation = null;
    target.totalgaintext = null;
    target.totalgaintextdays = null;
    target.invitetime = null;
    target.navigationBar = null;

    // Removing the listener before dropping the reference leaves the back view without a callback
    // into the activity.
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
