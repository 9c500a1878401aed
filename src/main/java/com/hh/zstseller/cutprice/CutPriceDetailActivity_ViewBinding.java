/*
 * Binds the cut-price detail screen's views to the activity's fields and routes taps on six views
 * to its handler methods. The constructor looks up every view by id under a root view, casts it to
 * the field's type and assigns it. Views that get a click listener are also kept in this object's
 * own fields. unbind later uses them to detach the listeners, and it also nulls every activity
 * field. The constructor must run before the activity reads any bound field, and unbind may run
 * only once.
 */
package com.hh.zstseller.cutprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.razerdp.widget.animatedpieview.AnimatedPieView;

public class CutPriceDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets this to null, and that null value is what
     * marks the bindings as already cleared.
     */
    private CutPriceDetailActivity target;
    /**
     * Each of these six fields keeps a view that was given a click listener, so unbind can detach
     * it. quanUsedNumView is the same view that is also stored in the activity's quanusednumlayout
     * field.
     */
    private View quanUsedNumView;
    private View extendView;
    private View backView;
    private View drawPeopleView;
    private View openPartyNumView;
    private View addPartyNumView;

    @UiThread
    public CutPriceDetailActivity_ViewBinding(CutPriceDetailActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // activity window, including title-bar views such as ivLeft and tvTitle.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CutPriceDetailActivity_ViewBinding(final CutPriceDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup finds the id under source and casts it to the given class. If the id is
        // missing or the view has the wrong type, it throws IllegalStateException, and the message
        // quotes the description string, so the layout must contain every id used here.
        target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
        target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
        target.neworoldpie = Utils.findRequiredViewAsType(source, R.id.new_or_old_pie, "field 'neworoldpie'", AnimatedPieView.class);
        target.thisorthatpie = Utils.findRequiredViewAsType(source, R.id.this_or_that_pie, "field 'thisorthatpie'", AnimatedPieView.class);
        target.tongcengnum = Utils.findRequiredViewAsType(source, R.id.activity_cut_price_detail_tongceng_num, "field 'tongcengnum'", TextView.class);
        target.feitongcengnum = Utils.findRequiredViewAsType(source, R.id.activity_cut_price_detail_feitongceng_num, "field 'feitongcengnum'", TextView.class);
        target.titletext = Utils.findRequiredViewAsType(source, R.id.item_cut_price_title, "field 'titletext'", TextView.class);
        target.cutpriceno = Utils.findRequiredViewAsType(source, R.id.item_cut_price_no, "field 'cutpriceno'", TextView.class);
        target.cardstate = Utils.findRequiredViewAsType(source, R.id.item_card_state, "field 'cardstate'", TextView.class);
        target.priceicon = Utils.findRequiredViewAsType(source, R.id.item_cut_price_icon, "field 'priceicon'", ImageView.class);
        target.cutprice = Utils.findRequiredViewAsType(source, R.id.activity_cut_price, "field 'cutprice'", TextView.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.activity_cut_price_price, "field 'price'", TextView.class);
        target.pricecount = Utils.findRequiredViewAsType(source, R.id.activity_cut_price_price_count, "field 'pricecount'", TextView.class);
        target.winnum = Utils.findRequiredViewAsType(source, R.id.activity_cut_price_num_win, "field 'winnum'", TextView.class);
        target.wininfo = Utils.findRequiredViewAsType(source, R.id.activity_win_info, "field 'wininfo'", TextView.class);
        target.winprogress = Utils.findRequiredViewAsType(source, R.id.activity_cut_price_detail_progress, "field 'winprogress'", ProgressBar.class);
        target.kaituannumtext = Utils.findRequiredViewAsType(source, R.id.activity_cut_price_kaituannum_text, "field 'kaituannumtext'", TextView.class);
        target.kaituannuminfo = Utils.findRequiredViewAsType(source, R.id.activity_cut_price_kaituannum_info, "field 'kaituannuminfo'", TextView.class);
        target.kaituanprogress = Utils.findRequiredViewAsType(source, R.id.activity_cut_price_detail_progress1, "field 'kaituanprogress'", ProgressBar.class);
        target.alltext = Utils.findRequiredViewAsType(source, R.id.activity_cut_price_acitivty_all_num_text, "field 'alltext'", TextView.class);
        target.quaninfo = Utils.findRequiredViewAsType(source, R.id.activity_cut_price_quan_info, "field 'quaninfo'", TextView.class);
        target.quannum = Utils.findRequiredViewAsType(source, R.id.activity_cut_price_quan_num_text, "field 'quannum'", TextView.class);
        target.quanprogress = Utils.findRequiredViewAsType(source, R.id.activity_cut_price_detail_progress3, "field 'quanprogress'", ProgressBar.class);
        target.sameCityNewUser = Utils.findRequiredViewAsType(source, R.id.new_meb_text, "field 'sameCityNewUser'", TextView.class);
        target.sameCityOldUser = Utils.findRequiredViewAsType(source, R.id.old_meb_text, "field 'sameCityOldUser'", TextView.class);
        target.notSameCityNewUser = Utils.findRequiredViewAsType(source, R.id.notsame_new_meb_text, "field 'notSameCityNewUser'", TextView.class);
        target.notSameCityOldUser = Utils.findRequiredViewAsType(source, R.id.notsame_old_meb_text, "field 'notSameCityOldUser'", TextView.class);
        // This id is both a field and a click target. It is found once as a plain View, cast for
        // the field, and the same instance then gets the listener.
        view = Utils.findRequiredView(source, R.id.activity_cut_price_detail_to_quan_used_num, "field 'quanusednumlayout' and method 'quanuserd'");
        target.quanusednumlayout = Utils.castView(view, R.id.activity_cut_price_detail_to_quan_used_num, "field 'quanusednumlayout'", RelativeLayout.class);
        quanUsedNumView = view;
        // The debouncing listener drops a click that arrives immediately after another bound
        // click, so a fast double tap runs quanuserd only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.quanuserd();
            }
        });
        // extend_view, ivLeft and the three draw/party views have no activity field; they are
        // found only so they can get click handlers.
        view = Utils.findRequiredView(source, R.id.extend_view, "method 'extendview'");
        extendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.extendview();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_cut_price_detail_to_draw_perple, "method 'todrawperple'");
        drawPeopleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Three different views all call todrawperple and pass the tapped view p0. That
                // method therefore has to tell them apart by the view it receives, for example by
                // its id.
                target.todrawperple(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_cut_price_detail_to_open_party_num, "method 'todrawperple'");
        openPartyNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.todrawperple(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_cut_price_detail_to_add_party_num, "method 'todrawperple'");
        addPartyNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.todrawperple(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CutPriceDetailActivity target = this.target;
        // A second call to unbind fails here instead of dereferencing the already-nulled listener
        // views below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before any field is nulled, so even if a later step throws, a
        // repeated call still reaches the check above.
        this.target = null;

        // Nulling every bound field drops the activity's references to the views. Any activity
        // code that reads these fields after unbind gets null.
        target.righttext = null;
        target.titileview = null;
        target.neworoldpie = null;
        target.thisorthatpie = null;
        target.tongcengnum = null;
        target.feitongcengnum = null;
        target.titletext = null;
        target.cutpriceno = null;
        target.cardstate = null;
        target.priceicon = null;
        target.cutprice = null;
        target.price = null;
        target.pricecount = null;
        target.winnum = null;
        target.wininfo = null;
        target.winprogress = null;
        target.kaituannumtext = null;
        target.kaituannuminfo = null;
        target.kaituanprogress = null;
        target.alltext = null;
        target.quaninfo = null;
        target.quannum = null;
        target.quanprogress = null;
        target.sameCityNewUser = null;
        target.sameCityOldUser = null;
        target.notSameCityNewUser = null;
        target.notSameCityOldUser = null;
        target.quanusednumlayout = null;

        // Each listener holds the activity through target, so it is removed before the reference
        // is dropped; otherwise a later tap could still call into the unbound activity.
        quanUsedNumView.setOnClickListener(null);
        quanUsedNumView = null;
        extendView.setOnClickListener(null);
        extendView = null;
        backView.setOnClickListener(null);
        backView = null;
        drawPeopleView.setOnClickListener(null);
        drawPeopleView = null;
        openPartyNumView.setOnClickListener(null);
        openPartyNumView = null;
        addPartyNumView.setOnClickListener(null);
        addPartyNumView = null;
    }
}
