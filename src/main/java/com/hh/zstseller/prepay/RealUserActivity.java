/*
 * Edits the real-name details of one user, passed in as the serializable extra "item". initView
 * fills the name, phone and ID-card fields from that record wherever a value is non-empty. The
 * commit button sends the edited values, with the record's user id, to UrlHandle.updatauserinfo,
 * then shows a toast and closes the screen on success.
 */
package com.hh.zstseller.prepay;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.VerFyUserBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;

import org.json.JSONException;

public class RealUserActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView titileview;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.activity_real_user_name)
    EditText username;
    @BindView(R.id.activity_real_user_phone)
    EditText userphone;
    @BindView(R.id.activity_real_user_code)
    EditText usercode;
    /**
     * Read once in initView and used again on commit for the user id, so initView must run first.
     */
    private VerFyUserBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_user);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.activity_shop_activity_commit)
    public void activitycommit() {
        // Name and phone must be non-empty, and text made only of spaces counts as filled; the
        // ID-card field is sent as typed, even when empty.
        if(username.getText().toString().isEmpty()){
            ToastHelper.showToast("请输入姓名");
            return;
        }
        if(userphone.getText().toString().isEmpty()){
            ToastHelper.showToast("请输入手机号");
            return;
        }


        // The failure callback does nothing, so the screen stays open with the entered values.
        UrlHandle.updatauserinfo(bean.getData().getUserId(),username.getText().toString(),userphone.getText().toString(),usercode.getText().toString(), new StringMsgParser() {
            @Override
            public void onSuccess(String response) throws JSONException {
                ToastHelper.showToast("更新信息成功！");
                finish();
            }

            @Override
            public void onFailed(String response) {

            }
        });
    }



    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }

    @Override
    protected void initView() {
        righttext.setVisibility(View.GONE);
        titileview.setText("实名制信息");

        // Fields whose stored value is empty keep whatever the layout gives them.
        bean = (VerFyUserBean) getIntent().getSerializableExtra("item");
        if(!bean.getData().getRealName().isEmpty()){
            username.setText(bean.getData().getRealName());
        }
        if(!bean.getData().getPhone().isEmpty()){
            userphone.setText(bean.getData().getPhone());
        }
        if(!bean.getData().getIdCard().isEmpty()){
            usercode.setText(bean.getData().getIdCard());
        }
    }
}
