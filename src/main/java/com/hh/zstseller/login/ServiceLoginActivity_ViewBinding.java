/*
 * Attaches ServiceLoginActivity's bound fields and click handlers: the constructor finds each
 * required view under the source root, fills the four display fields and the confirm field, and
 * wires debouncing listeners for confirm, back and close. The three clickable views are kept so
 * unbind can remove their listeners; unbind nulls the fields and may run only once.
 */
package com.hh.zstseller.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class ServiceLoginActivity_ViewBinding implements Unbinder {
  private ServiceLoginActivity target;

  private View view2131296677;

  private View view2131297513;

  private View view2131296894;

  @UiThread
  public ServiceLoginActivity_ViewBinding(ServiceLoginActivity target) {
    // Roots the lookup at the decor view, so binding works only after setContentView, as onCreate
    // does it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceLoginActivity_ViewBinding(final ServiceLoginActivity target, View source) {
    this.target = target;

    View view;
    target.account = Utils.findRequiredViewAsType(source, R.id.login_account, "field 'account'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.activity_service_time, "field 'time'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    // The confirm view is both stored in the loginok field and wired to the loginok method.
    view = Utils.findRequiredView(source, R.id.activity_service_login_ok, "field 'loginok' and method 'loginok'");
    target.loginok = Utils.castView(view, R.id.activity_service_login_ok, "field 'loginok'", TextView.class);
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginok();
      }
    });
    // back and close both call finish, so either view simply closes the screen.
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'back'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.close, "method 'closethis'");
    view2131296894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closethis();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceLoginActivity target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.time = null;
    target.rightview = null;
    target.titleview = null;
    target.loginok = null;

    // Removing the listeners lets the views drop the anonymous listeners that hold the target
    // activity.
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
    view2131296894.setOnClickListener(null);
    view2131296894 = null;
  }
}
