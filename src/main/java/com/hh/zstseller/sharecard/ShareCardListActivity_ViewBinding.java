/*
 * Binds ShareCardListActivity's four views and routes the back button to back(); unbind() clears
 * the fields and detaches that listener. Only one click target is kept here, because this layout
 * binding has no create button.
 */
package com.hh.zstseller.sharecard;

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

public class ShareCardListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so that a later call can detect bindings that were already cleared.
   */
  private ShareCardListActivity target;

  private View view2131297513;

  @UiThread
  public ShareCardListActivity_ViewBinding(ShareCardListActivity target) {
    // Searches from the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCardListActivity_ViewBinding(final ShareCardListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or has the wrong view type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.fragment_svip_list, "field 'listview'", RecyclerView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view2131297513 = view;
    // Debounced, so a repeated click that arrives before the previous one is handled does not call
    // back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCardListActivity target = this.target;
    // Throws on a second unbind, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.listview = null;
    target.righttext = null;
    target.titileview = null;

    // Detaching the listener keeps the back view from holding the activity after unbinding.
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
