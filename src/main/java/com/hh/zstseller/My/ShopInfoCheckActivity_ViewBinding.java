/*
 * Connects ShopInfoCheckActivity's two annotated views and three click handlers to its layout, and
 * unbind() undoes this. Lookups are required, so a missing or wrongly typed view throws during
 * binding. Every click target is kept in a private field so that its listener can be removed
 * later; unbind() nulls the activity's fields, clears those listeners and may run only once.
 */
package com.hh.zstseller.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class ShopInfoCheckActivity_ViewBinding implements Unbinder {
  private ShopInfoCheckActivity target;

  private View view2131297513;

  private View view2131296704;

  private View view2131296705;

  @UiThread
  public ShopInfoCheckActivity_ViewBinding(ShopInfoCheckActivity target) {
    // Binds against the window's decor view, which contains the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopInfoCheckActivity_ViewBinding(final ShopInfoCheckActivity target, View source) {
    this.target = target;

    View view;
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    // ivLeft and activity_shop_info_check_close both go to leftclick, so either one finishes the
    // activity.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftclick'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop_info_check_close, "method 'leftclick'");
    view2131296704 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop_info_check_to_shop_info, "method 'toshopinfo'");
    view2131296705 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toshopinfo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopInfoCheckActivity target = this.target;
    // Unbinding twice throws, because the target field also serves as the already-cleared flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleview = null;
    target.rightview = null;

    // Clearing each listener releases the target captured by its anonymous handler.
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131296704.setOnClickListener(null);
    view2131296704 = null;
    view2131296705.setOnClickListener(null);
    view2131296705 = null;
  }
}
