/*
 * Connects the cut-price creation activity's layout views to its fields and sends their clicks to
 * its handler methods, and unbind later reverses both. The constructor finds each view by resource
 * id under one root view, casts it, and stores it on the target. For clickable views it also keeps
 * the view in a private field so the listener can be removed later. Several views share one
 * handler method and pass themselves in, so that method must branch on the view it receives. The
 * target's layout must already be inflated when the binding is built, and unbind may run only
 * once.
 */
package com.hh.zstseller.cutprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Holds the activity until unbind runs, plus every view that carries a listener; a null target
 * means the binding has already been cleared.
 */
public class CreateCutPriceActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; the null check in unbind relies on this.
   */
  private CreateCutPriceActivity target;

  /**
   * Each of these fields holds the exact view whose click listener was set, so unbind can clear
   * that listener without looking the view up again.
   */
  private View insharecardClick;
  private View inquanClick;
  private View outsharecardClick;
  private View outquanClick;
  private View offlinetypeClick;
  private View onlinetypeClick;
  private View sharecardClick;
  private View nodrawsharecardClick;
  private View commitbtnClick;
  private View img2layoutClick;
  private View img3layoutClick;
  private View choosediscountcardClick;
  private View choosenodrawdiscountcardClick;
  private View deleteimg1Click;
  private View deleteimg2Click;
  private View deleteimg3Click;
  private View choosestoreClick;
  private View storePhotoLayout1Click;
  private View backClick;

  @UiThread
  public CreateCutPriceActivity_ViewBinding(CreateCutPriceActivity target) {
    // Uses the window's decor view as the search root, so every id below must exist somewhere in
    // the activity's current window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateCutPriceActivity_ViewBinding(final CreateCutPriceActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a listener, so the view is
    // found once and then cast and wired.
    View view;
    // Plain lookups with no listener: each view is found and cast in a single call.
    target.minmoneytext = Utils.findRequiredViewAsType(source, R.id.activity_create_good_minmoney_num_text, "field 'minmoneytext'", EditText.class);
    target.createcutaoe = Utils.findRequiredViewAsType(source, R.id.activity_create_cut_aoe, "field 'createcutaoe'", TextView.class);
    target.peoplenum = Utils.findRequiredViewAsType(source, R.id.activity_create_good_people_num_text, "field 'peoplenum'", EditText.class);
    target.drawnum = Utils.findRequiredViewAsType(source, R.id.activity_create_good_draw_num_text, "field 'drawnum'", EditText.class);
    target.discountrate = Utils.findRequiredViewAsType(source, R.id.activity_create_good_cutprice_discuntrate, "field 'discountrate'", EditText.class);
    target.pricetext = Utils.findRequiredViewAsType(source, R.id.activity_create_good_price_text, "field 'pricetext'", EditText.class);
    target.copyrighttitle = Utils.findRequiredViewAsType(source, R.id.activity_create_cut_price_copyright_title, "field 'copyrighttitle'", EditText.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.activity_create_cut_price_copyright_remark, "field 'remark'", EditText.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.shopselecttext = Utils.findRequiredViewAsType(source, R.id.activity_create_shop_select_text, "field 'shopselecttext'", TextView.class);
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    target.cutpricetitle = Utils.findRequiredViewAsType(source, R.id.activity_create_cut_price_title, "field 'cutpricetitle'", EditText.class);
    target.imgtips = Utils.findRequiredViewAsType(source, R.id.activty_create_cut_img_tips, "field 'imgtips'", TextView.class);
    target.othersettingtips = Utils.findRequiredViewAsType(source, R.id.activity_other_setting_tips, "field 'othersettingtips'", TextView.class);
    target.cutpricetips = Utils.findRequiredViewAsType(source, R.id.activity_create_good_cutprice_text1_tips, "field 'cutpricetips'", TextView.class);
    target.insharecardlayout = Utils.findRequiredViewAsType(source, R.id.activity_create_cut_price_select_share_card_layout, "field 'insharecardlayout'", LinearLayout.class);
    target.inquanlayout = Utils.findRequiredViewAsType(source, R.id.activity_create_cut_price_select_quan_layout, "field 'inquanlayout'", LinearLayout.class);
    target.outsharecardlayout = Utils.findRequiredViewAsType(source, R.id.activity_create_cut_price_outselect_share_card_lyaout, "field 'outsharecardlayout'", LinearLayout.class);
    target.outquanlayout = Utils.findRequiredViewAsType(source, R.id.activity_create_cut_price_outselect_quan_layout, "field 'outquanlayout'", LinearLayout.class);
    target.layoutout = Utils.findRequiredViewAsType(source, R.id.layout_out, "field 'layoutout'", LinearLayout.class);
    target.layouin = Utils.findRequiredViewAsType(source, R.id.layout_in, "field 'layouin'", LinearLayout.class);
    target.fojiasaiting = Utils.findRequiredViewAsType(source, R.id.activity_fojia_setting, "field 'fojiasaiting'", TextView.class);
    target.drwarule = Utils.findRequiredViewAsType(source, R.id.activity_create_cut_price_draw_rule, "field 'drwarule'", EditText.class);
    // Found once as a plain View, then cast for the field; the same instance receives the listener
    // and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.activity_create_cut_price_select_share_card, "field 'insharecard' and method 'selectcardorquan'");
    target.insharecard = Utils.castView(view, R.id.activity_create_cut_price_select_share_card, "field 'insharecard'", TextView.class);
    insharecardClick = view;
    // DebouncingOnClickListener drops extra taps that arrive before the previous click has been
    // fully handled, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectcardorquan(p0);
      }
    });
    // Shares selectcardorquan with the share-card view above; the handler receives the clicked
    // view and must check which one it is.
    view = Utils.findRequiredView(source, R.id.activity_create_cut_price_select_quan, "field 'inquan' and method 'selectcardorquan'");
    target.inquan = Utils.castView(view, R.id.activity_create_cut_price_select_quan, "field 'inquan'", TextView.class);
    inquanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectcardorquan(p0);
      }
    });
    // The "out" card and coupon selectors have their own handler, selectoutcardorquan, which is
    // separate from the "in" pair.
    view = Utils.findRequiredView(source, R.id.activity_create_cut_price_outselect_share_card, "field 'outsharecard' and method 'selectoutcardorquan'");
    target.outsharecard = Utils.castView(view, R.id.activity_create_cut_price_outselect_share_card, "field 'outsharecard'", TextView.class);
    outsharecardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectoutcardorquan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_create_cut_price_outselect_quan, "field 'outquan' and method 'selectoutcardorquan'");
    target.outquan = Utils.castView(view, R.id.activity_create_cut_price_outselect_quan, "field 'outquan'", TextView.class);
    outquanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectoutcardorquan(p0);
      }
    });
    // The offline and online type views both call typeacticity with the tapped view.
    view = Utils.findRequiredView(source, R.id.activity_type_off_line, "field 'offlinetype' and method 'typeacticity'");
    target.offlinetype = Utils.castView(view, R.id.activity_type_off_line, "field 'offlinetype'", TextView.class);
    offlinetypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeacticity(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_type_on_line, "field 'onlinetype' and method 'typeacticity'");
    target.onlinetype = Utils.castView(view, R.id.activity_type_on_line, "field 'onlinetype'", TextView.class);
    onlinetypeClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.typeacticity(p0);
      }
    });
    // Both share-card views call choosesharecard with the clicked view.
    view = Utils.findRequiredView(source, R.id.choose_share_card_text, "field 'sharecard' and method 'choosesharecard'");
    target.sharecard = Utils.castView(view, R.id.choose_share_card_text, "field 'sharecard'", TextView.class);
    sharecardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosesharecard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_share_card_text_no_draw, "field 'nodrawsharecard' and method 'choosesharecard'");
    target.nodrawsharecard = Utils.castView(view, R.id.choose_share_card_text_no_draw, "field 'nodrawsharecard'", TextView.class);
    nodrawsharecardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosesharecard(p0);
      }
    });
    // commitbtn takes no argument, so the clicked view is not passed on.
    view = Utils.findRequiredView(source, R.id.activity_add_card_commit_btn, "field 'commitbtn' and method 'commitbtn'");
    target.commitbtn = Utils.castView(view, R.id.activity_add_card_commit_btn, "field 'commitbtn'", TextView.class);
    commitbtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitbtn();
      }
    });
    // store_photo_layout is bound to img2layout and shop_logo_layout to img3layout. Both, and
    // store_photo_layout1 further down, call selectimgtoupdata with the tapped view.
    view = Utils.findRequiredView(source, R.id.store_photo_layout, "field 'img2layout' and method 'selectimgtoupdata'");
    target.img2layout = Utils.castView(view, R.id.store_photo_layout, "field 'img2layout'", RelativeLayout.class);
    img2layoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectimgtoupdata(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_logo_layout, "field 'img3layout' and method 'selectimgtoupdata'");
    target.img3layout = Utils.castView(view, R.id.shop_logo_layout, "field 'img3layout'", RelativeLayout.class);
    img3layoutClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectimgtoupdata(p0);
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.activity_create_good_minmoney_num_tips, "field 'tips'", TextView.class);
    target.drawnumtips = Utils.findRequiredViewAsType(source, R.id.activity_create_good_draw_num_text1_tips, "field 'drawnumtips'", TextView.class);
    // Divider views are kept as plain View, because no cast is requested for them.
    target.carddeivde = Utils.findRequiredView(source, R.id.choose_share_card_text_devide, "field 'carddeivde'");
    target.discountdevide = Utils.findRequiredView(source, R.id.choose_dicount_card_text_devide, "field 'discountdevide'");
    target.nodrawdevide = Utils.findRequiredView(source, R.id.choose_share_card_text_no_draw_devide, "field 'nodrawdevide'");
    target.nodrawdevidecard = Utils.findRequiredView(source, R.id.choose_dicount_card_text_nodraw_devide, "field 'nodrawdevidecard'");
    // Both discount-card views call discountcard with the clicked view.
    view = Utils.findRequiredView(source, R.id.choose_dicount_card_text, "field 'choosediscountcard' and method 'discountcard'");
    target.choosediscountcard = Utils.castView(view, R.id.choose_dicount_card_text, "field 'choosediscountcard'", TextView.class);
    choosediscountcardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.discountcard(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_dicount_card_text_nodraw, "field 'choosenodrawdiscountcard' and method 'discountcard'");
    target.choosenodrawdiscountcard = Utils.castView(view, R.id.choose_dicount_card_text_nodraw, "field 'choosenodrawdiscountcard'", TextView.class);
    choosenodrawdiscountcardClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.discountcard(p0);
      }
    });
    // Only a listener is bound here, with no field. The same deleteimg views are also looked up
    // again below for the deleteimgs array, so each one is both clickable and in that array.
    view = Utils.findRequiredView(source, R.id.deleteimg1, "method 'deleteimg'");
    deleteimg1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteimg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteimg2, "method 'deleteimg'");
    deleteimg2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteimg(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleteimg3, "method 'deleteimg'");
    deleteimg3Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteimg(p0);
      }
    });
    // choosestore takes no argument.
    view = Utils.findRequiredView(source, R.id.activity_create_cut_price_choosestore_layout, "method 'choosestore'");
    choosestoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosestore();
      }
    });
    view = Utils.findRequiredView(source, R.id.store_photo_layout1, "method 'selectimgtoupdata'");
    storePhotoLayout1Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectimgtoupdata(p0);
      }
    });
    // The left title-bar view finishes the screen through target.back().
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The array keeps its argument order: index 0 is img1bg, 1 is img2bg and 2 is img3bg. The
    // deleteimgs and imgs arrays use the same order, so index i means the same image slot across
    // all three.
    target.imgsbg = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.img1bg, "field 'imgsbg'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img2bg, "field 'imgsbg'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img3bg, "field 'imgsbg'", ImageView.class));
    target.deleteimgs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.deleteimg1, "field 'deleteimgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.deleteimg2, "field 'deleteimgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.deleteimg3, "field 'deleteimgs'", ImageView.class));
    target.imgs = Utils.arrayOf(
        Utils.findRequiredViewAsType(source, R.id.img1, "field 'imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img2, "field 'imgs'", ImageView.class), 
        Utils.findRequiredViewAsType(source, R.id.img3, "field 'imgs'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the views can still be reached
    // while this binding already counts as cleared.
    CreateCutPriceActivity target = this.target;
    // A second unbind call ends here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field means the activity no longer holds views after unbind, and any
    // later access to them gets null.
    target.minmoneytext = null;
    target.createcutaoe = null;
    target.peoplenum = null;
    target.drawnum = null;
    target.discountrate = null;
    target.pricetext = null;
    target.copyrighttitle = null;
    target.remark = null;
    target.righttext = null;
    target.shopselecttext = null;
    target.titileview = null;
    target.cutpricetitle = null;
    target.imgtips = null;
    target.othersettingtips = null;
    target.cutpricetips = null;
    target.insharecardlayout = null;
    target.inquanlayout = null;
    target.outsharecardlayout = null;
    target.outquanlayout = null;
    target.layoutout = null;
    target.layouin = null;
    target.fojiasaiting = null;
    target.drwarule = null;
    target.insharecard = null;
    target.inquan = null;
    target.outsharecard = null;
    target.outquan = null;
    target.offlinetype = null;
    target.onlinetype = null;
    target.sharecard = null;
    target.nodrawsharecard = null;
    target.commitbtn = null;
    target.img2layout = null;
    target.img3layout = null;
    target.tips = null;
    target.drawnumtips = null;
    target.carddeivde = null;
    target.discountdevide = null;
    target.nodrawdevide = null;
    target.nodrawdevidecard = null;
    target.choosediscountcard = null;
    target.choosenodrawdiscountcard = null;
    target.imgsbg = null;
    target.deleteimgs = null;
    target.imgs = null;

    // Removes each listener and then drops the view; these fields are non-null as long as the
    // constructor finished, and the target check above stops a repeat.
    insharecardClick.setOnClickListener(null);
    insharecardClick = null;
    inquanClick.setOnClickListener(null);
    inquanClick = null;
    outsharecardClick.setOnClickListener(null);
    outsharecardClick = null;
    outquanClick.setOnClickListener(null);
    outquanClick = null;
    offlinetypeClick.setOnClickListener(null);
    offlinetypeClick = null;
    onlinetypeClick.setOnClickListener(null);
    onlinetypeClick = null;
    sharecardClick.setOnClickListener(null);
    sharecardClick = null;
    nodrawsharecardClick.setOnClickListener(null);
    nodrawsharecardClick = null;
    commitbtnClick.setOnClickListener(null);
    commitbtnClick = null;
    img2layoutClick.setOnClickListener(null);
    img2layoutClick = null;
    img3layoutClick.setOnClickListener(null);
    img3layoutClick = null;
    choosediscountcardClick.setOnClickListener(null);
    choosediscountcardClick = null;
    choosenodrawdiscountcardClick.setOnClickListener(null);
    choosenodrawdiscountcardClick = null;
    deleteimg1Click.setOnClickListener(null);
    deleteimg1Click = null;
    deleteimg2Click.setOnClickListener(null);
    deleteimg2Click = null;
    deleteimg3Click.setOnClickListener(null);
    deleteimg3Click = null;
    choosestoreClick.setOnClickListener(null);
    choosestoreClick = null;
    storePhotoLayout1Click.setOnClickListener(null);
    storePhotoLayout1Click = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
