/*
 * Connects StoreSetActivity's annotated fields and click methods to the views of its layout, and
 * disconnects them again. The constructor looks up each view by id, assigns the activity's view
 * fields and gives each clickable view a listener that calls the matching handler. It keeps those
 * clickable views so unbind can later detach their listeners and clear the activity's view fields.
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

import com.hh.zstseller.R;

public class StoreSetActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private StoreSetActivity target;

  /**
   * Each of these fields holds one clickable view and is used only so unbind can remove its
   * listener.
   */
  private View view2131296708;

  private View view2131297740;

  private View view2131298251;

  private View view2131296622;

  private View view2131296892;

  private View view2131296893;

  private View view2131297513;

  private View view2131296876;

  @UiThread
  public StoreSetActivity_ViewBinding(StoreSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSetActivity_ViewBinding(final StoreSetActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with the given description when an id is absent, so a layout
    // missing any of these views breaks at binding time.
    target.clouldtext = Utils.findRequiredViewAsType(source, R.id.activity_add_new_store_not_bind, "field 'clouldtext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.normal_vip_discount, "field 'normaldiscount' and method 'showsetratedia'");
    target.normaldiscount = Utils.castView(view, R.id.normal_vip_discount, "field 'normaldiscount'", TextView.class);
    view2131297740 = view;
    // DebouncingOnClickListener forwards the click to doClick but drops further clicks arriving
    // before the next frame, so a double tap opens one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both discount views route here with the clicked view, which showsetratedia switches on
        // by id.
        target.showsetratedia(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vip_vip_discount, "field 'vipdoscount' and method 'showsetratedia'");
    target.vipdoscount = Utils.castView(view, R.id.vip_vip_discount, "field 'vipdoscount'", TextView.class);
    view2131298251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showsetratedia(p0);
      }
    });
    target.discountrate = Utils.findRequiredViewAsType(source, R.id.activity_add_new_store_back_fee, "field 'discountrate'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'righttext'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_new_shop_commmit, "field 'submiitbtn' and method 'shopcommit'");
    target.submiitbtn = Utils.castView(view, R.id.activity_new_shop_commmit, "field 'submiitbtn'", TextView.class);
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopcommit();
      }
    });
    view = Utils.findRequiredView(source, R.id.clod_laba_title_bind, "field 'clouldtextbind' and method 'titlebind'");
    target.clouldtextbind = Utils.castView(view, R.id.clod_laba_title_bind, "field 'clouldtextbind'", TextView.class);
    view2131296892 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.titlebind();
      }
    });
    view = Utils.findRequiredView(source, R.id.clod_laba_title_bind_test, "field 'bindtest' and method 'testcloud'");
    target.bindtest = Utils.castView(view, R.id.clod_laba_title_bind_test, "field 'bindtest'", TextView.class);
    view2131296893 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testcloud();
      }
    });
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    // These three views have handlers but no field in the activity, so they are kept only here.
    view = Utils.findRequiredView(source, R.id.activity_store_set_bind, "method 'setbind'");
    view2131296708 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setbind();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftclick'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_dicount_card_text, "method 'cardtext'");
    view2131296876 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardtext();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSetActivity target = this.target;
    // Calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clouldtext = null;
    target.normaldiscount = null;
    target.vipdoscount = null;
    target.discountrate = null;
    target.righttext = null;
    target.submiitbtn = null;
    target.clouldtextbind = null;
    target.bindtest = null;
    target.titleview = null;

    // Removing each listener drops its reference to the activity.
    view2131297740.setOnClickListener(null);
    view2131297740 = null;
    view2131298251.setOnClickListener(null);
    view2131298251 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296892.setOnClickListener(null);
    view2131296892 = null;
    view2131296893.setOnClickListener(null);
    view2131296893 = null;
    view2131296708.setOnClickListener(null);
    view2131296708 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131296876.setOnClickListener(null);
    view2131296876 = null;
  }
}
