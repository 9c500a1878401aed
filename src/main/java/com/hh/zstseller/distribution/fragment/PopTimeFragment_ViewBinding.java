/*
 * Connects PopTimeFragment to its view. The start and end fields are looked up, cast to TextView
 * and stored in the fragment. Those two, plus the reset and OK buttons, get click listeners that
 * all forward to clickView. unbind, called from onDestroyView, clears the fields and detaches the
 * four listeners.
 */
package com.hh.zstseller.distribution.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class PopTimeFragment_ViewBinding implements Unbinder {
  private PopTimeFragment target;

  private View view2131297074;

  private View view2131297070;

  private View view2131297073;

  private View view2131297072;

  @UiThread
  public PopTimeFragment_ViewBinding(final PopTimeFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. castView then checks the type, and
    // the description names both uses in any error.
    view = Utils.findRequiredView(source, R.id.fragment_pop_time_starttime, "field 'starttime' and method 'clickView'");
    target.starttime = Utils.castView(view, R.id.fragment_pop_time_starttime, "field 'starttime'", TextView.class);
    view2131297074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pop_time_endtime, "field 'endtime' and method 'clickView'");
    target.endtime = Utils.castView(view, R.id.fragment_pop_time_endtime, "field 'endtime'", TextView.class);
    view2131297070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    // Reset and OK are bound only for clicks; the fragment keeps no field for them.
    view = Utils.findRequiredView(source, R.id.fragment_pop_time_resettime, "method 'clickView'");
    view2131297073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_pop_time_ok, "method 'clickView'");
    view2131297072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopTimeFragment target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.starttime = null;
    target.endtime = null;

    // Each anonymous listener captures target, so detaching them drops the views' references to
    // the fragment.
    view2131297074.setOnClickListener(null);
    view2131297074 = null;
    view2131297070.setOnClickListener(null);
    view2131297070 = null;
    view2131297073.setOnClickListener(null);
    view2131297073 = null;
    view2131297072.setOnClickListener(null);
    view2131297072 = null;
  }
}
