/*
 * Connects EditAdActivity's annotated fields to the views in its layout and sends clicks to its
 * handler methods. The constructor looks up each view by id, and Utils.findRequired... fails the
 * bind if a view is missing. unbind clears those fields and listeners. It may be called only once:
 * a second call throws, because target has already been cleared.
 */
package com.hh.zstseller.advertisement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class EditAdActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private EditAdActivity target;

    /**
     * These fields keep each clickable view so that unbind can detach its listener later.
     */
    private View view2131296933;
    private View view2131297986;
    private View view2131297010;
    private View view2131297513;
    private View view2131297815;
    private View view2131296571;
    private View view2131296574;
    private View view2131296576;

    @UiThread
    public EditAdActivity_ViewBinding(EditAdActivity target) {
        // Without an explicit root, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditAdActivity_ViewBinding(final EditAdActivity target, View source) {
        this.target = target;

        View view;
        target.adtext = Utils.findRequiredViewAsType(source, R.id.activity_edit_ad_adtext, "field 'adtext'", EditText.class);
        target.titiletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titiletext'", TextView.class);
        target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
        target.imglist = Utils.findRequiredViewAsType(source, R.id.activity_good_imglist, "field 'imglist'", RecyclerView.class);
        // The delete button is both stored in a field and wired to a click handler, so one lookup
        // serves both.
        view = Utils.findRequiredView(source, R.id.deleteimg2, "field 'deleteimg' and method 'deleteimg'");
        target.deleteimg = Utils.castView(view, R.id.deleteimg2, "field 'deleteimg'", ImageView.class);
        view2131296933 = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap
        // does not run a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteimg();
            }
        });
        target.largerimg = Utils.findRequiredViewAsType(source, R.id.img2, "field 'largerimg'", ImageView.class);
        target.autopublishimg = Utils.findRequiredViewAsType(source, R.id.activity_edit_ad_auto_publish_img, "field 'autopublishimg'", ImageView.class);
        target.notautopublishimg = Utils.findRequiredViewAsType(source, R.id.activity_edit_ad_not_auto_publish_img, "field 'notautopublishimg'", ImageView.class);
        // Both this layout and edit_larger_img below open the same large-image picker.
        view = Utils.findRequiredView(source, R.id.shop_logo_layout, "method 'setoreditadvertise'");
        view2131297986 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setoreditadvertise();
            }
        });
        view = Utils.findRequiredView(source, R.id.edit_larger_img, "method 'setoreditadvertise'");
        view2131297010 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setoreditadvertise();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'backclick'");
        view2131297513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.backclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.preview_advertise, "method 'previewadvertise'");
        view2131297815 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.previewadvertise();
            }
        });
        // The clicked view is passed on because setifautopublish picks the publish state by the
        // view's id.
        view = Utils.findRequiredView(source, R.id.activity_edit_ad_auto_publish, "method 'setifautopublish'");
        view2131296571 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setifautopublish(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_edit_ad_not_auto_publish, "method 'setifautopublish'");
        view2131296574 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setifautopublish(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_edit_ad_submit, "method 'submit'");
        view2131296576 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submit();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditAdActivity target = this.target;
        // Calling unbind a second time throws here, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.adtext = null;
        target.titiletext = null;
        target.rightview = null;
        target.imglist = null;
        target.deleteimg = null;
        target.largerimg = null;
        target.autopublishimg = null;
        target.notautopublishimg = null;

        // Listeners are detached before the references are dropped, so the views no longer call
        // into the activity.
        view2131296933.setOnClickListener(null);
        view2131296933 = null;
        view2131297986.setOnClickListener(null);
        view2131297986 = null;
        view2131297010.setOnClickListener(null);
        view2131297010 = null;
        view2131297513.setOnClickListener(null);
        view2131297513 = null;
        view2131297815.setOnClickListener(null);
        view2131297815 = null;
        view2131296571.setOnClickListener(null);
        view2131296571 = null;
        view2131296574.setOnClickListener(null);
        view2131296574 = null;
        view2131296576.setOnClickListener(null);
        view2131296576 = null;
    }
}
