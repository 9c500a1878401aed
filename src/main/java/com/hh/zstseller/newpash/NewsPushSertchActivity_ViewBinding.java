/*
 * Attaches NewsPushSertchActivity's layout views to its fields and routes debounced taps on the
 * search and back controls to sertch and backimg. Lookups start from the given root, or from the
 * window's decor view by default, and fail at once on a missing id or a wrong type. unbind is
 * allowed once; it nulls the fields and detaches both listeners so the views stop referencing the
 * activity.
 */
package com.hh.zstseller.newpash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.hh.zstseller.view.ClearEditText;
import com.hh.zstseller.view.tagBar.CommHorizontalNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsPushSertchActivity_ViewBinding implements Unbinder {
  private NewsPushSertchActivity target;

  private View view7f090683;

  private View view7f090220;

  @UiThread
  public NewsPushSertchActivity_ViewBinding(NewsPushSertchActivity target) {
    // The decor view is only a usable root once the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsPushSertchActivity_ViewBinding(final NewsPushSertchActivity target, View source) {
    this.target = target;

    View view;
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.distribution_listview, "field 'listview'", RecyclerView.class);
    target.nodataview = Utils.findRequiredView(source, R.id.no_data_view, "field 'nodataview'");
    target.tabview = Utils.findRequiredViewAsType(source, R.id.real_tabView, "field 'tabview'", CommHorizontalNavigationBar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.img_mendian_txt, "field 'editText'", ClearEditText.class);
    // Only the tap is bound for this view and no activity field keeps it, so it is held in
    // view7f090683 for unbind to clear.
    view = Utils.findRequiredView(source, R.id.search_canel, "method 'sertch'");
    view7f090683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sertch();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_img, "method 'backimg'");
    view7f090220 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backimg();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsPushSertchActivity target = this.target;
    // A repeat call throws, since the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.listview = null;
    target.nodataview = null;
    target.tabview = null;
    target.editText = null;

    view7f090683.setOnClickListener(null);
    view7f090683 = null;
    view7f090220.setOnClickListener(null);
    view7f090220 = null;
  }
}
