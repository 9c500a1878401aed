/*
 * Binds the style popup's bold, italic and underline image views to its fields and forwards their
 * clicks to selectwhat; unbind clears the fields and the listeners. The binding must be in place
 * before the popup touches those fields, and after unbind those fields are null.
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

public class SelectTextStylePopWindow_ViewBinding implements Unbinder {
  private SelectTextStylePopWindow target;

  private View view2131297893;

  private View view2131297948;

  private View view2131297942;

  @UiThread
  public SelectTextStylePopWindow_ViewBinding(SelectTextStylePopWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if R.id.rich_blod is not in source, and
    // castView then requires the view to be an ImageView.
    view = Utils.findRequiredView(source, R.id.rich_blod, "field 'btyle' and method 'selectwhat'");
    target.boldImage = Utils.castView(view, R.id.rich_blod, "field 'btyle'", ImageView.class);
    view2131297893 = view;
    // All three listeners call the one selectwhat, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectwhat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_unk, "field 'ityle' and method 'selectwhat'");
    target.italicImage = Utils.castView(view, R.id.select_unk, "field 'ityle'", ImageView.class);
    view2131297948 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectwhat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_itrik, "field 'utyle' and method 'selectwhat'");
    target.underlineImage = Utils.castView(view, R.id.select_itrik, "field 'utyle'", ImageView.class);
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
    SelectTextStylePopWindow target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, a click reaching selectwhat would fail on the images, so the listeners
    // below are cleared as well.
    target.boldImage = null;
    target.italicImage = null;
    target.underlineImage = null;

    view2131297893.setOnClickListener(null);
    view2131297893 = null;
    view2131297948.setOnClickListener(null);
    view2131297948 = null;
    view2131297942.setOnClickListener(null);
    view2131297942 = null;
  }
}
