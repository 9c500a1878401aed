/*
 * Connects AdAliPayActivity to its layout. It looks up four views, assigns them to the activity's
 * annotated fields, and attaches debounced click listeners that call leftclick and alipay. unbind
 * reverses all of this and may be called only once.
 */
package com.hh.zstseller.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.hh.zstseller.view.ClearEditText;

public class AdAliPayActivity_ViewBinding implements Unbinder {
    private AdAliPayActivity target;

    /**
     * The clicked views are kept so unbind can remove their listeners.
     */
    private View view2131297513;

    private View view2131296399;

    @UiThread
    public AdAliPayActivity_ViewBinding(AdAliPayActivity target) {
        // Uses the window's decor view as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdAliPayActivity_ViewBinding(final AdAliPayActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws an exception naming the field if the id is absent or has
        // another type, so the layout must contain all of these views.
        target.ivRightView = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'ivRightView'", LinearLayout.class);
        target.titletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titletext'", TextView.class);
        target.accounttext = Utils.findRequiredViewAsType(source, R.id.activity_account_text, "field 'accounttext'", ClearEditText.class);
        target.nametext = Utils.findRequiredViewAsType(source, R.id.activity_name_text, "field 'nametext'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftclick'");
        view2131297513 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // which helps a quick double tap call the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftclick();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_ad_ali_pay_ok, "method 'alipay'");
        view2131296399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.alipay();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AdAliPayActivity target = this.target;
        // A second unbind throws because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivRightView = null;
        target.titletext = null;
        target.accounttext = null;
        target.nametext = null;

        // Removing the listeners drops the anonymous classes' hold on the activity.
        view2131297513.setOnClickListener(null);
        view2131297513 = null;
        view2131296399.setOnClickListener(null);
        view2131296399 = null;
    }
}
