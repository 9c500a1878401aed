/*
 * Binds GoodTypeActivity's two lists, its right-hand text and its title from the layout, and
 * routes a debounced back click to backbtn. unbind clears all four fields and detaches that click
 * listener, and a second unbind throws. Only the back view is kept, because it is the only view
 * with a listener.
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

public class GoodTypeActivity_ViewBinding implements Unbinder {
  private GoodTypeActivity target;

  private View view2131297513;

  @UiThread
  public GoodTypeActivity_ViewBinding(GoodTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any of the five ids missing from the layout makes construction throw instead of leaving a null
   * field.
   */
  @UiThread
  public GoodTypeActivity_ViewBinding(final GoodTypeActivity target, View source) {
    this.target = target;

    View view;
    target.grade1 = Utils.findRequiredViewAsType(source, R.id.grade1, "field 'grade1'", RecyclerView.class);
    target.grade2 = Utils.findRequiredViewAsType(source, R.id.grade2, "field 'grade2'", RecyclerView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.titile = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titile'", TextView.class);
    // The back view is looked up only for its click, so it has no matching activity field.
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
    GoodTypeActivity target = this.target;
    // Nulling target first makes repeated unbinds fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.grade1 = null;
    target.grade2 = null;
    target.righttext = null;
    target.titile = null;

    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
