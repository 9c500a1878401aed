/*
 * ButterKnife binding that fills SelectPopupWindow's four annotated view fields from the inflated
 * layout and clears them again in unbind.
 */
package com.hh.zstseller.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.weigan.loopview.LoopView;

public class SelectPopupWindow_ViewBinding implements Unbinder {
  private SelectPopupWindow target;

  @UiThread
  public SelectPopupWindow_ViewBinding(SelectPopupWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // name is used in that error message.
    target.selectCanel = Utils.findRequiredViewAsType(source, R.id.select_canel, "field 'selectCanel'", TextView.class);
    target.selectTitle = Utils.findRequiredViewAsType(source, R.id.select_title, "field 'selectTitle'", TextView.class);
    target.llopview = Utils.findRequiredViewAsType(source, R.id.llopview, "field 'llopview'", LoopView.class);
    target.selectOk = Utils.findRequiredViewAsType(source, R.id.select_ok, "field 'selectOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPopupWindow target = this.target;
    // Unbinding is allowed once; the target is dropped so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectCanel = null;
    target.selectTitle = null;
    target.llopview = null;
    target.selectOk = null;
  }
}
