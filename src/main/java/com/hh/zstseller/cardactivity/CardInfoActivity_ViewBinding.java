/*
 * Links CardInfoActivity's eighteen annotated view fields and its two click methods to the layout.
 * The one-argument constructor searches from the window's decor view. The two-argument one gives
 * each field the view with its id, wires ivLeft to close and activity_add_card_commit_btn to
 * todetial. The lookups don't follow field declaration order, which has no effect because each is
 * independent. unbind nulls all fields and removes both listeners, and throws
 * IllegalStateException if called again.
 */
package com.hh.zstseller.cardactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class CardInfoActivity_ViewBinding implements Unbinder {
  private CardInfoActivity target;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view986;

  /**
   * Holds the commit button for the same reason.
   */
  private View view738;

  @UiThread
  public CardInfoActivity_ViewBinding(CardInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardInfoActivity_ViewBinding(final CardInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if its id is missing from the layout or the view isn't of the
    // given class, with the field name in the message.
    target.reghttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'reghttext'", TextView.class);
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    target.cardno = Utils.findRequiredViewAsType(source, R.id.card_no, "field 'cardno'", TextView.class);
    target.consumemoney = Utils.findRequiredViewAsType(source, R.id.activity_add_card_consumemoney, "field 'consumemoney'", TextView.class);
    target.couponmoney = Utils.findRequiredViewAsType(source, R.id.activity_add_card_couponmoney, "field 'couponmoney'", TextView.class);
    target.cardnum = Utils.findRequiredViewAsType(source, R.id.activity_add_card_cardnum, "field 'cardnum'", TextView.class);
    target.pushed = Utils.findRequiredViewAsType(source, R.id.activity_card_info_pushed, "field 'pushed'", TextView.class);
    target.received = Utils.findRequiredViewAsType(source, R.id.activity_card_info_received, "field 'received'", TextView.class);
    target.isoutdata = Utils.findRequiredViewAsType(source, R.id.activity_card_info_isoutdata, "field 'isoutdata'", TextView.class);
    target.validReceivedays = Utils.findRequiredViewAsType(source, R.id.activity_card_info_validReceiveDays, "field 'validReceivedays'", TextView.class);
    target.starttime = Utils.findRequiredViewAsType(source, R.id.starttime, "field 'starttime'", TextView.class);
    target.endtime = Utils.findRequiredViewAsType(source, R.id.endtime, "field 'endtime'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.activity_add_card_remark, "field 'remark'", TextView.class);
    target.selectshop = Utils.findRequiredViewAsType(source, R.id.activity_add_card_selectshop, "field 'selectshop'", TextView.class);
    target.cardtypeimg = Utils.findRequiredViewAsType(source, R.id.activity_add_card_type_img, "field 'cardtypeimg'", ImageView.class);
    target.infotext1 = Utils.findRequiredViewAsType(source, R.id.activity_card_info_tex1, "field 'infotext1'", TextView.class);
    target.superpostion = Utils.findRequiredViewAsType(source, R.id.isallowed_superposition, "field 'superpostion'", TextView.class);
    target.infotex2 = Utils.findRequiredViewAsType(source, R.id.activity_card_info_tex2, "field 'infotex2'", TextView.class);
    // Method bindings use findRequiredView without a cast, since only setOnClickListener is
    // needed.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'close'");
    view986 = view;
    // Debouncing ignores a repeat click in quick succession, so close and todetial don't fire
    // twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_add_card_commit_btn, "method 'todetial'");
    view738 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.todetial();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardInfoActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so that a repeated call fails at the check above.
    this.target = null;

    // Drops the activity's references to its views.
    target.reghttext = null;
    target.titletext = null;
    target.cardno = null;
    target.consumemoney = null;
    target.couponmoney = null;
    target.cardnum = null;
    target.pushed = null;
    target.received = null;
    target.isoutdata = null;
    target.validReceivedays = null;
    target.starttime = null;
    target.endtime = null;
    target.remark = null;
    target.selectshop = null;
    target.cardtypeimg = null;
    target.infotext1 = null;
    target.superpostion = null;
    target.infotex2 = null;

    // The listeners capture the activity, so removing them keeps these views from holding it after
    // unbind.
    view986.setOnClickListener(null);
    view986 = null;
    view738.setOnClickListener(null);
    view738 = null;
  }
}
