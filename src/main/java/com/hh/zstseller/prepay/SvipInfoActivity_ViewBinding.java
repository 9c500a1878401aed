/*
 * Connects SvipInfoActivity's view fields and click handlers to the views of its layout, and
 * undoes that on unbind. The constructor looks up each required view by id and assigns it to the
 * matching field. It then attaches debouncing click listeners that forward to svipinfo, todetail
 * and back. The three clickable views are kept in fields so unbind can remove their listeners
 * later. unbind clears the target reference first, so a second call fails instead of clearing
 * fields twice.
 */
package com.hh.zstseller.prepay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class SvipInfoActivity_ViewBinding implements Unbinder {
  private SvipInfoActivity target;

  private View view2131296713;

  private View view2131296487;

  private View view2131297513;

  @UiThread
  public SvipInfoActivity_ViewBinding(SvipInfoActivity target) {
    // With only the activity given, its window's decor view is the root searched, so binding has
    // to happen after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SvipInfoActivity_ViewBinding(final SvipInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing or the view
    // has another type.
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    target.infoname = Utils.findRequiredViewAsType(source, R.id.activity_svip_info_name, "field 'infoname'", TextView.class);
    target.svipicon = Utils.findRequiredViewAsType(source, R.id.item_svip_icon, "field 'svipicon'", ImageView.class);
    target.idtext = Utils.findRequiredViewAsType(source, R.id.textView, "field 'idtext'", TextView.class);
    target.sexicon = Utils.findRequiredViewAsType(source, R.id.sex_icon, "field 'sexicon'", ImageView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", TextView.class);
    target.lastmoney = Utils.findRequiredViewAsType(source, R.id.last_money, "field 'lastmoney'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.paytiem = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'paytiem'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_svip_info_pay, "method 'svipinfo'");
    view2131296713 = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap triggers one
    // request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.svipinfo(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_click_to_detail, "method 'todetail'");
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.todetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SvipInfoActivity target = this.target;
    // The target is nulled right after this check, so any repeat call to unbind trips it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.righttext = null;
    target.titileview = null;
    target.infoname = null;
    target.svipicon = null;
    target.idtext = null;
    target.sexicon = null;
    target.area = null;
    target.lastmoney = null;
    target.discount = null;
    target.paytiem = null;

    // Detaching the listeners stops the anonymous classes from keeping the activity reachable
    // through the views.
    view2131296713.setOnClickListener(null);
    view2131296713 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
