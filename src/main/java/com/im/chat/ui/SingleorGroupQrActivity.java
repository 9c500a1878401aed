/*
 * Shows a QR card for either the signed-in user or a group, chosen by the "qrType" intent extra (1
 * for personal, any other value for group). The QR payload is AppSession.qrUrlPrefix followed by a
 * QrInfoBean serialized with Gson. For a group the QR is drawn at once, with no logo. For the
 * user, Glide first loads the avatar as a bitmap, and either Glide callback posts to
 * messageHandler, which draws the QR from qrContent and qrBitmap, the two fields shared between
 * initView and the handler.
 */
package com.im.chat.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.google.gson.Gson;
import com.hh.zstseller.AppSession;
import com.hh.zstseller.Bean.QrInfoBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.QrCodeUtils;
import com.hh.zstseller.untils.SpUtils;

public class SingleorGroupQrActivity extends BaseActivity {

    /**
     * 二维码内容
     */
    private String qrContent;
    /**
     * 二维码图片
     */
    ImageView qrImageView;
    /**
     * 二维码对应信息实体类
     */
    private QrInfoBean qrInfo;
    /**
     * 二维码提示
     */
    private String remarkText;
    private Bitmap qrBitmap;
    private int qrType; //1个人，2群组
    //群组
    private String groupName;
    private String qrId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_singleor_group_qr);
        // A missing extra defaults to 1, so the screen falls back to the user's own code.
        qrType = getIntent().getIntExtra("qrType", 1);
        qrId = getIntent().getStringExtra("qrId");
        groupName = getIntent().getStringExtra("name");
        // initView branches on qrType and builds the payload from qrId, so the extras must be read
        // before it runs.
        initView();
        initData();

    }
    @Override
    protected void initView() {
        super.initView();
        if(qrType == 1){
            headerTitleView.setText("我的二维码");
        }else{
            headerTitleView.setText("群二维码");
        }
        headerRightView.setVisibility(View.GONE);
        ImageView qrAvatar = findViewById(R.id.person_avatar);
        TextView qrName = findViewById(R.id.person_name);
        ImageView qrGender = findViewById(R.id.person_gender);
        TextView qrArea = findViewById(R.id.person_area);
        qrImageView = findViewById(R.id.person_qr_img);
        TextView qrRemarkTv = findViewById(R.id.qr_remark_info);
        if(qrType == 1){
            if (!TextUtils.isEmpty(AppSession.getInstance().getAvatarUrl())) {
                Glide.with(this).load(AppSession.getInstance().getAvatarUrl()).into(qrAvatar);
            } else {
                qrAvatar.setImageResource(R.mipmap.default_avatar);
            }

            // In personal mode qrId goes in the second constructor slot; the group branch puts it
            // in the third instead.
            qrInfo = new QrInfoBean("1" , qrId,"","");

            Gson gson = new Gson();
            String infoStr = gson.toJson(qrInfo);
            // qrContent is set before the Glide request starts, because the handler reads it when
            // the avatar arrives.
            qrContent = AppSession.qrUrlPrefix + infoStr;

            // Load the avatar as a bitmap to embed it in the QR code; draw the QR code without it on failure
            Glide.with(this).load(AppSession.getInstance().getAvatarUrl()).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    qrBitmap = resource;
                    messageHandler.sendEmptyMessage(0);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    // qrBitmap stays null here, so the handler draws the QR without an embedded
                    // avatar.
                    messageHandler.sendEmptyMessage(0);
                }


            });

            qrName.setText(AppSession.getInstance().getNickName());
            String area = SpUtils.getString("user_area","");
            qrArea.setText(area);
            // Fills the placeholder in the qr_remark string with the action text for a personal
            // code.
            remarkText = String.format(getResources().getString(R.string.qr_remark),"加我为好友");
        }else{
            qrInfo = new QrInfoBean("2","",qrId,"");
            qrAvatar.setImageResource(R.drawable.ease_group_icon);
            qrName.setText(groupName);

            Gson gson = new Gson();
            // Group mode never sets qrContent and never posts to messageHandler; it draws the code
            // directly with a null logo.
            Bitmap qrBitmapNew = QrCodeUtils.createQrBitmap(this, AppSession.qrUrlPrefix + gson.toJson(qrInfo), null);
            qrImageView.setImageBitmap(qrBitmapNew);

            qrArea.setVisibility(View.GONE);
            remarkText = String.format(getResources().getString(R.string.qr_remark),"加入群组");
        }
        qrRemarkTv.setText(remarkText);
    }


    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * The Handler binds to the looper of the thread that creates the activity, so handleMessage
     * runs where the ImageView may be updated. The message's contents are ignored; any message
     * triggers a redraw.
     */
    Handler messageHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bitmap qrBitmapNew = QrCodeUtils.createQrBitmap(SingleorGroupQrActivity.this, qrContent, qrBitmap);
            qrImageView.setImageBitmap(qrBitmapNew);
        }
    };
}
