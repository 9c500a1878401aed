/*
 * Links CommentBackActivity to its layout. The constructor looks up nine fields by ID: the reply
 * list, input box, refresh layout, comment header views, title and right-hand button. It also
 * attaches click handlers that call backbtn for the send button and ivleft for the back button.
 * unbind nulls every field, detaches both listeners and drops the activity reference, and it must
 * not be called twice.
 */
package com.hh.zstseller.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gcssloop.widget.RCImageView;
import com.hh.zstseller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentBackActivity_ViewBinding implements Unbinder {
  private CommentBackActivity target;

  private View view2131296488;

  private View view2131297513;

  @UiThread
  public CommentBackActivity_ViewBinding(CommentBackActivity target) {
    // With no root view given, the window's decor view is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentBackActivity_ViewBinding(final CommentBackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the ID is missing from the layout or the view is not of the stated
    // type. The quoted field name appears in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerlist, "field 'recyclerView'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.activity_comment_back_content, "field 'content'", EditText.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.commenticon = Utils.findRequiredViewAsType(source, R.id.item_comment_icon, "field 'commenticon'", RCImageView.class);
    target.nameandid = Utils.findRequiredViewAsType(source, R.id.item_comment_name_and_id, "field 'nameandid'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_comment_time, "field 'time'", TextView.class);
    target.titileview = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titileview'", TextView.class);
    target.rightview = Utils.findRequiredViewAsType(source, R.id.ivRight_view, "field 'rightview'", LinearLayout.class);
    target.contenttext = Utils.findRequiredViewAsType(source, R.id.item_comment_content, "field 'contenttext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_comment_back_btn, "method 'backbtn'");
    view2131296488 = view;
    // The debouncing listener ignores a quick second tap, which keeps one press of send from
    // posting the same reply twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backbtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivLeft, "method 'ivleft'");
    view2131297513 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivleft();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentBackActivity target = this.target;
    // target doubles as a flag for whether unbind has run: once it is null, any further unbind
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.content = null;
    target.smartRefreshLayout = null;
    target.commenticon = null;
    target.nameandid = null;
    target.time = null;
    target.titileview = null;
    target.rightview = null;
    target.contenttext = null;

    // Detaching the listeners stops the views from keeping the activity reachable after unbinding.
    view2131296488.setOnClickListener(null);
    view2131296488 = null;
    view2131297513.setOnClickListener(null);
    view2131297513 = null;
  }
}
