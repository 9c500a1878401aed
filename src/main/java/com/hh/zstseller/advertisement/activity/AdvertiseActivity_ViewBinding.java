/*
 * Binds AdvertiseActivity's two RecyclerViews from the layout into its fields and sets them back
 * to null on unbind. No click listeners are attached, so unbind has only these two fields to
 * reset, and a second unbind throws IllegalStateException.
 */
package com.hh.zstseller.advertisement.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class AdvertiseActivity_ViewBinding implements Unbinder {
  private AdvertiseActivity target;

  @UiThread
  public AdvertiseActivity_ViewBinding(AdvertiseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvertiseActivity_ViewBinding(AdvertiseActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a RecyclerView.
    target.bannerlist = Utils.findRequiredViewAsType(source, R.id.activity_advertise_banner_list, "field 'bannerlist'", RecyclerView.class);
    target.callphonelistview = Utils.findRequiredViewAsType(source, R.id.activity_advertise_call_phone_list, "field 'callphonelistview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvertiseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerlist = null;
    target.callphonelistview = null;
  }
}
