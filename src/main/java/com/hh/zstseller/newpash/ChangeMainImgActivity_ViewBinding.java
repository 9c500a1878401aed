/*
 * Connects ChangeMainImgActivity's four view fields to views found under a root view, and sends
 * clicks on item_edit_news_add_img to addimg through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the root. Each lookup is required, so a missing id
 * or wrong type fails during binding. unbind nulls the fields and detaches the listener.
 */
package com.hh.zstseller.newpash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.oginotihiro.cropview.CropView;

public class ChangeMainImgActivity_ViewBinding implements Unbinder {
  private ChangeMainImgActivity target;

  /**
   * Kept only so that unbind can remove the click listener it attached.
   */
  private View addImgView;

  @UiThread
  public ChangeMainImgActivity_ViewBinding(ChangeMainImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeMainImgActivity_ViewBinding(final ChangeMainImgActivity target, View source) {
    this.target = target;

    View view;
    target.leftlayout = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'leftlayout'", LinearLayout.class);
    target.titiletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titiletext'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.cropView = Utils.findRequiredViewAsType(source, R.id.cropView, "field 'cropView'", CropView.class);
    view = Utils.findRequiredView(source, R.id.item_edit_news_add_img, "method 'addimg'");
    addImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addimg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeMainImgActivity target = this.target;
    // A second unbind finds the target already cleared and throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftlayout = null;
    target.titiletext = null;
    target.righttext = null;
    target.cropView = null;

    addImgView.setOnClickListener(null);
    addImgView = null;
  }
}
