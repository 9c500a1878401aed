/*
 * Shows the bargain order passed in the intent for confirmation. The confirm button sends the
 * order's use code to one of two endpoints, chosen by type. initView reads the "item" extra as a
 * CutPriceOrderBean plus the "type" extra, then fills in the title, the image through Glide, the
 * bargain and original prices, the share count and the description. cutpriceok posts the code and,
 * on success, opens QrCutSuccessActivity and closes this screen.
 */
package com.hh.zstseller.cutprice;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hh.zstseller.Bean.CutPriceOrderBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;

import org.json.JSONException;

public class QrCreateCutPriceActivity extends BaseActivity {


    /**
     * Chooses the endpoint used on confirm. It is reset in initView from the "type" extra, with 29
     * as the fallback.
     */
    private int type=29;
    private CutPriceOrderBean item;

    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }

    @BindView(R.id.item_cut_price_title)
    TextView pricetitle;
    @BindView(R.id.item_cut_price_icon)
    ImageView priceicon;
    @BindView(R.id.activity_cut_price)
    TextView cutprice;
    @BindView(R.id.activity_qr_create_price_old)
    TextView priceold;
    @BindView(R.id.activity_qr_create_num)
    TextView createnum;
    @BindView(R.id.activity_good_descrabe)
    TextView descreable;

    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titileview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_create_cut_price);
        ButterKnife.bind(this);
        initView();
    }


    @Override
    protected void initView() {
        righttext.setVisibility(View.GONE);
        titileview.setText("确认订单");
        // The item extra must be present and hold data, because every following line dereferences
        // item.getData().
        item = (CutPriceOrderBean) getIntent().getSerializableExtra("item");
        type = getIntent().getIntExtra("type",29);
        pricetitle.setText(item.getData().getTitle());
        Glide.with(this).load(item.getData().getMainImg()).into(priceicon);
        // Prices are shown as the bean returns them, with only a currency sign or a label in front
        // and no number formatting.
        cutprice.setText("￥" + item.getData().getBargainPrice());
        priceold.setText("原价￥" + item.getData().getPrice());
        //设置中间横线，
        priceold.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        createnum.setText("X" + item.getData().getActivityShareNum());
        descreable.setText(item.getData().getDescription());
    }

    @OnClick(R.id.qr_cut_price_ok)
    public void cutpriceok() {
        // A type of 28 posts through postOffLine; any other value, including the fallback 29,
        // posts through postCutPriceHeiXiao.
        if (type==28){
            UrlHandle.postOffLine(item.getData().getUseCode(), new StringMsgParser() {
                @Override
                public void onSuccess(String msgs) throws JSONException {
                    startActivity(new Intent(QrCreateCutPriceActivity.this, QrCutSuccessActivity.class));
                    // Finishing after starting the success screen means going back from it does
                    // not return to this confirmation.
                    finish();
                }

                @Override
                public void onFailed(String msgs) {

                }
            });
        }else {
            UrlHandle.postCutPriceHeiXiao(item.getData().getUseCode(), new StringMsgParser() {
                @Override
                public void onSuccess(String msgs) throws JSONException {
                    startActivity(new Intent(QrCreateCutPriceActivity.this, QrCutSuccessActivity.class));
                    finish();
                }

                @Override
                public void onFailed(String msgs) {

                }
            });
        }



    }
}
