/*
 * Binds the search screen's edit box, list and refresh layout to fields of
 * CutPeoPleListSertchActivity. It also routes clicks on back_img and search_canel to backimg() and
 * sertch(). unbind() reverses all of this and may run only once.
 */
package com.hh.zstseller.cutprice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.hh.zstseller.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CutPeoPleListSertchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), which is how a repeated unbind() is detected.
   */
  private CutPeoPleListSertchActivity target;

  /**
   * Kept only so unbind() can detach the back_img listener.
   */
  private View view2131296800;

  private View view2131297923;

  @UiThread
  public CutPeoPleListSertchActivity_ViewBinding(CutPeoPleListSertchActivity target) {
    // Looks views up under the window's decor view, so the content view must already be set or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CutPeoPleListSertchActivity_ViewBinding(final CutPeoPleListSertchActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with the quoted description when the id is absent or the view is not
    // of the given type.
    target.editText = Utils.findRequiredViewAsType(source, R.id.img_mendian_txt, "field 'editText'", ClearEditText.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.activity_draw_list_list, "field 'listview'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.fragment_main_list_refreshlayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back_img, "method 'backimg'");
    view2131296800 = view;
    // The debouncing listener drops a rapid repeat click, so backimg() is not run twice in a
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backimg();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_canel, "method 'sertch'");
    view2131297923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sertch();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CutPeoPleListSertchActivity target = this.target;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
    target.listview = null;
    target.smartRefreshLayout = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listeners.
    view2131296800.setOnClickListener(null);
    view2131296800 = null;
    view2131297923.setOnClickListener(null);
    view2131297923 = null;
  }
}
