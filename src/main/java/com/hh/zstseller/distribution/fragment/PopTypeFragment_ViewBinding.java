/*
 * Wires a PopTypeFragment to its inflated layout. The constructor looks up each view by id, stores
 * the text, checkmark and row views in the fragment's fields, and gives five row layouts click
 * listeners that all call the same clicklayout(v). Every lookup is required, so a layout without
 * one of these ids, or with a view of another type, fails in the constructor rather than later.
 * unbind() is meant to run once when the fragment's views go away; it nulls the fragment's fields,
 * detaches every listener and drops the references this object holds.
 */
package com.hh.zstseller.distribution.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class PopTypeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(); a null value marks the bindings as already released, so a second unbind()
   * throws.
   */
  private PopTypeFragment target;

  /**
   * Each of these holds a clickable row view only so unbind() can remove its listener; all are set
   * in the constructor and nulled in unbind().
   */
  private View view2131297087;

  private View view2131297081;

  private View view2131297076;

  private View view2131297079;

  private View view2131297084;

  @UiThread
  public PopTypeFragment_ViewBinding(final PopTypeFragment target, View source) {
    this.target = target;

    View view;
    target.alltext = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_all, "field 'alltext'", TextView.class);
    target.allselect = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_all_selected, "field 'allselect'", ImageView.class);
    target.taobaotext = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_taobao, "field 'taobaotext'", TextView.class);
    target.taobaoselect = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_taobao_selected, "field 'taobaoselect'", ImageView.class);
    target.jingdongtext = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_jingdong, "field 'jingdongtext'", TextView.class);
    target.jingdongselect = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_jingdong_selected, "field 'jingdongselect'", ImageView.class);
    target.viptext = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_vip, "field 'viptext'", TextView.class);
    target.vipselect = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_vip_selected, "field 'vipselect'", ImageView.class);
    // One lookup serves both the viplayout field and the click handler, so the same view is cast
    // into the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.fragment_pop_type_vip_layout, "field 'viplayout' and method 'clicklayout'");
    target.viplayout = Utils.castView(view, R.id.fragment_pop_type_vip_layout, "field 'viplayout'", RelativeLayout.class);
    view2131297087 = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier click is still pending,
    // so rapid taps do not call clicklayout twice. All five rows share clicklayout, which receives
    // the tapped view and has to tell the rows apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicklayout(v);
      }
    });
    target.pinduoduotext = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_pinduoduo_vip, "field 'pinduoduotext'", TextView.class);
    target.pinduoduoselect = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_vip_pinduoduo_selected, "field 'pinduoduoselect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_pop_type_pinduoduo_layout, "field 'pinduoduolayout' and method 'clicklayout'");
    target.pinduoduolayout = Utils.castView(view, R.id.fragment_pop_type_pinduoduo_layout, "field 'pinduoduolayout'", RelativeLayout.class);
    view2131297081 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicklayout(v);
      }
    });
    // The all, jingdong and taobao rows have no field on the fragment; they are looked up only to
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.fragment_pop_type_all_layout, "method 'clicklayout'");
    view2131297076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicklayout(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pop_type_jingdong_layout, "method 'clicklayout'");
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicklayout(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pop_type_taobao_layout, "method 'clicklayout'");
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clicklayout(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopTypeFragment target = this.target;
    // Guards against a double unbind, which would otherwise reach the already nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alltext = null;
    target.allselect = null;
    target.taobaotext = null;
    target.taobaoselect = null;
    target.jingdongtext = null;
    target.jingdongselect = null;
    target.viptext = null;
    target.vipselect = null;
    target.viplayout = null;
    target.pinduoduotext = null;
    target.pinduoduoselect = null;
    target.pinduoduolayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable.
    view2131297087.setOnClickListener(null);
    view2131297087 = null;
    view2131297081.setOnClickListener(null);
    view2131297081 = null;
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
  }
}
