/*
 * Links the size popup's three image views to saImage, maImage and laImage and sends clicks on
 * each to selectwhat. unbind reverses this; after it, the popup's image fields are null and taps
 * no longer reach the popup.
 */
package com.hh.zstseller.newpash.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class SelectTextSizePopWindow_ViewBinding implements Unbinder {
  private SelectTextSizePopWindow target;

  private View view2131297893;

  private View view2131297948;

  private View view2131297942;

  @UiThread
  public SelectTextSizePopWindow_ViewBinding(SelectTextSizePopWindow target, View source) {
    this.target = target;

    View view;
    // If any of the three ids is missing from source, findRequiredView throws with the description
    // text, so the layout passed in must hold all three.
    view = Utils.findRequiredView(source, R.id.rich_blod, "field 'btyle' and method 'selectwhat'");
    target.saImage = Utils.castView(view, R.id.rich_blod, "field 'btyle'", ImageView.class);
    view2131297893 = view;
    // Clicks pass through DebouncingOnClickListener, ButterKnife's debounced listener, before
    // doClick forwards them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectwhat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_unk, "field 'ityle' and method 'selectwhat'");
    target.maImage = Utils.castView(view, R.id.select_unk, "field 'ityle'", ImageView.class);
    view2131297948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectwhat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_itrik, "field 'utyle' and method 'selectwhat'");
    target.laImage = Utils.castView(view, R.id.select_itrik, "field 'utyle'", ImageView.class);
    view2131297942 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectwhat(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectTextSizePopWindow target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saImage = null;
    target.maImage = null;
    target.laImage = null;

    // The listeners are removed so the views no longer reach the popup through the anonymous
    // listeners.
    view2131297893.setOnClickListener(null);
    view2131297893 = null;
    view2131297948.setOnClickListener(null);
    view2131297948 = null;
    view2131297942.setOnClickListener(null);
    view2131297942 = null;
  }
}
