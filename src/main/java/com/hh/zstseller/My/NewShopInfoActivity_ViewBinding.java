/*
 * Connects NewShopInfoActivity's annotated fields and click handlers to the views in its layout,
 * and disconnects them again later. The constructor looks up each required view under the given
 * root and assigns the typed ones to the activity's fields. It attaches a debouncing click
 * listener to each click target, which forwards to the matching activity method, and keeps every
 * view that got a listener in a private field. unbind() later nulls the activity's fields and
 * removes those listeners, and it may run only once per binding.
 */
package com.hh.zstseller.My;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class NewShopInfoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value here marks the binding as already
   * cleared.
   */
  private NewShopInfoActivity target;

  /**
   * Each view that receives a click listener is kept in one of these fields only so that unbind()
   * can remove that listener again.
   */
  private View view2131297516;

  private View view2131297514;

  private View view2131296631;

  private View view2131296627;

  private View view2131296622;

  private View view2131296624;

  private View view2131296932;

  private View view2131296933;

  private View view2131296934;

  private View view2131296822;

  private View view2131297986;

  private View view2131298041;

  private View view2131296629;

  private View view2131297513;

  @UiThread
  public NewShopInfoActivity_ViewBinding(NewShopInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewShopInfoActivity_ViewBinding(final NewShopInfoActivity target, View source) {
    this.target = target;

    // Reused for each click target, so the same found view is both cast into a field where needed
    // and given its listener.
    View view;
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    // The right-hand text and the right-hand image both forward to editornot, and each passes the
    // clicked view along.
    view = Utils.findRequiredView(source, R.id.ivRight_text, "field 'righttext' and method 'editornot'");
    target.righttext = Utils.castView(view, R.id.ivRight_text, "field 'righttext'", TextView.class);
    view2131297516 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the main thread has
    // handled the previous one, so a fast double tap reaches the handler once.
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
    target.shopinfoid = Utils.findRequiredViewAsType(source, R.id.acitivty_new_shop_info_id, "field 'shopinfoid'", TextView.class);
    target.shopname = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shopname'", TextView.class);
    target.addressinfo = Utils.findRequiredViewAsType(source, R.id.activity_address_info, "field 'addressinfo'", EditText.class);
    target.areainfo = Utils.findRequiredViewAsType(source, R.id.activity_new_shop_info_area, "field 'areainfo'", TextView.class);
    target.tagtext = Utils.findRequiredViewAsType(source, R.id.activity_new_shop_info_tag_location_text, "field 'tagtext'", TextView.class);
    target.imglist = Utils.findRequiredViewAsType(source, R.id.activity_good_imglist, "field 'imglist'", RecyclerView.class);
    target.choosetype = Utils.findRequiredViewAsType(source, R.id.activity_new_shop_info_tag_type_text, "field 'choosetype'", TextView.class);
    target.infomationtext = Utils.findRequiredViewAsType(source, R.id.activity_new_shop_info_shop_infomation_text, "field 'infomationtext'", TextView.class);
    target.peoplephone = Utils.findRequiredViewAsType(source, R.id.connect_people_phone, "field 'peoplephone'", EditText.class);
    // This click target, like the others up to ivLeft, has no matching activity field; it is
    // stored only in the private field that unbind() uses.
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
    // deleteimg1 to deleteimg3 share one handler, which receives the tapped view. The same three
    // views are also collected into the deleteimgs array at the end.
    view = Utils.findRequiredView(source, R.id.deleteimg1, "method 'deleteimg'");
    view2131296932 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteimg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteimg2, "method 'deleteimg'");
    view2131296933 = view;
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
    // The licence, logo and store photo layouts share selectimgtoupdata, which gets the tapped
    // layout as its argument.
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
    view = Utils.findRequiredView(source, R.id.activity_new_shop_info_tag_location, "method 'locationtag'");
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.locationtag(p0);
      }
    });
    // ivLeft forwards to leftclick, which is called without the view.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'leftclick'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftclick();
      }
    });
    // Each array is built in the order 1, 2, 3, so index i of imgs, imgsbg and deleteimgs always
    // comes from ids ending in i+1. For example, index 0 holds img1, img1bg and deleteimg1.
    target.imgs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.img1, "field 'imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img2, "field 'imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img3, "field 'imgs'", ImageView.class));
    target.imgsbg = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.img1bg, "field 'imgsbg'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img2bg, "field 'imgsbg'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img3bg, "field 'imgsbg'", ImageView.class));
    target.deleteimgs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.deleteimg1, "field 'deleteimgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.deleteimg2, "field 'deleteimgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.deleteimg3, "field 'deleteimgs'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local before nulling the field, so the activity's fields can still be
    // cleared after the binding is marked as released. A second call finds null and throws.
    NewShopInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field the constructor assigned, including the three arrays.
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
    target.imgs = null;
    target.imgsbg = null;
    target.deleteimgs = null;

    // Removing each listener drops the anonymous handler, which holds the final target captured in
    // the constructor; the stored view reference is then nulled as well.
    view2131297516.setOnClickListener(null);
    view2131297516 = null;
    view2131297514.setOnClickListener(null);
    view2131297514 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
    view2131296624.setOnClickListener(null);
    view2131296624 = null;
    view2131296932.setOnClickListener(null);
    view2131296932 = null;
    view2131296933.setOnClickListener(null);
    view2131296933 = null;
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
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
