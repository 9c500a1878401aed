/*
 * Popup picker that shows a title and a non-looping LoopView wheel of strings, starting at a given
 * index. The constructor binds the views through ButterKnife in initView before initData fills the
 * wheel and wires the buttons, so that order is required. Cancel dismisses; OK reports selectType,
 * the wheel's index and its string to the listener and leaves the popup open.
 */
package com.hh.zstseller.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hh.zstseller.R;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.List;

public class SelectPopupWindow extends PopupWindow {

    @BindView(R.id.select_canel)
    TextView selectCanel;
    @BindView(R.id.select_title)
    TextView selectTitle;
    @BindView(R.id.llopview)
    LoopView llopview;
    @BindView(R.id.select_ok)
    TextView selectOk;
    private View view;


    private Context mContext;
    List<String> mDatas;
    onItemSelectListener listener;
    int selectIndex = 0;
    String title;
    /**
     * Caller-chosen tag passed back unchanged, so one listener can tell several pickers apart.
     */
    int selectType;

    public SelectPopupWindow(Context context, List<String> datas, String title, int selectType, int selectIndex, onItemSelectListener mListener) {

        // Full width, with height wrapping the picker layout.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.mContext = context;
        this.mDatas = datas;
        this.listener = mListener;
        this.title = title;
        this.selectType = selectType;
        this.selectIndex = selectIndex;
        initView();
        initData();
    }

    private void initView() {
        this.view = LayoutInflater.from(mContext).inflate(R.layout.select_item_view, null);
        ButterKnife.bind(this, view);
        selectTitle.setText(title);
        // Not focusable, so the popup does not take input focus.
        this.setFocusable(false);
        this.setAnimationStyle(R.style.keyboard_anim);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.update();
        this.setContentView(view);

    }

    private void initData() {
        llopview.setItems(mDatas);
        llopview.setNotLoop();
        llopview.setInitPosition(selectIndex);
        // The wheel's own callback does nothing; the choice is read only when OK is pressed.
        llopview.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {

            }
        });
        selectCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        selectOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (listener != null) {
                    // With no listener OK does nothing; the index from getSelectedItem also looks
                    // up the string in mDatas.
                    listener.onItemSelectListener(selectType, llopview.getSelectedItem(), mDatas.get(llopview.getSelectedItem()));

                }
            }
        });
    }

    public interface onItemSelectListener {
        void onItemSelectListener(int type, int selectIndex, String value);
    }
}
