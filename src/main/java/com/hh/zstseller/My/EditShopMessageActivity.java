/*
 * Lets the user write or edit a piece of shop text and hands it back to the calling screen.
 * initView sets the title, the hint and the starting text from the "titlename", "example" and
 * "info" extras, then installs the input filters. The confirm button returns the typed text in
 * "infotext" with RESULT_OK; the back button finishes without setting a result.
 */
package com.hh.zstseller.My;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.helper.ToastHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditShopMessageActivity extends BaseActivity {

    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.ivRight_text)
    TextView righttext;

    @BindView(R.id.activity_edit_shop_message_enter_info)
    EditText enterinfo;

    private String info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_shop_message);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.ivRight_view)
    public void rightclick(){
        Intent intent = new Intent();
        intent.putExtra("infotext",enterinfo.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }
    @OnClick(R.id.ivLeft)
    public void leftclick(){
        finish();
    }

    @Override
    protected void initView() {
        // This is the default title; a non-empty "titlename" extra replaces it just below.
        titleview.setText("编辑商家介绍");
        righttext.setText("确定");
        info = getIntent().getStringExtra("info");
        String titlename = getIntent().getStringExtra("titlename");
        if(titlename != null && !titlename.isEmpty()){
            titleview.setText(titlename);
        }
        String example = getIntent().getStringExtra("example");
        if(example != null && !example.isEmpty()){
            enterinfo.setHint(example);
        }

        if(info != null && !info.isEmpty()){
            enterinfo.setText(info);
        }
        InputFilter filter = new InputFilter() {
            Pattern emoji = Pattern.compile("[\\uD83C\\uDC00-\\uD83C\\uDFFF]|[\\uD83D\\uDC00-\\uD83D\\uDFFF]|[\\u2600-\\u27FF]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The whole inserted chunk is checked at once: pasting "ab" followed by an emoji
                // matches, returns "", and drops all three characters, not only the emoji.
                // Returning null keeps the input exactly as typed.
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    ToastHelper.showToast("不支持输入表情");
                    return "";
                }
                return null;
            }
        };
        // Filters run in array order, so emoji are rejected first and the 200-character cap then
        // trims whatever is left.
        enterinfo.setFilters(new InputFilter[]{filter,new InputFilter.LengthFilter(200)});


    }
}
