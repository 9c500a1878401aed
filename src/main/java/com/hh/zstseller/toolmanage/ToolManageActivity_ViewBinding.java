/*
 * Connects ToolManageActivity to its layout. The constructor assigns the title bar views and the
 * four RecyclerViews to the activity's fields by id, then attaches debounced click listeners to
 * the back arrow, which calls ivleft, and to the edit button, which calls editmanage. The reset
 * button is not bound here; the activity sets its listener itself. unbind clears every field and
 * listener and may run only once.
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

public class ToolManageActivity_ViewBinding implements Unbinder {
  private ToolManageActivity target;

  /**
   * Back arrow view, kept so that unbind can remove its listener.
   */
  private View view2131297513;

  /**
   * Edit button view, kept so that unbind can remove its listener.
   */
  private View view2131296723;

  @UiThread
  public ToolManageActivity_ViewBinding(ToolManageActivity target) {
    // Looks views up under the window's decor view, which covers the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ToolManageActivity_ViewBinding(final ToolManageActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong type throws and names the field.
    target.ivright = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'ivright'", LinearLayout.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.tooleaample = Utils.findRequiredViewAsType(source, R.id.activity_tool_manage_tool_example, "field 'tooleaample'", RecyclerView.class);
    target.outlinelist = Utils.findRequiredViewAsType(source, R.id.activity_tool_manag_out_line, "field 'outlinelist'", RecyclerView.class);
    target.onlinelist = Utils.findRequiredViewAsType(source, R.id.activity_tool_manag_on_line, "field 'onlinelist'", RecyclerView.class);
    target.preticallist = Utils.findRequiredViewAsType(source, R.id.activity_tool_manag_practical, "field 'preticallist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'ivleft'");
    view2131297513 = view;
    // The debouncing listener ignores a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivleft();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_tool_manage_edit, "method 'editmanage'");
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editmanage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolManageActivity target = this.target;
    // Calling unbind again throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivright = null;
    target.titleview = null;
    target.righttext = null;
    target.tooleaample = null;
    target.outlinelist = null;
    target.onlinelist = null;
    target.preticallist = null;

    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
  }
}
