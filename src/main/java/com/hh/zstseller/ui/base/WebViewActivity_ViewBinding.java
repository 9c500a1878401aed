/*
 * Fills WebViewActivity's view fields by id from a root view in the constructor and sets them back
 * to null in unbind. The activity's fields can be used only between these two calls.
 */
package com.hh.zstseller.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.hh.zstseller.view.CustomSwipeRefreshLayout;

/**
 * Looks up the web screen's title bar, share button and web view by id. unbind() releases them.
 */
public class WebViewActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; null marks them as cleared.
   */
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // The activity form uses the window's decor view as the root, so every id is searched across
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the quoted field when the id is missing or
    // the view has another type.
    target.titleBackRtn = Utils.findRequiredViewAsType(source, R.id.title_back_rtn, "field 'titleBackRtn'", LinearLayout.class);
    target.webshare = Utils.findRequiredViewAsType(source, R.id.webshare, "field 'webshare'", ImageView.class);
    // Here swipeLayout is the WebView, while swipeContainer on the next line is the refresh
    // layout.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", WebView.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", CustomSwipeRefreshLayout.class);
    target.titleCloseBtn = Utils.findRequiredViewAsType(source, R.id.title_close_btn, "field 'titleCloseBtn'", TextView.class);
    target.webshareview = Utils.findRequiredViewAsType(source, R.id.webshareview, "field 'webshareview'", LinearLayout.class);
    target.messageTitle = Utils.findRequiredViewAsType(source, R.id.message_title, "field 'messageTitle'", RelativeLayout.class);
    target.webtitle = Utils.findRequiredViewAsType(source, R.id.webtitle, "field 'webtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBackRtn = null;
    target.webshare = null;
    target.swipeLayout = null;
    target.swipeContainer = null;
    target.titleCloseBtn = null;
    target.webshareview = null;
    target.messageTitle = null;
    target.webtitle = null;
  }
}
