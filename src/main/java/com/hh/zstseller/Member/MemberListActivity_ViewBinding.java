/*
 * Fills MemberListActivity's ten @BindView fields by looking up each id under a source view, which
 * defaults to the window's decor view, and nulls them again on unbind.
 */
package com.hh.zstseller.Member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberListActivity_ViewBinding implements Unbinder {
  /**
   * Held only between binding and unbind; null means the bindings are already cleared.
   */
  private MemberListActivity target;

  @UiThread
  public MemberListActivity_ViewBinding(MemberListActivity target) {
    // The decor view is the root of the whole window, so any id in the content layout set before
    // binding can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberListActivity_ViewBinding(MemberListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // field name is used in that error message.
    target.memberlist = Utils.findRequiredViewAsType(source, R.id.memberlist, "field 'memberlist'", RecyclerView.class);
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", SmartRefreshLayout.class);
    target.leftImg = Utils.findRequiredViewAsType(source, R.id.left_img, "field 'leftImg'", ImageView.class);
    target.leftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'leftText'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'ivLeft'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.memberFilter = Utils.findRequiredViewAsType(source, R.id.member_filter, "field 'memberFilter'", ImageView.class);
    target.memberSearch = Utils.findRequiredViewAsType(source, R.id.member_search, "field 'memberSearch'", ImageView.class);
    target.ivRightView = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'ivRightView'", LinearLayout.class);
    target.flHead = Utils.findRequiredViewAsType(source, R.id.fl_head, "field 'flHead'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so a later call hits the check above.
    this.target = null;

    target.memberlist = null;
    target.refreshview = null;
    target.leftImg = null;
    target.leftText = null;
    target.ivLeft = null;
    target.tvTitle = null;
    target.memberFilter = null;
    target.memberSearch = null;
    target.ivRightView = null;
    target.flHead = null;
  }
}
