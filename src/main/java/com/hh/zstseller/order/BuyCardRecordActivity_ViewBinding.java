/*
 * Links BuyCardRecordActivity to its layout: it looks up the refresh layout, list and count text
 * by ID and attaches click handlers to the back and filter buttons. unbind clears those references
 * and detaches both listeners. It must be called at most once.
 */
package com.hh.zstseller.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BuyCardRecordActivity_ViewBinding implements Unbinder {
  private BuyCardRecordActivity target;

  private View view2131297513;

  private View view2131297517;

  @UiThread
  public BuyCardRecordActivity_ViewBinding(BuyCardRecordActivity target) {
    // With no root view given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCardRecordActivity_ViewBinding(final BuyCardRecordActivity target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws here, with the quoted field name in the
    // message.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", RecyclerView.class);
    target.cardnum = Utils.findRequiredViewAsType(source, R.id.activity_buy_card_cardtotallnum, "field 'cardnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view2131297513 = view;
    // The debouncing listener ignores a repeat click that arrives right after the first, so back
    // cannot fire twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight_view, "method 'showpop'");
    view2131297517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showpop(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyCardRecordActivity target = this.target;
    // A second call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.listview = null;
    target.cardnum = null;

    // Removes the listeners so the views no longer point back to the activity.
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131297517.setOnClickListener(null);
    view2131297517 = null;
  }
}
