/*
 * Connects ChooseShareCardActivity's four annotated view fields and its back-arrow click handler
 * to views under a given root. unbind clears those fields, removes the listener and drops the
 * activity reference, throwing if called a second time. The back arrow's listener is debounced, so
 * a quick double tap calls back only once.
 */
package com.hh.zstseller.cutprice;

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

public class ChooseShareCardActivity_ViewBinding implements Unbinder {
    private ChooseShareCardActivity target;

    private View view2131297513;

    @UiThread
    public ChooseShareCardActivity_ViewBinding(ChooseShareCardActivity target) {
        // Lookups run against the window's decor view, so setContentView has to come before
        // binding, as it does in the activity's onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseShareCardActivity_ViewBinding(final ChooseShareCardActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws with the quoted field name if the id is absent or the view has
        // another type.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.fragment_svip_list, "field 'listview'", RecyclerView.class);
        target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
        target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
        // The back arrow is bound only as a click target and is kept in a numbered field so that
        // unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
        view2131297513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseShareCardActivity target = this.target;
        // The null target marks bindings that are already cleared, so a repeated unbind fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.smartRefreshLayout = null;
        target.listview = null;
        target.righttext = null;
        target.titileview = null;

        // Removing the listener stops the back arrow from referring to the activity after
        // unbinding.
        view2131297513.setOnClickListener(null);
        view2131297513 = null;
    }
}
