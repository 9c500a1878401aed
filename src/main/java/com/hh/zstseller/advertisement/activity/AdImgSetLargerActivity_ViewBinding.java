/*
 * Connects AdImgSetLargerActivity to its layout by looking up the crop view, the title text and
 * the right-side container into the activity's fields. It also wires four buttons to commit,
 * preview, backclick and addimg. Each clicked view is kept in a field so unbind can detach its
 * listener later. unbind may run only once.
 */
package com.hh.zstseller.advertisement.activity;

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

public class AdImgSetLargerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private AdImgSetLargerActivity target;

  private View view2131296403;

  private View view2131296404;

  private View view2131297513;

  private View view2131296402;

  @UiThread
  public AdImgSetLargerActivity_ViewBinding(AdImgSetLargerActivity target) {
    // The one-argument form searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdImgSetLargerActivity_ViewBinding(final AdImgSetLargerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // lacking these views fails at bind time, not on first use.
    target.cropView = Utils.findRequiredViewAsType(source, R.id.cropView, "field 'cropView'", CropView.class);
    target.titiletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titiletext'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.activity_ad_img_set_larger_commit, "method 'commit'");
    view2131296403 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap runs commit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ad_img_set_larger_preview, "method 'preview'");
    view2131296404 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preview();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'backclick'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ad_img_set_add_img, "method 'addimg'");
    view2131296402 = view;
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
    AdImgSetLargerActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields and listeners are cleared so neither the views nor the activity stay reachable
    // through this binding.
    target.cropView = null;
    target.titiletext = null;
    target.rightview = null;

    view2131296403.setOnClickListener(null);
    view2131296403 = null;
    view2131296404.setOnClickListener(null);
    view2131296404 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
  }
}
