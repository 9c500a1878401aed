/*
 * Binds the views of a RicheditDemoActivity. The constructor looks up the editor and the
 * placeholder text view and stores them in the activity's fields. It also wires seven clickable
 * views, one to editok and six to settype. Each clicked view is kept in its own field so that
 * unbind can later detach its listener and drop the references. unbind works only once; a second
 * call throws.
 */
package com.hh.zstseller.newpash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hh.zstseller.R;
import com.hh.zstseller.view.MyRichEditor;

public class RicheditDemoActivity_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; a null value marks the binding as cleared.
     */
    private RicheditDemoActivity target;

    /**
     * Each of these fields keeps one clicked view so unbind can remove its listener. They are
     * non-null between the constructor and unbind.
     */
    private View view2131297517;
    private View view2131296374;
    private View view2131296376;
    private View view2131296387;
    private View view2131296347;
    private View view2131296349;
    private View view2131296377;

    @UiThread
    public RicheditDemoActivity_ViewBinding(RicheditDemoActivity target) {
        // Uses the window's decor view as the search root, so every id below is looked up across
        // the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RicheditDemoActivity_ViewBinding(final RicheditDemoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted text only names the field in that failure message.
        target.mEditor = Utils.findRequiredViewAsType(source, R.id.activity_richedit_text, "field 'mEditor'", MyRichEditor.class);
        target.placeholder = Utils.findRequiredViewAsType(source, R.id.activity_placehode, "field 'placeholder'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivRight_view, "method 'editok'");
        view2131297517 = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap calls editok once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editok(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_insert_color, "method 'settype'");
        view2131296374 = view;
        // This view and the five after it all route to settype, passing the clicked view so
        // settype can tell the six sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settype(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_insert_link, "method 'settype'");
        view2131296376 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settype(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_style, "method 'settype'");
        view2131296387 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settype(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_aa, "method 'settype'");
        view2131296347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settype(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_align_left, "method 'settype'");
        view2131296349 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settype(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.action_insert_numbers, "method 'settype'");
        view2131296377 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.settype(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RicheditDemoActivity target = this.target;
        // A second unbind finds target already null and throws, instead of calling
        // setOnClickListener on fields that were nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditor = null;
        target.placeholder = null;

        // Each anonymous listener holds the activity, so removing the listeners stops these views
        // from keeping the activity reachable.
        view2131297517.setOnClickListener(null);
        view2131297517 = null;
        view2131296374.setOnClickListener(null);
        view2131296374 = null;
        view2131296376.setOnClickListener(null);
        view2131296376 = null;
        view2131296387.setOnClickListener(null);
        view2131296387 = null;
        view2131296347.setOnClickListener(null);
        view2131296347 = null;
        view2131296349.setOnClickListener(null);
        view2131296349 = null;
        view2131296377.setOnClickListener(null);
        view2131296377 = null;
    }
}
