/*
 * The waiter's workbench tab. Its layout id comes from setLayoutId(). ButterKnife binds the fields
 * on the view returned by the base class, and the Unbinder is kept until onDestroyView. initView
 * hides the back button, shows the saved avatar and real name from shared preferences, and makes
 * the header's right text open BindDetailListActivity. The commit button opens QrScanActivity to
 * scan a code for binding.
 */
package com.hh.zstseller.waiter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.hh.zstseller.Qr.QrScanActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.fragment.BaseLazyFragment;
import com.hh.zstseller.untils.CsipSharedPreferences;

public class WaiterFragment extends BaseLazyFragment {

    Unbinder unbinder;
    @BindView(R.id.ivLeft)
    LinearLayout leftlayout;
    @BindView(R.id.tvTitle)
    TextView title;
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    @BindView(R.id.user_icon)
    ImageView usericon;
    @BindView(R.id.fragment_waiter_welcome)
    TextView welcomeuser;
    @BindView(R.id.ivRight_text)
    TextView righttext;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The Unbinder is kept so onDestroyView can release the view references bound here.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so no code may use them once the view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_waiter;
    }

    @Override
    protected void initView() {
        super.initView();
        leftlayout.setVisibility(View.GONE);
        title.setText("工作台");
        // 设置 图片
        Glide.with(getActivity()).load(CsipSharedPreferences.getString("USER_ICO","")).into(usericon);
        //显示名字
        welcomeuser.setText("Hi！"+ CsipSharedPreferences.getString("real_name","") + "，你好");
        //明细
        righttext.setText("绑定明细");
        // Same blue as the right header text in WaiterBindSuccessActivity.
        righttext.setTextColor(0xff0c8deb);
        righttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), BindDetailListActivity.class));
            }
        });

    }


    @OnClick(R.id.activity_add_card_commit_btn)
    public void scannerforbind() {
        // Starts the scan flow with the hosting activity as context.
        startActivity(new Intent(getActivity(), QrScanActivity.class));
    }

    @OnClick(R.id.ivRight_view)
    public void rightview() {

    }
}
