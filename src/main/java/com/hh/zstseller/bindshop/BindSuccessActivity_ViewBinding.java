/*
 * Binds BindSuccessActivity. The constructor fills the title, right text and name fields from the
 * root view, then attaches listeners so the left button calls backclick and the two payment views
 * both call testbind with the clicked view; unbind clears the fields and listeners.
 */
package com.hh.zstseller.bindshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class BindSuccessActivity_ViewBinding implements Unbinder {
  private BindSuccessActivity target;

  private View view2131297513;

  private View view2131296460;

  private View view2131296461;

  @UiThread
  public BindSuccessActivity_ViewBinding(BindSuccessActivity target) {
    // The decor view is the lookup root, so this form works only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindSuccessActivity_ViewBinding(final BindSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.titiletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titiletext'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'rightview'", TextView.class);
    target.nameview = Utils.findRequiredViewAsType(source, R.id.activity_bind_success_name, "field 'nameview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'backclick'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backclick();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_bind_weixin, "method 'testbind'");
    view2131296460 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so testbind can switch on its id; both payment
        // listeners share that method.
        target.testbind(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_bind_zhifubao, "method 'testbind'");
    view2131296461 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.testbind(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindSuccessActivity target = this.target;
    // A cleared target marks the bindings as already released, so repeated unbind calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titiletext = null;
    target.rightview = null;
    target.nameview = null;

    // Listeners are removed from the stored views before the references are dropped, so those
    // views no longer call into the activity.
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131296460.setOnClickListener(null);
    view2131296460 = null;
    view2131296461.setOnClickListener(null);
    view2131296461 = null;
  }
}
