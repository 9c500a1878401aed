/*
 * Lets the logged-in user change the password and then forces a fresh login. The confirm button's
 * listener trims the three inputs and runs checks in a fixed order, showing a toast and stopping
 * at the first one that fails. The checks are: all fields filled, old password equal to the one
 * kept in CsipSharedPreferences, new password equal to the confirmation, new length from 5 to 16,
 * and new password different from the old. Only then is UrlHandle.MotifyPass called. On success
 * the stored password is replaced, MainActivity's static instance is finished if present, and
 * LoginActivity is started before this screen closes.
 */
package com.hh.zstseller.My;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hh.zstseller.MainActivity;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.login.LoginActivity;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.MD5;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;

import java.util.HashMap;
import java.util.Map;

public class UpdatePwdActivity extends BaseActivity {

    private EditText etOldPass;
    private EditText etNewPass;
    private EditText etConfirmPass;
    private Button confirmButton;
    /**
     * These fields are filled from the trimmed inputs on each click. The success callback reads
     * newPass from here when it stores the new password.
     */
    private String oldPass;
    private String newPass;
    private String confirmPass;
    private TextView phoneTxt;
    private String accountId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        phoneTxt = (TextView) findViewById(R.id.tvPhone_text);
        // Formats ProfileDo.USER_ID into the accountId string resource and shows the result as the
        // account line.
        accountId = ProfileDo.USER_ID;
        accountId = String.format(getResources().getString(R.string.accountId), accountId);
        phoneTxt.setText(accountId);
        tvTitle.setText("修改密码");
        ivRight_view.setVisibility(View.GONE);
        etOldPass = (EditText) findViewById(R.id.etOldPass);
        etNewPass = (EditText) findViewById(R.id.etNewPwd);
        etConfirmPass = (EditText) findViewById(R.id.etconfirmPass);
        confirmButton = (Button) findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming means leading and trailing spaces never count toward length or
                // comparison; for example, " abc12 " is checked as "abc12".
                oldPass = etOldPass.getText().toString().trim();
                newPass = etNewPass.getText().toString().trim();
                confirmPass = etConfirmPass.getText().toString().trim();
                // The old password is checked against the plain value stored under "password",
                // with an empty default. When nothing is stored, no non-empty old password can
                // match, so the change is refused.
                String password = CsipSharedPreferences.getString("password", "");
                if (TextUtils.isEmpty(oldPass) || TextUtils.isEmpty(newPass) || TextUtils.isEmpty(confirmPass)) {
                    Toast.makeText(UpdatePwdActivity.this, "请不要输入空值", Toast.LENGTH_SHORT).show();
                } else {
                    if (!password.equals(oldPass)) {
                        Toast.makeText(UpdatePwdActivity.this, "输入的原密码不正确，请重新输入！", Toast.LENGTH_SHORT).show();
                    } else {
                        if (newPass.equals(confirmPass)) {
                            // The bounds are inclusive: 5 and 16 characters pass, while 4 or 17
                            // are rejected.
                            if (newPass.length() > 16 || newPass.length() < 5) {
                                Toast.makeText(UpdatePwdActivity.this, "输入密码长度5~16个字符长度内，请重新输入", Toast.LENGTH_SHORT).show();
                            } else {
                                // This runs after the equality and length checks, so its toast
                                // appears only for an otherwise valid new password.
                                if (oldPass.equals(newPass)) {
                                    Toast.makeText(UpdatePwdActivity.this, "旧密码与新密码不能相同，请重新输入！", Toast.LENGTH_SHORT).show();
                                } else {
                                    final Map<String, Object> params = new HashMap<>();
                                    // The old password is sent as the MD5 of USER_ID followed by
                                    // the typed old password, while newpwd is sent as typed.
                                    String oldpwd=ProfileDo.USER_ID+oldPass;
                                    params.put("oldpwd", MD5.Md5(oldpwd));
                                    params.put("newpwd", newPass);
                                    UrlHandle.MotifyPass(UpdatePwdActivity.this, params, new StringMsgParser() {
                                        @Override
                                        public void onSuccess(String reponse) {
                                            // Keeps the locally stored password in step with the
                                            // change, so the next change compares against the new
                                            // one.
                                            CsipSharedPreferences.putString("password", newPass);
                                            Toast.makeText(UpdatePwdActivity.this, "修改密码成功", Toast.LENGTH_SHORT).show();
                                            // MainActivity.instance is a static reference.
                                            // Finishing it first and then starting LoginActivity
                                            // leaves the login screen showing once this activity
                                            // finishes.
                                            if (MainActivity.instance != null) {
                                                MainActivity.instance.finish();
                                            }
                                            startActivity(new Intent(UpdatePwdActivity.this, LoginActivity.class));
                                            finish();
                                        }

                                        @Override
                                        public void onFailed(String errormsg) {

                                        }
                                    });
                                }
                            }
                        } else {
                            Toast.makeText(UpdatePwdActivity.this, "两次密码输入不一致", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
    }
}
