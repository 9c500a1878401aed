package com.hh.zstseller.spread;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.hh.zstseller.view.TopBannerView;

public class MySpreadActivity_ViewBinding implements Unbinder {
  private MySpreadActivity target;

  private View ivLeftView;
  private View toDownBtnView;

  @UiThread
  public MySpreadActivity_ViewBinding(MySpreadActivity target) {
    // Searching from the window's decor view covers the whole activity view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySpreadActivity_ViewBinding(final MySpreadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'leftlayout' and method 'backpress'");
    target.leftlayout = Utils.castView(view, R.id.ivLeft, "field 'leftlayout'", LinearLayout.class);
    // The view is kept so unbind can remove its listener later.
    ivLeftView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself, so a quick
    // double tap calls backpress once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backpress();
      }
    });
    target.titiletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titiletext'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", TopBannerView.class);
    target.spreadBtn = Utils.findRequiredViewAsType(source, R.id.spreadBtn, "field 'spreadBtn'", TextView.class);
    target.ruleview = Utils.findRequiredViewAsType(source, R.id.acitivity_my_spread_rule, "field 'ruleview'", WebView.class);
    target.righttext = Utils.findRequiredViewAsType(source, R.id.ivRight_text, "field 'righttext'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.spared_layout_scrollview, "field 'scrollView'", ScrollView.class);
    target.sparedLayout = Utils.findRequiredViewAsType(source, R.id.spared_layout, "field 'sparedLayout'", RelativeLayout.class);
    // to_downbtn has no matching field, so only its click handler is bound.
    view = Utils.findRequiredView(source, R.id.to_downbtn, "method 'todownbtn'");
    toDownBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.todownbtn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MySpreadActivity target = this.target;
    // A second unbind call fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftlayout = null;
    target.titiletext = null;
    target.banner = null;
    target.spreadBtn = null;
    target.ruleview = null;
    target.righttext = null;
    target.scrollView = null;
    target.sparedLayout = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listener classes.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    toDownBtnView.setOnClickListener(null);
    toDownBtnView = null;
  }
}
