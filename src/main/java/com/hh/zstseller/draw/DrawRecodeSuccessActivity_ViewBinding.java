/*
 * Connects DrawRecodeSuccessActivity's annotated fields to views in its layout and routes clicks
 * on ivLeft to back() and on the record button to recode(). The constructor finds each view by id
 * and assigns it to the activity. unbind clears those fields and removes both listeners, and
 * throws if called a second time. The single-argument constructor searches the window's decor
 * view, so the content view must already be set.
 */
package com.hh.zstseller.draw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class DrawRecodeSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a repeated unbind is detected.
   */
  private DrawRecodeSuccessActivity target;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view7f090142;

  /**
   * Holds the record button so unbind can remove its listener.
   */
  private View view7f09013f;

  @UiThread
  public DrawRecodeSuccessActivity_ViewBinding(DrawRecodeSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawRecodeSuccessActivity_ViewBinding(final DrawRecodeSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, and the
    // quoted text identifies the field.
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    target.codetext = Utils.findRequiredViewAsType(source, R.id.acitivty_draw_recode_code, "field 'codetext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_draw_recode_see_record, "method 'recode'");
    view7f09013f = view;
    // Debounced, so a fast double tap opens the record list once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawRecodeSuccessActivity target = this.target;
    // A repeated call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightview = null;
    target.titleview = null;
    target.codetext = null;

    view7f090142.setOnClickListener(null);
    view7f090142 = null;
    // Listeners are removed so the views do not call into the activity after unbinding.
    view7f09013f.setOnClickListener(null);
    view7f09013f = null;
  }
}
