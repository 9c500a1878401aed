/*
 * Wires PreViewAdActivity's views. The constructor looks up the background ImageView and the back
 * control in the given source view, assigns the field and attaches a click listener that calls
 * backbtn; unbind reverses both steps.
 */
package com.hh.zstseller.advertisement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class PreViewAdActivity_ViewBinding implements Unbinder {
  private PreViewAdActivity target;

  private View view2131296659;

  @UiThread
  public PreViewAdActivity_ViewBinding(PreViewAdActivity target) {
    // The one-argument form uses the activity window's decor view as the lookup root, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreViewAdActivity_ViewBinding(final PreViewAdActivity target, View source) {
    this.target = target;

    View view;
    target.backbg = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'backbg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.activity_pre_view_back, "method 'backbtn'");
    view2131296659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PreViewAdActivity target = this.target;
    // A second unbind fails fast because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backbg = null;

    view2131296659.setOnClickListener(null);
    view2131296659 = null;
  }
}
