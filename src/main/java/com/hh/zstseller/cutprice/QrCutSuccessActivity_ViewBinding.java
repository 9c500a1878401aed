/*
 * Connects QrCutSuccessActivity to its layout. The constructor finds two TextViews by id and
 * stores them in the activity's fields. It also wires two clicks: ivLeft runs back() and
 * activity_add_card_commit_btn runs commitbtn(). unbind() undoes all of this and may run only once
 * per binding.
 */
package com.hh.zstseller.cutprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class QrCutSuccessActivity_ViewBinding implements Unbinder {
  private QrCutSuccessActivity target;
  private View ivLeftView;
  private View commitBtnView;

  @UiThread
  public QrCutSuccessActivity_ViewBinding(QrCutSuccessActivity target) {
    // Lookups start from the window's decor view, so the activity's content view must be set
    // before this binding is built; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrCutSuccessActivity_ViewBinding(final QrCutSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_add_card_commit_btn, "method 'commitbtn'");
    commitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitbtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target null and throws, so each binding is torn down exactly once.
    QrCutSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.righttext = null;
    target.titileview = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop holding a reference to it.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;
  }
}
