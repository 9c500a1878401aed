/*
 * Connects ShopActivityActivity to its layout using ButterKnife. Each bound field is filled with
 * the view found by id under a root view. Each click target gets a debouncing listener that calls
 * the matching activity method. Views without a field are kept here only so unbind can detach
 * their listeners. unbind nulls the activity's view fields, removes every listener and forgets the
 * activity; calling it a second time throws.
 */
package com.hh.zstseller.prepay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.hh.zstseller.view.ClearEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public class ShopActivityActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; set to null by unbind, which is how a second unbind is detected.
   */
  private ShopActivityActivity target;

  /**
   * Views with click listeners are kept in these fields so unbind can remove the listeners again.
   */
  private View view2131296685;

  private View view2131296737;

  private View view2131296681;

  private View view2131297513;

  private View view2131297118;

  private View view2131296683;

  private View view2131297848;

  @UiThread
  public ShopActivityActivity_ViewBinding(ShopActivityActivity target) {
    // With no root given, views are searched for under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopActivityActivity_ViewBinding(final ShopActivityActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field if the id is missing or the
    // view has the wrong type; the text argument is that name.
    target.chosetypelist = Utils.findRequiredViewAsType(source, R.id.activity_shop_activity_choose_type_list, "field 'chosetypelist'", RecyclerView.class);
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.activity_vip_id_text, "field 'username'", ClearEditText.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.gather_md = Utils.findRequiredViewAsType(source, R.id.gather_md, "field 'gather_md'", TextView.class);
    target.memberAvatar = Utils.findRequiredViewAsType(source, R.id.activity_user_icon, "field 'memberAvatar'", CircleImageView.class);
    target.userinfoname = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userinfoname'", TextView.class);
    target.userid = Utils.findRequiredViewAsType(source, R.id.user_id, "field 'userid'", TextView.class);
    target.userinfolayout = Utils.findRequiredViewAsType(source, R.id.acitivity_shop_activity_user_info_layout, "field 'userinfolayout'", RelativeLayout.class);
    target.nousertips = Utils.findRequiredViewAsType(source, R.id.acitivity_shop_actiivty_warnning, "field 'nousertips'", TextView.class);
    // Views that are both a field and a click target are found once, cast for the field, stored
    // for unbind, and then given a listener.
    view = Utils.findRequiredView(source, R.id.activity_shop_activity_see_tips, "field 'helptips' and method 'seetips'");
    target.helptips = Utils.castView(view, R.id.activity_shop_activity_see_tips, "field 'helptips'", TextView.class);
    view2131296685 = view;
    // ButterKnife's debouncing listener ignores a further click that comes in the same frame,
    // before doClick runs target.seetips().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seetips();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_vip_select_vip, "field 'selectvip' and method 'selectvip'");
    target.selectvip = Utils.castView(view, R.id.activity_vip_select_vip, "field 'selectvip'", TextView.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectvip();
      }
    });
    // devide is typed as a plain View, so no cast is needed.
    target.devide = Utils.findRequiredView(source, R.id.activity_shop_activity_see_tips_devide, "field 'devide'");
    target.paytypelayout = Utils.findRequiredViewAsType(source, R.id.acitivity_shop_activity_pay_type, "field 'paytypelayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_shop_activity_commit, "field 'commitbtn' and method 'commit'");
    target.commitbtn = Utils.castView(view, R.id.activity_shop_activity_commit, "field 'commitbtn'", TextView.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    // Views that only have a method and no field are kept just in the view fields here.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.gather_more, "method 'gathermore'");
    view2131297118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gathermore();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop_activity_seartch, "method 'activityseartch'");
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.activityseartch();
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_scan_username, "method 'toscanforuser'");
    view2131297848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toscanforuser();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActivityActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the field references stops the activity from holding on to its views after unbind.
    target.chosetypelist = null;
    target.titileview = null;
    target.username = null;
    target.righttext = null;
    target.gather_md = null;
    target.memberAvatar = null;
    target.userinfoname = null;
    target.userid = null;
    target.userinfolayout = null;
    target.nousertips = null;
    target.helptips = null;
    target.selectvip = null;
    target.devide = null;
    target.paytypelayout = null;
    target.commitbtn = null;

    // Listeners are removed before the references are cleared, so clicks no longer reach the
    // activity.
    view2131296685.setOnClickListener(null);
    view2131296685 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131297118.setOnClickListener(null);
    view2131297118 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131297848.setOnClickListener(null);
    view2131297848 = null;
  }
}
