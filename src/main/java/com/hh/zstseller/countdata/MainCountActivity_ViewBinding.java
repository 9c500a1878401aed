/*
 * Connects MainCountActivity to its layout. The constructor looks up the three tab labels and the
 * back image, stores the labels in the activity's fields, and routes their clicks to settab and
 * leftimg. It also keeps the views in its own fields so that unbind can remove the listeners and
 * drop every reference.
 */
package com.hh.zstseller.countdata;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class MainCountActivity_ViewBinding implements Unbinder {
  private MainCountActivity target;

  private View view2131298250;
  private View view2131297762;
  private View view2131297102;
  private View view2131297561;

  @UiThread
  public MainCountActivity_ViewBinding(MainCountActivity target) {
    // With no source given, views are searched for under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainCountActivity_ViewBinding(final MainCountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView checks that the view is a
    // TextView, so a mismatched layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.vip_tab, "field 'viptab' and method 'settab'");
    target.viptab = Utils.castView(view, R.id.vip_tab, "field 'viptab'", TextView.class);
    view2131298250 = view;
    // DebouncingOnClickListener drops a second click that arrives before the main thread has moved
    // past the first, so a fast double tap calls settab once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.order_tab, "field 'ordertab' and method 'settab'");
    target.ordertab = Utils.castView(view, R.id.order_tab, "field 'ordertab'", TextView.class);
    view2131297762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gain_tab, "field 'gaintab' and method 'settab'");
    target.gaintab = Utils.castView(view, R.id.gain_tab, "field 'gaintab'", TextView.class);
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settab(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_img, "method 'leftimg'");
    view2131297561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftimg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainCountActivity target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viptab = null;
    target.ordertab = null;
    target.gaintab = null;

    // Removing the listeners stops the views from holding the activity through the click
    // callbacks.
    view2131298250.setOnClickListener(null);
    view2131298250 = null;
    view2131297762.setOnClickListener(null);
    view2131297762 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131297561.setOnClickListener(null);
    view2131297561 = null;
  }
}
