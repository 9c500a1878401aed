/*
 * Shows a waiter's profile. initView sets the header, then initData makes one request and fills
 * every text view in its success callback. The role id maps to a label, gender 1 shows male and
 * any other value female, and the hire date is formatted as yyyy-MM-dd. A failed request leaves
 * the views as the layout drew them.
 */
package com.hh.zstseller.waiter;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.WaiterInfoBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.DateUtil;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;

import org.json.JSONException;

public class WatierInfoActivity extends BaseActivity {

    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titileview;
    @BindView(R.id.activity_watier_info_name)
    TextView infoname;
    @BindView(R.id.activity_watier_info_sex)
    TextView infosex;
    @BindView(R.id.acitivity_watier_info_phone)
    TextView infophone;
    @BindView(R.id.type_texttext)
    TextView typetext;
    @BindView(R.id.activity_watier_info_id)
    TextView watierInfoid;
    @BindView(R.id.idCard)
    TextView idcard;
    @BindView(R.id.enter_time)
    TextView entertime;
    @BindView(R.id.activity_watier_info_username)
    TextView username;
    //备注
    @BindView(R.id.remark)
    TextView remark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watier_info);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initData() {
        UrlHandle.getWatierInfo(new StringMsgParser() {
            @Override
            public void onSuccess(String obj) throws JSONException {

                // Logs the raw response under the tag "sss" before it is parsed.
                Log.d("sss", "onSuccess: " + obj);
                // Each field below is read from info.getData(), so the parsed response must carry
                // a data object.
                WaiterInfoBean info = DataFactory.getInstanceByJson(WaiterInfoBean.class, obj);

                infoname.setText(info.getData().getRealName());
                // Only 1 maps to 男; 0, 2 or any other value shows 女.
                infosex.setText(info.getData().getGender() == 1 ? "男" : "女");
                infophone.setText(info.getData().getPhone());
                //roleId 7:商家 8:收银员 其余:服务员
                typetext.setText(info.getData().getRoleId() == 7 ? "商家" : info.getData().getRoleId() == 8 ? "收银员" : "服务员");
                // The view named as an id shows the bound username.
                watierInfoid.setText(info.getData().getBindUsername());
                idcard.setText(info.getData().getIdCard());
                // 入职日期：
                entertime.setText(DateUtil.getTimeString(info.getData().getHireDate(), "yyyy-MM-dd"));
                //用户名：
                username.setText(info.getData().getUserName());
                //备注remark
                remark.setText(info.getData().getRemark());
            }

            // Nothing happens on failure: there is no message and no retry, and the fields stay at
            // their layout defaults.
            @Override
            public void onFailed(String errormsg) {

            }
        });
    }

    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }

    @Override
    protected void initView() {
        // The shared header's right text is hidden on this screen.
        righttext.setVisibility(View.GONE);
        titileview.setText("服务员信息");


    }
}
