/*
 * Attaches MemberInfoActivity's bound view fields and its payforvip click handler to views in its
 * layout, and later detaches them. The constructor finds twenty-one views by id, throwing if any
 * is missing or of the wrong type. It then sets a debouncing click listener on the to_pay_for_vip
 * view that calls payforvip. unbind nulls those fields and removes that listener. It can run only
 * once per binding, since it clears the stored target and a second call throws.
 */
package com.hh.zstseller.Member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MemberInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; its null value marks the binding as already
   * cleared.
   */
  private MemberInfoActivity target;

  /**
   * Holds the pay button view so unbind can remove its click listener. Without this field, the
   * listener, and through it the activity, would stay attached to the view.
   */
  private View view2131298144;

  /**
   * Searches the window decor view, so the activity's content layout must already be set.
   */
  @UiThread
  public MemberInfoActivity_ViewBinding(MemberInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberInfoActivity_ViewBinding(final MemberInfoActivity target, View source) {
    this.target = target;

    View view;
    target.memberMessageBtn = Utils.findRequiredViewAsType(source, R.id.member_message_btn, "field 'memberMessageBtn'", Button.class);
    target.messgaeBtnView = Utils.findRequiredViewAsType(source, R.id.messgae_btn_view, "field 'messgaeBtnView'", RelativeLayout.class);
    target.memberAvatar = Utils.findRequiredViewAsType(source, R.id.member_avatar, "field 'memberAvatar'", CircleImageView.class);
    target.memberName = Utils.findRequiredViewAsType(source, R.id.member_name, "field 'memberName'", TextView.class);
    target.membreGender = Utils.findRequiredViewAsType(source, R.id.membre_gender, "field 'membreGender'", ImageView.class);
    target.memberNameView = Utils.findRequiredViewAsType(source, R.id.member_name_view, "field 'memberNameView'", RelativeLayout.class);
    target.memberNick = Utils.findRequiredViewAsType(source, R.id.member_nick, "field 'memberNick'", TextView.class);
    target.memberRemark = Utils.findRequiredViewAsType(source, R.id.member_remark, "field 'memberRemark'", EditText.class);
    target.memberRemarkEdit = Utils.findRequiredViewAsType(source, R.id.member_remark_edit, "field 'memberRemarkEdit'", ImageView.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.constraintLayout, "field 'constraintLayout'", RelativeLayout.class);
    target.memberBirthday = Utils.findRequiredViewAsType(source, R.id.member_birthday, "field 'memberBirthday'", TextView.class);
    target.memberPhone = Utils.findRequiredViewAsType(source, R.id.member_phone, "field 'memberPhone'", TextView.class);
    target.memberArea = Utils.findRequiredViewAsType(source, R.id.member_area, "field 'memberArea'", TextView.class);
    target.memberSign = Utils.findRequiredViewAsType(source, R.id.member_sign, "field 'memberSign'", TextView.class);
    target.memberFrom = Utils.findRequiredViewAsType(source, R.id.member_from, "field 'memberFrom'", TextView.class);
    target.memberLoginTime = Utils.findRequiredViewAsType(source, R.id.member_login_time, "field 'memberLoginTime'", TextView.class);
    target.memberDevice = Utils.findRequiredViewAsType(source, R.id.member_device, "field 'memberDevice'", TextView.class);
    target.memberCreatTime = Utils.findRequiredViewAsType(source, R.id.member_creat_time, "field 'memberCreatTime'", TextView.class);
    target.memberAppVersion = Utils.findRequiredViewAsType(source, R.id.member_app_version, "field 'memberAppVersion'", TextView.class);
    target.memberAccount = Utils.findRequiredViewAsType(source, R.id.member_account, "field 'memberAccount'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.member_type, "field 'type'", TextView.class);
    // The untyped lookup is enough here, since only a click listener is attached. The quoted text
    // names the handler method in the error thrown if the id is absent.
    view = Utils.findRequiredView(source, R.id.to_pay_for_vip, "method 'payforvip'");
    view2131298144 = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, so a double
    // tap does not start two activity requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payforvip();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, because target was already set to null by the
   * first.
   */
  @Override
  @CallSuper
  public void unbind() {
    MemberInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a failure while nulling fields cannot leave the binding looking
    // active.
    this.target = null;

    target.memberMessageBtn = null;
    target.messgaeBtnView = null;
    target.memberAvatar = null;
    target.memberName = null;
    target.membreGender = null;
    target.memberNameView = null;
    target.memberNick = null;
    target.memberRemark = null;
    target.memberRemarkEdit = null;
    target.constraintLayout = null;
    target.memberBirthday = null;
    target.memberPhone = null;
    target.memberArea = null;
    target.memberSign = null;
    target.memberFrom = null;
    target.memberLoginTime = null;
    target.memberDevice = null;
    target.memberCreatTime = null;
    target.memberAppVersion = null;
    target.memberAccount = null;
    target.type = null;

    // Removes the listener before dropping the view reference, so later clicks can no longer reach
    // the released activity.
    view2131298144.setOnClickListener(null);
    view2131298144 = null;
  }
}
