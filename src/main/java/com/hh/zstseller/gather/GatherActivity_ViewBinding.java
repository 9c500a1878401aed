/*
 * Connects GatherActivity's @BindView fields to views in its layout. The one-argument constructor
 * searches from the window's decor view, so it must run after setContentView. The two-argument
 * constructor finds each id under the given root and casts it, failing when a required view is
 * missing or has another type. unbind() nulls every field once and throws on any later call.
 */
package com.hh.zstseller.gather;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class GatherActivity_ViewBinding implements Unbinder {
  private GatherActivity target;

  @UiThread
  public GatherActivity_ViewBinding(GatherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatherActivity_ViewBinding(GatherActivity target, View source) {
    this.target = target;

    target.gather_mj = Utils.findRequiredViewAsType(source, R.id.gather_mj, "field 'gather_mj'", TextView.class);
    target.gather_zk = Utils.findRequiredViewAsType(source, R.id.gather_zk, "field 'gather_zk'", TextView.class);
    target.gather_md = Utils.findRequiredViewAsType(source, R.id.gather_md, "field 'gather_md'", TextView.class);
    target.gather_more = Utils.findRequiredViewAsType(source, R.id.gather_more, "field 'gather_more'", TextView.class);
    target.gather_value = Utils.findRequiredViewAsType(source, R.id.gather_value, "field 'gather_value'", EditText.class);
    target.gather_ok_btn = Utils.findRequiredViewAsType(source, R.id.gather_ok_btn, "field 'gather_ok_btn'", Button.class);
    // These two fields are plain View, so they are looked up without a type cast.
    target.gather_blue_mj = Utils.findRequiredView(source, R.id.gather_blue_mj, "field 'gather_blue_mj'");
    target.gather_blue_zk = Utils.findRequiredView(source, R.id.gather_blue_zk, "field 'gather_blue_zk'");
    target.activity_zk_arrow = Utils.findRequiredViewAsType(source, R.id.activity_zk_arrow, "field 'activity_zk_arrow'", ImageView.class);
    target.gather_zk_view = Utils.findRequiredViewAsType(source, R.id.gather_zk_view, "field 'gather_zk_view'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GatherActivity target = this.target;
    // A second unbind lands here, because target is cleared before the fields are.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gather_mj = null;
    target.gather_zk = null;
    target.gather_md = null;
    target.gather_more = null;
    target.gather_value = null;
    target.gather_ok_btn = null;
    target.gather_blue_mj = null;
    target.gather_blue_zk = null;
    target.activity_zk_arrow = null;
    target.gather_zk_view = null;
  }
}
