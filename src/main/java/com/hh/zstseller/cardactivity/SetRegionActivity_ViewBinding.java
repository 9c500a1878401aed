/*
 * Binds the views of `SetRegionActivity` in the style of ButterKnife code. The constructor finds
 * five views in the layout, stores them on the activity's fields, and wires the left title button
 * to the activity's `close()`. `unbind()` reverses this and may be called only once.
 */
package com.hh.zstseller.cardactivity;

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

public class SetRegionActivity_ViewBinding implements Unbinder {
  private SetRegionActivity target;

  /**
   * Kept so that `unbind` can detach the click listener it set.
   */
  private View view2131297513;

  @UiThread
  public SetRegionActivity_ViewBinding(SetRegionActivity target) {
    // Uses the window's decor view as the search root, so every view in the activity's layout can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetRegionActivity_ViewBinding(final SetRegionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, so a layout change fails at bind time instead of later.
    target.startvalue = Utils.findRequiredViewAsType(source, R.id.start_value, "field 'startvalue'", EditText.class);
    target.endvalue = Utils.findRequiredViewAsType(source, R.id.end_value, "field 'endvalue'", EditText.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'close'");
    view2131297513 = view;
    // The debouncing listener drops repeated taps that come in quick succession, so `close()` is
    // not run several times for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetRegionActivity target = this.target;
    // A second call throws, because `target` was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startvalue = null;
    target.endvalue = null;
    target.righttext = null;
    target.titletext = null;
    target.rightview = null;

    // Removing the listener drops the anonymous class's reference to the activity, so the view no
    // longer keeps the activity alive.
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
