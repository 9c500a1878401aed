/*
 * Connects PopStateFragment to its inflated view. The constructor looks up the six label and check
 * views by id and stores them in the fragment's fields, then attaches click listeners to the three
 * row layouts that forward to clicklayout. unbind undoes both steps, and the fragment calls it
 * from onDestroyView.
 */
package com.hh.zstseller.distribution.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class PopStateFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private PopStateFragment target;

  /**
   * The row layouts are kept only so unbind can detach their listeners.
   */
  private View view2131297076;

  private View view2131297079;

  private View view2131297084;

  @UiThread
  public PopStateFragment_ViewBinding(final PopStateFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.alltext = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_all, "field 'alltext'", TextView.class);
    target.allselect = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_all_selected, "field 'allselect'", ImageView.class);
    target.taobaotext = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_taobao, "field 'taobaotext'", TextView.class);
    target.taobaoselect = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_taobao_selected, "field 'taobaoselect'", ImageView.class);
    target.jingdongtext = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_jingdong, "field 'jingdongtext'", TextView.class);
    target.jingdongselect = Utils.findRequiredViewAsType(source, R.id.fragment_pop_type_jingdong_selected, "field 'jingdongselect'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.fragment_pop_type_all_layout, "method 'clicklayout'");
    view2131297076 = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap posts a single event.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicklayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pop_type_jingdong_layout, "method 'clicklayout'");
    view2131297079 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicklayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pop_type_taobao_layout, "method 'clicklayout'");
    view2131297084 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clicklayout(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopStateFragment target = this.target;
    // A second unbind fails here instead of dereferencing the already cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.alltext = null;
    target.allselect = null;
    target.taobaotext = null;
    target.taobaoselect = null;
    target.jingdongtext = null;
    target.jingdongselect = null;

    // Each anonymous listener captures target, so detaching them drops the views' references back
    // to the fragment.
    view2131297076.setOnClickListener(null);
    view2131297076 = null;
    view2131297079.setOnClickListener(null);
    view2131297079 = null;
    view2131297084.setOnClickListener(null);
    view2131297084 = null;
  }
}
