/*
 * Connects AdImgSetActivity's annotated fields and click handlers to its layout. The constructor
 * looks up each view by id, writes it into the activity's field, and attaches
 * DebouncingOnClickListener instances that call the matching activity method. Each clickable view
 * is kept in a field, so unbind can detach its listener, clear the activity's view fields and drop
 * its reference to the activity. A second unbind throws.
 */
package com.hh.zstseller.advertisement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.oginotihiro.cropview.CropView;

public class AdImgSetActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, or null once unbind has run. unbind uses it to detect a second call.
   */
  private AdImgSetActivity target;

  private View view2131296395;

  private View view2131296402;

  private View view2131298229;

  private View view2131296396;

  private View view2131297513;

  @UiThread
  public AdImgSetActivity_ViewBinding(AdImgSetActivity target) {
    // Uses the window's decor view as the search root. That works only after setContentView, which
    // is why the activity binds straight after setting its layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdImgSetActivity_ViewBinding(final AdImgSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not the
    // stated type, so a layout change that drops one of these ids fails when binding.
    target.titiletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titiletext'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    target.cropView = Utils.findRequiredViewAsType(source, R.id.cropView, "field 'cropView'", CropView.class);
    // The next button is both a field and a click source. It is found once, cast for the field,
    // and given the savebtn listener.
    view = Utils.findRequiredView(source, R.id.actity_ad_img_set_save_andsetnext_btn, "field 'nextbtn' and method 'savebtn'");
    target.nextbtn = Utils.castView(view, R.id.actity_ad_img_set_save_andsetnext_btn, "field 'nextbtn'", TextView.class);
    view2131296395 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not save the same crop
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savebtn(p0);
      }
    });
    target.urlcontent = Utils.findRequiredViewAsType(source, R.id.url_content, "field 'urlcontent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.activity_ad_img_set_add_img, "method 'addimg'");
    view2131296402 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addimg();
      }
    });
    // One view triggers two handlers, and they run in this order on each click.
    view = Utils.findRequiredView(source, R.id.url_preview, "method 'previewurl' and method 'urlpreview'");
    view2131298229 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.previewurl(p0);
        target.urlpreview();
      }
    });
    // The plain save button calls the same savebtn, which tells the two buttons apart by view id.
    view = Utils.findRequiredView(source, R.id.actity_ad_img_set_save_btn, "method 'savebtn'");
    view2131296396 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.savebtn(p0);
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
  }

  @Override
  @CallSuper
  public void unbind() {
    AdImgSetActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titiletext = null;
    target.rightview = null;
    target.cropView = null;
    target.nextbtn = null;
    target.urlcontent = null;

    // Removing each listener stops the views from keeping a reference to the activity through the
    // listener objects.
    view2131296395.setOnClickListener(null);
    view2131296395 = null;
    view2131296402.setOnClickListener(null);
    view2131296402 = null;
    view2131298229.setOnClickListener(null);
    view2131298229 = null;
    view2131296396.setOnClickListener(null);
    view2131296396 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;

    // Clearing target marks the binding as released. Any later unbind then throws.
    this.target = null;
  }
}
