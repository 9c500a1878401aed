/*
 * Confirms a successful shop binding. It reads a QrBindShopBean passed in the starting intent
 * under "item" and shows the store name, order number and creation time. The header's right text
 * opens BindDetailListActivity, and both the left header button and the commit button only finish
 * the screen.
 */
package com.hh.zstseller.waiter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.QrBindShopBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;

public class WaiterBindSuccessActivity extends BaseActivity {
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titileview;
    @BindView(R.id.activity_waiter_bind_success_shop_name)
    TextView shopname;
    @BindView(R.id.activity_waiter_bind_success_no_and_time)
    TextView noandtime;
    QrBindShopBean item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_waiter_bind_success);
        ButterKnife.bind(this);
        // The caller must put a QrBindShopBean under "item"; initView(), called next, reads its
        // data straight away.
        item = (QrBindShopBean) getIntent().getSerializableExtra("item");
        initView();
    }

    /**
     * Both ids share one handler, so either button simply closes the screen.
     */
    @OnClick({R.id.ivLeft, R.id.activity_add_card_commit_btn})
    public void back() {
        finish();
    }

    @Override
    protected void initView() {
        righttext.setTextColor(0xff0c8deb);
        righttext.setText("绑定明细");
        righttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(WaiterBindSuccessActivity.this, BindDetailListActivity.class));
            }
        });
        titileview.setText("绑定成功");
        shopname.setText(item.getData().getStoreName());
        // Order number and time share one TextView, split onto two lines by the newline.
        noandtime.setText("绑定订单编号：" + item.getData().getOrderNum() + "\n" + "绑定时间：" + item.getData().getCreateTimeStr());
    }


}
