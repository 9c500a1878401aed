/*
 * Connects the prefix popup's two image views to its fields, routes their clicks to selectwhat,
 * and undoes both links in unbind. ButterKnife.bind in the popup creates this binding, and after
 * unbind the popup's image fields are null.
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

public class SelectTextPreFixPopWindow_ViewBinding implements Unbinder {
  private SelectTextPreFixPopWindow target;

  private View view2131297893;

  private View view2131297948;

  @UiThread
  public SelectTextPreFixPopWindow_ViewBinding(SelectTextPreFixPopWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent from source, so the layout
    // must contain both ids.
    view = Utils.findRequiredView(source, R.id.rich_blod, "field 'btyle' and method 'selectwhat'");
    target.numImage = Utils.castView(view, R.id.rich_blod, "field 'btyle'", ImageView.class);
    view2131297893 = view;
    // Both views forward to the same selectwhat, which tells them apart by getId.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectwhat(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_unk, "field 'ityle' and method 'selectwhat'");
    target.pointImage = Utils.castView(view, R.id.select_unk, "field 'ityle'", ImageView.class);
    view2131297948 = view;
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
    SelectTextPreFixPopWindow target = this.target;
    // A second unbind throws instead of clearing the bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numImage = null;
    target.pointImage = null;

    view2131297893.setOnClickListener(null);
    view2131297893 = null;
    view2131297948.setOnClickListener(null);
    view2131297948 = null;
  }
}
