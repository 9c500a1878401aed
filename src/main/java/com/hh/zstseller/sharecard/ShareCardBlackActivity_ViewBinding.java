/*
 * Connects ShareCardBlackActivity to its layout: the constructor looks up the four bound views and
 * routes the back and create buttons to back() and createnew(). unbind() undoes all of this. The
 * two view fields keep the clicked views so that unbind can detach their listeners.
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

public class ShareCardBlackActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null by unbind, which is how a second unbind is detected.
   */
  private ShareCardBlackActivity target;

  private View view2131297513;

  private View view2131296687;

  @UiThread
  public ShareCardBlackActivity_ViewBinding(ShareCardBlackActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareCardBlackActivity_ViewBinding(final ShareCardBlackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, so a
    // layout without these views fails at bind time rather than later.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.fragment_svip_list, "field 'listview'", RecyclerView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view2131297513 = view;
    // DebouncingOnClickListener ignores a further click until the main thread has handled the
    // previous one, so a quick double tap calls back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop_car_list_create_new, "method 'createnew'");
    view2131296687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createnew();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareCardBlackActivity target = this.target;
    // Clearing target before any other step lets this check reject a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.listview = null;
    target.righttext = null;
    target.titileview = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131296687.setOnClickListener(null);
    view2131296687 = null;
  }
}
