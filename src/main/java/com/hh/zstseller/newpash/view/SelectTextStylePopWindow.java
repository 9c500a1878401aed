/*
 * A popup with three independent toggles for bold, italic and underline rich-text style. The
 * constructor takes the current flags, and initView binds the views and shows each flag as a
 * selected or plain image. selectwhat flips only the tapped flag and posts all three as
 * Event.SelectRichTextType on the default EventBus.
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

public class SelectTextStylePopWindow extends PopupWindow {

    @BindView(R.id.rich_blod)
    ImageView boldImage;
    @BindView(R.id.select_unk)
    ImageView italicImage;
    @BindView(R.id.select_itrik)
    ImageView underlineImage;
    private View view;
    private Context context;
    /**
     * Unlike in the size popup, these flags do not exclude each other; any combination, including
     * all or none, is allowed.
     */
    private boolean boldSelected;
    private boolean italicSelected;
    private boolean underlineSelected;

    /**
     * Arguments map in order: bold, then history into italicSelected, then underline.
     */
    public SelectTextStylePopWindow(Context context,boolean bold,boolean history,boolean underline) {
        super(TOOLS.dpToPx(context,165), TOOLS.dpToPx(context,60));
        this.context = context;
        this.boldSelected = bold;
        this.italicSelected = history;
        this.underlineSelected = underline;
        initView();
    }

    private void initView() {
        // Binding has to come before the if blocks, which set backgrounds on the bound images.
        view = LayoutInflater.from(context).inflate(R.layout.popup_select_text_style, null);
        ButterKnife.bind(this, view);
        if(boldSelected) {
            boldImage.setBackgroundResource(R.mipmap.rich_bloud_select);
        }else{
            boldImage.setBackgroundResource(R.mipmap.rich_bloud);
        }
        if(italicSelected) {
            italicImage.setBackgroundResource(R.mipmap.rich_itanlan_select);
        }else {
            italicImage.setBackgroundResource(R.mipmap.rich_itanlan);
        }
        if(underlineSelected) {
            underlineImage.setBackgroundResource(R.mipmap.underline_select);
        }else {
            underlineImage.setBackgroundResource(R.mipmap.underline);
        }
        setContentView(view);
    }

    //选中字样式
    @OnClick({R.id.rich_blod, R.id.select_unk, R.id.select_itrik})
    public void selectwhat(View select) {
        switch (select.getId()){
            case R.id.rich_blod:
                // Each tap inverts one flag. With bold false, italic true and underline false,
                // tapping the bold image gives true, true, false, which is then posted.
                if(!boldSelected){
                    boldSelected = true;
                    boldImage.setBackgroundResource(R.mipmap.rich_bloud_select);
                }else {
                    boldSelected = false;
                    boldImage.setBackgroundResource(R.mipmap.rich_bloud);
                }
                // All three flags go out together, so a subscriber gets the full current style,
                // not just the changed flag.
                EventBus.getDefault().post(new Event.SelectRichTextType(boldSelected,italicSelected,underlineSelected));
                break;
            case R.id.select_unk:
                if(!italicSelected){
                    italicSelected = true;
                    italicImage.setBackgroundResource(R.mipmap.rich_itanlan_select);
                }else {
                    italicSelected = false;
                    italicImage.setBackgroundResource(R.mipmap.rich_itanlan);
                }
                EventBus.getDefault().post(new Event.SelectRichTextType(boldSelected,italicSelected,underlineSelected));
                break;
            case R.id.select_itrik:
                // Underline toggles the same way, and its image always follows the new flag value.
                if(!underlineSelected){
                    underlineSelected = true;
                    underlineImage.setBackgroundResource(R.mipmap.underline_select);
                }else {
                    underlineSelected = false;
                    underlineImage.setBackgroundResource(R.mipmap.underline);
                }
                EventBus.getDefault().post(new Event.SelectRichTextType(boldSelected,italicSelected,underlineSelected));
                break;
        }

    }
}
