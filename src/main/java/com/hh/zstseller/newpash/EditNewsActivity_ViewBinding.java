/*
 * Connects EditNewsActivity's recyclerView, leftlayout and titiletext fields to views under a root
 * view, and sets debouncing click listeners. Clicks on the RecyclerView itself and on
 * title_main_id both call closepop, and clicks on ivRight_text call preview. The one-argument
 * constructor binds against the window's decor view. unbind nulls the three fields, detaches all
 * three listeners and throws if called again.
 */
package com.hh.zstseller.newpash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;

public class EditNewsActivity_ViewBinding implements Unbinder {
  private EditNewsActivity target;

  /**
   * The three View fields below hold the clicked views so that unbind can detach their listeners;
   * ivRight_text is bound only for its click, not as a field.
   */
  private View recyclerViewView;

  private View titleMainView;

  private View previewView;

  @UiThread
  public EditNewsActivity_ViewBinding(EditNewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditNewsActivity_ViewBinding(final EditNewsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.activity_edit_news_rv, "field 'recyclerView' and method 'closepop'");
    // The same view found for the listener is cast and checked as a RecyclerView before it is
    // stored.
    target.recyclerView = Utils.castView(view, R.id.activity_edit_news_rv, "field 'recyclerView'", RecyclerView.class);
    recyclerViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closepop();
      }
    });
    target.leftlayout = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'leftlayout'", LinearLayout.class);
    target.titiletext = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'titiletext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_main_id, "method 'closepop'");
    titleMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closepop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRight_text, "method 'preview'");
    previewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preview();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditNewsActivity target = this.target;
    // Guards against a double unbind, which would otherwise dereference views already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.leftlayout = null;
    target.titiletext = null;

    recyclerViewView.setOnClickListener(null);
    recyclerViewView = null;
    titleMainView.setOnClickListener(null);
    titleMainView = null;
    previewView.setOnClickListener(null);
    previewView = null;
  }
}
