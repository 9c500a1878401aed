/*
 * Links QrCreateCutPriceActivity's eight view fields and its back() and cutpriceok() handlers to
 * views under a root view, and clears them on unbind. The one-argument constructor searches the
 * activity's window decor view. All lookups are required, so a missing id or a mismatched view
 * type fails while binding rather than on first use. The two clickable views are kept in fields so
 * unbind can remove their listeners after nulling the activity's fields. unbind throws if it is
 * called a second time.
 */
package com.hh.zstseller.cutprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class QrCreateCutPriceActivity_ViewBinding implements Unbinder {
  private QrCreateCutPriceActivity target;

  /**
   * Holds the view wired to back(), kept so unbind can clear its listener.
   */
  private View view2131297513;

  /**
   * Holds the confirm view wired to cutpriceok(), kept for the same reason.
   */
  private View view2131297840;

  @UiThread
  public QrCreateCutPriceActivity_ViewBinding(QrCreateCutPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCreateCutPriceActivity_ViewBinding(final QrCreateCutPriceActivity target, View source) {
    this.target = target;

    View view;
    target.pricetitle = Utils.findRequiredViewAsType(source, R.id.item_cut_price_title, "field 'pricetitle'", TextView.class);
    target.priceicon = Utils.findRequiredViewAsType(source, R.id.item_cut_price_icon, "field 'priceicon'", ImageView.class);
    target.cutprice = Utils.findRequiredViewAsType(source, R.id.activity_cut_price, "field 'cutprice'", TextView.class);
    target.priceold = Utils.findRequiredViewAsType(source, R.id.activity_qr_create_price_old, "field 'priceold'", TextView.class);
    target.createnum = Utils.findRequiredViewAsType(source, R.id.activity_qr_create_num, "field 'createnum'", TextView.class);
    target.descreable = Utils.findRequiredViewAsType(source, R.id.activity_good_descrabe, "field 'descreable'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_cut_price_ok, "method 'cutpriceok'");
    view2131297840 = view;
    // The debouncing listener drops rapid repeat taps, which lowers the chance that a fast double
    // tap posts the same use code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cutpriceok();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QrCreateCutPriceActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing anything
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pricetitle = null;
    target.priceicon = null;
    target.cutprice = null;
    target.priceold = null;
    target.createnum = null;
    target.descreable = null;
    target.righttext = null;
    target.titileview = null;

    // Each listener is removed before its field is nulled, because that field is this binding's
    // only reference to the view.
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131297840.setOnClickListener(null);
    view2131297840 = null;
  }
}
