/*
 * Binds ShareCardShopListActivity's refresh layout, list, header text and title, and routes the
 * back button to back(). unbind() nulls those fields and detaches the back listener. It must run
 * only once per binding.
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

public class ShareCardShopListActivity_ViewBinding implements Unbinder {
  private ShareCardShopListActivity target;

  /**
   * Kept only so that unbind can remove the back button's listener.
   */
  private View view2131297513;

  @UiThread
  public ShareCardShopListActivity_ViewBinding(ShareCardShopListActivity target) {
    // Uses the decor view as the lookup root, so the content view has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCardShopListActivity_ViewBinding(final ShareCardShopListActivity target,
      View source) {
    this.target = target;

    View view;
    // Missing or mistyped views make these lookups throw at bind time.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.fragment_svip_list, "field 'listview'", RecyclerView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view2131297513 = view;
    // The debounced listener ignores a second click until the first has been handled, so back()
    // runs once per tap burst.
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
    ShareCardShopListActivity target = this.target;
    // Rejects a second unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.listview = null;
    target.righttext = null;
    target.titileview = null;

    // Removing the listener lets the back view drop its reference to the activity.
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
