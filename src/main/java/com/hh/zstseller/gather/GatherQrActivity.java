/*
 * Shows the payment QR code for the store the user is working in, lets users switch store or save
 * the image, and offers a support call. onCreate runs initView and then initData. initData takes
 * the store from ProfileDo and, if it has a pay store number, shows the image URL cached in shared
 * preferences at once. It then requests a fresh URL, caches it, and posts to handler, which loads
 * it through Glide into target, where the app icon is added. A store picked in StoreListActivity
 * comes back through onActivityResult, is written to the database, and initData runs again.
 * qrImgURL is shared by initData, the request callback and handler.
 */
package com.hh.zstseller.gather;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.db.ShopStoresDao;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.DialogFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收款码页面
 */

public class GatherQrActivity extends BaseActivity {
    // 店铺选择
    private final int SELECT_STORE_CODE = 25;
    // 获取拨打电话权限
    private final int REQUSET_CALL_CODE = 34;
    // 选择的店铺实体
    private ShopStores shopStores;


    // 二维码图片url
    private String qrImgURL;
    private TextView qr_mendian;
    private ImageView qr_img;
    private TextView pay_change_md;
    // 支付通道的布局
    private LinearLayout pay_layout;
    // 有收款渠道
    RelativeLayout pay_info_view;
    // 没有收款渠道
    RelativeLayout no_pay_info_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run before initData, because initData uses the views it looks up, such as
        // qr_mendian and pay_change_md.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gather_qr);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();

        qr_mendian = (TextView) findViewById(R.id.qr_mendian);
        qr_img = (ImageView) findViewById(R.id.qr_img);
        pay_change_md = (TextView) findViewById(R.id.pay_change_md);
        pay_layout = (LinearLayout) findViewById(R.id.pay_layout);


        // The switch-store control is made visible only for role "7" with more than one store in
        // ProfileDo.userShopStores. For role "7" with one store or none, the layout's own
        // visibility stays. Every other role hides it with INVISIBLE, so it keeps its space.
        if (ProfileDo.USER_ROLE.equals("7")) {
            if (ProfileDo.userShopStores.size() > 1) {
                pay_change_md.setVisibility(View.VISIBLE);
            }
        } else if (ProfileDo.USER_ROLE.equals("8")) {
            // 店员不能切换店铺，只能看他自己店铺（普通员工）
            pay_change_md.setVisibility(View.INVISIBLE);
        } else {
            pay_change_md.setVisibility(View.INVISIBLE);
        }

        pay_info_view = (RelativeLayout) findViewById(R.id.pay_info_view);
        no_pay_info_view = (RelativeLayout) findViewById(R.id.no_pay_info_view);

        TextView call_service_phone = (TextView) findViewById(R.id.call_service_phone);


        call_service_phone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When the permission is missing, the call continues in onRequestPermissionsResult
                // once the user answers, matched by REQUSET_CALL_CODE.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {  // 6.0 以上需要动态获取权限
                    int CallPhone = ActivityCompat.checkSelfPermission(GatherQrActivity.this, Manifest.permission.CALL_PHONE);
                    if (CallPhone != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(GatherQrActivity.this,
                                new String[]{Manifest.permission.CALL_PHONE},
                                REQUSET_CALL_CODE);
                    } else {
                        doPhoneForZstKF();
                    }
                } else {
                    doPhoneForZstKF();
                }

            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUSET_CALL_CODE) {
            // Only one permission is requested, so only the first result is checked. A denial, or
            // an empty result array from a cancelled request, does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doPhoneForZstKF();
            }
        }
    }

    // 拨打客服电话
    private void doPhoneForZstKF() {
        DialogFactory.getConfirmDialog(GatherQrActivity.this, "联系客服",
                "拨打客服热线：400-000-0000", "取消",
                "马上拨打", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //用intent启动拨打电话
                        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
                        // ACTION_CALL needs CALL_PHONE, so the click returns silently rather than
                        // starting the call without it.
                        if (ActivityCompat.checkSelfPermission(GatherQrActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(intent);
                    }
                }).show();
    }

    @Override
    protected void initData() {
        super.initData();
        tvTitle.setText("收款码");
        ivRight_text.setText("保存到相册");
        // When the "client_pos" flag is true, the save button is hidden. Later, a pay store number
        // of "0" hides it again even when the flag is false.
        if (CsipSharedPreferences.getBoolean("client_pos", false)) {// 收银机运营
            ivRight_text.setVisibility(View.GONE);
        } else {
            ivRight_text.setVisibility(View.VISIBLE);
        }

        pay_change_md.setOnClickListener(this);

        // Each call replaces shopStores with ProfileDo's current store, including the call made
        // from onActivityResult.
        shopStores = ProfileDo.getInstance().getShopInfo();
        qr_mendian.setText(shopStores.getStoreName());


        // 若有支付通道，就显示
        if (shopStores.getPayStoreNum().equals("0")) {  // 没有支付渠道
            // A pay store number of "0" gives the no-channel view and the placeholder image, and
            // no request is made.
            no_pay_info_view.setVisibility(View.VISIBLE);
            pay_info_view.setVisibility(View.GONE);
            qr_img.setImageResource(R.mipmap.no_qr_img);
            ivRight_text.setVisibility(View.GONE);
        } else {

            pay_info_view.setVisibility(View.VISIBLE);
            no_pay_info_view.setVisibility(View.GONE);

            // 店铺切换时用来缓存上次店铺扫码收款的图片
            qrImgURL = CsipSharedPreferences.getString("qr_img_url", "");

            // The cached URL fills the image while the request runs, and the fresh result replaces
            // it. An empty cache skips this load.
            if (!TextUtils.isEmpty(qrImgURL)) {
                loadImageTarget(qrImgURL);
            }

            // The request is keyed by pay store number and store id. onSuccess expects JSON with
            // an "img" key; getString throws JSONException when the key is missing. An empty "img"
            // is still cached, so the next initData skips the early load.
            UrlHandle.getReceiveQrImg(this, shopStores.getPayStoreNum(), shopStores.getId(), new StringMsgParser() {
                @Override
                public void onSuccess(String msg) throws JSONException {
                    JSONObject data = new JSONObject(msg);
                    qrImgURL = data.getString("img");
                    CsipSharedPreferences.putString("qr_img_url", qrImgURL);
                    if (qrImgURL.isEmpty()) {
                        qr_img.setImageResource(R.mipmap.no_qr_img);

                    } else {
                        // handler was created with the main thread's looper, so the Glide load
                        // runs on the main thread whatever thread delivers this callback.
                        handler.sendEmptyMessage(0);
                    }
                }

                @Override
                public void onFailed(String errorMsg) {
                    // A failed request shows the same no-channel view as a "0" pay store number,
                    // but the save button keeps the visibility set earlier.
                    no_pay_info_view.setVisibility(View.VISIBLE);
                    qr_img.setImageResource(R.mipmap.no_qr_img);
                    pay_info_view.setVisibility(View.GONE);
                }
            });
        }

    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // The message content is ignored. qrImgURL is read when the message is handled, so the
            // latest stored URL is loaded.
            loadImageTarget(qrImgURL);
        }
    };

    private void loadImageTarget(String url) {
        Glide.with(this)
                .load(url)
                .asBitmap()
                .into(target);
    }

    private SimpleTarget target = new SimpleTarget<Bitmap>() {
        @Override
        public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {

            // The icon is decoded again for each image that arrives and joined to it by
            // TOOLS.addLogo. The combined bitmap is shown in place of Glide's image.
            Bitmap logo = BitmapFactory.decodeResource(GatherQrActivity.this.getResources(), R.mipmap.app_icon);

            Bitmap newBitMap = TOOLS.addLogo(bitmap, logo);

            qr_img.setImageBitmap(newBitMap);
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the store picker is handled, and its data is expected to carry
        // the picked store under "store".
        if (requestCode == SELECT_STORE_CODE && resultCode == RESULT_OK) {

            shopStores = (ShopStores) data.getParcelableExtra("store");//选择的店铺
            ShopStoresDao daoSession = CsipSharedPreferences.ZstSellerApp.getDaoSession().getShopStoresDao();
            // unique() looks up the single saved store row for the current user. Its guid and the
            // user id are copied onto the picked store before update writes it back.
            ShopStores shopStoresDb = daoSession.queryBuilder().where(ShopStoresDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()))
                    .unique();
            shopStores.setGuid(shopStoresDb.getGuid());
            shopStores.setUserId(ProfileDo.getInstance().getUserId());
            daoSession.update(shopStores);//更新数据库

            qr_mendian.setText(shopStores.getStoreName());
            // Rerunning initData sets the listener again, reloads the store from ProfileDo and
            // starts a new image request.
            initData();

        }
    }

    @Override
    public void onClick(View v) {

        super.onClick(v);
        Intent toStoreList;
        switch (v.getId()) {
            case R.id.pay_change_md:
                toStoreList = new Intent(this, StoreListActivity.class);//跳转到选择店铺
                toStoreList.putExtra("isOpenPayChannel", 1);
                toStoreList.putExtra("store_mode", 1);
                startActivityForResult(toStoreList, SELECT_STORE_CODE);
                break;

            case R.id.ivRight_text:

                // The bitmap is made from the image view as it is drawn, so what is saved is what
                // is shown: the image with the logo, or the placeholder.
                TOOLS.saveImageToGallery(this, TOOLS.createViewBitmap(qr_img));

                break;
        }
    }

}
