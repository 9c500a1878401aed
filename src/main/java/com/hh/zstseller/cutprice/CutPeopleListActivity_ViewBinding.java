/*
 * Binds CutPeopleListActivity's list, add icon, right icon, title and refresh layout fields to
 * views in its layout. Clicks on left_img go to back() through a debouncing listener. unbind()
 * nulls every field and detaches the listener, and it throws if called a second time.
 */
package com.hh.zstseller.cutprice;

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

public class CutPeopleListActivity_ViewBinding implements Unbinder {
  private CutPeopleListActivity target;

  /**
   * Kept so unbind() can remove the left_img click listener.
   */
  private View view2131297561;

  @UiThread
  public CutPeopleListActivity_ViewBinding(CutPeopleListActivity target) {
    // The decor view is the lookup root, so binding must follow setContentView, as
    // CutPeopleListActivity.onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CutPeopleListActivity_ViewBinding(final CutPeopleListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name when its id is missing or has another
    // view type.
    target.listview = Utils.findRequiredViewAsType(source, R.id.activity_draw_list_list, "field 'listview'", RecyclerView.class);
    target.addview = Utils.findRequiredViewAsType(source, R.id.ivadd, "field 'addview'", ImageView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'rightview'", ImageView.class);
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.left_img, "method 'back'");
    view2131297561 = view;
    // A rapid second tap is dropped, so finish() is not called twice in one burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CutPeopleListActivity target = this.target;
    // Nulling target first means any later unbind() call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.addview = null;
    target.rightview = null;
    target.titileview = null;
    target.smartRefreshLayout = null;

    // The click listener is removed so the view no longer keeps a reference to the activity.
    view2131297561.setOnClickListener(null);
    view2131297561 = null;
  }
}
