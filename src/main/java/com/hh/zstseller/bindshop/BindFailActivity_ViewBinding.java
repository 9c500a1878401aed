/*
 * Connects BindFailActivity to its layout. The constructor finds three TextViews and the left
 * title button under a root view, stores the clickable ones and routes their clicks to backclick;
 * unbind clears the same fields and listeners.
 */
package com.hh.zstseller.bindshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class BindFailActivity_ViewBinding implements Unbinder {
  private BindFailActivity target;

  private View view2131296461;

  private View view2131297513;

  @UiThread
  public BindFailActivity_ViewBinding(BindFailActivity target) {
    // Defaults the root to the window decor view, so lookups succeed only once the activity has
    // set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindFailActivity_ViewBinding(final BindFailActivity target, View source) {
    this.target = target;

    View view;
    // activity_bind_zhifubao is both a bound field and a click target, so the view is fetched
    // once, cast to TextView for the field and kept in view2131296461 for its listener.
    view = Utils.findRequiredView(source, R.id.activity_bind_zhifubao, "field 'bindzhifubao' and method 'backclick'");
    target.bindzhifubao = Utils.castView(view, R.id.activity_bind_zhifubao, "field 'bindzhifubao'", TextView.class);
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backclick();
      }
    });
    target.titiletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titiletext'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'rightview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'backclick'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindFailActivity target = this.target;
    // Calling unbind twice throws, since target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bindzhifubao = null;
    target.titiletext = null;
    target.rightview = null;

    view2131296461.setOnClickListener(null);
    view2131296461 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
