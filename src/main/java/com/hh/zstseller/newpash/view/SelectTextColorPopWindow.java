/*
 * A popup 245 by 60 dp holds seven colour swatches and marks the one whose code equals colorstate
 * with the choose image. Codes come from the swatch's index in IDS plus one. A tap finds the
 * swatch by view id, stores its code, marks it again and posts the code on the default EventBus,
 * so listeners hear every tap, a repeated one too.
 */
package com.hh.zstseller.newpash.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.TOOLS;

import org.greenrobot.eventbus.EventBus;

/**
 * Popup for the text colour: codes 1 to 7, in the order of the swatches. The chosen code is posted
 * as SelectRichTextColor.
 */
public class SelectTextColorPopWindow extends PopupWindow implements View.OnClickListener {

    /**
     * The index plus one is the code a swatch sends, so reordering this array changes the code of
     * each swatch.
     */
    private static final int[] IDS = {R.id.text_color_1, R.id.text_color_2, R.id.text_color_3, R.id.text_color_4,
            R.id.text_color_5, R.id.text_color_6, R.id.text_color_7};
    private final ImageView[] images = new ImageView[IDS.length];
    private Context context;
    private int colorstate;

    public SelectTextColorPopWindow(Context context, int color) {
        super(TOOLS.dpToPx(context,245), TOOLS.dpToPx(context,60));
        this.context = context;
        this.colorstate = color;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_select_text_color, null);
        for (int i = 0; i < IDS.length; i++) {
            images[i] = (ImageView) view.findViewById(IDS[i]);
            images[i].setOnClickListener(this);
        }
        // The mark is drawn before the view is set, so the popup opens with the starting colour
        // already marked.
        showSelected();
        setContentView(view);
    }

    private void showSelected() {
        for (int i = 0; i < images.length; i++) {
            // Codes start at 1: colour 3 marks images[2], and a code outside 1 to 7, such as 0,
            // leaves every swatch blank.
            if (i + 1 == colorstate) {
                images[i].setImageResource(R.mipmap.choose);
            } else {
                images[i].setImageDrawable(null);
            }
        }
    }

    //选择字体颜色
    @Override
    public void onClick(View select) {
        for (int i = 0; i < IDS.length; i++) {
            if (IDS[i] == select.getId()) {
                // A view id missing from IDS leaves colorstate as it was, and that old code is
                // still posted.
                colorstate = i + 1;
            }
        }
        showSelected();
        EventBus.getDefault().post(new Event.SelectRichTextColor(colorstate));
    }
}
