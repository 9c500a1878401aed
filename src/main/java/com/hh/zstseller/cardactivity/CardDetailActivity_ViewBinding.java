/*
 * Links CardDetailActivity's annotated view fields and click methods to its layout. The
 * one-argument constructor searches from the window's decor view. The two-argument one stores each
 * found view on the activity and gives left_img and ivRight listeners that call leftimg and
 * showpop. unbind clears the fields and both listeners and may run only once, since a second call
 * finds target null and throws.
 */
package com.hh.zstseller.cardactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardDetailActivity_ViewBinding implements Unbinder {
  private CardDetailActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view986;

  private View view170;

  @UiThread
  public CardDetailActivity_ViewBinding(CardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardDetailActivity_ViewBinding(final CardDetailActivity target, View source) {
    this.target = target;

    View view;
    // A view missing from the layout makes this lookup throw, with the field name in the message.
    target.listview = Utils.findRequiredViewAsType(source, R.id.distribution_listview, "field 'listview'", RecyclerView.class);
    target.titleview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titleview'", TextView.class);
    target.addimg = Utils.findRequiredViewAsType(source, R.id.ivadd, "field 'addimg'", ImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.left_img, "method 'leftimg'");
    view986 = view;
    // DebouncingOnClickListener ignores repeated clicks in quick succession, so a double tap
    // doesn't run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leftimg();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight, "method 'showpop'");
    view170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showpop();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.titleview = null;
    target.addimg = null;
    target.smartRefreshLayout = null;

    view986.setOnClickListener(null);
    view986 = null;
    view170.setOnClickListener(null);
    view170 = null;
  }
}
