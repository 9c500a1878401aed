/*
 * Binds GainMainActivity's view fields and click handlers to views in a layout, and undoes that
 * binding. The constructor looks up each required view by id, casting it where the field has a
 * specific type. It sets debouncing click listeners that forward to back or selecttab, and keeps
 * the three clickable views so unbind can detach them. unbind clears the target's view fields and
 * those listeners, and may run only once per binding.
 */
package com.hh.zstseller.income;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class GainMainActivity_ViewBinding implements Unbinder {
  private GainMainActivity target;

  private View ivLeftView;
  private View activityGainTab2View;
  private View activityGainTab1View;

  @UiThread
  public GainMainActivity_ViewBinding(GainMainActivity target) {
    // Without a given root, views are searched in the activity window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GainMainActivity_ViewBinding(final GainMainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names the field or method
    // in that error.
    target.opratetab = Utils.findRequiredViewAsType(source, R.id.oprate_tab, "field 'opratetab'", TextView.class);
    target.transboundarytab = Utils.findRequiredViewAsType(source, R.id.transboundary_tab, "field 'transboundarytab'", TextView.class);
    target.opratedevide = Utils.findRequiredView(source, R.id.actvity_gain_main_oprate_devide, "field 'opratedevide'");
    target.transboundarydevide = Utils.findRequiredView(source, R.id.actvity_gain_main_transboundary_devide, "field 'transboundarydevide'");
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    ivLeftView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls back only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_gain_tab2, "method 'selecttab'");
    activityGainTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, and selecttab switches on its id because both tabs share this
        // method.
        target.selecttab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_gain_tab1, "method 'selecttab'");
    activityGainTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selecttab(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GainMainActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.opratetab = null;
    target.transboundarytab = null;
    target.opratedevide = null;
    target.transboundarydevide = null;
    target.rightview = null;
    target.titletext = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    activityGainTab2View.setOnClickListener(null);
    activityGainTab2View = null;
    activityGainTab1View.setOnClickListener(null);
    activityGainTab1View = null;
  }
}
