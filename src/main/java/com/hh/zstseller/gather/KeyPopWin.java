package com.hh.zstseller.gather;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.hh.zstseller.R;

/**
 * Inflated with a null parent, so the root layout parameters from the XML are not applied. The
 * view is only held in a field here.
 */
public class KeyPopWin extends PopupWindow {
    private Context mContext;
    private View view;

    public KeyPopWin(Context context) {
        this.mContext = context;
        view = LayoutInflater.from(mContext).inflate(R.layout.key_input_layout, null);
    }
}
