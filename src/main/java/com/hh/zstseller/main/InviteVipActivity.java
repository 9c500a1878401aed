/*
 * Shows the seller's promotion QR code and a rules page. ButterKnife binds the rules WebView
 * before initView, which finds the other views, sets the title bar and loads the rules page from
 * the second server URL. initData requests the QR image URL and shows it with Glide, or a
 * placeholder image when the URL is empty or the request fails. The title bar's right text saves
 * the current look of pay_layout to the gallery.
 */
package com.hh.zstseller.main;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.hh.zstseller.Bean.InviteVipBean;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;

import org.json.JSONException;

public class InviteVipActivity extends BaseActivity {
    protected TextView tvTitle;
    protected TextView ivRight_text;
    private ImageView qr_img;
    private LinearLayout pay_layout;
    @BindView(R.id.acitivity_my_spread_rule)
    WebView ruleview;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_invite_vip);
        // Must run before initView, which calls ruleview.loadUrl.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        // ivBack is declared by BaseActivity, not here.
        ivBack = (LinearLayout) this.findViewById(R.id.ivLeft);
        tvTitle = (TextView) this.findViewById(R.id.tvTitle);
        ivRight_text = (TextView) this.findViewById(R.id.ivRight_text);
        qr_img = (ImageView) this.findViewById(R.id.qr_img);
        tvTitle.setText("推广码");
        ivRight_text.setText("保存到相册");
        pay_layout = (LinearLayout) this.findViewById(R.id.pay_layout);
        ivRight_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Renders whatever pay_layout shows at tap time, so tapping before the QR arrives
                // saves the placeholder or an empty image.
                Bitmap bitmap = TOOLS.createViewBitmap(pay_layout);
                TOOLS.saveImageToGallery(InviteVipActivity.this, bitmap);
            }
        });

        String url = ProfileDo.getInstance().getServer_URL2() + "/zst-wap/vipExplain.html";
        ruleview.loadUrl(url);
    }

    @Override
    protected void initData() {
        getQRimg();
    }
    /** 获取推广二维码*/
    public void getQRimg(){
        UrlHandle.inviteQR(0, new StringMsgParser() {
            @Override
            public void onSuccess(String strMsg) throws JSONException {
                InviteVipBean bean = DataFactory.getInstanceByJson(InviteVipBean.class, strMsg);
                // A null or empty URL shows the same placeholder as a failed request.
                if (bean.getExpQrurl()!=null&&!bean.getExpQrurl().isEmpty()){
                    loadImageTarget(bean.getExpQrurl());
                }else{
                    qr_img.setImageResource(R.mipmap.no_qr_img);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                qr_img.setImageResource(R.mipmap.no_qr_img);
            }
        });
    }
    private void loadImageTarget(String imgurl){
        // asBitmap makes Glide decode the URL as a single still bitmap for the ImageView.
        Glide.with(this).load(imgurl).
                asBitmap().into(qr_img);
    }

}
