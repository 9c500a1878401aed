/*
 * Shows the bind-failed result screen: onCreate sets the title text and hides the right-hand title
 * view, and both clickable views close the screen through backclick.
 */
package com.hh.zstseller.bindshop;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;

public class BindFailActivity extends BaseActivity {

    @BindView(R.id.activity_bind_zhifubao)
    TextView bindzhifubao;

    @BindView(R.id.tvTitle)
    TextView titiletext;

    @BindView(R.id.ivRight_text)
    TextView rightview;

    /**
     * Both the activity_bind_zhifubao view and the left title button end this activity; neither
     * starts another screen.
     */
    @OnClick({R.id.activity_bind_zhifubao, R.id.ivLeft})
    public void backclick() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_fail);
        ButterKnife.bind(this);
        titiletext.setText("绑定失败");
        rightview.setVisibility(View.GONE);
    }
}
