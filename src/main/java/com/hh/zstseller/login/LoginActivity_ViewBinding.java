/*
 * Connects LoginActivity's @BindView fields and @OnClick methods to the views of its layout: the
 * constructor looks each id up under the source view, assigns the fields and attaches debouncing
 * click listeners that call the target's handlers. Views that carry a listener are kept in fields
 * so unbind can detach them. unbind may be called only once, after which the target's bound fields
 * are null.
 */
package com.hh.zstseller.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131297217;

  private View view2131296344;

  private View view2131297715;

  private View view2131297608;

  private View view2131297889;

  private View view2131297888;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run,
    // which is why LoginActivity binds right after it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout; the description string names
    // the field and method for that error. Both this view and the tip background call i_know.
    view = Utils.findRequiredView(source, R.id.i_know, "field 'iknow' and method 'i_know'");
    target.iknow = Utils.castView(view, R.id.i_know, "field 'iknow'", ImageView.class);
    view2131297217 = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap calls the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.i_know();
      }
    });
    // tip_img, tips_tag and ischooseimg get no listener and so are not kept for unbind.
    target.tip_img = Utils.findRequiredViewAsType(source, R.id.tip_img, "field 'tip_img'", ImageView.class);
    target.tips_tag = Utils.findRequiredViewAsType(source, R.id.tips_tag, "field 'tips_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.actiivty_login_tips_bg, "field 'tipsbg' and method 'i_know'");
    target.tipsbg = view;
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.i_know();
      }
    });
    target.ischooseimg = Utils.findRequiredViewAsType(source, R.id.acitivity_login_ischoose, "field 'ischooseimg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.my_yinsizhengce, "field 'myYnsizhengce' and method 'yinsiPro'");
    target.myYnsizhengce = Utils.castView(view, R.id.my_yinsizhengce, "field 'myYnsizhengce'", TextView.class);
    view2131297715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yinsiPro();
      }
    });
    // The logo has a click handler only, so no field on the target is assigned.
    view = Utils.findRequiredView(source, R.id.logon_logo_img, "method 'logoimg'");
    view2131297608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoimg();
      }
    });
    view = Utils.findRequiredView(source, R.id.relativeLayout_layout_tip, "method 'agree'");
    view2131297889 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agree();
      }
    });
    // This view calls choose, the same toggle the privacy dialog callback uses.
    view = Utils.findRequiredView(source, R.id.relativeLayout_layout, "method 'choose'");
    view2131297888 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // The target reference is cleared on the first call, so a repeated unbind throws instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iknow = null;
    target.tip_img = null;
    target.tips_tag = null;
    target.tipsbg = null;
    target.ischooseimg = null;
    target.myYnsizhengce = null;

    // Each kept view loses its listener, which drops the listener's captured reference to the
    // target.
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131297715.setOnClickListener(null);
    view2131297715 = null;
    view2131297608.setOnClickListener(null);
    view2131297608 = null;
    view2131297889.setOnClickListener(null);
    view2131297889 = null;
    view2131297888.setOnClickListener(null);
    view2131297888 = null;
  }
}
