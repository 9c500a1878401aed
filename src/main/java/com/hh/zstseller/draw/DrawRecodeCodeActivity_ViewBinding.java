/*
 * Connects DrawRecodeCodeActivity's annotated fields to views in its layout and wires two click
 * targets: the confirm button calls okbtn() and ivLeft calls back(). The constructor finds each
 * view by id and assigns it to the activity. unbind nulls those fields and removes both listeners,
 * and throws if called twice. The single-argument constructor searches the window's decor view, so
 * it needs the content view to be set first.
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

import ru.kolotnev.formattedittext.MaskedEditText;

public class DrawRecodeCodeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to detect a repeated call.
   */
  private DrawRecodeCodeActivity target;

  /**
   * Holds the confirm button so unbind can remove its listener.
   */
  private View view7f090048;

  /**
   * Holds the back view so unbind can remove its listener.
   */
  private View view7f090142;

  @UiThread
  public DrawRecodeCodeActivity_ViewBinding(DrawRecodeCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawRecodeCodeActivity_ViewBinding(final DrawRecodeCodeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // quoted text names the field in the message.
    target.recodecode = Utils.findRequiredViewAsType(source, R.id.acitivty_draw_recode_code, "field 'recodecode'", MaskedEditText.class);
    // The confirm button is both a bound field and a click target, so it is looked up once as a
    // plain View and then cast, and castView throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.activity_draw_recode_code_okbtn, "field 'okbtn' and method 'okbtn'");
    target.okbtn = Utils.castView(view, R.id.activity_draw_recode_code_okbtn, "field 'okbtn'", TextView.class);
    view7f090048 = view;
    // The debouncing listener drops a click that comes right after another, so a quick double tap
    // sends one verification request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okbtn();
      }
    });
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    target.tipstext = Utils.findRequiredViewAsType(source, R.id.acitivty_draw_recode_tips, "field 'tipstext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view7f090142 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DrawRecodeCodeActivity target = this.target;
    // A second call fails here before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recodecode = null;
    target.okbtn = null;
    target.rightview = null;
    target.titleview = null;
    target.tipstext = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    view7f090048.setOnClickListener(null);
    view7f090048 = null;
    view7f090142.setOnClickListener(null);
    view7f090142 = null;
  }
}
