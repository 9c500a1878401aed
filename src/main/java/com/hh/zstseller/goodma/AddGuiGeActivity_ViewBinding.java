/*
 * Wires AddGuiGeActivity's annotated fields and click handlers to views in its layout, then tears
 * that wiring down in unbind. Three views are assigned to fields. Two of them also get debounced
 * click listeners, which forward to rightclick and backbtn. The views holding listeners are kept
 * in fields, so unbind can detach the listeners after the target fields have been cleared.
 */
package com.hh.zstseller.goodma;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class AddGuiGeActivity_ViewBinding implements Unbinder {
  private AddGuiGeActivity target;

  private View view2131297516;

  private View view2131297513;

  /**
   * Uses the window's decor view as the search root, so the content view must already be set when
   * this runs.
   */
  @UiThread
  public AddGuiGeActivity_ViewBinding(AddGuiGeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddGuiGeActivity_ViewBinding(final AddGuiGeActivity target, View source) {
    this.target = target;

    View view;
    target.guigelist = Utils.findRequiredViewAsType(source, R.id.activity_add_gui_ge_list, "field 'guigelist'", RecyclerView.class);
    // The right-hand text view serves as both a field and a click target, so it is looked up once
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.ivRight_text, "field 'righttext' and method 'rightclick'");
    target.righttext = Utils.castView(view, R.id.ivRight_text, "field 'righttext'", TextView.class);
    view2131297516 = view;
    // DebouncingOnClickListener drops a second click that arrives before the first click's frame
    // has been posted, so a double tap runs the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightclick();
      }
    });
    target.titile = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titile'", TextView.class);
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
    AddGuiGeActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guigelist = null;
    target.righttext = null;
    target.titile = null;

    view2131297516.setOnClickListener(null);
    view2131297516 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
