/*
 * Connects a Main2Fragment to the views of its inflated layout and later releases them. The
 * constructor finds each required view id under the given root view, checks that it has the
 * expected type and stores it in the matching fragment field. unbind() sets those same fields back
 * to null. Construct once after the layout exists and call unbind() once; a second unbind()
 * throws.
 */
package com.hh.zstseller;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import me.grantland.widget.AutofitTextView;

public class Main2Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null after unbind(), which marks the bindings
   * as cleared.
   */
  private Main2Fragment target;

  @UiThread
  public Main2Fragment_ViewBinding(Main2Fragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view has another type. The quoted
    // text names the field in that error. mainlist is declared here as a ClassicsHeader, so the
    // layout's view with that id must be one.
    target.mainlist = Utils.findRequiredViewAsType(source, R.id.mainlist, "field 'mainlist'", ClassicsHeader.class);
    target.mainscan = Utils.findRequiredViewAsType(source, R.id.mainscan, "field 'mainscan'", ImageView.class);
    target.mainpay = Utils.findRequiredViewAsType(source, R.id.mainpay, "field 'mainpay'", ImageView.class);
    target.toobarkeys = Utils.findRequiredViewAsType(source, R.id.toobarkeys, "field 'toobarkeys'", LinearLayout.class);
    target.toolbartitle = Utils.findRequiredViewAsType(source, R.id.toolbartitle, "field 'toolbartitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.shoukuanView = Utils.findRequiredViewAsType(source, R.id.shoukuan_view, "field 'shoukuanView'", TextView.class);
    target.fukuanView = Utils.findRequiredViewAsType(source, R.id.fukuan_view, "field 'fukuanView'", TextView.class);
    target.shoukuancodeView = Utils.findRequiredViewAsType(source, R.id.shoukuan_code, "field 'shoukuancodeView'", TextView.class);
    target.caozuoView = Utils.findRequiredViewAsType(source, R.id.caozuo_view, "field 'caozuoView'", LinearLayout.class);
    target.mainOrderText = Utils.findRequiredViewAsType(source, R.id.main_order_text, "field 'mainOrderText'", TextView.class);
    target.jiaoyieText = Utils.findRequiredViewAsType(source, R.id.jiaoyie_text, "field 'jiaoyieText'", AutofitTextView.class);
    target.hfRcView = Utils.findRequiredViewAsType(source, R.id.hf_rc_view, "field 'hfRcView'", AutofitTextView.class);
    target.cardRcView = Utils.findRequiredViewAsType(source, R.id.card_rc_view, "field 'cardRcView'", AutofitTextView.class);
    target.allListBtn = Utils.findRequiredViewAsType(source, R.id.allListBtn, "field 'allListBtn'", Button.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.payforvip = Utils.findRequiredViewAsType(source, R.id.pay_for_vip, "field 'payforvip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling the field before clearing means a repeated unbind() hits the
    // null check and throws instead of clearing twice.
    Main2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the fragment's old view tree be collected while the
    // fragment object itself lives on.
    target.mainlist = null;
    target.mainscan = null;
    target.mainpay = null;
    target.toobarkeys = null;
    target.toolbartitle = null;
    target.toolbar = null;
    target.shoukuanView = null;
    target.fukuanView = null;
    target.shoukuancodeView = null;
    target.caozuoView = null;
    target.mainOrderText = null;
    target.jiaoyieText = null;
    target.hfRcView = null;
    target.cardRcView = null;
    target.allListBtn = null;
    target.refreshLayout = null;
    target.payforvip = null;
  }
}
