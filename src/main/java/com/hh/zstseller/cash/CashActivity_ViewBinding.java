/*
 * Connects CashActivity to its layout by looking up the balance label, the two buttons and the
 * pay-from text, and assigning them to the activity's fields. unbind clears those fields and may
 * be called only once. No click listeners are attached here, because CashActivity sets its own in
 * initView.
 */
package com.hh.zstseller.cash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class CashActivity_ViewBinding implements Unbinder {
    private CashActivity target;

    @UiThread
    public CashActivity_ViewBinding(CashActivity target) {
        // Looks the views up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CashActivity_ViewBinding(CashActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming its field if the layout lacks that id or holds
        // another view type.
        target.account_value = Utils.findRequiredViewAsType(source, R.id.account_value, "field 'account_value'", TextView.class);
        target.cash_button = Utils.findRequiredViewAsType(source, R.id.cash_button, "field 'cash_button'", Button.class);
        target.cash_list_button = Utils.findRequiredViewAsType(source, R.id.cash_list_button, "field 'cash_list_button'", Button.class);
        target.payfrom_btn = Utils.findRequiredViewAsType(source, R.id.payfrom_btn, "field 'payfrom_btn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CashActivity target = this.target;
        // Calling unbind twice throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.account_value = null;
        target.cash_button = null;
        target.cash_list_button = null;
        target.payfrom_btn = null;
    }
}
