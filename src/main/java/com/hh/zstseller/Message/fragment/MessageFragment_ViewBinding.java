/*
 * Connects MessageFragment's view fields to the views in its layout and releases them again. The
 * constructor looks up each id in the source view and assigns the view with a type check, throwing
 * when a view is missing or of another type. unbind nulls each field so the fragment no longer
 * holds the views, and it may run only once.
 */
package com.hh.zstseller.Message.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageFragment_ViewBinding implements Unbinder {
    private MessageFragment target;

    @UiThread
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        // Each description string names the field in the error raised when its id is missing from
        // the layout.
        target.mainscan = Utils.findRequiredViewAsType(source, R.id.mainscan, "field 'mainscan'", ImageView.class);
        target.mainpay = Utils.findRequiredViewAsType(source, R.id.mainpay, "field 'mainpay'", ImageView.class);
        target.toobarkeys = Utils.findRequiredViewAsType(source, R.id.toobarkeys, "field 'toobarkeys'", LinearLayout.class);
        target.toolbartitle = Utils.findRequiredViewAsType(source, R.id.toolbartitle, "field 'toolbartitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFragment target = this.target;
        // A second unbind finds target already null and throws, because target is cleared on the
        // line below before the fields are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainscan = null;
        target.mainpay = null;
        target.toobarkeys = null;
        target.toolbartitle = null;
        target.toolbar = null;
        target.recyclerview = null;
        target.refreshLayout = null;

    }
}
