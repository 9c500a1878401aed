/*
 * Gives fragments a base that finds the shared title bar views inside a given root view and sets
 * itself as their click listener. Subclasses inflate their own view, pass it to initView, then
 * call initData. Calling initData first leaves every field null, so nothing gets a listener.
 */
package com.hh.zstseller.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.zstseller.R;

public class BaseFragment extends Fragment implements View.OnClickListener {

    protected LinearLayout ivBack;
    protected TextView tvTitle;
    protected ImageView ivRight;
    protected TextView ivRight_text;
    protected LinearLayout ivRight_view;
    protected ImageView ivBack_img;
    protected TextView ivBack_txt;

    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Returns no view, so a fragment that does not override this has no UI.
        return null;
    }
    /**
     * Any id missing from the given root leaves its field null.
     */
    protected void initView(View view) {
        ivBack = (LinearLayout) view.findViewById(R.id.ivLeft);
        tvTitle = (TextView) view.findViewById(R.id.tvTitle);
        ivRight=(ImageView)view.findViewById(R.id.ivRight);
        ivBack_img=(ImageView)view.findViewById(R.id.left_img);
        ivBack_txt=(TextView)view.findViewById(R.id.left_text);
        ivRight_view=(LinearLayout) view.findViewById(R.id.ivRight_view);
        ivRight_text=(TextView)view.findViewById(R.id.ivRight_text);
    }
    protected void initData(){
        if (ivBack != null) {
            ivBack.setOnClickListener(this);
        }
        if (tvTitle != null) {
            tvTitle.setOnClickListener(this);
        }
        if (ivRight!=null){
            ivRight.setOnClickListener(this);
        }
    }
    /**
     * Empty, so clicks on the wired views do nothing until a subclass overrides it.
     */
    @Override
    public void onClick(View view) {
    }
}
