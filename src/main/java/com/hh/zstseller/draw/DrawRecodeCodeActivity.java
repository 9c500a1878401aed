/*
 * Lets the user enter a redemption code in a masked field and submit it with
 * UrlHandle.getLottercode. A code and user id passed in the starting intent prefill the request. A
 * text watcher switches the confirm button's background once the entry reaches 10 characters. On
 * success the tips line is hidden and DrawRecodeSuccessActivity opens with the submitted code. On
 * failure the tips line shows the server message.
 */
package com.hh.zstseller.draw;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;

import org.json.JSONException;

import ru.kolotnev.formattedittext.MaskedEditText;

public class DrawRecodeCodeActivity extends BaseActivity {
    @BindView(R.id.acitivty_draw_recode_code)
    MaskedEditText recodecode;
    @BindView(R.id.activity_draw_recode_code_okbtn)
    TextView okbtn;
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.acitivty_draw_recode_tips)
    TextView tipstext;

    private String code;
    /**
     * Read only when the intent carries a non-empty code; otherwise it stays null and is passed to
     * the request as null.
     */
    private String userid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_recode_code);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        // A code passed in the intent fills the field, which also fires the text watcher once that
        // watcher is attached later; here the watcher is added afterwards, so the button
        // background is not updated for the prefilled code.
        code= getIntent().getStringExtra("code");
        if(code!=null&&!code.isEmpty()){
            recodecode.setText(code);
            userid=getIntent().getStringExtra("userid");
        }
        rightview.setVisibility(View.GONE);
        titleview.setText("抽奖核销");
        recodecode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the look of the button depends on this: 10 or more trimmed characters give
                // the normal background, fewer give the half one. Clicks are still accepted and
                // checked in okbtn.
                if(s.toString().trim().length()>=10){
                    okbtn.setBackgroundResource(R.drawable.corner_bgdraw_nor);
                }else {
                    okbtn.setBackgroundResource(R.drawable.corner_bgdraw_half);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.activity_draw_recode_code_okbtn)
    public void okbtn(){
        // The length check uses getText(true), not the watcher's text. Example: 9 characters show
        // a toast and send no request.
        if(recodecode.getText(true).toString().length()<10){
            ToastHelper.showToast("核销码长度错误");
            return;
        }
        UrlHandle.getLottercode(this, recodecode.getText(true).toString(), userid,new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                Log.d("sss", "onSuccess: "+msg);
                tipstext.setVisibility(View.GONE);
                // The "code" extra is the key DrawRecodeSuccessActivity reads to display the code.
                startActivity(new Intent(DrawRecodeCodeActivity.this,DrawRecodeSuccessActivity.class)
                .putExtra("code",recodecode.getText(true).toString()));
            }

            @Override
            public void onFailed(String msg) {
              tipstext.setVisibility(View.VISIBLE);
              // Only the part before the first '(' is shown. Example: "Code expired(E12)" shows
              // "Code expired". A message without '(' is shown whole, and one starting with '('
              // shows an empty line.
              tipstext.setText(msg.split("\\(")[0]);
            }
        });
    }

    @OnClick(R.id.ivLeft)
    public void back(){
        finish();
    }


}
