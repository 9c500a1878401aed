/*
 * Shows one prepaid member's profile, loaded by the card id passed in the starting Intent, and
 * offers two onward actions. onCreate binds the views and sets the fixed title in initView. It
 * then calls initData, which requests the member info; the success callback stores the result in
 * itembean and fills each text and image view. itembean is the state shared with the click
 * handlers: the pay button and the detail link both do nothing until that response has arrived.
 * The pay button asks the server for the current shop's activities and opens one of two screens
 * depending on whether any exist.
 */
package com.hh.zstseller.prepay;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hh.zstseller.Bean.ShopActivityBean;
import com.hh.zstseller.Bean.SvipInfoBean;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.db.MemberBean;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.DateUtil;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;

import java.math.BigDecimal;

import org.json.JSONException;

public class SvipInfoActivity extends BaseActivity {

    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titileview;
    @BindView(R.id.activity_svip_info_name)
    TextView infoname;
    @BindView(R.id.item_svip_icon)
    ImageView svipicon;
    @BindView(R.id.textView)
    TextView idtext;
    @BindView(R.id.sex_icon)
    ImageView sexicon;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.last_money)
    TextView lastmoney;
    @BindView(R.id.discount)
    TextView discount;
    @BindView(R.id.pay_time)
    TextView paytiem;

    /**
     * Parsed member response. It stays null until the info request succeeds, which is what the
     * click handlers test.
     */
    private SvipInfoBean itembean;
    private ShopStores shopStores;
    /**
     * Card id from the "maincardId" extra; it is 0 when the extra is absent.
     */
    private int maincardId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_svip_info);
        ButterKnife.bind(this);
        initView();
        initData();

    }

    @OnClick(R.id.activity_svip_info_pay)
    public void svipinfo(View view) {
        getshopactivity();
    }

    /**
     * Builds a MemberBean from the loaded profile and sends it along with the activity list, so
     * the member must already be loaded.
     */
    private void getshopactivity() {
        if (itembean == null) {
            return;
        }
        // The shop is read from the shared profile singleton on every click rather than cached
        // once.
        shopStores = ProfileDo.getInstance().getShopInfo();
        UrlHandle.getshopactivty(shopStores.getId(), new StringMsgParser() {
            @Override
            public void onSuccess(String response) throws JSONException {
                Log.d("sss", "onSuccess: ");
                ShopActivityBean bean = DataFactory.getInstanceByJson(ShopActivityBean.class, response);
                MemberBean beans = new MemberBean();
                beans.setNick(itembean.getData().getNick());
                beans.setAccountId(itembean.getData().getUserName());
                beans.setIco(itembean.getData().getIco());
                // A null or empty activity list opens the no-activity screen instead, and the
                // member bean is not passed to it.
                if (bean.getData() == null || bean.getData().size() == 0) {
                    startActivity(new Intent(SvipInfoActivity.this, NoShopActivityActivity.class));
                    return;
                }
                startActivity(new Intent(SvipInfoActivity.this, ShopActivityActivity.class)
                        .putExtra("item", beans).putExtra("activitybean", bean));
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    @Override
    protected void initData() {
        maincardId = getIntent().getIntExtra("maincardId", 0);
        UrlHandle.sVIPUserInfo(maincardId, new StringMsgParser() {
            @Override
            public void onSuccess(String response) throws JSONException {
                Log.d("SS", "onSuccess: " + response);
                itembean = DataFactory.getInstanceByJson(SvipInfoBean.class, response);
                infoname.setText(itembean.getData().getNick());
                // Only a non-null icon URL is loaded; otherwise the image view keeps its layout
                // default.
                if (null != itembean.getData().getIco()) {
                    Glide.with(SvipInfoActivity.this).load(itembean.getData().getIco()).into(svipicon);
                }
                idtext.setText("ID:" + itembean.getData().getUserName());
                // Gender 1 selects the boy icon; every other value, including 0 or unknown codes,
                // falls through to the girl icon.
                if (itembean.getData().getGender() == 1) {
                    sexicon.setImageResource(R.mipmap.member_boy);
                } else {
                    sexicon.setImageResource(R.mipmap.member_gril);
                }
                area.setText(itembean.getData().getCityName());
                // The balance is divided by 100 for display, so 12345 becomes "123.45元".
                lastmoney.setText(Double.parseDouble("" + itembean.getData().getMoney()) / 100 + "元");
                // The rate is multiplied by 10 and rounded half-up to two places before converting
                // back to double, so a rate of 0.8 shows as "8.0折卡".
                discount.setText(new BigDecimal(itembean.getData().getDiscountRate() * 10).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue() + "折卡");
                paytiem.setText(DateUtil.getTimeString(itembean.getData().getRecentRechargeTime(), "yyyy-MM-dd HH:mm:ss"));
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    @OnClick(R.id.activity_click_to_detail)
    public void todetail() {
        if (itembean == null) {
            return;
        }
        // Passes the loaded card number, not the incoming maincardId, as the detail screen's
        // "maincardId" extra.
        startActivity(new Intent(this, SvipPayDetailActivity.class).putExtra("maincardId", itembean.getData().getCardNO()));
    }


    @Override
    protected void initView() {
        righttext.setVisibility(View.GONE);
        titileview.setText("预充值管理");

    }

    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }
}
