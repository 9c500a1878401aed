/*
 * Connects GuiGeActivity's list, title and right-hand text to its layout. It also attaches
 * debounced clicks that forward to righttext and backbtn. unbind clears the fields, detaches both
 * listeners and throws if called twice. The right-hand text view is both a field and a click
 * target, so one lookup feeds both.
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

public class GuiGeActivity_ViewBinding implements Unbinder {
  private GuiGeActivity target;

  private View view2131297516;

  private View view2131297513;

  /**
   * The decor view is the search root, so the content view must be in place first.
   */
  @UiThread
  public GuiGeActivity_ViewBinding(GuiGeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuiGeActivity_ViewBinding(final GuiGeActivity target, View source) {
    this.target = target;

    View view;
    target.guigelist = Utils.findRequiredViewAsType(source, R.id.activity_gui_ge_size_zhongliang, "field 'guigelist'", RecyclerView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titile'", TextView.class);
    // The description names both the field and the method, so an error for a missing id shows both
    // uses.
    view = Utils.findRequiredView(source, R.id.ivRight_text, "field 'righttext' and method 'righttext'");
    target.righttext = Utils.castView(view, R.id.ivRight_text, "field 'righttext'", TextView.class);
    view2131297516 = view;
    // A debounced listener drops a second tap that comes in before the first tap's frame is
    // posted, so the add screen is not opened twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.righttext();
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
    GuiGeActivity target = this.target;
    // Clearing target before the fields makes any second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guigelist = null;
    target.titile = null;
    target.righttext = null;

    view2131297516.setOnClickListener(null);
    view2131297516 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
