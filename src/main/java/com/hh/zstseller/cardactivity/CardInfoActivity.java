/*
 * Shows the settings and counts of one card-coupon activity and links to its coupon list. The
 * activity arrives as the serialized "item" extra. initView reads it before initData, because
 * getInfo asks the server for that id's details and fills the views from the first entry of the
 * response. The commit button passes the same id as "uuid" to CardDetailActivity, which lists that
 * activity's coupons.
 */
package com.hh.zstseller.cardactivity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.cardactivity.Bean.CardBeans;
import com.hh.zstseller.cardactivity.Bean.CardInfoBean;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;

import org.json.JSONException;

public class CardInfoActivity extends BaseActivity {
    @BindView(R.id.ivRight_text)//标题栏右侧文字
    TextView reghttext;
    @BindView(R.id.tvTitle)
    TextView titletext;
     @BindView(R.id.card_no)//卡券编号
    TextView cardno;
    @BindView(R.id.activity_card_info_tex1)
    TextView infotext1;
    @BindView(R.id.activity_add_card_consumemoney)
    TextView consumemoney;
    @BindView(R.id.activity_add_card_couponmoney)
    TextView couponmoney;
    @BindView(R.id.activity_add_card_cardnum)//卡券数量
    TextView cardnum;
    @BindView(R.id.activity_card_info_pushed)//推送数量
    TextView pushed;
          @BindView(R.id.activity_card_info_received)
    TextView received;
    @BindView(R.id.activity_card_info_isoutdata)//活动状态文字
    TextView isoutdata;
    @BindView(R.id.activity_card_info_validReceiveDays)//领取天数
    TextView validReceivedays;
    @BindView(R.id.starttime)//开始时间
    TextView starttime;
    @BindView(R.id.endtime)//结束时间
    TextView endtime;
    @BindView(R.id.activity_add_card_remark)
    TextView remark;
    @BindView(R.id.activity_add_card_selectshop)//选择的门店
    TextView selectshop;
    @BindView(R.id.activity_add_card_type_img)//类型图
    ImageView cardtypeimg;
    @BindView(R.id.isallowed_superposition)//是否允许叠加
    TextView superpostion;
    @BindView(R.id.activity_card_info_tex2)
    TextView infotex2;
    /**
     * Set once in initView; getInfo and todetial both read its id.
     */
    private CardBeans.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_info);
        ButterKnife.bind(this);
        // Order matters: initView sets bean, which getInfo dereferences.
        initView();
        initData();
    }
    @OnClick(R.id.ivLeft)
    public void close() {finish();}
    @Override
    protected void initData() {
        getInfo();
    }
    private void getInfo(){                             //卡券详情接口
        // The request is keyed by the activity id from the intent item, and DataFactory parses the
        // response JSON into a CardInfoBean.
        UrlHandle.getCardDetail(this, bean.getId(), new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                // The raw response is logged under an empty tag before parsing.
                Log.d("", "onSuccess: "+msg);
                CardInfoBean instanceByJson = DataFactory.getInstanceByJson(CardInfoBean.class, msg);
                // Only the first entry of the data list is shown.
                CardInfoBean.DataBean dataBean = instanceByJson.getData().get(0);
                // 0 shows not allowed and every other value shows allowed, so 1 shows allowed.
                superpostion.setText(dataBean.getIsAllowSuperposition()==0?"不允许":"允许");
                cardno.setText(dataBean.getId());
                // Numbers are joined with an empty string because TextView.setText(int) would
                // treat them as a string resource id.
                consumemoney.setText(dataBean.getConsumeMoney()+"");
                couponmoney.setText(dataBean.getCouponMoney()+"");
                cardnum.setText(dataBean.getCouponCount()+"");
                pushed.setText(dataBean.getPushedCount()+"");//推送数量
                received.setText(dataBean.getReceivedCount()+"");
                // Only coupon type 2 changes the layout: the first amount shows the coupon money,
                // labelled as a cash deduction amount in yuan, and the second amount is hidden.
                // Other types keep the layout's labels and show both amounts.
                switch (dataBean.getCouponType()){
                    case 2:
                        // This overwrites the consume amount set above with the coupon amount.
                        consumemoney.setText(dataBean.getCouponMoney()+"");
                        couponmoney.setVisibility(View.GONE);
                        infotext1.setText("现金抵扣金额");
                        infotex2.setText("元");
                        break;
                }
                // State 0 shows not started and 1 shows in progress, both with the active icons,
                // and 2 shows ended with the inactive icons. Push types other than 1 to 3, and any other state,
                // leave the text and image as they were.
                switch (dataBean.getState()){
                    case 0:
                        isoutdata.setText("未开始");
                        switch (dataBean.getActivePushType()){
                            case 1:
                                cardtypeimg.setImageResource(R.mipmap.nomal_push_activity);
                                break;
                            case 2:
                                cardtypeimg.setImageResource(R.mipmap.aim_push_activity);
                                break;
                            case 3:
                                cardtypeimg.setImageResource(R.mipmap.aoe_push_activity);
                                break;
                        }
                        break;
                    case 1:
                        isoutdata.setText("进行中");
                        switch (dataBean.getActivePushType()){
                            case 1:
                                cardtypeimg.setImageResource(R.mipmap.nomal_push_activity);
                                break;
                            case 2:
                                cardtypeimg.setImageResource(R.mipmap.aim_push_activity);
                                break;
                            case 3:
                                cardtypeimg.setImageResource(R.mipmap.aoe_push_activity);
                                break;
                        }
                        break;
                    case 2:
                        isoutdata.setText("已结束");
                        switch (dataBean.getActivePushType()){
                            case 1:
                                cardtypeimg.setImageResource(R.mipmap.nomal_push_not_activity);
                                break;
                            case 2:
                                cardtypeimg.setImageResource(R.mipmap.aim_push_not_activity);
                                break;
                            case 3:
                                cardtypeimg.setImageResource(R.mipmap.aoe_push_not_activity);
                                break;
                        }
                        break;
                }
                // Days and dates are shown as their plain string form, with no formatting here.
                validReceivedays.setText(dataBean.getValidReceiveDays()+"");
                starttime.setText(dataBean.getStartDate()+"");
                endtime.setText(dataBean.getEndDate()+"");
                // Remark and shop name are set as returned, without conversion.
                remark.setText(dataBean.getRemark());
                selectshop.setText(dataBean.getShopStoreName());
            }
            @Override
            public void onFailed(String msg) {

            }
        });

    }
    @OnClick(R.id.activity_add_card_commit_btn)
    public void todetial(){
        // "uuid" is the key CardDetailActivity reads for its filter requests.
        startActivity(new Intent(CardInfoActivity.this,CardDetailActivity.class).putExtra("uuid",bean.getId()));
    }
    @Override
    protected void initView() {
        // The extra must hold a CardBeans.DataBean; the cast throws ClassCastException for any
        // other serialized type.
        bean = (CardBeans.DataBean)getIntent().getSerializableExtra("item");
        bean.toString();
        // The title bar's right-side text is not used on this screen.
        reghttext.setVisibility(View.GONE);
        titletext.setText("卡券活动详情");
    }
}
