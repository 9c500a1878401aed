/*
 * Each finished touch runs a script for the page's current selection and hands the decoded text to
 * the listener. The touch itself still goes on to the editor.
 */
package com.hh.zstseller.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.ValueCallback;

import org.json.JSONArray;
import org.json.JSONException;

import jp.wasabeef.richeditor.RichEditor;

/**
 * RichEditor that reports the selected text to its OnTextSelectListener when a touch ends.
 */
public class MyRichEditor extends RichEditor {

    public interface OnTextSelectListener {
        void onTextSelect(String text);
    }

    private OnTextSelectListener mselecttextListener;

    public MyRichEditor(Context context) {
        super(context);
    }

    public MyRichEditor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMselecttextListener(OnTextSelectListener listener) {
        mselecttextListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && mselecttextListener != null) {
            // The result arrives later on this callback as a JSON value, so a string comes back
            // quoted, such as "ab" with its quotes for the selection ab.
            evaluateJavascript("window.getSelection().toString()", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // A length over 2 skips an empty selection, which comes back as just two quote
                    // marks.
                    if (value != null && value.length() > 2) {
                        try {
                            // Wrapping the value in brackets makes a one-element JSON array, so
                            // escapes such as \n are decoded. If that parse fails, the outer
                            // quotes are simply cut off.
                            mselecttextListener.onTextSelect(new JSONArray("[" + value + "]").getString(0));
                        } catch (JSONException e) {
                            mselecttextListener.onTextSelect(value.substring(1, value.length() - 1));
                        }
                    }
                }
            });
        }
        return super.onTouchEvent(event);
    }
}
