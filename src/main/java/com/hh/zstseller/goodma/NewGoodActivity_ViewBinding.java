/*
 * Binds NewGoodActivity's title and right-hand text views from its layout and attaches click
 * listeners that call the activity's rightclick, newgoodtype and backbtn methods. The one-argument
 * constructor uses the window's decor view as the lookup root. The two-argument constructor does
 * every lookup. unbind is meant to run once after binding: it clears the two fields and the three
 * listeners, and a second call throws.
 */
package com.hh.zstseller.goodma;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class NewGoodActivity_ViewBinding implements Unbinder {
  private NewGoodActivity target;

  /**
   * Each clicked view is kept here only so unbind can remove its listener; the field names carry
   * no meaning beyond that.
   */
  private View view2131297516;

  private View view2131296620;

  private View view2131297513;

  @UiThread
  public NewGoodActivity_ViewBinding(NewGoodActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewGoodActivity_ViewBinding(final NewGoodActivity target, View source) {
    this.target = target;

    View view;
    target.titile = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titile'", TextView.class);
    // One lookup serves both the righttet field and its click handler, so the view is found once
    // and then cast to TextView.
    view = Utils.findRequiredView(source, R.id.ivRight_text, "field 'righttet' and method 'rightclick'");
    target.righttet = Utils.castView(view, R.id.ivRight_text, "field 'righttet'", TextView.class);
    view2131297516 = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // being handled, so a double tap runs rightclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_new_good_type, "method 'newgoodtype'");
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newgoodtype();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'backbtn'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other two handlers, backbtn receives the clicked view.
        target.backbtn(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGoodActivity target = this.target;
    // Fails fast if unbind already ran, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titile = null;
    target.righttet = null;

    // Removing the listeners drops their references to target, so the views no longer hold the
    // activity.
    view2131297516.setOnClickListener(null);
    view2131297516 = null;
    view2131296620.setOnClickListener(null);
    view2131296620 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
