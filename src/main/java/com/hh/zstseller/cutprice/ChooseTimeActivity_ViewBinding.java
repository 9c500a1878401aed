/*
 * Connects ChooseTimeActivity's fields and click handlers to its content views, and undoes this on
 * unbind. The constructor looks up each view by id, failing if a required view is missing or has
 * the wrong type. It assigns the activity's fields and installs DebouncingOnClickListener
 * instances that call choosetime, close or selecttimeok. Each clicked view is kept in its own
 * field so unbind can clear its listener later; unbind works only once.
 */
package com.hh.zstseller.cutprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class ChooseTimeActivity_ViewBinding implements Unbinder {
  private ChooseTimeActivity target;

  private View view2131296485;

  private View view2131296484;

  private View view2131297513;

  private View view2131296687;

  @UiThread
  public ChooseTimeActivity_ViewBinding(ChooseTimeActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseTimeActivity_ViewBinding(final ChooseTimeActivity target, View source) {
    this.target = target;

    View view;
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    // A single lookup serves both the field and the click handler, so the description names both
    // for the error message.
    view = Utils.findRequiredView(source, R.id.activity_choose_start_time, "field 'starttime' and method 'choosetime'");
    target.starttime = Utils.castView(view, R.id.activity_choose_start_time, "field 'starttime'", TextView.class);
    view2131296485 = view;
    // Forwards the clicked view so choosetime can tell start from end by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosetime(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_choose_end_time, "field 'endtime' and method 'choosetime'");
    target.endtime = Utils.castView(view, R.id.activity_choose_end_time, "field 'endtime'", TextView.class);
    view2131296484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosetime(p0);
      }
    });
    // The back and confirm views are not assigned to the activity; they are held here only so
    // their listeners can be removed.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'close'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop_car_list_create_new, "method 'selecttimeok'");
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selecttimeok();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseTimeActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletext = null;
    target.rightview = null;
    target.starttime = null;
    target.endtime = null;

    // Clearing the listeners releases the anonymous classes, which hold the activity through the
    // final target parameter.
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
  }
}
