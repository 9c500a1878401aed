/*
 * Connects ToolManageEditActivity's annotated fields to views under a root view and sends clicks
 * on ivLeft to ivleft(); unbind later undoes both. The one-argument constructor uses the activity
 * window's decor view as that root, so lookups cover the whole content. Each lookup fails with an
 * error naming the field or method when the id is missing or the view has another type, so the
 * layout must contain all eight ids.
 */
package com.hh.zstseller.toolmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class ToolManageEditActivity_ViewBinding implements Unbinder {
  private ToolManageEditActivity target;

  /**
   * Kept so that unbind can detach the click listener from the ivLeft view.
   */
  private View view2131297513;

  @UiThread
  public ToolManageEditActivity_ViewBinding(ToolManageEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolManageEditActivity_ViewBinding(final ToolManageEditActivity target, View source) {
    this.target = target;

    View view;
    target.ivright = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'ivright'", LinearLayout.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.tooleaample = Utils.findRequiredViewAsType(source, R.id.activity_tool_manage_tool_example, "field 'tooleaample'", RecyclerView.class);
    target.outlinelist = Utils.findRequiredViewAsType(source, R.id.activity_tool_manag_out_line, "field 'outlinelist'", RecyclerView.class);
    target.onlinelist = Utils.findRequiredViewAsType(source, R.id.activity_tool_manag_on_line, "field 'onlinelist'", RecyclerView.class);
    target.preticallist = Utils.findRequiredViewAsType(source, R.id.activity_tool_manag_practical, "field 'preticallist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'ivleft'");
    view2131297513 = view;
    // The debouncing listener drops repeated clicks that arrive before the previous one has been
    // handled, so a quick double tap calls ivleft once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivleft();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolManageEditActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws instead of touching
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivright = null;
    target.titleview = null;
    target.righttext = null;
    target.tooleaample = null;
    target.outlinelist = null;
    target.onlinelist = null;
    target.preticallist = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
