/*
 * Reset-password screen. The phone field is prefilled from the profile's user id; the user
 * requests a text or voice verification code, enters the new password twice and submits it through
 * FindPass. A content observer on the SMS provider posts message 4001 with the received code to
 * the handler, which fills the code field and locks the verify button. The observer is registered
 * in onCreate, or after READ_SMS is granted, and unregistered in onPause.
 */
package com.hh.zstseller.login;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseNoActivity;
import com.hh.zstseller.untils.SmsObserver;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.StringMsgorIdParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.DialogFactory;
import com.hh.zstseller.view.VerificationButton;

import org.json.JSONException;

/**
 * 重置密码
 */
public class FindPwdActivity extends BaseNoActivity
{

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult to
     * tell this READ_SMS request apart.
     */
    private final int REQUEST_READ_SMS_CODE = 1;

    private EditText editPhone;
    private VerificationButton verificationButton;
    private EditText editVerification;//   验证码
    private EditText editNewPass;
    private EditText editConfirmPass;//密码

    private Context mContext;
    private TextView VoiceSms;

    private String phone;
    private SmsObserver observer;


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd);
        initView();
        // The SMS observer is registered here, or on API 23 and above after the permission is
        // granted.
        if (Build.VERSION.SDK_INT >= 23)
        {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED)
            {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_SMS}, REQUEST_READ_SMS_CODE);
            }
            else
            {
                initSMSObserver();
            }
        }
        else
        {
            initSMSObserver();
        }
    }

    private void initSMSObserver()
    {
        // The observer gets the handler below, so detected codes are delivered as messages rather
        // than read here.
        observer = new SmsObserver(this, handler);
        Uri uri = Uri.parse("content://sms");
        // notifyForDescendants is true, so changes under any child of the sms URI also notify the
        // observer.
        getContentResolver().registerContentObserver(uri, true, observer);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull
            String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_READ_SMS_CODE)
        {
            // Checks the permission again instead of reading grantResults; if it was denied, no
            // observer exists and the code must be typed by hand.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) != PackageManager.PERMISSION_GRANTED)
            {
                return;
            }
            initSMSObserver();
        }
    }


    @Override
    protected void initView()
    {
        super.initView();

        tvTitle.setText(R.string.findPwd);
        ivRight_view.setVisibility(View.GONE);
        mContext = this;
        editPhone = findViewById(R.id.etPhone);
        editVerification = findViewById(R.id.etVerify);
        editNewPass = findViewById(R.id.etNewPwd);
        editConfirmPass = findViewById(R.id.etconfirmPass);
        VoiceSms = findViewById(R.id.voice_sms_notice);
        VoiceSms.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        editPhone.setText(ProfileDo.getInstance().getUserId());
        VoiceSms.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Stored in the field so the nested confirm listener uses the number read at this
                // click.
                phone = editPhone.getText().toString();
                if (TextUtils.isEmpty(phone))
                {
                    Toast.makeText(mContext, "请输入账号", Toast.LENGTH_SHORT).show();
                    return;
                }
                DialogFactory.getConfirmDialog(FindPwdActivity.this, "短信验证", "获取语音短信通知？", "取消", "确定", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {

                    }
                }, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Type 2 requests a voice notice, where onVerification uses 1. Both
                        // callbacks are empty, so the user gets no feedback either way.
                        UrlHandle.GetCode(mContext, phone, 2, new StringMsgParser()
                        {
                            @Override
                            public void onSuccess(String message) throws JSONException
                            {

                            }

                            @Override
                            public void onFailed(String message)
                            {

                            }
                        });
                    }
                }).show();
            }
        });

        verificationButton = findViewById(R.id.tvVerify);
        verificationButton.setOnClickListener(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // observer stays null when READ_SMS was never granted, and this check keeps unregister
        // from being called with null.
        if (observer != null)
        {
            getContentResolver().unregisterContentObserver(observer);
        }
    }

    @Override
    public void onClick(View view)
    {
        super.onClick(view);
        switch (view.getId())
        {
            case R.id.tvVerify:
                onVerification();
                break;
        }
    }

    public void onVerification()
    {
        phone = editPhone.getText().toString();
        if (TextUtils.isEmpty(phone))
        {
            Toast.makeText(mContext, "请输入账号", Toast.LENGTH_SHORT).show();
            return;
        }
        UrlHandle.GetCode(mContext, phone, 1, new StringMsgParser()
        {
            @Override
            public void onSuccess(String message) throws JSONException
            {
                // The button state is updated only after the server accepts the request; on
                // failure the server message is shown and the button is left as it was.
                verificationButton.updateSendStatus(phone);
            }

            @Override
            public void onFailed(String message)
            {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy()
    {
        // Stops the button's countdown before the activity is torn down.
        verificationButton.cancelCountSeconds();
        super.onDestroy();
    }

    /**
     * Checks run in order: the new password is present, 6 to 16 characters after trimming,
     * confirmed and equal; then the phone and code are present. The first failing check toasts and
     * returns, so a 5-character "abc12" never reaches the server.
     */
    public void onConfirm(View v)
    {
        String newPass = editNewPass.getText().toString().trim();
        String confirmPass = editConfirmPass.getText().toString().trim();
        if (TextUtils.isEmpty(newPass))
        {
            Toast.makeText(mContext, "请输入新密码！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (newPass.length() < 6 || newPass.length() > 16)
        {
            Toast.makeText(mContext, "请输入6-16位长度的密码！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(confirmPass))
        {
            Toast.makeText(mContext, "请再次输入新密码！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!newPass.equals(confirmPass))
        {
            Toast.makeText(mContext, "两次密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
            return;
        }
        // This local copy shadows the phone field and, unlike in onVerification, is trimmed.
        String phone = editPhone.getText().toString().trim();
        String vercode = editVerification.getText().toString().trim();
        if (TextUtils.isEmpty(phone))
        {
            Toast.makeText(mContext, "请输入账号！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(vercode))
        {
            Toast.makeText(mContext, "请输入短信验证码！", Toast.LENGTH_SHORT).show();
            return;
        }
        UrlHandle.FindPass(mContext, phone, newPass, vercode, new StringMsgorIdParser()
        {
            @Override
            public void onSuccess(String message)
            {
                Toast.makeText(mContext, "修改密码成功", Toast.LENGTH_SHORT).show();
                // Closes the screen only on success; on failure the server's error text is shown
                // and the inputs are kept.
                finish();
            }

            @Override
            public void onFailed(int errCode, String errorMsg)
            {
                Toast.makeText(FindPwdActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Created with the no-argument constructor while the activity is constructed, so messages are
     * handled on the main thread that may update the views.
     */
    Handler handler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            // Only message 4001 is handled; its obj is cast to String as the code, which is filled
            // in while the button's timer is stopped and the button disabled.
            if (msg.what == 4001)
            {//验证码
                String code = (String) msg.obj;
                editVerification.setText(code);
                verificationButton.stopTimer();
                verificationButton.setEnabled(false);
                verificationButton.setText("已验证");
            }
        }
    };
}
