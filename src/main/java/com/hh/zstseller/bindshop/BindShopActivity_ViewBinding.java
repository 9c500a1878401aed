/*
 * Binds BindShopActivity to its layout. The constructor looks up five display views under the root
 * and attaches click listeners for confirm, store selection and back, keeping each clickable view
 * in a field; unbind nulls the activity fields and detaches those listeners.
 */
package com.hh.zstseller.bindshop;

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

public class BindShopActivity_ViewBinding implements Unbinder {
  private BindShopActivity target;

  private View view2131296454;

  private View view2131296456;

  private View view2131297513;

  @UiThread
  public BindShopActivity_ViewBinding(BindShopActivity target) {
    // Uses the window decor view as the lookup root, so the activity must already have set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindShopActivity_ViewBinding(final BindShopActivity target, View source) {
    this.target = target;

    View view;
    target.titiletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titiletext'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    target.storeicon = Utils.findRequiredViewAsType(source, R.id.activity_bind_shop_store_icon, "field 'storeicon'", RCImageView.class);
    target.storename = Utils.findRequiredViewAsType(source, R.id.activity_bind_shop_storename, "field 'storename'", TextView.class);
    target.shopid = Utils.findRequiredViewAsType(source, R.id.activity_bind_shop_id, "field 'shopid'", TextView.class);
    // Each click view is kept in its own field because unbind must reach it again to remove the
    // listener.
    view = Utils.findRequiredView(source, R.id.activity_bind_shop_confim, "method 'shopconfim'");
    view2131296454 = view;
    // DebouncingOnClickListener ignores a click that arrives right after another one, then
    // forwards to doClick, which calls the matching activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopconfim();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_bind_shop_select_store, "method 'selectstore'");
    view2131296456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectstore();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'backclick'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindShopActivity target = this.target;
    // target doubles as a bound flag: it is cleared first, so a second unbind throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titiletext = null;
    target.rightview = null;
    target.storeicon = null;
    target.storename = null;
    target.shopid = null;

    view2131296454.setOnClickListener(null);
    view2131296454 = null;
    view2131296456.setOnClickListener(null);
    view2131296456 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
