/*
 * Shows the merchant invite-poster screen. initData creates a Model, opens a loading dialog and
 * asks for spread data; the Model then reports through onSucess or onFailed, and success leads to
 * a download once write-storage permission is held. Banner refreshes arrive as EventBus events on
 * the main thread, and these close the loading dialog and build or update the banner.
 * Long-pressing a banner image stores its file path and opens a menu for a result, and a save
 * choice writes that image to the gallery. The share button shares the image link of the ad
 * currently shown in the banner.
 */
package com.hh.zstseller.spread;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.ADInfo;
import com.hh.zstseller.Bean.ShareBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.BitmapUtil;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.LogUtils;
import com.hh.zstseller.untils.Model;
import com.hh.zstseller.untils.StatusBarUtil;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.kyloading.LoadingDialog;
import com.hh.zstseller.view.CoustonProgressDialog;
import com.hh.zstseller.view.TopBannerView;
import com.hh.zstseller.view.UmengShareWindow;
import com.im.chat.ui.ContextMenuActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MySpreadActivity extends BaseActivity implements Model.onResultListen {





    /**
     * Stays false until the banner is first initialised. After that, banner events only call
     * updateBanner.
     */
    boolean isBannerStart = false;
    @BindView(R.id.ivLeft)
    LinearLayout leftlayout;
    @BindView(R.id.tvTitle)
    TextView titiletext;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.banner)
    TopBannerView banner;
    @BindView(R.id.spreadBtn)
    TextView spreadBtn;
    @BindView(R.id.acitivity_my_spread_rule)
    WebView ruleview;
    @BindView(R.id.spared_layout_scrollview)
    ScrollView scrollView;
    @BindView(R.id.spared_layout)
    RelativeLayout sparedLayout;

    /**
     * Holds the tapped banner image's path between onItemBannerEvent and onActivityResult, and is
     * cleared after each result for that request.
     */
    private String saveFilePath;
    private final int REQUEST_SAVE_CODE = 0x11;
    private final int REQUEST_WRITE_PERMISSION_CODE = 0x21;


    /**
     * Loads the spread data and ad list, and reports back through the onResultListen callbacks
     * this activity implements.
     */
    Model model;
    UmengShareWindow umengShareWindow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_spread);
        // Context.getColor(int) exists only from API 23, so older devices fall back to a black
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarTranslucent(this, this.getColor(R.color.white), true);
        } else {
            StatusBarUtil.setStatusBarTranslucent(this, Color.BLACK, true);
        }
        // Binding must come before initData and initView, because both touch bound views such as
        // spreadBtn and banner.
        ButterKnife.bind(this);
        initData();
        initView();
    }

    @OnClick(R.id.ivLeft)
    public void backpress() {
        finish();
    }
    /**
     * Each tap builds a fresh share window. If the ad lookup throws, the error is logged and the
     * window is dismissed.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId()==R.id.spreadBtn){
            umengShareWindow = new UmengShareWindow(this);
            umengShareWindow.showAtLocation(sparedLayout, Gravity.BOTTOM, 0, 0);
            ShareBean bean = new ShareBean();
            bean.setType(1);
            try {
                // Converts the banner's current page into an index into model.getAdInfos(), and
                // that ad's image link becomes the share path.
                int sourcePosition = banner.toRealPosition(banner.getCurrentItem());
                bean.setSharePath(((ADInfo) model.getAdInfos().get(sourcePosition)).getImghref());
                umengShareWindow.setShareDataInfo(sparedLayout, bean);
                umengShareWindow.setFocusable(false);
            } catch (Exception e) {
                LogUtils.d("分享数据获取失败========" + e);
                umengShareWindow.dismiss();
            }
        }
    }

    @OnClick(R.id.to_downbtn)
    public void todownbtn() {
        // Posting delays the scroll to a later message on the main looper, so it runs after any
        // layout work that is still pending.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });

    }


    @Override
    protected void initView() {
        righttext.setVisibility(View.GONE);
        titiletext.setText("邀请海报");
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Keeps a 372:467 width-to-height ratio. With a 1080 px screen width this gives
        // 1080*467/372 = 1355 after integer division, and multiplying first avoids losing
        // precision.
        layoutParams.height = MainActivity.screenwidth * 467 / 372;
        banner.setLayoutParams(layoutParams);
        // The rules page URL comes from shared preferences, with an empty string if none was
        // saved.
        ruleview.loadUrl(CsipSharedPreferences.getString("inviteMerchantEntryRulesHtml", ""));


    }

    @Override
    protected void initData() {
        super.initData();
        model = new Model();
        // The dialog stays open until onFailed or a banner event closes it.
        LoadingDialog.getInstance().OpenLoading(this, "正在生成专属海报...");
        model.getSpeardInfoData();
        model.setListen(this);
        // The share button goes through this activity's onClick override rather than a ButterKnife
        // @OnClick method.
        spreadBtn.setOnClickListener(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SAVE_CODE) {
            // A result code of 2 from the menu means save. Any other result only clears the stored
            // path.
            if (resultCode == 2) {

                CoustonProgressDialog.creatDialog(this, "正在保存图片...", true);
                BitmapUtil.saveImageToGallery(MySpreadActivity.this,
                        BitmapFactory.decodeFile(saveFilePath));
            }
            saveFilePath = "";
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A download starts only when the first result is granted. A denial or an empty result
        // does nothing further.
        if (requestCode == REQUEST_WRITE_PERMISSION_CODE && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            model.onDownLoad(this);
        }
    }

    @Override
    public void onSucess() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int hasWriteStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (hasWriteStoragePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_PERMISSION_CODE);
            } else {
                model.onDownLoad(this);
            }
        } else {
            model.onDownLoad(this);
        }


    }

    @Override
    public void onFailed() {
        ToastHelper.showToast("获取推广海报失败");
        LoadingDialog.getInstance().CloseLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBannerEvent(Event.updateExtendBannerEvent event) {
        // With more than one carousel entry, the banner starts only once at least two ads are
        // loaded. For example, with 3 entries but 1 ad, nothing happens and the loading dialog
        // stays open until a later event. With one carousel entry or none, it starts at once using
        // different spacing values.
        LogUtils.d("刷新Banner========"+ model.getAdInfos().size());
        /**
         * 图片轮播
         */
        if (isBannerStart) {
            LoadingDialog.getInstance().CloseLoading();
            banner.updateBanner(model.getAdInfos());
        } else {
            if (model.getSpreadInfo().getListKtCarousel().size() > 1) {
                if(model.getAdInfos().size()>1){
                    LoadingDialog.getInstance().CloseLoading();
                    banner.init(this, model.getAdInfos(),false, 0.85f, 160, -10,false);
                    isBannerStart = true;
                }
            } else {
                LoadingDialog.getInstance().CloseLoading();
                banner.init(this, model.getAdInfos(),false, 0.8f, 30, 30,false);
                isBannerStart = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onItemBannerEvent(Event.onItemBannerEvent event){
        // The path is kept so onActivityResult can decode and save this image if the user chooses
        // to save.
        saveFilePath = event.getFilePath();
        // The "tag" text and "isListItem" flag are handed to the menu screen, and its result
        // returns under REQUEST_SAVE_CODE.
        startActivityForResult(new Intent(this, ContextMenuActivity.class).putExtra("tag", "保存图片").putExtra("isListItem", true), REQUEST_SAVE_CODE);
    }

}
