/*
 * Binds the invite-shop list activity's four view fields to views in the source tree and routes
 * debounced clicks on the back view to back. That click view is held so unbind can remove its
 * listener. unbind nulls the fields and may run only once.
 */
package com.hh.zstseller.shoprecommend;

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

public class MyInviteShopActivity_ViewBinding implements Unbinder {
  private MyInviteShopActivity target;

  private View view2131297513;

  @UiThread
  public MyInviteShopActivity_ViewBinding(MyInviteShopActivity target) {
    // Searches from the decor view, so this must follow setContentView; in onCreate,
    // ButterKnife.bind comes right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInviteShopActivity_ViewBinding(final MyInviteShopActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class fails here with the quoted field description, at
    // bind time rather than on first use.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.fragment_svip_list, "field 'listview'", RecyclerView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view2131297513 = view;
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
    MyInviteShopActivity target = this.target;
    // target was nulled by the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.listview = null;
    target.righttext = null;
    target.titileview = null;

    // The listener is detached before the reference is dropped, so the view keeps no callback into
    // the activity.
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
