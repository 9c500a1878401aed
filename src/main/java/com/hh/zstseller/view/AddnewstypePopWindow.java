/*
 * Small fixed-size popup offering three ways to add content. A tap posts Event.SelectAddContent
 * with code 1, 2 or 3 on the default EventBus and then dismisses the popup, so subscribers learn
 * the choice without holding a reference to the window.
 */
package com.hh.zstseller.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.TOOLS;

import org.greenrobot.eventbus.EventBus;

public class AddnewstypePopWindow extends PopupWindow {
    private View view;
    private Context context;

    public AddnewstypePopWindow(Context context) {
        // The window is fixed at 226 by 56 dp, converted to pixels for the device's density.
        super(TOOLS.dpToPx(context, 226), TOOLS.dpToPx(context, 56));
        this.context = context;
        initView();

    }


    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.popup_add_news_type, null);
        // Binding has to follow inflation so the three click handlers attach to views inside this
        // layout.
        ButterKnife.bind(this, view);
        setContentView(view);


    }

    @OnClick({R.id.select_img, R.id.select_wenzi, R.id.select_loc_img})
    public void selectwhat(View v) {
        switch (v.getId()) {
            case R.id.select_img:
                EventBus.getDefault().post(new Event.SelectAddContent(1));
                this.dismiss();
                break;
            case R.id.select_wenzi:
                EventBus.getDefault().post(new Event.SelectAddContent(2));
                this.dismiss();
                break;
            case R.id.select_loc_img:
                EventBus.getDefault().post(new Event.SelectAddContent(3));
                this.dismiss();
                break;
        }
    }
}
