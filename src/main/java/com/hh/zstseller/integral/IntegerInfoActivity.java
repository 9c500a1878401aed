/*
 * Shows the details of one points activity that arrives as the Serializable "item" extra, and lets
 * the user end that activity. initView reads that bean, fills the text views from it, and then
 * calls initData. initData fetches the server detail for the same id, shows the store names and
 * tints the commit button by state. The commit button ends the activity on the server, tells other
 * screens to refresh and then closes. The right image button opens IntegerMemberActivity with the
 * same bean.
 */
package com.hh.zstseller.integral;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.integral.Bean.IntegerInfoBean;
import com.hh.zstseller.integral.Bean.IntegralBean;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class IntegerInfoActivity extends BaseActivity {

    @BindView(R.id.ivRight_text)
    TextView reghttext;
    @BindView(R.id.tvTitle)
    TextView titletext;
    @BindView(R.id.card_no)
    TextView cardno;
    @BindView(R.id.activity_add_card_consumemoney)
    TextView consumemoney;
    @BindView(R.id.activity_add_card_couponmoney)
    TextView couponmoney;
    @BindView(R.id.activity_add_card_cardnum)
    TextView cardnum;
    @BindView(R.id.activity_card_info_pushed)
    TextView pushed;
    @BindView(R.id.starttime)
    TextView starttime;
    @BindView(R.id.endtime)
    TextView endtime;
    @BindView(R.id.activity_add_card_remark)
    TextView remark;
    @BindView(R.id.activity_add_card_selectshop)
    TextView selectshop;
    @BindView(R.id.ivRight)
    ImageView rightbtn;
    @BindView(R.id.activity_add_card_consumemoney_text)
    TextView consumemoneytext;
    @BindView(R.id.activity_add_card_couponmoney_text)
    TextView couponmoneytext;
    @BindView(R.id.activity_add_card_commit_btn)
    TextView commitbtn;
    /**
     * Set from the intent in initView. Every request here uses its id, so initView must run before
     * initData or todetial.
     */
    private IntegralBean.DataBean bean;

    /**
     * Page and limit are sent with the detail request and are never changed in this class.
     */
    int page=1;
    int limit=10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integer_info);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @OnClick(R.id.ivLeft)
    public void close(){
        finish();
    }

    @Override
    protected void initData() {
        // The response only sets the store list and the button background. All other fields come
        // from the intent bean.
        UrlHandle.getintegerDetail(this,page,limit,bean.getId(), new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                IntegerInfoBean instanceByJson = DataFactory.getInstanceByJson(IntegerInfoBean.class, result);

                // With several stores, each name is added with a trailing comma and the last comma
                // is cut off, so stores A and B give "A,B," and then "A,B". With one store (or
                // fewer), the first entry is shown directly.
                if (instanceByJson.getData().getListShopstore().size() > 1) {
                    StringBuffer push = new StringBuffer();
                    for (IntegerInfoBean.DataBean.ListShopstoreBean item : instanceByJson.getData().getListShopstore()) {
                        push.append(item.getStoreName() + ",");
                    }
                    selectshop.setText(push.toString().substring(0, push.length() - 1));
                } else {
                    selectshop.setText(instanceByJson.getData().getListShopstore().get(0).getStoreName());
                }
                // States 0 and 2 both use the "_nor" background and state 1 uses the plain one.
                // Any other value leaves the background as it is. The returned state is not stored
                // in bean.
                switch (instanceByJson.getData().getState()){
                    case 0://没开始
                        commitbtn.setBackgroundResource(R.drawable.corner_card_blue_nor);
                        break;
                    case 1://进行中
                        commitbtn.setBackgroundResource(R.drawable.corner_card_blue);
                        break;
                    case 2://结束
                        commitbtn.setBackgroundResource(R.drawable.corner_card_blue_nor);
                        break;
                }

            }

            @Override
            public void onFailed(String message) {

            }
        });

    }

    @OnClick(R.id.activity_add_card_commit_btn)
    public void todetial(){
        // The check uses the state from the intent bean, not the one just fetched, so an activity
        // already marked 2 is never sent to the end request.
        if (bean.getState()==2) return;
        UrlHandle.endinteger(this, bean.getId(), new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                ToastHelper.showToast("结束成功");
                // Posts the refresh event before finishing so that subscribers can reload their
                // lists.
                EventBus.getDefault().post(new Event.RefreshIntegral());
                finish();
            }

            @Override
            public void onFailed(String message) {
                // On failure the detail is fetched again and the screen stays open.
                initData();
            }
        });
    }

    @Override
    protected void initView() {
        bean = (IntegralBean.DataBean) getIntent().getSerializableExtra("item");
        reghttext.setVisibility(View.GONE);
        titletext.setText("积分管理详情");
        rightbtn.setBackgroundResource(R.mipmap.right_per_btn);
        rightbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               startActivity(new Intent(IntegerInfoActivity.this, IntegerMemberActivity.class).putExtra("item",bean));
            }
        });
        cardno.setText(""+bean.getId());
        // Discount type 1 shows the rate with the "折" label and hides the consume label and coupon
        // amount. Any other type shows the consume money and the available points.
        if (bean.getDiscountType() == 1) {
            consumemoneytext.setVisibility(View.GONE);
            couponmoneytext.setText("折");
            consumemoney.setText("" + bean.getDiscountRate());
            couponmoney.setVisibility(View.GONE);
        }else {
            consumemoney.setText(""+bean.getConsumeMoney());
            couponmoney.setText(""+bean.getAvailableIntegral());
        }
        cardnum.setText(""+bean.getPartakeCount());
        pushed.setText(""+bean.getPartakeUserCount());
        starttime.setText(""+bean.getStartDate());
        endtime.setText(""+bean.getEndDate());
        remark.setText(bean.getRemark());
        // onCreate also calls initData right after initView, so the detail is requested twice when
        // the screen opens.
        initData();
    }

    private void endavtivity(){

    }
}
