/*
 * Binds CardActivity's title, refresh layout, list and add-icon fields and its three click
 * handlers to views in its layout, and unbind reverses this. The constructor looks up each
 * required view, sets the field, and for clickable views keeps the view and attaches a debouncing
 * listener that calls the activity method. unbind works once; it clears the fields and detaches
 * the listeners.
 */
package com.hh.zstseller.cardactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardActivity_ViewBinding implements Unbinder {
  private CardActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131297530;

  private View view2131297561;

  private View view2131297514;

  @UiThread
  public CardActivity_ViewBinding(CardActivity target) {
    // The decor view is the root, so every id in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardActivity_ViewBinding(final CardActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.distribution_listview, "field 'listview'", RecyclerView.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    // The add icon is bound both as a field and as the click target for add.
    view = Utils.findRequiredView(source, R.id.ivadd, "field 'addimage' and method 'add'");
    target.addimage = Utils.castView(view, R.id.ivadd, "field 'addimage'", ImageView.class);
    view2131297530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add();
      }
    });
    // left_img and ivRight have no field and are bound only for their click handlers.
    view = Utils.findRequiredView(source, R.id.left_img, "method 'close'");
    view2131297561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'onrightclick'");
    view2131297514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onrightclick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.listview = null;
    target.titleview = null;
    target.addimage = null;

    // Each listener captures target, so detaching it keeps the views from holding the activity
    // after unbind.
    view2131297530.setOnClickListener(null);
    view2131297530 = null;
    view2131297561.setOnClickListener(null);
    view2131297561 = null;
    view2131297514.setOnClickListener(null);
    view2131297514 = null;
  }
}
