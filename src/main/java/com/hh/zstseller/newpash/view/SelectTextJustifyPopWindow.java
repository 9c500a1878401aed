/*
 * A popup 165 by 60 dp holds three alignment labels and colours the one whose code equals
 * justifystate with the highlight colour. Codes come from the label's index in IDS plus one. A tap
 * finds the label by view id, stores its code, colours the labels again and posts the code on the
 * default EventBus.
 */
package com.hh.zstseller.newpash.view;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.TOOLS;

import org.greenrobot.eventbus.EventBus;

/**
 * Popup for the alignment: 1 is left, 2 center and 3 right. The chosen code is posted as
 * SelectRichTextJustity.
 */
public class SelectTextJustifyPopWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Order gives the codes: left is 1, center 2, right 3, so moving an id here changes what it
     * sends.
     */
    private static final int[] IDS = {R.id.text_justify_left, R.id.text_justify_center, R.id.text_justify_right};
    private final TextView[] texts = new TextView[IDS.length];
    private Context context;
    private int justifystate;

    public SelectTextJustifyPopWindow(Context context, int state) {
        super(TOOLS.dpToPx(context,165), TOOLS.dpToPx(context,60));
        this.context = context;
        this.justifystate = state;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_select_text_justify, null);
        for (int i = 0; i < IDS.length; i++) {
            texts[i] = (TextView) view.findViewById(IDS[i]);
            texts[i].setOnClickListener(this);
        }
        showSelected();
        setContentView(view);
    }

    private void showSelected() {
        for (int i = 0; i < texts.length; i++) {
            // With state 2, texts[1] gets the first colour and the other two the second; a state
            // of 0 leaves all three in the second.
            texts[i].setTextColor(i + 1 == justifystate ? Color.parseColor("#3C8CFF") : Color.parseColor("#333333"));
        }
    }

    //选择对齐方式
    @Override
    public void onClick(View select) {
        for (int i = 0; i < IDS.length; i++) {
            if (IDS[i] == select.getId()) {
                // An id not in IDS keeps the old state, which is then posted again unchanged.
                justifystate = i + 1;
            }
        }
        showSelected();
        EventBus.getDefault().post(new Event.SelectRichTextJustity(justifystate));
    }
}
