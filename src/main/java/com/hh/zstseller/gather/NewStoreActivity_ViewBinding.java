/*
 * Connects NewStoreActivity's layout to the activity: it finds each required view under a root
 * view, casts it to the declared widget type and stores it in the activity's fields. It also
 * attaches debounced click listeners that forward to the activity's handler methods. Every view
 * that gets a listener is also kept in one of this object's own fields so that unbind can detach
 * it later. Binding happens once in the constructor on the UI thread, and unbind may then be
 * called exactly once; a second call throws.
 */
package com.hh.zstseller.gather;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

/**
 * Holds the activity reference and the clickable views between construction and unbind, and
 * implements Unbinder so the caller can release them later.
 */
public class NewStoreActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Setting it to null in unbind is what marks this
     * binding as cleared and makes a repeated unbind fail.
     */
    private NewStoreActivity target;

    /**
     * Each of these fields holds one view that received a click listener in the constructor. They
     * are kept only so unbind can remove those listeners, and each is nulled there.
     */
    private View view2131296892;
    private View view2131297516;
    private View view2131297514;
    private View view2131296634;
    private View view2131296636;
    private View view2131296621;
    private View view2131296893;
    private View view2131296638;
    private View view2131296639;
    private View view2131296631;
    private View view2131296627;
    private View view2131296640;
    private View view2131296622;
    private View view2131296624;
    private View view2131296932;
    private View view2131296934;
    private View view2131296822;
    private View view2131297986;
    private View view2131298041;
    private View view2131296629;
    private View view2131296876;
    private View view2131297513;

    /**
     * Uses the window's decor view as the search root, so lookups cover the whole activity window.
     * The activity's content must already be inflated into the window, or the required-view
     * lookups throw.
     */
    @UiThread
    public NewStoreActivity_ViewBinding(NewStoreActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup here is required: a missing id or a view of the wrong class throws
     * IllegalStateException, with the quoted field or method description in the message, instead
     * of leaving a null field. Because of this, a layout change that drops one of these ids breaks
     * binding for the whole screen.
     */
    @UiThread
    public NewStoreActivity_ViewBinding(final NewStoreActivity target, View source) {
        this.target = target;

        View view;
        // This view is both stored in an activity field and used as a click target, so it is found
        // once and then cast separately.
        view = Utils.findRequiredView(source, R.id.clod_laba_title_bind, "field 'clouldtextbind' and method 'titlebind'");
        target.clouldtextbind = Utils.castView(view, R.id.clod_laba_title_bind, "field 'clouldtextbind'", TextView.class);
        // Kept so unbind can clear the listener. Without it, the anonymous listener, which
        // captures target, would keep the activity reachable through the view.
        view2131296892 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click has been
        // released on the main thread, so a fast double tap runs titlebind only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.titlebind();
            }
        });
        // findRequiredViewAsType combines the lookup and the cast. It is used for views that only
        // need a field and no click handling.
        target.clouldtext = Utils.findRequiredViewAsType(source, R.id.activity_add_new_store_not_bind, "field 'clouldtext'", TextView.class);
        target.cloudlayout = Utils.findRequiredViewAsType(source, R.id.activity_add_new_store_bind_cloud_layout, "field 'cloudlayout'", RelativeLayout.class);
        target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
        // righttext and rightimg below both call editornot with the tapped view. The clicked view
        // argument is the only way the handler can tell which of the two was pressed.
        view = Utils.findRequiredView(source, R.id.ivRight_text, "field 'righttext' and method 'editornot'");
        target.righttext = Utils.castView(view, R.id.ivRight_text, "field 'righttext'", TextView.class);
        view2131297516 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editornot(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivRight, "field 'rightimg' and method 'editornot'");
        target.rightimg = Utils.castView(view, R.id.ivRight, "field 'rightimg'", ImageView.class);
        view2131297514 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editornot(p0);
            }
        });
        // The plain field bindings that follow mix TextView and EditText types. Each cast must
        // match the widget class declared in the layout, or binding throws at this point.
        target.shopinfoid = Utils.findRequiredViewAsType(source, R.id.acitivty_new_shop_info_id, "field 'shopinfoid'", TextView.class);
        target.shopname = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopname'", EditText.class);
        target.addressinfo = Utils.findRequiredViewAsType(source, R.id.activity_address_info, "field 'addressinfo'", EditText.class);
        target.areainfo = Utils.findRequiredViewAsType(source, R.id.activity_new_shop_info_area, "field 'areainfo'", TextView.class);
        target.tagtext = Utils.findRequiredViewAsType(source, R.id.activity_new_shop_info_tag_location_text, "field 'tagtext'", TextView.class);
        target.imglist = Utils.findRequiredViewAsType(source, R.id.activity_good_imglist, "field 'imglist'", RecyclerView.class);
        target.choosetype = Utils.findRequiredViewAsType(source, R.id.activity_new_shop_info_tag_type_text, "field 'choosetype'", TextView.class);
        target.infomationtext = Utils.findRequiredViewAsType(source, R.id.activity_new_shop_info_shop_infomation_text, "field 'infomationtext'", TextView.class);
        target.peoplephone = Utils.findRequiredViewAsType(source, R.id.connect_people_phone, "field 'peoplephone'", EditText.class);
        target.opentime = Utils.findRequiredViewAsType(source, R.id.activity_new_shop_open_time_text, "field 'opentime'", TextView.class);
        // isactivity and isactivitynot form a pair that shares the isactivty handler. The handler
        // receives the tapped view and can compare it with these two fields to know which option
        // was chosen.
        view = Utils.findRequiredView(source, R.id.activity_new_shop_isactivtyisactivty, "field 'isactivity' and method 'isactivty'");
        target.isactivity = Utils.castView(view, R.id.activity_new_shop_isactivtyisactivty, "field 'isactivity'", TextView.class);
        view2131296634 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isactivty(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_new_shop_isactivtyisactivty_not, "field 'isactivitynot' and method 'isactivty'");
        target.isactivitynot = Utils.castView(view, R.id.activity_new_shop_isactivtyisactivty_not, "field 'isactivitynot'", TextView.class);
        view2131296636 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isactivty(p0);
            }
        });
        // canpay takes no argument, so the handler cannot see which view was clicked. Here that is
        // only ever canpaylayout.
        view = Utils.findRequiredView(source, R.id.activity_new_shop_can_pay, "field 'canpaylayout' and method 'canpay'");
        target.canpaylayout = Utils.castView(view, R.id.activity_new_shop_can_pay, "field 'canpaylayout'", RelativeLayout.class);
        view2131296621 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.canpay();
            }
        });
        target.telphone = Utils.findRequiredViewAsType(source, R.id.connect_store_phone, "field 'telphone'", EditText.class);
        target.isactivitylayout = Utils.findRequiredViewAsType(source, R.id.activity_new_shop_isactivtyisactivty_layout, "field 'isactivitylayout'", RelativeLayout.class);
        target.storepayisopen = Utils.findRequiredViewAsType(source, R.id.activity_add_new_store_is_open, "field 'storepayisopen'", TextView.class);
        // bindtest is bound like clouldtextbind but routes to testcloud instead of titlebind.
        view = Utils.findRequiredView(source, R.id.clod_laba_title_bind_test, "field 'bindtest' and method 'testcloud'");
        target.bindtest = Utils.castView(view, R.id.clod_laba_title_bind_test, "field 'bindtest'", TextView.class);
        view2131296893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.testcloud();
            }
        });
        target.discountpricelayout = Utils.findRequiredViewAsType(source, R.id.layout_in, "field 'discountpricelayout'", LinearLayout.class);
        // isdefaultyes and isdefaultyestnot are another yes/no pair. Both route to isdefault with
        // the tapped view.
        view = Utils.findRequiredView(source, R.id.activity_new_shop_isdefault_yes, "field 'isdefaultyes' and method 'isdefault'");
        target.isdefaultyes = Utils.castView(view, R.id.activity_new_shop_isdefault_yes, "field 'isdefaultyes'", TextView.class);
        view2131296638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isdefault(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_new_shop_isdefault_yes_not, "field 'isdefaultyestnot' and method 'isdefault'");
        target.isdefaultyestnot = Utils.castView(view, R.id.activity_new_shop_isdefault_yes_not, "field 'isdefaultyestnot'", TextView.class);
        view2131296639 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.isdefault(p0);
            }
        });
        target.connectpeoplename = Utils.findRequiredViewAsType(source, R.id.connect_people_name, "field 'connectpeoplename'", EditText.class);
        target.normaldiscount = Utils.findRequiredViewAsType(source, R.id.normal_vip_discount, "field 'normaldiscount'", TextView.class);
        target.vipdoscount = Utils.findRequiredViewAsType(source, R.id.vip_vip_discount, "field 'vipdoscount'", TextView.class);
        target.discountrate = Utils.findRequiredViewAsType(source, R.id.activity_add_new_store_back_fee, "field 'discountrate'", TextView.class);
        // From here on, several views get only a click handler and no activity field. The
        // reference in this object is the only one this binding keeps, and unbind uses it to
        // detach the listener.
        view = Utils.findRequiredView(source, R.id.activity_new_shop_info_tag_type, "method 'shopinfotype'");
        view2131296631 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shopinfotype();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_new_shop_info_shop_infomation, "method 'editshopinfomation'");
        view2131296627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editshopinfomation();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_new_shop_open_time, "method 'settime'");
        view2131296640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settime();
            }
        });
        // shopcommit is reached only through this view's click. The debouncing keeps a double tap
        // from calling it twice in quick succession.
        view = Utils.findRequiredView(source, R.id.activity_new_shop_commmit, "method 'shopcommit'");
        view2131296622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.shopcommit();
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_new_shop_info_change_area, "method 'selectarea'");
        view2131296624 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectarea();
            }
        });
        // deleteimg1 and deleteimg3 share deleteimg with the tapped view as argument. The same two
        // views are looked up again at the end and stored in the deleteimgs array, so one object
        // is both a listener target here and an array element there.
        view = Utils.findRequiredView(source, R.id.deleteimg1, "method 'deleteimg'");
        view2131296932 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteimg(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.deleteimg3, "method 'deleteimg'");
        view2131296934 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteimg(p0);
            }
        });
        // The business licence, shop logo and store photo layouts all call selectimgtoupdata with
        // the tapped view. The handler can branch on that view to know which image slot to fill.
        view = Utils.findRequiredView(source, R.id.business_licence_layout, "method 'selectimgtoupdata'");
        view2131296822 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectimgtoupdata(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shop_logo_layout, "method 'selectimgtoupdata'");
        view2131297986 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectimgtoupdata(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.store_photo_layout, "method 'selectimgtoupdata'");
        view2131298041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectimgtoupdata(p0);
            }
        });
        // locationtag receives the tapped view, unlike most handlers bound after the shared-pair
        // cases above.
        view = Utils.findRequiredView(source, R.id.activity_new_shop_info_tag_location, "method 'locationtag'");
        view2131296629 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.locationtag(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.choose_dicount_card_text, "method 'cardtext'");
        view2131296876 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cardtext();
            }
        });
        // ivLeft only triggers leftclick and is not stored on the activity.
        view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftclick'");
        view2131297513 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.leftclick();
            }
        });
        // The three arrays line up by index: index 0 holds the img1, img1bg and deleteimg1 views,
        // and index 1 holds the img3, img3bg and deleteimg3 views. Code that walks one array by
        // index can therefore reach the matching element in the other two.
        target.imgs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.img1, "field 'imgs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img3, "field 'imgs'", ImageView.class));
        target.imgsbg = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.img1bg, "field 'imgsbg'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.img3bg, "field 'imgsbg'", ImageView.class));
        target.deleteimgs = Utils.arrayOf(Utils.findRequiredViewAsType(source, R.id.deleteimg1, "field 'deleteimgs'", ImageView.class), Utils.findRequiredViewAsType(source, R.id.deleteimg3, "field 'deleteimgs'", ImageView.class));
    }

    /**
     * Clears the activity's view fields first and then the click listeners. After this returns,
     * activity code that reads any bound field gets null.
     */
    @Override
    @CallSuper
    public void unbind() {
        NewStoreActivity target = this.target;
        // A second unbind lands here because target was set to null on the first call, so a double
        // release fails immediately instead of acting on a detached activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even if nulling a field or listener below throws, this
        // binding already counts as released.
        this.target = null;

        // Nulling the activity's fields drops its references to views of a layout that may be torn
        // down. Any handler that runs later must expect these fields to be null.
        target.clouldtextbind = null;
        target.clouldtext = null;
        target.cloudlayout = null;
        target.titileview = null;
        target.righttext = null;
        target.rightimg = null;
        target.shopinfoid = null;
        target.shopname = null;
        target.addressinfo = null;
        target.areainfo = null;
        target.tagtext = null;
        target.imglist = null;
        target.choosetype = null;
        target.infomationtext = null;
        target.peoplephone = null;
        target.opentime = null;
        target.isactivity = null;
        target.isactivitynot = null;
        target.canpaylayout = null;
        target.telphone = null;
        target.isactivitylayout = null;
        target.storepayisopen = null;
        target.bindtest = null;
        target.discountpricelayout = null;
        target.isdefaultyes = null;
        target.isdefaultyestnot = null;
        target.connectpeoplename = null;
        target.normaldiscount = null;
        target.vipdoscount = null;
        target.discountrate = null;
        // The arrays are released as whole objects. Their elements, including the deleteimg views,
        // are not touched individually here.
        target.imgs = null;
        target.imgsbg = null;
        target.deleteimgs = null;

        // Removing each listener breaks the link from the view back to the activity, since every
        // anonymous listener captured target. Nulling the field afterwards also frees the view
        // from this object.
        view2131296892.setOnClickListener(null);
        view2131296892 = null;
        view2131297516.setOnClickListener(null);
        view2131297516 = null;
        view2131297514.setOnClickListener(null);
        view2131297514 = null;
        view2131296634.setOnClickListener(null);
        view2131296634 = null;
        view2131296636.setOnClickListener(null);
        view2131296636 = null;
        view2131296621.setOnClickListener(null);
        view2131296621 = null;
        view2131296893.setOnClickListener(null);
        view2131296893 = null;
        view2131296638.setOnClickListener(null);
        view2131296638 = null;
        view2131296639.setOnClickListener(null);
        view2131296639 = null;
        view2131296631.setOnClickListener(null);
        view2131296631 = null;
        view2131296627.setOnClickListener(null);
        view2131296627 = null;
        view2131296640.setOnClickListener(null);
        view2131296640 = null;
        view2131296622.setOnClickListener(null);
        view2131296622 = null;
        view2131296624.setOnClickListener(null);
        view2131296624 = null;
        // deleteimg1 and deleteimg3 had their array references cleared above. Here their click
        // listeners are removed as well.
        view2131296932.setOnClickListener(null);
        view2131296932 = null;
        view2131296934.setOnClickListener(null);
        view2131296934 = null;
        view2131296822.setOnClickListener(null);
        view2131296822 = null;
        view2131297986.setOnClickListener(null);
        view2131297986 = null;
        view2131298041.setOnClickListener(null);
        view2131298041 = null;
        view2131296629.setOnClickListener(null);
        view2131296629 = null;
        view2131296876.setOnClickListener(null);
        view2131296876 = null;
        // ivLeft is the last listener detached, and after this line none of the views bound in the
        // constructor still points back to the activity through this object.
        view2131297513.setOnClickListener(null);
        view2131297513 = null;
    }
}
