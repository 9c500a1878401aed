/*
 * Connects OrderDetailActivity's view fields to the views in its layout and routes taps on eight
 * views to the activity's handler methods, using ButterKnife's Utils lookups. The constructor
 * looks up each id in the source view, casts it to the field's type and stores it on the activity.
 * Clickable views are also kept in this object's own fields. unbind reverses this: it nulls every
 * activity field, then detaches each stored listener, and it can run only once per binding.
 * Binding must happen after the activity's layout is set, because every lookup is required.
 */
package com.hh.zstseller.order;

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
 * Holds the bound activity until unbind; a null target marks the binding as already cleared.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Views with listeners are kept here, apart from the activity fields, so unbind can remove their
   * listeners. refuseView, okView, sendokView and scannerView hold the same objects as the
   * matching activity fields.
   */
  private View refuseView;

  private View okView;

  private View sendokView;

  private View scannerView;

  /**
   * leftView, tocommentlistView, buyerView and serviceView have no activity field, so this binding
   * holds the only reference needed to detach them later.
   */
  private View leftView;

  private View tocommentlistView;

  private View buyerView;

  private View serviceView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the search root, so an id anywhere in the window's hierarchy
    // can be found; the content view must already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // view is reused as scratch for each clickable view in turn; the named fields below keep each
    // one once its listener is attached.
    View view;
    // Each findRequiredViewAsType call fails with the quoted description if the id is absent from
    // source or its view is not of the given class, so a missing view stops binding instead of
    // leaving a null field.
    target.express = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_express, "field 'express'", TextView.class);
    target.commentnum = Utils.findRequiredViewAsType(source, R.id.acitivity_order_detail_comment_num, "field 'commentnum'", TextView.class);
    target.commentlist = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_comment, "field 'commentlist'", RecyclerView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_time, "field 'time'", TextView.class);
    // A view that is both a field and a click target is looked up once with findRequiredView and
    // then cast separately, so the field and the listener share one view object.
    view = Utils.findRequiredView(source, R.id.acitivity_order_detail_refuse, "field 'refuse' and method 'requestorder'");
    target.refuse = Utils.castView(view, R.id.acitivity_order_detail_refuse, "field 'refuse'", TextView.class);
    refuseView = view;
    // DebouncingOnClickListener ignores taps that come before the main thread runs again after an
    // accepted one, so a fast double tap reaches requestorder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestorder(p0);
      }
    });
    // The ok button calls the same requestorder as refuse; only the view passed in tells the two
    // apart.
    view = Utils.findRequiredView(source, R.id.acitivity_order_detail_ok, "field 'okbtn' and method 'requestorder'");
    target.okbtn = Utils.castView(view, R.id.acitivity_order_detail_ok, "field 'okbtn'", TextView.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.requestorder(p0);
      }
    });
    target.backlayout = Utils.findRequiredViewAsType(source, R.id.acitivity_order_back_layout, "field 'backlayout'", RelativeLayout.class);
    target.backreason = Utils.findRequiredViewAsType(source, R.id.item_my_order_back_reason, "field 'backreason'", TextView.class);
    target.infolayout = Utils.findRequiredViewAsType(source, R.id.activity_my_order_orinfo_layout, "field 'infolayout'", RelativeLayout.class);
    target.sendinfolayout = Utils.findRequiredViewAsType(source, R.id.activity_my_order_sendinfo_layout, "field 'sendinfolayout'", RelativeLayout.class);
    target.ordertime = Utils.findRequiredViewAsType(source, R.id.activity_my_order_time, "field 'ordertime'", TextView.class);
    target.asktime = Utils.findRequiredViewAsType(source, R.id.activity_my_order_ask_time, "field 'asktime'", TextView.class);
    target.backno = Utils.findRequiredViewAsType(source, R.id.activity_my_order_ask_no, "field 'backno'", TextView.class);
    target.commentlayout = Utils.findRequiredViewAsType(source, R.id.acitivity_order_detail_comment_layout, "field 'commentlayout'", RelativeLayout.class);
    // sendok routes to sendgood and passes the tapped view along.
    view = Utils.findRequiredView(source, R.id.activity_order_detail_sendok, "field 'sendok' and method 'sendgood'");
    target.sendok = Utils.castView(view, R.id.activity_order_detail_sendok, "field 'sendok'", TextView.class);
    sendokView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendgood(p0);
      }
    });
    target.servicelayout = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_service_layout, "field 'servicelayout'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'title'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_state, "field 'state'", TextView.class);
    target.statelayout = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_state_layout, "field 'statelayout'", RelativeLayout.class);
    target.addresslayout = Utils.findRequiredViewAsType(source, R.id.activty_order_detail_adress_layout, "field 'addresslayout'", RelativeLayout.class);
    target.sendtext = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_num_text, "field 'sendtext'", EditText.class);
    target.detailname = Utils.findRequiredViewAsType(source, R.id.activty_order_detail_name, "field 'detailname'", TextView.class);
    target.detailnum = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_num, "field 'detailnum'", TextView.class);
    target.sendno = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_num_text_no, "field 'sendno'", TextView.class);
    target.backnum = Utils.findRequiredViewAsType(source, R.id.activity_my_order_back_num_text, "field 'backnum'", TextView.class);
    target.backprice = Utils.findRequiredViewAsType(source, R.id.activity_my_order_back_price, "field 'backprice'", TextView.class);
    target.huabi = Utils.findRequiredViewAsType(source, R.id.activity_my_order_huabi, "field 'huabi'", TextView.class);
    target.backaccount = Utils.findRequiredViewAsType(source, R.id.activity_my_order_account, "field 'backaccount'", TextView.class);
    target.nodetail = Utils.findRequiredViewAsType(source, R.id.activity_order_detail_num_text_no_detail, "field 'nodetail'", TextView.class);
    // toscan takes no argument, so the clicked view is dropped for the scanner icon.
    view = Utils.findRequiredView(source, R.id.acitivity_order_to_scanner, "field 'scannerimg' and method 'toscan'");
    target.scannerimg = Utils.castView(view, R.id.acitivity_order_to_scanner, "field 'scannerimg'", ImageView.class);
    scannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toscan();
      }
    });
    target.nameandid = Utils.findRequiredViewAsType(source, R.id.activity_my_order_name_and_id, "field 'nameandid'", TextView.class);
    target.orderprice = Utils.findRequiredViewAsType(source, R.id.item_my_order_price, "field 'orderprice'", TextView.class);
    target.goodinfo = Utils.findRequiredViewAsType(source, R.id.item_my_order_good_info, "field 'goodinfo'", RelativeLayout.class);
    // devide is bound as a plain View, so only its presence is checked and no type cast is needed.
    target.devide = Utils.findRequiredView(source, R.id.deivide, "field 'devide'");
    target.goodnum = Utils.findRequiredViewAsType(source, R.id.good_num, "field 'goodnum'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.activty_order_detail_phone, "field 'phone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.activty_order_detail_address, "field 'address'", TextView.class);
    target.orderinfo = Utils.findRequiredViewAsType(source, R.id.item_my_order_info, "field 'orderinfo'", TextView.class);
    target.orderimg = Utils.findRequiredViewAsType(source, R.id.item_my_order_img, "field 'orderimg'", ImageView.class);
    target.ordertype = Utils.findRequiredViewAsType(source, R.id.item_my_order_type, "field 'ordertype'", TextView.class);
    target.orderno = Utils.findRequiredViewAsType(source, R.id.activity_my_order_orderno, "field 'orderno'", TextView.class);
    target.createtime = Utils.findRequiredViewAsType(source, R.id.activity_my_order_pay_time, "field 'createtime'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.activity_my_order_total_price_text, "field 'price'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.activity_my_order_total_discount, "field 'discount'", TextView.class);
    target.realmoney = Utils.findRequiredViewAsType(source, R.id.activity_my_order_total_realmoney, "field 'realmoney'", TextView.class);
    // The next four views have no field in the activity; each description names only the method,
    // and each view is kept only in this object.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'backbtn'");
    leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_order_detail_tocommentlist, "method 'tocommentlist'");
    tocommentlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tocommentlist();
      }
    });
    view = Utils.findRequiredView(source, R.id.acitivity_connect_buyer, "method 'buyer'");
    buyerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyer(p0);
      }
    });
    // The service view calls the same buyer method as the buyer view; the tapped view passed in is
    // what tells the two apart.
    view = Utils.findRequiredView(source, R.id.acitivity_connect_service, "method 'buyer'");
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyer(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before any other step, so a second call hits the null check and throws
    // rather than nulling fields twice.
    OrderDetailActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views; activity code must
    // not use these fields after unbind.
    target.express = null;
    target.commentnum = null;
    target.commentlist = null;
    target.time = null;
    target.refuse = null;
    target.okbtn = null;
    target.backlayout = null;
    target.backreason = null;
    target.infolayout = null;
    target.sendinfolayout = null;
    target.ordertime = null;
    target.asktime = null;
    target.backno = null;
    target.commentlayout = null;
    target.sendok = null;
    target.servicelayout = null;
    target.title = null;
    target.rightview = null;
    target.state = null;
    target.statelayout = null;
    target.addresslayout = null;
    target.sendtext = null;
    target.detailname = null;
    target.detailnum = null;
    target.sendno = null;
    target.backnum = null;
    target.backprice = null;
    target.huabi = null;
    target.backaccount = null;
    target.nodetail = null;
    target.scannerimg = null;
    target.nameandid = null;
    target.orderprice = null;
    target.goodinfo = null;
    target.devide = null;
    target.goodnum = null;
    target.phone = null;
    target.address = null;
    target.orderinfo = null;
    target.orderimg = null;
    target.ordertype = null;
    target.orderno = null;
    target.createtime = null;
    target.price = null;
    target.discount = null;
    target.realmoney = null;

    // Each listener holds the final target reference, so it is removed from its view before the
    // stored field is nulled. These calls rely on the constructor having set every stored view,
    // which it does or throws before finishing.
    refuseView.setOnClickListener(null);
    refuseView = null;
    okView.setOnClickListener(null);
    okView = null;
    sendokView.setOnClickListener(null);
    sendokView = null;
    scannerView.setOnClickListener(null);
    scannerView = null;
    leftView.setOnClickListener(null);
    leftView = null;
    tocommentlistView.setOnClickListener(null);
    tocommentlistView = null;
    buyerView.setOnClickListener(null);
    buyerView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
