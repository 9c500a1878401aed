/*
 * Connects BuyCardActivity's fields to views in its layout and routes clicks on eight views to the
 * activity's handler methods. The one-argument constructor searches the window's decor view; the
 * two-argument one searches a given root. Each click view is kept in a field so that unbind can
 * later remove its listener. Clicks go through DebouncingOnClickListener rather than a plain
 * listener. unbind clears all view references and listeners, and it may be called only once.
 */
package com.hh.zstseller.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class BuyCardActivity_ViewBinding implements Unbinder {
  private BuyCardActivity target;

  /**
   * These eight fields hold the clickable views found in the constructor, solely so that unbind
   * can detach their listeners.
   */
  private View view2131296857;

  private View view2131296856;

  private View view2131297937;

  private View view2131296935;

  private View view2131296797;

  private View view2131297513;

  private View view2131297517;

  private View view2131296825;

  @UiThread
  public BuyCardActivity_ViewBinding(BuyCardActivity target) {
    // Uses the decor view as the search root, so lookups cover the activity's entire window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCardActivity_ViewBinding(final BuyCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and its
    // message names the field.
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.cardprice = Utils.findRequiredViewAsType(source, R.id.card_price, "field 'cardprice'", TextView.class);
    // This view is both a field and a click target, so it is found once and then cast, and the
    // same instance is stored and given a listener.
    view = Utils.findRequiredView(source, R.id.card_type_diy, "field 'typediy' and method 'selectcardtype'");
    target.typediy = Utils.castView(view, R.id.card_type_diy, "field 'typediy'", TextView.class);
    view2131296857 = view;
    // Both card-type views call selectcardtype, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectcardtype(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_type_custom, "field 'customtype' and method 'selectcardtype'");
    target.customtype = Utils.castView(view, R.id.card_type_custom, "field 'customtype'", TextView.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectcardtype(p0);
      }
    });
    target.cardnum = Utils.findRequiredViewAsType(source, R.id.card_num_text, "field 'cardnum'", TextView.class);
    target.buynum = Utils.findRequiredViewAsType(source, R.id.buy_num, "field 'buynum'", EditText.class);
    target.receiver = Utils.findRequiredViewAsType(source, R.id.activity_buy_card_receivcer, "field 'receiver'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.activity_buy_card_address, "field 'address'", TextView.class);
    target.phonenum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'phonenum'", TextView.class);
    target.buycardnum = Utils.findRequiredViewAsType(source, R.id.activity_buy_card, "field 'buycardnum'", TextView.class);
    target.totalprice = Utils.findRequiredViewAsType(source, R.id.card_total_price, "field 'totalprice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_address, "method 'selectaddress'");
    view2131297937 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectaddress();
      }
    });
    // desc and asc share numselct, which switches on the clicked view's id.
    view = Utils.findRequiredView(source, R.id.desc, "method 'numselct'");
    view2131296935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.numselct(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.asc, "method 'numselct'");
    view2131296797 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.numselct(p0);
      }
    });
    // ivLeft, ivRight_view and buy_now are bound only for clicks; the activity keeps no field for
    // them.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'left'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.left();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight_view, "method 'rightview'");
    view2131297517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightview();
      }
    });
    view = Utils.findRequiredView(source, R.id.buy_now, "method 'buynow'");
    view2131296825 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buynow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCardActivity target = this.target;
    // A second call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from keeping its views after unbinding.
    target.titleview = null;
    target.righttext = null;
    target.cardprice = null;
    target.typediy = null;
    target.customtype = null;
    target.cardnum = null;
    target.buynum = null;
    target.receiver = null;
    target.address = null;
    target.phonenum = null;
    target.buycardnum = null;
    target.totalprice = null;

    // Listeners are removed before each reference is dropped, since each listener holds the
    // activity as target.
    view2131296857.setOnClickListener(null);
    view2131296857 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131297937.setOnClickListener(null);
    view2131297937 = null;
    view2131296935.setOnClickListener(null);
    view2131296935 = null;
    view2131296797.setOnClickListener(null);
    view2131296797 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131297517.setOnClickListener(null);
    view2131297517 = null;
    view2131296825.setOnClickListener(null);
    view2131296825 = null;
  }
}
