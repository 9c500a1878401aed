/*
 * Collects a link's display text and URL and returns them to the calling activity as its result.
 */
package com.hh.zstseller.newpash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.helper.ToastHelper;

public class RichInsertLinkActivity extends BaseActivity {
    @OnClick(R.id.ivLeft)
    public void leftclick(){
        // Leaving this way sets no result, so the caller receives RESULT_CANCELED with no extras.
        finish();;
    }
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titile;
    @BindView(R.id.tips)
    EditText tips;
    @BindView(R.id.url)
    EditText url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rich_insert_link);
        ButterKnife.bind(this);
        initView();

    }

    @Override
    protected void initView() {
        righttext.setText("完成");
        righttext.setTextColor(0xFF0785E0);
        righttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both fields must be non-empty, with the text checked before the URL.
                // Whitespace-only input passes, and the URL is not validated further.
                if(tips.getText().toString().isEmpty()){
                    ToastHelper.showToast("请填写链接的文字描述");
                    return;
                }
                if(url.getText().toString().isEmpty()){
                    ToastHelper.showToast("请填写链接的网址");
                    return;
                }
                Intent intent=new Intent();
                // The caller reads the entered values from the url and tips extras of the
                // RESULT_OK intent.
                intent.putExtra("url",url.getText().toString());
                intent.putExtra("tips",tips.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        titile.setText("添加链接");
    }
}
