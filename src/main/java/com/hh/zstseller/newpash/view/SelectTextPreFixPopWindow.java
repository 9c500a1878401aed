/*
 * A small popup with two image buttons for choosing the list prefix of rich text: numbered,
 * dotted, or none. The constructor takes the current state, and initView binds the views and
 * highlights the image that matches it. selectwhat then toggles the state on each tap and posts it
 * as Event.SelectRichTextPrefix on the default EventBus, for whichever subscriber applies it.
 */
package com.hh.zstseller.newpash.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.TOOLS;

import org.greenrobot.eventbus.EventBus;

public class SelectTextPreFixPopWindow extends PopupWindow {

    @BindView(R.id.rich_blod)
    ImageView numImage;//有序编号（数字）
    @BindView(R.id.select_unk)
    ImageView pointImage;//无序编号 （圆点）
    private View view;
    private Context context;
    /**
     * 0 means no prefix, 1 highlights the numbered image and 2 highlights the dotted image;
     * selectwhat only ever stores one of these three.
     */
    private int prefixstate;

    public SelectTextPreFixPopWindow(Context context, int state) {
        // Width and height are TOOLS.dpToPx of 107 and 60, passed to the PopupWindow(width,
        // height) constructor.
        super(TOOLS.dpToPx(context,107), TOOLS.dpToPx(context,60));
        this.context = context;
        this.prefixstate = state;
        initView();

    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.popup_select_text_prefit, null);
        // Binding must run before the switch below, because it fills numImage and pointImage,
        // which the cases use.
        ButterKnife.bind(this, view);
        // A state outside 0 to 2 matches no case, so both images keep whatever background the
        // layout gives them.
        switch (prefixstate){
            case 0:
                numImage.setBackgroundResource(R.mipmap.prefix_num);
                pointImage.setBackgroundResource(R.mipmap.prefix_point);
                break;
            case 1:
                numImage.setBackgroundResource(R.mipmap.prefix_num_select);
                pointImage.setBackgroundResource(R.mipmap.prefix_point);
                break;
            case 2:
                numImage.setBackgroundResource(R.mipmap.prefix_num);
                pointImage.setBackgroundResource(R.mipmap.prefix_point_select);
                break;
        }
        setContentView(view);
    }

    //选择列表编号样式
    @OnClick({R.id.rich_blod, R.id.select_unk})
    public void selectwhat(View select) {
        switch (select.getId()){
            case R.id.rich_blod: // 数字编号有序列表
                // Tapping the numbered image while it is on turns prefixes off: state 1 goes to 0,
                // while 0 or 2 goes to 1 and clears the dot highlight.
                if(prefixstate != 1){
                    prefixstate = 1;
                    numImage.setBackgroundResource(R.mipmap.prefix_num_select);
                    pointImage.setBackgroundResource(R.mipmap.prefix_point);
                }else{
                    prefixstate = 0;
                    numImage.setBackgroundResource(R.mipmap.prefix_num);
                    pointImage.setBackgroundResource(R.mipmap.prefix_point);
                }
                // The state is posted even when it falls back to 0, so a listener can remove the
                // prefix.
                EventBus.getDefault().post(new Event.SelectRichTextPrefix(prefixstate));
                break;
            case R.id.select_unk: // 圆点无序列表
                if (prefixstate != 2) {
                    prefixstate = 2;
                    numImage.setBackgroundResource(R.mipmap.prefix_num);
                    pointImage.setBackgroundResource(R.mipmap.prefix_point_select);
                }else{
                    prefixstate = 0;
                    numImage.setBackgroundResource(R.mipmap.prefix_num);
                    pointImage.setBackgroundResource(R.mipmap.prefix_point);
                }
                EventBus.getDefault().post(new Event.SelectRichTextPrefix(prefixstate));
                break;
        }

    }
}
