/*
 * Connects CutPriceHandleCodeActivity's input field, confirm button, title-bar views and tips text
 * to its fields, and routes the confirm and back taps to okbtn and back. The two tapped views are
 * kept here so unbind can detach their listeners after nulling the fields; unbind may run only
 * once.
 */
package com.hh.zstseller.cutprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class CutPriceHandleCodeActivity_ViewBinding implements Unbinder {
    private CutPriceHandleCodeActivity target;
    private View okBtnView;
    private View backView;

    @UiThread
    public CutPriceHandleCodeActivity_ViewBinding(CutPriceHandleCodeActivity target) {
        // The decor view is used as the root, so title-bar ids such as ivLeft and tvTitle are
        // found along with the content views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CutPriceHandleCodeActivity_ViewBinding(final CutPriceHandleCodeActivity target, View source) {
        this.target = target;

        View view;
        target.recodecode = Utils.findRequiredViewAsType(source, R.id.acitivty_draw_recode_code, "field 'recodecode'", EditText.class);
        // The confirm button is both a field and a click target, so the same looked-up view is
        // cast for okbtn and also gets the debounced listener.
        view = Utils.findRequiredView(source, R.id.activity_draw_recode_code_okbtn, "field 'okbtn' and method 'okbtn'");
        target.okbtn = Utils.castView(view, R.id.activity_draw_recode_code_okbtn, "field 'okbtn'", TextView.class);
        okBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.okbtn();
            }
        });
        // These lookups are independent of each other, and a missing id throws
        // IllegalStateException naming the field description.
        target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
        target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
        target.tipstext = Utils.findRequiredViewAsType(source, R.id.acitivty_draw_recode_tips, "field 'tipstext'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
        backView = view;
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
        CutPriceHandleCodeActivity target = this.target;
        // A repeated unbind throws here, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recodecode = null;
        target.okbtn = null;
        target.rightview = null;
        target.titleview = null;
        target.tipstext = null;

        // Listeners are removed so the views stop holding the activity through target after
        // unbinding.
        okBtnView.setOnClickListener(null);
        okBtnView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
