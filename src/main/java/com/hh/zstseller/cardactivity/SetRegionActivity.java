/*
 * Collects a numeric start and end value and returns both as the text extras "startvalue" and
 * "endvalue" with RESULT_OK. The confirm button is the title bar's right-hand area, which initView
 * shows, labels and gives a listener. The listener checks that both fields are filled, that both
 * parse as floats and that start is not above end. On the first failure it shows a toast and the
 * screen stays open. ivLeft finishes without a result.
 */
package com.hh.zstseller.cardactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.helper.ToastHelper;

public class SetRegionActivity extends BaseActivity {
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titletext;
    @BindView(R.id.start_value)
    EditText startvalue;
    @BindView(R.id.end_value)
    EditText endvalue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_region);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.ivLeft)
    public void close(){
        finish();
    }
    @Override
    protected void initView() {
        titletext.setText("选择条件范围");
        rightview.setVisibility(View.VISIBLE);
        righttext.setText("确定");
        rightview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptiness is checked before parsing so each missing field gets its own message;
                // whitespace-only text is not empty here and fails later as a number instead.
                if (startvalue.getText().toString().isEmpty()){
                    ToastHelper.showToast("开始值不能为空！");
                    return;
                }
                if (endvalue.getText().toString().isEmpty()){
                    ToastHelper.showToast("结束值不能为空！");
                    return;
                }
                // Text that isn't a number is refused with a toast. Equal values are accepted.
                try {
                    if(Float.parseFloat(startvalue.getText().toString())>Float.parseFloat(endvalue.getText().toString())){
                        ToastHelper.showToast("开始值不能大于结束值！");
                        return;
                    }
                } catch (NumberFormatException e) {
                    ToastHelper.showToast("请输入有效的数字！");
                    return;
                }
                Intent intent=new Intent();
                // The raw text is returned rather than the parsed float, so the caller parses it
                // again and displays exactly what was typed.
                intent.putExtra("startvalue",startvalue.getText().toString());
                intent.putExtra("endvalue",endvalue.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }




}
