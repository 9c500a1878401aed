/*
 * Fills MemberSearchActivity's eight @BindView fields, including the ClearEditText search box, by
 * id under a source view, which defaults to the window's decor view, and nulls them on unbind.
 */
package com.hh.zstseller.Member;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.hh.zstseller.view.ClearEditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MemberSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null marks the bindings as cleared.
   */
  private MemberSearchActivity target;

  @UiThread
  public MemberSearchActivity_ViewBinding(MemberSearchActivity target) {
    // Searching from the decor view reaches every id in the layout set before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberSearchActivity_ViewBinding(MemberSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or has another type; the quoted field name appears in
    // that error.
    target.searchCanel = Utils.findRequiredViewAsType(source, R.id.search_canel, "field 'searchCanel'", TextView.class);
    target.ivSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    target.imgMendianTxt = Utils.findRequiredViewAsType(source, R.id.img_mendian_txt, "field 'imgMendianTxt'", ClearEditText.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", RelativeLayout.class);
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
    target.memberlist = Utils.findRequiredViewAsType(source, R.id.memberlist, "field 'memberlist'", RecyclerView.class);
    target.refreshview = Utils.findRequiredViewAsType(source, R.id.refreshview, "field 'refreshview'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberSearchActivity target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later unbind fails the check above.
    this.target = null;

    target.searchCanel = null;
    target.ivSearch = null;
    target.imgMendianTxt = null;
    target.searchView = null;
    target.searchLayout = null;
    target.titleLayout = null;
    target.memberlist = null;
    target.refreshview = null;
  }
}
