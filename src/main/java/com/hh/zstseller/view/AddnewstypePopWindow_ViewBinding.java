/*
 * ButterKnife binding for AddnewstypePopWindow. The constructor finds the three option views in
 * the inflated layout and routes their clicks to selectwhat; unbind detaches those listeners and
 * drops the references. Each view must exist in the layout, or findRequiredView fails.
 */
package com.hh.zstseller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class AddnewstypePopWindow_ViewBinding implements Unbinder {
  private AddnewstypePopWindow target;

  private View selectImgView;
  private View selectWenziView;
  private View selectLocImgView;

  @UiThread
  public AddnewstypePopWindow_ViewBinding(AddnewstypePopWindow target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.select_img, "method 'selectwhat'");
    selectImgView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap does not
    // post the event twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectwhat(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_wenzi, "method 'selectwhat'");
    selectWenziView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectwhat(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_loc_img, "method 'selectwhat'");
    selectLocImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectwhat(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops later clicks from reaching the popup.
    selectImgView.setOnClickListener(null);
    selectImgView = null;
    selectWenziView.setOnClickListener(null);
    selectWenziView = null;
    selectLocImgView.setOnClickListener(null);
    selectLocImgView = null;
  }
}
