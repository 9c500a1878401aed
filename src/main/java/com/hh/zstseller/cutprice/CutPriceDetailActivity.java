/*
 * Shows the statistics for one bargain activity, which the launching intent names with its
 * "bargainId" int extra (0 if the extra is absent). onCreate binds the views, sets up the title
 * bar and calls initData. initData requests the counts through UrlHandle and, on success, stores
 * the parsed CutPriceCountBean and fills the text fields, three progress bars and two pie charts
 * from it. A RefreshCutPriceList event delivered on the main thread repeats the load. The click
 * handlers open the verification list, the edit screen, participant lists and the coupon list, and
 * those that need the loaded counts do nothing until the first successful response.
 */
package com.hh.zstseller.cutprice;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hh.zstseller.Bean.CutPriceCountBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.razerdp.widget.animatedpieview.AnimatedPieViewConfig;
import com.razerdp.widget.animatedpieview.data.SimplePieInfo;

import java.math.BigDecimal;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class CutPriceDetailActivity extends BaseActivity {
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titileview;
    @BindView(R.id.new_or_old_pie)
    AnimatedPieView neworoldpie;
    @BindView(R.id.this_or_that_pie)
    AnimatedPieView thisorthatpie;
    @BindView(R.id.item_cut_price_icon)
    ImageView priceicon;
    @BindView(R.id.item_cut_price_title)
    TextView titletext;
    @BindView(R.id.item_cut_price_no)
    TextView cutpriceno;
    @BindView(R.id.item_card_state)
    TextView cardstate;
    @BindView(R.id.activity_cut_price)
    TextView cutprice;
    @BindView(R.id.activity_cut_price_price)
    TextView price;
    @BindView(R.id.activity_cut_price_price_count)
    TextView pricecount;
    /**
     * The three bars show percentages from 0 to 100: winners out of shares, initiators out of
     * helpers, and used coupons out of received coupons.
     */
    @BindView(R.id.activity_cut_price_detail_progress)
    ProgressBar winprogress;
    @BindView(R.id.activity_cut_price_detail_progress1)
    ProgressBar kaituanprogress;
    @BindView(R.id.activity_cut_price_detail_progress3)
    ProgressBar quanprogress;
    /**
     * Set to GONE when the received-coupon count is zero, and the coupon text and bar are then not
     * updated.
     */
    @BindView(R.id.activity_cut_price_detail_to_quan_used_num)
    RelativeLayout quanusednumlayout;
    @BindView(R.id.activity_win_info)
    TextView wininfo;
    @BindView(R.id.activity_cut_price_num_win)
    TextView winnum;
    @BindView(R.id.activity_cut_price_kaituannum_text)
    TextView kaituannumtext;
    @BindView(R.id.activity_cut_price_kaituannum_info)
    TextView kaituannuminfo;
    @BindView(R.id.activity_cut_price_quan_num_text)
    TextView quannum;
    @BindView(R.id.activity_cut_price_quan_info)
    TextView quaninfo;
    @BindView(R.id.activity_cut_price_acitivty_all_num_text)
    TextView alltext;
    @BindView(R.id.activity_cut_price_detail_tongceng_num)
    TextView tongcengnum;
    @BindView(R.id.activity_cut_price_detail_feitongceng_num)
    TextView feitongcengnum;
    /**
     * The four member labels and the two totals below split participants into same-city and
     * other-city, each divided into new and old members.
     */
    @BindView(R.id.old_meb_text)
    TextView sameCityOldUser;
    @BindView(R.id.new_meb_text)
    TextView sameCityNewUser;
    @BindView(R.id.notsame_old_meb_text)
    TextView notSameCityOldUser;
    @BindView(R.id.notsame_new_meb_text)
    TextView notSameCityNewUser;


    /**
     * Null until the first successful response, then replaced by each later one. The click
     * handlers read counts and the activity id from it.
     */
    private CutPriceCountBean cutPriceCountBean;

    @Override
    protected void initView() {
        // The title bar's right-hand text becomes a link to the verification records, and it
        // passes on the same bargainId this screen was opened with.
        righttext.setTextColor(0xff0c8deb);
        righttext.setText("核销记录");
        righttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CutPriceDetailActivity.this, VarficationCutPriceListActivity.class).putExtra("bargainId", getIntent().getIntExtra("bargainId", 0)));
            }
        });
        titileview.setText("活动统计");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before initView, because initView
        // writes to the bound views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut_price_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Delivered on the main thread, so initData and its view updates run there. Each event
     * triggers a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(Event.RefreshCutPriceList code) {
        initData();
    }


    @Override
    protected void initData() {
        // Works asynchronously: the views keep their layout defaults or earlier values until
        // onSuccess runs.
        UrlHandle.getCutPriceCount(getIntent().getIntExtra("bargainId", 0), new StringMsgParser() {
            @Override
            public void onSuccess(String json) throws JSONException {
                Log.d("sss", "onSuccess: ");
                cutPriceCountBean = DataFactory.getInstanceByJson(CutPriceCountBean.class, json);
                titletext.setText(cutPriceCountBean.getData().getTitle());
                cutpriceno.setText("活动编号：" + cutPriceCountBean.getData().getId());
                // State 0 greys the badge and strips its drawables, and state 1 only sets the
                // text. Any other value leaves the badge as it was.
                switch (cutPriceCountBean.getData().getState()) {
                    case 0:
                        cardstate.setTextColor(0xff5d6272);
                        cardstate.setText("已结束");
                        cardstate.setCompoundDrawables(null, null, null, null);
                        break;
                    case 1:
                        cardstate.setText("活动中");
                        break;
                }
                // mainImg may hold several image URLs joined by commas. Only the first is loaded,
                // centre-cropped. A value without commas is used whole.
                Glide.with(CutPriceDetailActivity.this).load(cutPriceCountBean.getData().getMainImg().split(",")[0]).centerCrop().into(priceicon);
                cutprice.setText("￥" + cutPriceCountBean.getData().getBargainPrice());
                price.setText("原价￥" + cutPriceCountBean.getData().getPrice());
                pricecount.setText("X " + cutPriceCountBean.getData().getActivityShareNum());
                winnum.setText(cutPriceCountBean.getData().getWinNumber() + "/" + cutPriceCountBean.getData().getShareNum() + "人");
                // The float quotient goes into BigDecimal and is rounded half-up to two decimals.
                // For example, 1 winner out of 3 shares gives 33.333… and is shown as 33.33%.
                wininfo.setText("占领奖总数" + new BigDecimal(cutPriceCountBean.getData().getWinNumber() * 100.0F / cutPriceCountBean.getData().getShareNum()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "%，剩余" + cutPriceCountBean.getData().getSurplusShareNum() + "份未领取");
                // The (int) cast drops the fraction, so the bar can sit below the rounded label.
                // For 1 out of 3, the label reads 33.33% and the bar is set to 33.
                winprogress.setProgress((int) (cutPriceCountBean.getData().getWinNumber() * 100 / cutPriceCountBean.getData().getShareNum()));
                kaituannumtext.setText(cutPriceCountBean.getData().getTasksNum() + "/" + cutPriceCountBean.getData().getHelperNum() + "人");
                // Guards against a zero divisor. With no helpers, the label shows 0% and the bar
                // is reset to 0.
                if (cutPriceCountBean.getData().getHelperNum() != 0) {
                    kaituannuminfo.setText("占砍价参与人数的" + new BigDecimal((float) cutPriceCountBean.getData().getTasksNum() * 100 / cutPriceCountBean.getData().getHelperNum()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "%");
                    kaituanprogress.setProgress((int) (cutPriceCountBean.getData().getTasksNum() * 100 / cutPriceCountBean.getData().getHelperNum()));
                } else {
                    kaituannuminfo.setText("占砍价参与人数的" + 0 + "%");
                    kaituanprogress.setProgress(0);
                }
                alltext.setText(cutPriceCountBean.getData().getHelperNum() + "人");
                quannum.setText(cutPriceCountBean.getData().getConsumeCount() + "/" + cutPriceCountBean.getData().getReceiveCount() + "张");
                // With no received coupons, the whole row is hidden instead of showing a ratio.
                if (cutPriceCountBean.getData().getReceiveCount() != 0) {
                    quaninfo.setText("占总领券数的" + new BigDecimal((float) cutPriceCountBean.getData().getConsumeCount() * 100 / cutPriceCountBean.getData().getReceiveCount()).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "%");
                    quanprogress.setProgress((int) (cutPriceCountBean.getData().getConsumeCount() * 100 / cutPriceCountBean.getData().getReceiveCount()));

                } else {
                    quanusednumlayout.setVisibility(View.GONE);
                }
                sameCityNewUser.setText("新会员    " + cutPriceCountBean.getData().getSameCityNewUser() + "人");
                sameCityOldUser.setText("老会员    " + cutPriceCountBean.getData().getSameCityOldUser() + "人");
                // The same-city total is the sum of the new-member and old-member counts, and it
                // is also the divisor for the first pie's percentages.
                tongcengnum.setText("同城" + (cutPriceCountBean.getData().getSameCityNewUser() + cutPriceCountBean.getData().getSameCityOldUser()) + "人");
                notSameCityNewUser.setText("新会员    " + cutPriceCountBean.getData().getNotSameCityNewUser() + "人");
                notSameCityOldUser.setText("老会员    " + cutPriceCountBean.getData().getNotSameCityOldUser() + "人");
                feitongcengnum.setText("非同城" + (cutPriceCountBean.getData().getNotSameCityNewUser() + cutPriceCountBean.getData().getNotSameCityOldUser()) + "人");

                AnimatedPieViewConfig config1;
                // With at least one same-city participant, the pie gets two slices: yellow for new
                // members and green for old. Each slice is labelled with its share from uptodown.
                if (cutPriceCountBean.getData().getSameCityNewUser() + cutPriceCountBean.getData().getSameCityOldUser() != 0) {
                    config1 = new AnimatedPieViewConfig();
                    config1.startAngle(-90)// 起始角度
                            .addData(new SimplePieInfo(cutPriceCountBean.getData().getSameCityNewUser(), 0xffffdc17, uptodown(cutPriceCountBean.getData().getSameCityNewUser() * 100, cutPriceCountBean.getData().getSameCityNewUser() + cutPriceCountBean.getData().getSameCityOldUser()) + "%"))// 添加数据 三个参数 ：数值 颜色值 描述
                            .addData(new SimplePieInfo(cutPriceCountBean.getData().getSameCityOldUser(), 0xff25c3a3, uptodown(cutPriceCountBean.getData().getSameCityOldUser() * 100, cutPriceCountBean.getData().getSameCityNewUser() + cutPriceCountBean.getData().getSameCityOldUser()) + "%"))
                            .drawText(true)// 是否显示文字
                            .textSize(30)// 文字大小
                            .pieRadius(100).autoSize(false)
                            .duration(2000);
                } else {
                    // With no participants, a single grey full-circle slice of value 100 is drawn,
                    // with text turned off, so the chart still animates in.
                    config1 = new AnimatedPieViewConfig();
                    config1.startAngle(-90)// 起始角度
                            .addData(new SimplePieInfo(100, 0xffEEEEEE, "无数据"))
                            .drawText(false)// 是否显示文字
                            .textSize(30)// 文字大小
                            .pieRadius(100).autoSize(false)
                            .duration(2000);
                }

                // The config must be applied before start(), which runs the 2000 ms animation.
                neworoldpie.applyConfig(config1);
                neworoldpie.start();
                AnimatedPieViewConfig config2;
                // Same construction as the first pie, using the counts of participants from other
                // cities.
                if (cutPriceCountBean.getData().getNotSameCityNewUser() + cutPriceCountBean.getData().getNotSameCityOldUser() != 0) {
                    config2 = new AnimatedPieViewConfig();
                    config2.startAngle(-90)// 起始角度
                            .addData(new SimplePieInfo(cutPriceCountBean.getData().getNotSameCityNewUser(), 0xffffdc17, uptodown(cutPriceCountBean.getData().getNotSameCityNewUser() * 100, cutPriceCountBean.getData().getNotSameCityNewUser() + cutPriceCountBean.getData().getNotSameCityOldUser()) + "%"))// 添加数据 三个参数 ：数值 颜色值 描述
                            .addData(new SimplePieInfo(cutPriceCountBean.getData().getNotSameCityOldUser(), 0xff25c3a3, uptodown(cutPriceCountBean.getData().getNotSameCityOldUser() * 100, cutPriceCountBean.getData().getNotSameCityNewUser() + cutPriceCountBean.getData().getNotSameCityOldUser()) + "%"))
                            .drawText(true)    // 是否显示文字
                            .pieRadius(100).autoSize(false)
                            .textSize(30)// 文字大小
                            .duration(2000);
                } else {
                    config2 = new AnimatedPieViewConfig();
                    config2.startAngle(-90)// 起始角度
                            .addData(new SimplePieInfo(100, 0xffEEEEEE, "无数据"))
                            .drawText(false)// 是否显示文字
                            .textSize(30)// 文字大小
                            .pieRadius(100).autoSize(false)
                            .duration(2000);
                }

                thisorthatpie.applyConfig(config2);
                thisorthatpie.start();
            }

            // A failed request changes nothing on screen. If no load has succeeded yet,
            // cutPriceCountBean stays null and the click handlers stay inert.
            @Override
            public void onFailed(String msg) {

            }
        });
    }

    @OnClick(R.id.item_cut_price_card_extend)
    public void extendview() {
        // Opens CreateCutPriceActivity with type 1 and this screen's bargainId, so that the
        // existing activity is shown there.
        startActivity(new Intent(CutPriceDetailActivity.this, CreateCutPriceActivity.class).putExtra("type", 1).putExtra("bargainId", getIntent().getIntExtra("bargainId", 0)));
    }

    /**
     * Returns a/b rounded half-up to two decimals. Callers pass count*100 as a and the group total
     * as b, so the result is a percentage. For example, 1 new and 2 old members give uptodown(100,
     * 3) = 33.33. The callers check that b is nonzero first.
     */
    public double uptodown(int a, int b) {
        // The division happens in float, then the float is widened to double for BigDecimal, so
        // the rounding works on the float's value.
        return new BigDecimal((float) a / b).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    @OnClick(R.id.ivBack)
    public void back() {
        finish();
    }

    @OnClick({R.id.activity_cut_price_detail_to_open_party_num, R.id.activity_cut_price_detail_to_add_party_num, R.id.activity_cut_price_detail_to_draw_perple})
    public void todrawperple(View v) {
        // Nothing to open until the statistics have loaded.
        if (cutPriceCountBean == null) {
            return;
        }
        // The three rows share one intent. The type extra tells CutPeopleListActivity which list
        // to show: 1 for winners, 2 for initiators and 3 for helpers. num carries the matching
        // count, and id the activity id from the loaded data.
        Intent intent = new Intent(this, CutPeopleListActivity.class);
        switch (v.getId()) {
            case R.id.activity_cut_price_detail_to_draw_perple:
                // Each row opens its list only when its count is nonzero, so tapping an empty
                // category does nothing.
                if (cutPriceCountBean.getData().getWinNumber() != 0) {
                    intent.putExtra("type", 1).putExtra("num", cutPriceCountBean.getData().getWinNumber()).putExtra("id", cutPriceCountBean.getData().getId());
                    startActivity(intent);
                }
                break;
            case R.id.activity_cut_price_detail_to_open_party_num:
                if (cutPriceCountBean.getData().getTasksNum() != 0) {
                    intent.putExtra("type", 2).putExtra("num", cutPriceCountBean.getData().getTasksNum()).putExtra("id", cutPriceCountBean.getData().getId());
                    startActivity(intent);
                }
                break;
            case R.id.activity_cut_price_detail_to_add_party_num:
                if (cutPriceCountBean.getData().getHelperNum() != 0) {
                    intent.putExtra("type", 3).putExtra("num", cutPriceCountBean.getData().getHelperNum()).putExtra("id", cutPriceCountBean.getData().getId());
                    startActivity(intent);
                }
                break;
        }
    }

    @OnClick(R.id.activity_cut_price_detail_to_quan_used_num)
    public void quanuserd() {
        // Passes the received-coupon count as "num". Once the statistics have loaded, the row is
        // visible only while the count is nonzero; before that it opens nothing.
        if (cutPriceCountBean == null) {
            return;
        }
        // Uses the id from the loaded statistics rather than the intent's bargainId.
        startActivity(new Intent(CutPriceDetailActivity.this, CutPriceQuanActivity.class).putExtra("id", cutPriceCountBean.getData().getId()).putExtra("num", cutPriceCountBean.getData().getReceiveCount()));
    }
}
