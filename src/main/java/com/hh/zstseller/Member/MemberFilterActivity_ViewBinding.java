/*
 * Connects a MemberFilterActivity's view fields to views in its layout by id, and later
 * disconnects them. The constructor looks up eighteen views in the given source view and stores
 * each one in the matching activity field. It fails at once if a view is missing or has the wrong
 * type. unbind nulls the same fields, so binding must happen before the fields are used. Each
 * binding can be unbound only once, because unbind clears the stored target and a second call
 * throws.
 */
package com.hh.zstseller.Member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class MemberFilterActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set by the constructor and nulled by unbind, and
   * its null value is what marks this binding as already unbound.
   */
  private MemberFilterActivity target;

  /**
   * Searches the activity's whole window decor view, so any view in the content layout can be
   * found. The content view must therefore be set before this runs.
   */
  @UiThread
  public MemberFilterActivity_ViewBinding(MemberFilterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberFilterActivity_ViewBinding(MemberFilterActivity target, View source) {
    this.target = target;

    target.filterResetBtn = Utils.findRequiredViewAsType(source, R.id.filter_reset_btn, "field 'filterResetBtn'", Button.class);
    target.filterOkBtn = Utils.findRequiredViewAsType(source, R.id.filter_ok_btn, "field 'filterOkBtn'", Button.class);
    target.filterBtnView = Utils.findRequiredViewAsType(source, R.id.filter_btn_view, "field 'filterBtnView'", LinearLayout.class);
    target.memberGender = Utils.findRequiredViewAsType(source, R.id.member_gender, "field 'memberGender'", TextView.class);
    target.genderAll = Utils.findRequiredViewAsType(source, R.id.gender_all, "field 'genderAll'", TextView.class);
    target.genderMan = Utils.findRequiredViewAsType(source, R.id.gender_man, "field 'genderMan'", TextView.class);
    target.genderWoman = Utils.findRequiredViewAsType(source, R.id.gender_woman, "field 'genderWoman'", TextView.class);
    target.timeGuid = Utils.findRequiredViewAsType(source, R.id.time_guid, "field 'timeGuid'", RecyclerView.class);
    target.filterCity = Utils.findRequiredViewAsType(source, R.id.filter_city, "field 'filterCity'", TextView.class);
    target.areaSelectFilter = Utils.findRequiredViewAsType(source, R.id.area_select_filter, "field 'areaSelectFilter'", RelativeLayout.class);
    target.registerTime = Utils.findRequiredViewAsType(source, R.id.register_time, "field 'registerTime'", RelativeLayout.class);
    target.typeGuid = Utils.findRequiredViewAsType(source, R.id.type_guid, "field 'typeGuid'", RecyclerView.class);
    target.sortAll = Utils.findRequiredViewAsType(source, R.id.sort_all, "field 'sortAll'", TextView.class);
    target.sortActivity = Utils.findRequiredViewAsType(source, R.id.sort_activity, "field 'sortActivity'", TextView.class);
    target.sortRegisterAgo = Utils.findRequiredViewAsType(source, R.id.sort_register_ago, "field 'sortRegisterAgo'", TextView.class);
    target.memberYear = Utils.findRequiredViewAsType(source, R.id.member_year, "field 'memberYear'", TextView.class);
    target.memberMonth = Utils.findRequiredViewAsType(source, R.id.member_month, "field 'memberMonth'", TextView.class);
    target.memberDay = Utils.findRequiredViewAsType(source, R.id.member_day, "field 'memberDay'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because the first call set target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so the field can be cleared first, while the local is still used to
    // null the activity's fields.
    MemberFilterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once the binding is
    // finished.
    target.filterResetBtn = null;
    target.filterOkBtn = null;
    target.filterBtnView = null;
    target.memberGender = null;
    target.genderAll = null;
    target.genderMan = null;
    target.genderWoman = null;
    target.timeGuid = null;
    target.filterCity = null;
    target.areaSelectFilter = null;
    target.registerTime = null;
    target.typeGuid = null;
    target.sortAll = null;
    target.sortActivity = null;
    target.sortRegisterAgo = null;
    target.memberYear = null;
    target.memberMonth = null;
    target.memberDay = null;
  }
}
