/*
 * Binds WebViewBlackActivity's five view fields from a root view by resource id, and sets them
 * back to null on unbind.
 */
package com.hh.zstseller.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class WebViewBlackActivity_ViewBinding implements Unbinder {
    private WebViewBlackActivity target;

    @UiThread
    public WebViewBlackActivity_ViewBinding(WebViewBlackActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewBlackActivity_ViewBinding(WebViewBlackActivity target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong type fails at bind time,
        // with the quoted field name in the message.
        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.titilelayout = Utils.findRequiredView(source, R.id.title_main_id, "field 'titilelayout'");
        target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
        target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
        target.baseview = Utils.findRequiredView(source, R.id.activity_web_view_base, "field 'baseview'");
    }

    @CallSuper
    @Override
    public void unbind() {
        WebViewBlackActivity target = this.target;
        // unbind may run only once; a second call throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.titilelayout = null;
        target.titletext = null;
        target.righttext = null;
        target.baseview = null;
    }
}
