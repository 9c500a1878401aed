/*
 * Binds PrePayManagerActivity's title texts, two tab labels and two underline views by resource
 * id. It attaches debounced click listeners to both tab layouts and to the left title-bar view.
 * Both tab layouts forward to the same clicktab method with the clicked view, which tells them
 * apart by id. The three clicked views are kept in fields so unbind can detach their listeners
 * after nulling the activity's fields; a second unbind throws.
 */
package com.hh.zstseller.prepay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class PrePayManagerActivity_ViewBinding implements Unbinder {
  private PrePayManagerActivity target;

  private View view2131298051;

  private View view2131296717;

  private View view2131297513;

  @UiThread
  public PrePayManagerActivity_ViewBinding(PrePayManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PrePayManagerActivity_ViewBinding(final PrePayManagerActivity target, View source) {
    this.target = target;

    View view;
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titile'", TextView.class);
    target.sviptabtext = Utils.findRequiredViewAsType(source, R.id.svip_tab_text, "field 'sviptabtext'", TextView.class);
    // The underline views are looked up as plain View, so the only check is that they are present.
    target.devide = Utils.findRequiredView(source, R.id.svip_tab_devide, "field 'devide'");
    target.activitytabtext = Utils.findRequiredViewAsType(source, R.id.activity_tab_text, "field 'activitytabtext'", TextView.class);
    target.activitydevide = Utils.findRequiredView(source, R.id.activity_tab_devide, "field 'activitydevide'");
    // Passing the clicked view through is what lets clicktab switch on its id.
    view = Utils.findRequiredView(source, R.id.svip_tab_layout, "method 'clicktab'");
    view2131298051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_tab_layout, "method 'clicktab'");
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicktab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'backbtn'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbtn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrePayManagerActivity target = this.target;
    // Clearing target first makes any repeat call fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.righttext = null;
    target.titile = null;
    target.sviptabtext = null;
    target.devide = null;
    target.activitytabtext = null;
    target.activitydevide = null;

    // Detaching the listeners drops the anonymous classes' references to the activity.
    view2131298051.setOnClickListener(null);
    view2131298051 = null;
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
