package com.hh.zstseller.gather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.hh.zstseller.R;

/**
 * Inflated with a null parent, so the root layout parameters from the XML are not applied; the
 * window takes the view as its content, at the full width and its own height.
 */
public class KeyPopWin extends PopupWindow {
    private Context mContext;
    private View view;

    public KeyPopWin(Context context) {
        this.mContext = context;
        view = LayoutInflater.from(mContext).inflate(R.layout.key_input_layout, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
