/*
 * Binds a HeaderTitleView to its inflated header. Six required views are cast into its fields, and
 * three click targets are wired to moneycash, showpop and back through debouncing listeners. A
 * missing id or a view of the wrong type fails during construction. unbind() nulls those fields,
 * clears the three listeners and may run only once.
 */
package com.hh.zstseller.distribution.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.hh.zstseller.view.tagBar.CommHorizontalNavigationBar;

public class HeaderTitleView_ViewBinding implements Unbinder {
  private HeaderTitleView target;

  /**
   * Kept only so unbind() can remove the click listeners; each holds one of the three clickable
   * views.
   */
  private View view2131296998;

  private View view2131297514;

  private View view2131297561;

  @UiThread
  public HeaderTitleView_ViewBinding(final HeaderTitleView target, View source) {
    this.target = target;

    View view;
    target.tabview = Utils.findRequiredViewAsType(source, R.id.tabview, "field 'tabview'", CommHorizontalNavigationBar.class);
    target.tvtitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvtitle'", TextView.class);
    target.moneytext = Utils.findRequiredViewAsType(source, R.id.distribution_money_text, "field 'moneytext'", TextView.class);
    target.yeasttext = Utils.findRequiredViewAsType(source, R.id.yesterdayPreInCome_text, "field 'yeasttext'", TextView.class);
    target.thismontext = Utils.findRequiredViewAsType(source, R.id.thismon_text, "field 'thismontext'", TextView.class);
    target.lastmontext = Utils.findRequiredViewAsType(source, R.id.lastmon_text, "field 'lastmontext'", TextView.class);
    // moneycash takes no argument, so the tapped view is not passed on.
    view = Utils.findRequiredView(source, R.id.distribution_money_cash, "method 'moneycash'");
    view2131296998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.moneycash();
      }
    });
    // showpop receives the tapped view, which the popup uses as its anchor.
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'showpop'");
    view2131297514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showpop(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.left_img, "method 'back'");
    view2131297561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderTitleView target = this.target;
    // A second call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabview = null;
    target.tvtitle = null;
    target.moneytext = null;
    target.yeasttext = null;
    target.thismontext = null;
    target.lastmontext = null;

    // Clearing the listeners releases the anonymous classes that capture target.
    view2131296998.setOnClickListener(null);
    view2131296998 = null;
    view2131297514.setOnClickListener(null);
    view2131297514 = null;
    view2131297561.setOnClickListener(null);
    view2131297561 = null;
  }
}
