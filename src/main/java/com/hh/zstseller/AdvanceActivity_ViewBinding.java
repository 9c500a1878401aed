/*
 * Wires AdvanceActivity's annotated fields to views in its layout and routes clicks on the sound
 * switch to clickbtn. The constructor looks up each view by id and fails if a view is missing or
 * has the wrong type. unbind clears the fields and the click listener, and it may run only once.
 */
package com.hh.zstseller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AdvanceActivity_ViewBinding implements Unbinder {
  private AdvanceActivity target;

  private View switchSoundView;

  @UiThread
  public AdvanceActivity_ViewBinding(AdvanceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvanceActivity_ViewBinding(final AdvanceActivity target, View source) {
    this.target = target;

    View view;
    target.volumeset = Utils.findRequiredViewAsType(source, R.id.activity_advance_set_volume_set, "field 'volumeset'", SeekBar.class);
    target.volumetext = Utils.findRequiredViewAsType(source, R.id.activity_advance_set_volume_text, "field 'volumetext'", TextView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'ivRight'", LinearLayout.class);
    // One lookup serves both the field and the click method, which is why the error description
    // names both.
    view = Utils.findRequiredView(source, R.id.switch_sound, "field 'switch_sound' and method 'clickbtn'");
    target.switch_sound = Utils.castView(view, R.id.switch_sound, "field 'switch_sound'", ImageButton.class);
    switchSoundView = view;
    // The debouncing listener ignores a second click that arrives while one is still pending, so a
    // quick double tap toggles push only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickbtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.volumeset = null;
    target.volumetext = null;
    target.ivRight = null;
    target.switch_sound = null;

    // Removing the listener stops the view from holding a reference back to the activity through
    // the anonymous class.
    switchSoundView.setOnClickListener(null);
    switchSoundView = null;
  }
}
