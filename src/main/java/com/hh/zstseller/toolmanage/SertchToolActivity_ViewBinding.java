/*
 * Connects SertchToolActivity to its layout. The constructor finds the results RecyclerView and
 * the search field by id and stores them in the activity's fields. It then attaches debounced
 * click listeners that call back() and sertch(). unbind undoes all of this and may run only once.
 */
package com.hh.zstseller.toolmanage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.hh.zstseller.view.ClearEditText;

public class SertchToolActivity_ViewBinding implements Unbinder {
  private SertchToolActivity target;

  /**
   * The back button view is kept so that unbind can remove its listener.
   */
  private View view2131296342;

  private View view2131297952;

  @UiThread
  public SertchToolActivity_ViewBinding(SertchToolActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SertchToolActivity_ViewBinding(final SertchToolActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or has the wrong type, naming the field in the message.
    target.sertchtoollist = Utils.findRequiredViewAsType(source, R.id.acitivty_sertch_tool_list, "field 'sertchtoollist'", RecyclerView.class);
    target.mendiantext = Utils.findRequiredViewAsType(source, R.id.img_mendian_txt, "field 'mendiantext'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.acitivty_sertch_tool_back, "method 'back'");
    view2131296342 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.sertch_btn, "method 'sertch'");
    view2131297952 = view;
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
    SertchToolActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sertchtoollist = null;
    target.mendiantext = null;

    view2131296342.setOnClickListener(null);
    view2131296342 = null;
    view2131297952.setOnClickListener(null);
    view2131297952 = null;
  }
}
