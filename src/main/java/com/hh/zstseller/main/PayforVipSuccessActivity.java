/*
 * Shows the result after a membership payment. It reads the expiry that PayForVipActivity stored
 * under PARTNERSEXPIREDATE, formats it with dashes, and lists the same feature grid. Both buttons
 * only close the screen.
 */
package com.hh.zstseller.main;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.main.adapter.PayforvipAdapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.ui.base.NestedRecyclerView;
import com.hh.zstseller.untils.CsipSharedPreferences;

import java.util.ArrayList;

public class PayforVipSuccessActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.ivRight_view)
    LinearLayout ivright;
    @BindView(R.id.acitivity_pay_for_vip_list)
    NestedRecyclerView recyclerView;
    @BindView(R.id.acitivity_for_time)
    TextView time;
    private ArrayList<String> datalist;
    private PayforvipAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payfor_vip_success);
        ButterKnife.bind(this);
        ivright.setVisibility(View.GONE);
        titleview.setText("开通成功");
        // 0 is the default when nothing was stored. In that case the date view keeps its layout
        // text.
        int times = CsipSharedPreferences.getInt("PARTNERSEXPIREDATE",0);
        if (times!=0){
            // stored as yyyyMMdd, shown as yyyy-MM-dd
            String date = times + "";
            // The value is assumed to have eight digits. For example, 12345678 is cut at 4 and 6
            // into "1234-56-78", and any digits past the eighth are dropped.
            StringBuilder stringBuilder = new StringBuilder().append(date.substring(0,4)).append("-").append(date.substring(4,6))
                    .append("-").append(date.substring(6,8));
            time.setText(stringBuilder.toString());
        }
        // The same fixed labels and two-column grid as PayForVipActivity.
        datalist = new ArrayList<>();
        datalist.add("会员管理");
        datalist.add("活动管理");
        datalist.add("新闻管理");
        datalist.add("统计报表");
        datalist.add("广告管理");
        datalist.add("会员引流");
        datalist.add("跨界收益");
        datalist.add("更多功能...");
        recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new PayforvipAdapter(R.layout.item_pay_for_vip,datalist);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Both go_now and the back arrow just finish, returning to the screen below.
     */
    @OnClick(R.id.go_now)
    public void gonow(){
        finish();
    }
    @OnClick(R.id.ivLeft)
    public void ivleft(){
        finish();
    }
}
