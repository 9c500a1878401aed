/*
 * A popup with three image buttons, named sa, ma and la, that choose one of three rich-text sizes.
 * The constructor takes the current flags, and initView highlights each one that is set.
 * selectwhat makes the tapped size the only selected one and posts all three flags as
 * Event.SelectRichTextSize on the default EventBus.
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

public class SelectTextSizePopWindow extends PopupWindow {

    @BindView(R.id.rich_blod)
    ImageView saImage;
    @BindView(R.id.select_unk)
    ImageView maImage;
    @BindView(R.id.select_itrik)
    ImageView laImage;
    private View view;
    private Context context;
    /**
     * The three flags start as passed in, so more than one, or none, may be true; after any tap
     * exactly one is true.
     */
    private boolean saSelected;
    private boolean maSelected;
    private boolean laSelected;

    public SelectTextSizePopWindow(Context context, boolean sa, boolean ma, boolean la) {
        super(TOOLS.dpToPx(context,165), TOOLS.dpToPx(context,60));
        this.context = context;
        this.saSelected = sa;
        this.maSelected = ma;
        this.laSelected = la;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.popup_select_text_style, null);
        // This bind fills the three images, and the if blocks below depend on it having run.
        ButterKnife.bind(this, view);
        if(saSelected) {
            saImage.setBackgroundResource(R.mipmap.sa_select);
        }else{
            saImage.setBackgroundResource(R.mipmap.sa);
        }
        if(maSelected) {
            maImage.setBackgroundResource(R.mipmap.ma_select);
        }else {
            maImage.setBackgroundResource(R.mipmap.ma);
        }
        if(laSelected) {
            laImage.setBackgroundResource(R.mipmap.la_select);
        }else {
            laImage.setBackgroundResource(R.mipmap.la);
        }
        setContentView(view);
    }

    //选中字号
    @OnClick({R.id.rich_blod, R.id.select_unk, R.id.select_itrik})
    public void selectwhat(View select) {
        switch (select.getId()){
            case R.id.rich_blod:
                // The tapped size becomes the only choice unless it already is. With sa and ma
                // both true, tapping sa still enters because maSelected is true, which leaves only
                // sa. Tapping a size that is already the only one changes nothing.
                if(!saSelected || maSelected || laSelected){
                    saSelected = true;
                    maSelected = false;
                    laSelected = false;
                    saImage.setBackgroundResource(R.mipmap.sa_select);
                    maImage.setBackgroundResource(R.mipmap.ma);
                    laImage.setBackgroundResource(R.mipmap.la);
                }
                // The event is posted on every tap, including one that changed nothing, so a
                // subscriber may get the same flags twice.
                EventBus.getDefault().post(new Event.SelectRichTextSize(saSelected,maSelected,laSelected));
                break;
            case R.id.select_unk:
                // The same rule applies to ma, so no tap leaves all three false.
                if(!maSelected || saSelected || laSelected){
                    maSelected = true;
                    saSelected = false;
                    laSelected = false;
                    maImage.setBackgroundResource(R.mipmap.ma_select);
                    laImage.setBackgroundResource(R.mipmap.la);
                    saImage.setBackgroundResource(R.mipmap.sa);
                }
                EventBus.getDefault().post(new Event.SelectRichTextSize(saSelected,maSelected,laSelected));
                break;
            case R.id.select_itrik:
                if(!laSelected || saSelected || maSelected){
                    laSelected = true;
                    saSelected = false;
                    maSelected = false;
                    laImage.setBackgroundResource(R.mipmap.la_select);
                    maImage.setBackgroundResource(R.mipmap.ma);
                    saImage.setBackgroundResource(R.mipmap.sa);
                }
                EventBus.getDefault().post(new Event.SelectRichTextSize(saSelected,maSelected,laSelected));
                break;
        }

    }
}
