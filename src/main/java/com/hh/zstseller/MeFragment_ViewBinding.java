/*
 * Connects a MeFragment to the views of its inflated layout and later disconnects it. The
 * constructor looks up each view by id in the given root and stores it in a field of the fragment.
 * It also attaches debouncing click listeners that call the fragment's address, shopinfo and topay
 * methods, and keeps the three views that carry listeners in this object. unbind undoes all of
 * this at most once: it nulls every fragment field set here and removes the listeners, and a
 * second call throws.
 */
package com.hh.zstseller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here is how a repeated unbind is
   * detected.
   */
  private MeFragment target;

  /**
   * The view found for fragment_to_pay, kept only so unbind can remove its click listener.
   */
  private View view2131297091;

  /**
   * The view found for shop_info, kept only so unbind can remove its click listener.
   */
  private View view2131297984;

  /**
   * The view found for me_address, kept so unbind can remove its click listener even after the
   * fragment's own field is nulled.
   */
  private View view2131297643;

  /**
   * Must run on the main thread. Each findRequiredView lookup throws if the id is absent from
   * source, so the layout passed in must contain every id below. The quoted string only names the
   * field or method in that error message.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    target.updatabtn = Utils.findRequiredViewAsType(source, R.id.me_updata_btn, "field 'updatabtn'", RelativeLayout.class);
    // me_address is both a fragment field and the click target for address(), so it is found once
    // untyped, then cast for the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.me_address, "field 'meaddresslayout' and method 'address'");
    target.meaddresslayout = Utils.castView(view, R.id.me_address, "field 'meaddresslayout'", RelativeLayout.class);
    view2131297643 = view;
    // The listener captures the final target parameter, so while it stays attached the view holds
    // a reference to the fragment; unbind detaches it for that reason.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.address();
      }
    });
    target.servicename = Utils.findRequiredViewAsType(source, R.id.my_service_name, "field 'servicename'", TextView.class);
    target.servicephone = Utils.findRequiredViewAsType(source, R.id.my_service_phone, "field 'servicephone'", TextView.class);
    target.invitername = Utils.findRequiredViewAsType(source, R.id.my_inviter_name, "field 'invitername'", TextView.class);
    target.inviterphone = Utils.findRequiredViewAsType(source, R.id.my_inviter_phone, "field 'inviterphone'", TextView.class);
    target.invitericon = Utils.findRequiredViewAsType(source, R.id.my_inviter_icon, "field 'invitericon'", CircleImageView.class);
    target.invitelayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_invite_layout, "field 'invitelayout'", RelativeLayout.class);
    target.servicelayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_service_layout, "field 'servicelayout'", RelativeLayout.class);
    target.mainscan = Utils.findRequiredViewAsType(source, R.id.mainscan, "field 'mainscan'", ImageView.class);
    target.mainpay = Utils.findRequiredViewAsType(source, R.id.mainpay, "field 'mainpay'", ImageView.class);
    target.toobarkeys = Utils.findRequiredViewAsType(source, R.id.toobarkeys, "field 'toobarkeys'", LinearLayout.class);
    target.toolbartitle = Utils.findRequiredViewAsType(source, R.id.toolbartitle, "field 'toolbartitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.meAvator = Utils.findRequiredViewAsType(source, R.id.me_avator, "field 'meAvator'", CircleImageView.class);
    target.meUserId = Utils.findRequiredViewAsType(source, R.id.me_user_id, "field 'meUserId'", TextView.class);
    target.meUserArea = Utils.findRequiredViewAsType(source, R.id.me_user_area, "field 'meUserArea'", TextView.class);
    target.meBgTitle = Utils.findRequiredViewAsType(source, R.id.me_bg_title, "field 'meBgTitle'", RelativeLayout.class);
    target.accountCount = Utils.findRequiredViewAsType(source, R.id.account_count, "field 'accountCount'", TextView.class);
    target.meAccount = Utils.findRequiredViewAsType(source, R.id.me_account, "field 'meAccount'", RelativeLayout.class);
    target.mePwdConfig = Utils.findRequiredViewAsType(source, R.id.me_pwd_config, "field 'mePwdConfig'", RelativeLayout.class);
    // view21, view2, totalview and lasttimeview are bound as plain View, so no type cast is
    // checked for them.
    target.view21 = Utils.findRequiredView(source, R.id.view21, "field 'view21'");
    target.meConfig = Utils.findRequiredViewAsType(source, R.id.me_config, "field 'meConfig'", RelativeLayout.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.timelayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_last_time_layout, "field 'timelayout'", RelativeLayout.class);
    target.meAboutUs = Utils.findRequiredViewAsType(source, R.id.me_about_us, "field 'meAboutUs'", RelativeLayout.class);
    target.meLoginOut = Utils.findRequiredViewAsType(source, R.id.me_login_out, "field 'meLoginOut'", RelativeLayout.class);
    target.lasttime = Utils.findRequiredViewAsType(source, R.id.fragment_my_last_time, "field 'lasttime'", TextView.class);
    target.totalview = Utils.findRequiredView(source, R.id.fragment_my_last_time_total, "field 'totalview'");
    target.lasttimeview = Utils.findRequiredView(source, R.id.fragment_my_last_time_last, "field 'lasttimeview'");
    target.bosslayout = Utils.findRequiredViewAsType(source, R.id.fragment_my_boss_layout, "field 'bosslayout'", LinearLayout.class);
    target.waitertype = Utils.findRequiredViewAsType(source, R.id.waiter_type, "field 'waitertype'", TextView.class);
    target.shopinftext = Utils.findRequiredViewAsType(source, R.id.shop_info_text, "field 'shopinftext'", TextView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shopname, "field 'shopname'", TextView.class);
    // shop_info has no fragment field; only its listener and the kept view exist.
    view = Utils.findRequiredView(source, R.id.shop_info, "method 'shopinfo'");
    view2131297984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.shopinfo();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_to_pay, "method 'topay'");
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.topay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before clearing the field. The nulling below still reaches the
    // fragment, while any later unbind sees null and throws IllegalStateException.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.updatabtn = null;
    target.meaddresslayout = null;
    target.servicename = null;
    target.servicephone = null;
    target.invitername = null;
    target.inviterphone = null;
    target.invitericon = null;
    target.invitelayout = null;
    target.servicelayout = null;
    target.mainscan = null;
    target.mainpay = null;
    target.toobarkeys = null;
    target.toolbartitle = null;
    target.toolbar = null;
    target.meAvator = null;
    target.meUserId = null;
    target.meUserArea = null;
    target.meBgTitle = null;
    target.accountCount = null;
    target.meAccount = null;
    target.mePwdConfig = null;
    target.view21 = null;
    target.meConfig = null;
    target.view2 = null;
    target.timelayout = null;
    target.meAboutUs = null;
    target.meLoginOut = null;
    target.lasttime = null;
    target.totalview = null;
    target.lasttimeview = null;
    target.bosslayout = null;
    target.waitertype = null;
    target.shopinftext = null;
    target.shopname = null;

    // Setting the listener to null drops the anonymous listeners that reference the fragment; the
    // view fields are then cleared so this object holds no views either.
    view2131297643.setOnClickListener(null);
    view2131297643 = null;
    view2131297984.setOnClickListener(null);
    view2131297984 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
  }
}
