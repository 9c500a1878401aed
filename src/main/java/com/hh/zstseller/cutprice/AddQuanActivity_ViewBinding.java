/*
 * Connects AddQuanActivity's annotated fields and click handlers to the views under a given root
 * view, and undoes this in unbind. Each required lookup fails with an exception naming the field
 * or method if the id is missing or the view has the wrong type. The five clickable views are kept
 * in numbered fields so that unbind can remove their listeners.
 */
package com.hh.zstseller.cutprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

/**
 * One instance serves one activity. target stays non-null from construction until unbind, and
 * unbind uses that null check to catch a second call.
 */
public class AddQuanActivity_ViewBinding implements Unbinder {
    private AddQuanActivity target;

    private View view2131296728;

    private View view2131296729;

    private View view2131297513;

    private View view2131298099;

    private View view2131296411;

    @UiThread
    public AddQuanActivity_ViewBinding(AddQuanActivity target) {
        // This binds against the window's decor view, so it only finds the form's views after
        // setContentView has run, which is the order used in AddQuanActivity.onCreate.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddQuanActivity_ViewBinding(final AddQuanActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used only in the error message when the view is absent or of
        // another type.
        target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
        target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
        target.fisttext = Utils.findRequiredViewAsType(source, R.id.activty_add_quan_first, "field 'fisttext'", TextView.class);
        target.fistedit = Utils.findRequiredViewAsType(source, R.id.activty_add_quan_text, "field 'fistedit'", EditText.class);
        target.secondtext = Utils.findRequiredViewAsType(source, R.id.activty_add_quan_second, "field 'secondtext'", TextView.class);
        target.secondedit = Utils.findRequiredViewAsType(source, R.id.activty_add_quan_text1, "field 'secondedit'", EditText.class);
        target.threetext = Utils.findRequiredViewAsType(source, R.id.activty_add_quan_three, "field 'threetext'", TextView.class);
        target.devideview = Utils.findRequiredView(source, R.id.activty_add_quan_text1_devide, "field 'devideview'");
        target.timetext = Utils.findRequiredViewAsType(source, R.id.activity_add_quan_select_time_text, "field 'timetext'", TextView.class);
        target.quanremark = Utils.findRequiredViewAsType(source, R.id.activity_add_quan_remark, "field 'quanremark'", EditText.class);
        // Each toggle label is both a field and a click target, so it is looked up once, cast into
        // the field, and then given a listener. Both labels route to the same alowedaddused, which
        // tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.activity_type_off_line, "field 'offlinetype' and method 'alowedaddused'");
        target.offlinetype = Utils.castView(view, R.id.activity_type_off_line, "field 'offlinetype'", TextView.class);
        view2131296728 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.alowedaddused(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_type_on_line, "field 'onlinetype' and method 'alowedaddused'");
        target.onlinetype = Utils.castView(view, R.id.activity_type_on_line, "field 'onlinetype'", TextView.class);
        view2131296729 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.alowedaddused(p0);
            }
        });
        // The back arrow, the time row and the commit button are bound only as click targets, so
        // no activity field receives them.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
        view2131297513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.time_select, "method 'timeselect'");
        view2131298099 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.timeselect();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_add_card_commit_btn, "method 'addcardeditquan'");
        view2131296411 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.addcardeditquan();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddQuanActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped before its fields are nulled, so this binding no longer references
        // the activity.
        this.target = null;

        target.righttext = null;
        target.titileview = null;
        target.fisttext = null;
        target.fistedit = null;
        target.secondtext = null;
        target.secondedit = null;
        target.threetext = null;
        target.devideview = null;
        target.timetext = null;
        target.quanremark = null;
        target.offlinetype = null;
        target.onlinetype = null;

        // Removing the listeners stops the views from holding anonymous listeners that refer to
        // the activity.
        view2131296728.setOnClickListener(null);
        view2131296728 = null;
        view2131296729.setOnClickListener(null);
        view2131296729 = null;
        view2131297513.setOnClickListener(null);
        view2131297513 = null;
        view2131298099.setOnClickListener(null);
        view2131298099 = null;
        view2131296411.setOnClickListener(null);
        view2131296411 = null;
    }
}
