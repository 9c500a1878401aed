package com.hh.zstseller.cutprice;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.hh.zstseller.Bean.CutPriceDetailBean;
import com.hh.zstseller.Bean.CutPriceQuanBean;
import com.hh.zstseller.Bean.ShareCardListBean;
import com.hh.zstseller.Bean.UpLoadImgBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.My.NewShopInfoActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.gather.StoreListActivity;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.ActionItem;
import com.hh.zstseller.untils.BitmapUtil;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.ImageUtil;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.UploadUtil;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.ClipImgActivity;
import com.hh.zstseller.view.CoustonProgressDialog;
import com.hh.zstseller.view.DialogFactory;
import com.hh.zstseller.view.activity.ActionSheetActivity;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.iwf.photopicker.utils.ImageCaptureManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Extends BaseActivity and overrides its initView and initData hooks; the fields below are filled
 * by ButterKnife.bind in onCreate, so no view field may be used before that call.
 */
public class CreateCutPriceActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView titileview;
    @BindView(R.id.activity_create_shop_select_text)
    TextView shopselecttext;
    @BindView(R.id.activity_create_cut_price_title)
    EditText cutpricetitle;
    @BindView(R.id.activity_create_cut_price_draw_rule)
    EditText drwarule;
    @BindView(R.id.activity_type_on_line)
    TextView onlinetype;
    @BindView(R.id.activity_type_off_line)
    TextView offlinetype;
    /**
     * Index i of deleteimgs, imgs and imgsbg and position i of upLoadImgBeanArrayList all describe
     * the same image slot, so the three arrays must keep the same order.
     */
    @BindViews({R.id.deleteimg1,R.id.deleteimg2,R.id.deleteimg3})
    ImageView[] deleteimgs;
    @BindViews({R.id.img1,R.id.img2,R.id.img3})
    ImageView[] imgs;
    @BindViews({R.id.img1bg,R.id.img2bg,R.id.img3bg})
    ImageView[] imgsbg;
    @BindView(R.id.activty_create_cut_img_tips)
    TextView imgtips;
    @BindView(R.id.activity_create_cut_price_copyright_title)
    EditText copyrighttitle;
    @BindView(R.id.activity_create_cut_price_copyright_remark)
    EditText remark;
    @BindView(R.id.activity_create_good_price_text)
    EditText pricetext;
    @BindView(R.id.activity_create_good_draw_num_text)
    EditText drawnum;
    @BindView(R.id.activity_create_good_people_num_text)
    EditText peoplenum;
    @BindView(R.id.activity_create_good_minmoney_num_text)
    EditText minmoneytext;
    @BindView(R.id.activity_create_good_minmoney_num_tips)
    TextView tips;
    @BindView(R.id.activity_other_setting_tips)
    TextView othersettingtips;
    @BindView(R.id.choose_share_card_text)
    TextView sharecard;
    @BindView(R.id.choose_share_card_text_no_draw)
    TextView nodrawsharecard;
    @BindView(R.id.choose_dicount_card_text)
    TextView choosediscountcard;
    @BindView(R.id.choose_dicount_card_text_nodraw)
    TextView choosenodrawdiscountcard;
    @BindView(R.id.activity_create_good_cutprice_text1_tips)
    TextView cutpricetips;
    @BindView(R.id.activity_create_good_cutprice_discuntrate)
    EditText discountrate;
    @BindView(R.id.activity_create_good_draw_num_text1_tips)
    TextView drawnumtips;
    @BindView(R.id.activity_create_cut_aoe)
    TextView createcutaoe;
    @BindView(R.id.choose_share_card_text_devide)
    View carddeivde;
    @BindView(R.id.choose_dicount_card_text_devide)
    View discountdevide;
    @BindView(R.id.choose_share_card_text_no_draw_devide)
    View nodrawdevide;
    @BindView(R.id.choose_dicount_card_text_nodraw_devide)
    View nodrawdevidecard;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.activity_add_card_commit_btn)
    TextView commitbtn;
    @BindView(R.id.activity_create_cut_price_select_share_card_layout)
    LinearLayout insharecardlayout;
    @BindView(R.id.activity_create_cut_price_outselect_share_card_lyaout)
    LinearLayout outsharecardlayout;
    @BindView(R.id.activity_create_cut_price_select_quan_layout)
    LinearLayout inquanlayout;
    @BindView(R.id.activity_create_cut_price_outselect_quan_layout)
    LinearLayout outquanlayout;
    @BindView(R.id.activity_create_cut_price_select_share_card)
    TextView insharecard;
    @BindView(R.id.activity_create_cut_price_select_quan)
    TextView inquan;
    @BindView(R.id.activity_create_cut_price_outselect_share_card)
    TextView outsharecard;
    @BindView(R.id.activity_create_cut_price_outselect_quan)
    TextView outquan;
    /**
     * Tapping this layout fills slot 1 (imgs[1]) in selectimgtoupdata, and initData hides it when
     * slot 1 has no loaded image.
     */
    @BindView(R.id.shop_logo_layout)
    RelativeLayout img3layout;
    @BindView(R.id.store_photo_layout)
    RelativeLayout img2layout;
    @BindView(R.id.activity_fojia_setting)
    TextView fojiasaiting;
    private ImageCaptureManager captureManager;
    /**
     * Read from the intent in initView; every click handler that edits the form checks it, so in
     * mode 1 those taps do nothing.
     */
    private int type=0;                                 //type = 0 创建砍价活动   type = 1，砍价活动详情
    /**
     * Starts at 1, which matches the off-line option; typeacticity switches it between 1 and 2,
     * and createactivity sends the current value.
     */
    private int bargainType=1;                          //活动类型
    /**
     * initView adds exactly three beans (slots 0, 1, 2). A non-empty imgurl means the slot already
     * has a server image and needs no upload; an empty imgurl with a non-null img means a local
     * image that commitbtn will upload.
     */
    private ArrayList<UpLoadImgBean> upLoadImgBeanArrayList = new ArrayList<>();
    /**
     * Winner-area reward choice: 0 none, 1 share card, 2 coupon. selectcardorquan toggles it, and
     * createactivity sends only the bean that matches this value, so a chosen card is dropped if
     * the coupon is marked instead.
     */
    private int intype=0;
    /**
     * Same 0/1/2 scheme as intype, for the non-winner area, toggled by selectoutcardorquan.
     */
    private int outype=0;
    //选择店铺回显
    private ShopStores shopStores;
    /**
     * The request codes here and below must differ from each other and from 1, 0x1A5,
     * REQUEST_CODE_CLIP_PHOTO and REQUEST_CODE_GALLERY, since onActivityResult tells the results
     * apart only by these values.
     */
    private final int SELECT_STORE_CODE=25;
    private final int IN_CHOOSE_SHARE_CARD=32;
    private final int IN_CHOOSE_QUAN=33;
    private final int OUT_CHOOSE_SHARE_CARD=34;
    private final int OUT_CHOOSE_QUAN=35;
    //图片上传成功
    private int uploadsuccess=0;
    //上传图片长度
    private int uploadimglength=0;
    //进度条
    private boolean showloading=false;
    //上传图片成功回调的路径
    private ArrayList<String> filepaths;
    //创建砍价回显内陪
    private CutPriceDetailBean item;
    //选择返卡活动和优惠券的回显
    private ShareCardListBean.DataBean insharecardbean;
    /**
     * Filled from the share-card chooser result; besides being sent on submit, a non-null value is
     * passed back to the chooser as "sharecardno" so it can show the current pick.
     */
    private ShareCardListBean.DataBean outsharecardbean;
    /**
     * Set from AddQuanActivity's "jsonbean" result and serialised with Gson only when intype is 2.
     */
    private CutPriceQuanBean incutPriceQuanBean;
    private CutPriceQuanBean outcutPriceQuanBean;
    public final int REQUEST_CODE_CLIP_PHOTO = 0x0301;
    public final int REQUEST_CODE_GALLERY = 0x0101;
    /**
     * Passed to ClipImgActivity as "xyscale" for both camera and gallery crops; it is never
     * changed here.
     */
    private float xyscale = 1.0f;
    /**
     * Slot (0 to 2) the next cropped image is written to, set in selectimgtoupdata before the
     * picker opens; onClipPhotoFinished and openGallery both guard against 3.
     */
    private int selectimg = 0;
    /**
     * Makes onWindowFocusChanged resize the image slots only on the first focus change.
     */
    private boolean isresize = false;
    /**
     * Only set in detail mode; 0 when the extra is absent, and initData requests the campaign with
     * whatever value it holds.
     */
    private int bargainId=0;
    private int selectquantype = 1;//选择优惠券的入口 1是领奖区 2是未领奖区

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_cut_price);
        ButterKnife.bind(this);
        // initView has to run before initData: it sets type and bargainId and adds the three beans
        // that initData's callback indexes with upLoadImgBeanArrayList.get(i).
        initView();
        if (type==1){
            initData();
        }
        initListener();
        // Created last in onCreate; onSaveInstanceState and onRestoreInstanceState use it
        // directly, and onActivityResult rebuilds it if it is null before reading the camera photo
        // Uri.
        captureManager =new ImageCaptureManager(this);
    }
    /**
     * Detail-mode loader: fetches the campaign by bargainId and, in onSuccess, copies each field
     * into the already disabled views, then shows only the reward options that were actually
     * pushed.
     */
    @Override
    protected void initData() {
        UrlHandle.getCutPricedetail(bargainId, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                item = DataFactory.getInstanceByJson(CutPriceDetailBean.class, result);
                drwarule.setText(item.getData().getWinRule());
                cutpricetitle.setText(item.getData().getTitle());
                onlinetype.setText(item.getData().getBargainType()==1?"线下推广活动":"线上推广活动");
                // mainImg is a comma-joined list of URLs, and part i goes to slot i. Example:
                // "a,b" fills slots 0 and 1 and leaves slot 2's imgurl unset, so the loop below
                // hides slot 2's layout.
                String[] split = item.getData().getMainImg().split(",");
                for (int i = 0; i < split.length; i++) {
                    Glide.with(CreateCutPriceActivity.this).load(split[i]).centerCrop().into(imgs[i]);
                    // Delete buttons stay hidden because the loaded images cannot be edited in
                    // detail mode.
                    deleteimgs[i].setVisibility(View.GONE);
                    upLoadImgBeanArrayList.get(i).setImgurl(split[i]);
                }
                for (int i=0;i<upLoadImgBeanArrayList.size();i++){
                    if (upLoadImgBeanArrayList.get(i).getImgurl()==null||upLoadImgBeanArrayList.get(i).getImgurl().isEmpty()){
                        // img3layout (shop_logo_layout) holds slot 1, img2layout slot 2, as in
                        // selectimgtoupdata.
                        if (i==1){
                            img3layout.setVisibility(View.INVISIBLE);
                        }
                        if (i==2){
                            img2layout.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                copyrighttitle.setText(item.getData().getCopywritingTitle());
                remark.setText(item.getData().getDescription());
                shopselecttext.setText(item.getData().getShopStrore().getStoreName());
                pricetext.setText(item.getData().getPrice().toString());
                discountrate.setText(item.getData().getDiscount());
                drawnum.setText(item.getData().getShareNum()+"");
                peoplenum.setText(item.getData().getInNumber()+"");
                minmoneytext.setText(item.getData().getRequirement());
                // Each of the four push flags works the same way: when it is 1 the pushed option
                // gets the selected icon and its remark text, and the other option in that area,
                // together with its layout, is hidden.
                if (item.getData().getIsPushCouponActiveByIn()==1){
                    insharecard.setVisibility(View.GONE);
                    inquan.setText("赠送优惠劵（"+item.getData().getCouponActiveByInReamrk()+"）");
                    // The new icon copies the bounds of the existing left drawable because
                    // setCompoundDrawables draws a drawable at the bounds it already has, and a
                    // freshly loaded one would have empty bounds.
                    Drawable drawable = inquan.getCompoundDrawables()[0];
                    Drawable drawable1 =getResources().getDrawable(R.mipmap.shop_type_select);
                    drawable1.setBounds(drawable.getBounds());
                    inquan.setCompoundDrawables(drawable1,null,null,null);
                    insharecardlayout.setVisibility(View.GONE);
                }
                if (item.getData().getIsPushCouponActiveByOut()==1){
                    outsharecard.setVisibility(View.GONE);
                    outquan.setText("赠送优惠劵（"+item.getData().getCouponActiveByOutReamrk()+"）");
                    Drawable drawable = outquan.getCompoundDrawables()[0];
                    Drawable drawable1 =getResources().getDrawable(R.mipmap.shop_type_select);
                    drawable1.setBounds(drawable.getBounds());
                    outquan.setCompoundDrawables(drawable1,null,null,null);
                    outsharecardlayout.setVisibility(View.GONE);
                }
                if (item.getData().getIsPushSvipByIn()==1){
                    insharecard.setText("推送共享卡（"+item.getData().getDiscountByInRemark()+"）");
                    inquan.setVisibility(View.GONE);
                    Drawable drawable = insharecard.getCompoundDrawables()[0];
                    Drawable drawable1 =getResources().getDrawable(R.mipmap.shop_type_select);
                    drawable1.setBounds(drawable.getBounds());
                    insharecard.setCompoundDrawables(drawable1,null,null,null);
                    inquanlayout.setVisibility(View.GONE);
                }
                if (item.getData().getIsPushSvipByOut()==1){
                    outsharecard.setText("推送共享卡（"+item.getData().getDiscountByOutRemark()+"）");
                    outquan.setVisibility(View.GONE);
                    Drawable drawable = outsharecard.getCompoundDrawables()[0];
                    Drawable drawable1 =getResources().getDrawable(R.mipmap.shop_type_select);
                    drawable1.setBounds(drawable.getBounds());
                    outsharecard.setCompoundDrawables(drawable1,null,null,null);
                    outquanlayout.setVisibility(View.GONE);
                }
                // An area with neither a share card nor a coupon pushed is hidden completely, and
                // once both areas are hidden the settings header goes too.
                if (item.getData().getIsPushSvipByOut()==0&&item.getData().getIsPushCouponActiveByOut()==0){
                    layoutout.setVisibility(View.GONE);
                }
                if (item.getData().getIsPushSvipByIn()==0&&item.getData().getIsPushCouponActiveByIn()==0){
                    layouin.setVisibility(View.GONE);
                }
                if (layouin.getVisibility()==View.GONE&&layoutout.getVisibility()==View.GONE){
                    fojiasaiting.setVisibility(View.GONE);
                }
                // Only state 1 keeps the button, relabelled to end the campaign; for any other
                // state the button is removed, so commitbtn cannot be triggered.
                if (item.getData().getState()==1){
                    commitbtn.setText("结束活动");
                }else {
                    commitbtn.setVisibility(View.GONE);
                }
            }

            // A failed request leaves the screen as initView set it up, with empty disabled
            // fields.
            @Override
            public void onFailed(String msg) {

            }
        });

    }
    /**
     * Winner-area toggle, create mode only. Tapping the option that is already selected clears
     * intype to 0 and unmarks both; tapping the other option selects it and unmarks its partner.
     * Example: intype 1 and a tap on the coupon gives intype 2, coupon marked, share card
     * unmarked.
     */
    @OnClick({R.id.activity_create_cut_price_select_quan,R.id.activity_create_cut_price_select_share_card})
    public void selectcardorquan(View view){
        if (type==0){
            switch (view.getId()) {
                case R.id.activity_create_cut_price_select_share_card:
                    if (intype ==1&&intype!=0){
                        intype=0;
                        // Both replacement icons take their bounds from insharecard's current left
                        // drawable so the two rows keep the same icon size.
                        Drawable drawable = insharecard.getCompoundDrawables()[0];
                        Drawable drawable1 =getResources().getDrawable(R.mipmap.shop_type_not_select);
                        Drawable drawable2 =getResources().getDrawable(R.mipmap.shop_type_not_select);
                        drawable1.setBounds(drawable.getBounds());
                        drawable2.setBounds(drawable.getBounds());
                        insharecard.setCompoundDrawables(drawable1,null,null,null);
                        inquan.setCompoundDrawables(drawable2,null,null,null);
                    }else {
                        intype=1;
                        Drawable drawable = insharecard.getCompoundDrawables()[0];
                        Drawable drawable1 =getResources().getDrawable(R.mipmap.shop_type_select);
                        Drawable drawable2 =getResources().getDrawable(R.mipmap.shop_type_not_select);
                        drawable1.setBounds(drawable.getBounds());
                        drawable2.setBounds(drawable.getBounds());
                        insharecard.setCompoundDrawables(drawable1,null,null,null);
                        inquan.setCompoundDrawables(drawable2,null,null,null);
                    }
                    break;
                case R.id.activity_create_cut_price_select_quan:
                    if (intype ==2&&intype!=0){
                        intype=0;
                        Drawable drawable = insharecard.getCompoundDrawables()[0];
                        Drawable drawable1 =getResources().getDrawable(R.mipmap.shop_type_not_select);
                        Drawable drawable2 =getResources().getDrawable(R.mipmap.shop_type_not_select);
                        drawable1.setBounds(drawable.getBounds());
                        drawable2.setBounds(drawable.getBounds());
                        insharecard.setCompoundDrawables(drawable1,null,null,null);
                        inquan.setCompoundDrawables(drawable2,null,null,null);
                    }else {
                        intype=2;
                        Drawable drawable = insharecard.getCompoundDrawables()[0];
                        Drawable drawable1 =getResources().getDrawable(R.mipmap.shop_type_select);
                        Drawable drawable2 =getResources().getDrawable(R.mipmap.shop_type_not_select);
                        drawable1.setBounds(drawable.getBounds());
                        drawable2.setBounds(drawable.getBounds());
                        inquan.setCompoundDrawables(drawable1,null,null,null);
                        insharecard.setCompoundDrawables(drawable2,null,null,null);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Non-winner-area twin of selectcardorquan, with the same toggling rules but applied to
     * outype, outsharecard and outquan.
     */
    @OnClick({R.id.activity_create_cut_price_outselect_quan,R.id.activity_create_cut_price_outselect_share_card})
    public void selectoutcardorquan(View view){
        if (type==0){
            switch (view.getId()) {
                case R.id.activity_create_cut_price_outselect_share_card:
                    if (outype ==1&&outype!=0){
                        outype=0;
                        Drawable drawable = outsharecard.getCompoundDrawables()[0];
                        Drawable drawable1 =getResources().getDrawable(R.mipmap.shop_type_not_select);
                        Drawable drawable2 =getResources().getDrawable(R.mipmap.shop_type_not_select);
                        drawable1.setBounds(drawable.getBounds());
                        drawable2.setBounds(drawable.getBounds());
                        outsharecard.setCompoundDrawables(drawable1,null,null,null);
                        outquan.setCompoundDrawables(drawable2,null,null,null);
                    }else {
                        outype=1;
                        Drawable drawable = outsharecard.getCompoundDrawables()[0];
                        Drawable drawable1 =getResources().getDrawable(R.mipmap.shop_type_select);
                        Drawable drawable2 =getResources().getDrawable(R.mipmap.shop_type_not_select);
                        drawable1.setBounds(drawable.getBounds());
                        drawable2.setBounds(drawable.getBounds());
                        outsharecard.setCompoundDrawables(drawable1,null,null,null);
                        outquan.setCompoundDrawables(drawable2,null,null,null);
                    }
                    break;
                case R.id.activity_create_cut_price_outselect_quan:
                    if (outype ==2&&outype!=0){
                        outype=0;
                        Drawable drawable = outsharecard.getCompoundDrawables()[0];
                        Drawable drawable1 =getResources().getDrawable(R.mipmap.shop_type_not_select);
                        Drawable drawable2 =getResources().getDrawable(R.mipmap.shop_type_not_select);
                        drawable1.setBounds(drawable.getBounds());
                        drawable2.setBounds(drawable.getBounds());
                        outsharecard.setCompoundDrawables(drawable1,null,null,null);
                        outquan.setCompoundDrawables(drawable2,null,null,null);
                    }else {
                        outype=2;
                        Drawable drawable = outsharecard.getCompoundDrawables()[0];
                        Drawable drawable1 =getResources().getDrawable(R.mipmap.shop_type_select);
                        Drawable drawable2 =getResources().getDrawable(R.mipmap.shop_type_not_select);
                        drawable1.setBounds(drawable.getBounds());
                        drawable2.setBounds(drawable.getBounds());
                        outquan.setCompoundDrawables(drawable1,null,null,null);
                        outsharecard.setCompoundDrawables(drawable2,null,null,null);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Keeps the participant-count hint in step with the price field; the upper bound shown here is
     * the same price × 2 limit that commitbtn enforces.
     */
    private void initListener() {
        pricetext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Upper bound is the price times two, cut to an int, and never below 2. Example: "3.7"
            // gives 7.4 and shows 2~7; "0.5" gives 1.0, which is not above 2, so it shows 2~2.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!s.toString().isEmpty()) {
                    createcutaoe.setVisibility(View.VISIBLE);
                    try {
                        // Text that does not parse, such as "1.2.3", throws NumberFormatException,
                        // which is caught, so the hint keeps its previous range.
                        double charAt = Double.parseDouble(s.toString());
                        double alpha = charAt * 2;
                        int charAt2 = 2;
                        if (alpha > 2) {
                            charAt2 = (int) (charAt * 2);
                        }
                        createcutaoe.setText("设置范围（2~" + charAt2 + ")");
                    }catch (NumberFormatException e){
                    }
                }else {
                    // Clearing the price hides the hint and resets its text to the 2~2 range.
                    createcutaoe.setVisibility(View.GONE);
                    createcutaoe.setText("设置范围（2~2)");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Clears both the local Uri and the URL of the slot, so commitbtn neither uploads nor submits
     * it; with the drawable now null, the next tap on that slot opens the picker instead of the
     * preview.
     */
    @OnClick({R.id.deleteimg1,R.id.deleteimg2,R.id.deleteimg3})
    public void deleteimg(View view){
        switch(view.getId()){
            case R.id.deleteimg1:
                imgs[0].setImageDrawable(null);
                deleteimgs[0].setVisibility(View.GONE);
                upLoadImgBeanArrayList.get(0).setImgurl("");
                upLoadImgBeanArrayList.get(0).setImg(null);
                break;
            case R.id.deleteimg2:
                imgs[1].setImageDrawable(null);
                deleteimgs[1].setVisibility(View.GONE);
                upLoadImgBeanArrayList.get(1).setImgurl("");
                upLoadImgBeanArrayList.get(1).setImg(null);
                break;
            case R.id.deleteimg3:
                imgs[2].setImageDrawable(null);
                deleteimgs[2].setVisibility(View.GONE);
                upLoadImgBeanArrayList.get(2).setImgurl("");
                upLoadImgBeanArrayList.get(2).setImg(null);
                break;
        }
    }
    /**
     * Sets bargainType and swaps the selected/unselected icons between the two type labels;
     * ignored in detail mode, where initView removes onlinetype's icon.
     */
    @OnClick({R.id.activity_type_off_line,R.id.activity_type_on_line})
    public void typeacticity(View view){
        if (type==0){
            switch (view.getId()) {
                case R.id.activity_type_off_line:
                    //线下推广活动
                    bargainType = 1;
                    // Both cases size the new icons by offlinetype's current left drawable, so the
                    // two labels always share one icon size.
                    Drawable drawable = offlinetype.getCompoundDrawables()[0];
                    Drawable drawable1 = getResources().getDrawable(R.mipmap.type_selected);
                    Drawable drawable2 = getResources().getDrawable(R.mipmap.type_not_selected);
                    drawable1.setBounds(drawable.getBounds());
                    drawable2.setBounds(drawable.getBounds());
                    offlinetype.setCompoundDrawables(drawable1, null, null, null);
                    onlinetype.setCompoundDrawables(drawable2, null, null, null);
                    break;
                case R.id.activity_type_on_line:
                    bargainType = 2;
                    Drawable drawable3 = offlinetype.getCompoundDrawables()[0];
                    Drawable drawable4 = getResources().getDrawable(R.mipmap.type_selected);
                    Drawable drawable5 = getResources().getDrawable(R.mipmap.type_not_selected);
                    drawable4.setBounds(drawable3.getBounds());
                    drawable5.setBounds(drawable3.getBounds());
                    onlinetype.setCompoundDrawables(drawable4, null, null, null);
                    offlinetype.setCompoundDrawables(drawable5, null, null, null);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Needs a store first because the chooser is opened with its id. The result returns under IN_
     * or OUT_CHOOSE_SHARE_CARD; picking a card does not change intype or outype, so it is
     * submitted only if the share-card option is also marked.
     */
    @OnClick({R.id.choose_share_card_text,R.id.choose_share_card_text_no_draw})
    public void choosesharecard(View view){
        if (shopStores==null){
            ToastHelper.showToast("请先选择门店！");
        }else {
            switch (view.getId()) {
                case R.id.choose_share_card_text:
                    // When a card was picked before, its number is passed as "sharecardno" so the
                    // chooser gets the current choice.
                    if (insharecardbean!=null){
                        startActivityForResult(new Intent(this, ChooseShareCardActivity.class)
                                .putExtra("shopstoreid",shopStores.getId())
                                .putExtra("sharecardno",insharecardbean.getShareCardNO()),IN_CHOOSE_SHARE_CARD);
                    }else {
                        startActivityForResult(new Intent(this, ChooseShareCardActivity.class)
                                .putExtra("shopstoreid",shopStores.getId()),IN_CHOOSE_SHARE_CARD);
                    }
                    break;
                case R.id.choose_share_card_text_no_draw:
                    if (outsharecardbean!=null){
                        startActivityForResult(new Intent(this, ChooseShareCardActivity.class)
                                .putExtra("shopstoreid",shopStores.getId())
                                .putExtra("sharecardno",outsharecardbean.getShareCardNO()),OUT_CHOOSE_SHARE_CARD);
                    }else {
                        startActivityForResult(new Intent(this, ChooseShareCardActivity.class)
                                .putExtra("shopstoreid",shopStores.getId()),OUT_CHOOSE_SHARE_CARD);
                    }
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * The store cannot be changed in detail mode; the picked store comes back under
     * SELECT_STORE_CODE and is required by the card, coupon and submit paths.
     */
    @OnClick(R.id.activity_create_shop_select_text)
    public void choosestore(){
        if (type!=1){
            startActivityForResult(new Intent(this, StoreListActivity.class).putExtra("store_mode",1),SELECT_STORE_CODE);
        }
    }
    @OnClick(R.id.activity_add_card_commit_btn)
    public void commitbtn(){
        // Create mode validates the form in the order of the toasts and stops at the first
        // failure. Detail mode ends the activity instead, once initData has loaded item.
        if (type==0){
            // Each check reads the field text again instead of caching it, so the order below is
            // the exact order in which problems are reported.
            if (cutpricetitle.getText().toString().isEmpty()){
                ToastHelper.showToast("活动标题不能为空！");
                return;
            }
            // The rule text is optional and only limited in length when filled in.
            if (!drwarule.getText().toString().isEmpty()) {
                if (drwarule.getText().toString().length() > 128) {
                    ToastHelper.showToast("领奖规则长度不能大于128！");
                    return;
                }
            }
            if (cutpricetitle.getText().toString().length()>30){
                ToastHelper.showToast("活动标题长度不能大于30！");
                return;
            }
            if (shopStores==null){
                ToastHelper.showToast("请选择门店！");
                return;
            }
            if (copyrighttitle.getText().toString().isEmpty()){
                ToastHelper.showToast("产品文案标题不能为空！");
                return;
            }
            if (remark.getText().toString().isEmpty()){
                ToastHelper.showToast("产品描述不能为空！");
                return;
            }
            if (pricetext.getText().toString().isEmpty()){
                ToastHelper.showToast("产品原价不能为空！");
                return;
            }
            // Splitting on a literal dot yields the integer and decimal parts. Example: "12.345"
            // gives ["12","345"], passes the dot count and fails the two-decimal rule; "12." gives
            // ["12"] because Java drops trailing empty strings, so it counts as having no
            // decimals.
            String[] s1 = pricetext.getText().toString().split("\\.");
            if (s1.length>2){
                ToastHelper.showToast("产品原价小数点不能大于1个");
                return;
            }
            if (!TOOLS.isNumber(pricetext.getText().toString())){
                ToastHelper.showToast("产品原价格式不正确");
                return;
            }
            // Smallest accepted price is 0.01; with the two-decimal limit below, 0.001 is rejected
            // here first.
            if (Double.parseDouble(pricetext.getText().toString())<0.01){
                ToastHelper.showToast("产品原价不能小于0.01");
                return;
            }
            // Up to seven integer digits are allowed, so the largest accepted price is 9999999.99.
            if (s1[0].length()>7){
                ToastHelper.showToast("产品原价整数不能多于7位");
                return;
            }
            if (s1.length>1) {
                if (s1[1].length() > 2) {
                    ToastHelper.showToast("产品原价小数不能多于2位");
                    return;
                }
            }
            if (discountrate.getText().toString().isEmpty()){
                ToastHelper.showToast("产品折扣不能为空！");
                return;
            }
            // Discount follows the same split pattern: 0 to 10 with at most one decimal. Example:
            // "8.5" passes, "8.55" fails the decimal rule, and "10.5" fails the range check.
            String[] s = discountrate.getText().toString().split("\\.");
            if (s.length>2){
                ToastHelper.showToast("产品折扣小数点不能大于1个");
                return;
            }
            if (!TOOLS.isNumber(discountrate.getText().toString())){
                ToastHelper.showToast("产品折扣格式不正确");
                return;
            }
            if (Double.parseDouble(discountrate.getText().toString())<0||Double.parseDouble(discountrate.getText().toString())>10){
                ToastHelper.showToast("产品折扣不能小于0或者大于10");
                return;
            }
            if (s.length>1) {
                if (s[1].length() > 1) {
                    ToastHelper.showToast("产品折扣小数不能多于1位");
                    return;
                }
            }
            // Prize count is checked for length (at most seven characters) before its value, and
            // the value is parsed as a double, so "0" is rejected.
            if (drawnum.getText().toString().isEmpty()){
                ToastHelper.showToast("奖品份数不能为空！");
                return;
            }
            if (drawnum.getText().toString().length()>7){
                ToastHelper.showToast("奖品份数不能为大于7位！");
                return;
            }
            if (Double.parseDouble(drawnum.getText().toString())<=0){
                ToastHelper.showToast("奖品份数不能小于等于0！");
                return;
            }
            if (peoplenum.getText().toString().isEmpty()){
                ToastHelper.showToast("砍价参与人数不能为空！");
                return;
            }
            // At least two people must take part in the bargaining.
            if (Double.parseDouble(peoplenum.getText().toString())<2){
                ToastHelper.showToast("砍价参与人数不能小于2！");
                return;
            }
            if (peoplenum.getText().toString().length()>7){
                ToastHelper.showToast("砍价参与人数不能多于7位！");
                return;
            }
            // The upper limit applies only when the price is at least 1: people may not exceed
            // price × 2. Example: price 3.7 allows up to 7.4, so 8 is rejected and 7 accepted;
            // below a price of 1 there is no upper limit here.
            if (Double.parseDouble(pricetext.getText().toString())>=1){
                if (Integer.parseInt(peoplenum.getText().toString())>Double.parseDouble(pricetext.getText().toString())*2){
                    ToastHelper.showToast("砍价参与人数不能超过限制！");
                    return;
                }
            }
            // The minimum spend uses the same dot, format, seven-digit and two-decimal checks as
            // the price, but has no lower bound.
            if (minmoneytext.getText().toString().isEmpty()){
                ToastHelper.showToast("消费满多少开团不能为空！");
                return;
            }
            String[] s2 = minmoneytext.getText().toString().split("\\.");
            if (s2.length>2){
                ToastHelper.showToast("消费金额小数点不能大于1个");
                return;
            }
            if (!TOOLS.isNumber(minmoneytext.getText().toString())){
                ToastHelper.showToast("消费金额格式不正确");
                return;
            }
            if (s2[0].length()>7){
                ToastHelper.showToast("消费金额整数不能多于7位");
                return;
            }
            if (s2.length>1) {
                if (s2[1].length() > 2) {
                    ToastHelper.showToast("消费金额小数不能多于2位");
                    return;
                }
            }
            //主图是否选择上传
            boolean isimg=false;
            // Counters are reset on every submit so a second press after a failed upload starts
            // its count from zero.
            uploadimglength=0;
            showloading=false;
            //上传所用的图片集合
            ArrayList<File> files=new ArrayList<>();
            // Only slots with a local Uri and no server URL are uploaded; slots that already hold
            // a URL are kept as they are.
            for (UpLoadImgBean upLoadImgBean: upLoadImgBeanArrayList){
                if (upLoadImgBean.getImgurl()==null||upLoadImgBean.getImgurl().isEmpty()){
                    if (upLoadImgBean.getImg()!=null){
                        isimg=true;
                        if (showloading==false){
                            // The progress dialog is created once, on the first pending image, and
                            // closed by the upload callbacks.
                            CoustonProgressDialog.creatDialog(this,"正在上传图片...",true);
                            showloading=true;
                        }
                        // Each image is resolved from its Uri to a file and passed through
                        // BitmapUtil.compressImage with the argument 1500 before it is queued.
                        files.add(BitmapUtil.compressImage(TOOLS.getFileByUri(CreateCutPriceActivity.this, upLoadImgBean.getImg()), 1500));
                        uploadimglength++;
                    }
                }
            }
            // isimg is true only if at least one pending local image was found; otherwise the else
            // branch submits using URLs that are already set.
            if (isimg){
                uploadsuccess=0;
                if (filepaths==null){
                    filepaths=new ArrayList<>();
                }
                // filepaths is reused between submits and cleared so URLs from an earlier attempt
                // are not assigned again.
                filepaths.clear();
                for (int i=0;i<files.size();i++){
                    // The upload folder is set on the shared UploadUtil instance before every
                    // upload.
                    UploadUtil.getInstance().setPath("zstuserinfo/");
                    // Names join the current time in milliseconds, "img" and the file's index in
                    // the list.
                    UploadUtil.getInstance().uploadimg(CreateCutPriceActivity.this, System.currentTimeMillis() + "img" + i + ".png", files.get(i).getPath(), new UploadUtil.uploadcallback() {
                        @Override
                        public void onsuccess(String path) {
                            Log.d("ss", "onsuccess: 上传成功");
                            // Successes and failures both increase uploadsuccess, so the progress
                            // dialog closes once uploadimglength callbacks have arrived, whatever
                            // their outcome. createactivity is called only from this success
                            // branch, and only when every upload succeeded.
                            uploadsuccess++;
                            filepaths.add(path);
                            // After each arrival filepaths is re-sorted with
                            // NewShopInfoActivity.Sortimg, so that comparator's order, not the
                            // order in which uploads finish, decides which slot receives which URL
                            // below.
                            Collections.sort(filepaths, new NewShopInfoActivity.Sortimg());
                            if (uploadsuccess==uploadimglength){
                                CoustonProgressDialog.closeDialog();
                                // Example: three pending images with one failure give
                                // uploadsuccess 3 but only two paths, so the code returns here
                                // without submitting.
                                if (filepaths.size() < uploadimglength) {
                                    return;
                                }
                                // Sorted URLs fill the slots that still lack a URL, in slot order.
                                // Example: slot 0 already holds a URL and slots 1 and 2 are local,
                                // so filepaths[0] goes to slot 1 and filepaths[1] to slot 2.
                                int t=0;
                                for (UpLoadImgBean u:upLoadImgBeanArrayList){
                                    if (u.getImgurl()==null||u.getImgurl().isEmpty()){
                                        if (t<filepaths.size()){
                                            u.setImgurl(filepaths.get(t));
                                            t++;
                                        }
                                    }
                                }
                                createactivity();
                            }
                        }

                        @Override
                        public void failer(String msg) {
                            // A failed upload adds to the same counter as a success, so the dialog
                            // still closes after the last callback, but the success branch can no
                            // longer submit.
                            ToastHelper.showToast(msg);
                            uploadsuccess++;
                            if (uploadsuccess==uploadimglength){
                                CoustonProgressDialog.closeDialog();
                            }
                        }
                    });
                }
            }else {
                // Reached when no slot has a pending local image; slot 0 must then already hold a
                // URL, which in create mode happens only after an earlier submit whose uploads all
                // succeeded.
                if (upLoadImgBeanArrayList.get(0).getImgurl()==null||upLoadImgBeanArrayList.get(0).getImgurl().isEmpty()){
                    ToastHelper.showToast("请选择至少一张图片！");
                    return;
                }
                createactivity();
            }
        }else if (item != null) {
            UrlHandle.endCutPriceList(item.getData().getId(), new StringMsgParser() {
                @Override
                public void onSuccess(String result) throws JSONException {
                    ToastHelper.showToast("结束活动成功！");
                    // Posts RefreshCutPriceList on the default EventBus before finishing, as the
                    // create path does after a successful create.
                    EventBus.getDefault().post(new Event.RefreshCutPriceList());
                    finish();
                }

                @Override
                public void onFailed(String msg) {

                }
            });
        }
    }
    /**
     * Joins the URLs of non-empty slots with commas and drops the final comma. Example: "u0", "",
     * "u2" builds "u0,u2," and sends "u0,u2". At least one slot must hold a URL, which both
     * commitbtn paths ensure, or substring(0, -1) would throw.
     */
    private void createactivity(){
        StringBuffer stringBuffer=new StringBuffer();
        for (int i=0;i<upLoadImgBeanArrayList.size();i++){
            if (upLoadImgBeanArrayList.get(i).getImgurl()!=null&&!upLoadImgBeanArrayList.get(i).getImgurl().isEmpty()){
                stringBuffer.append(upLoadImgBeanArrayList.get(i).getImgurl()+",");
            }
        }
        // Going through runOnUiThread lets this method be called from an upload callback as well
        // as from the click; the button stays disabled until the request's success or failure
        // callback enables it again, which blocks a second submit.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                commitbtn.setEnabled(false);
            }
        });
        // Numeric fields are parsed as Float or Integer after commitbtn's checks. Each area sends
        // a share-card number only when its type is 1 and a card was chosen, otherwise 0, and a
        // Gson JSON coupon only when its type is 2 and a coupon was chosen, otherwise "".
        UrlHandle.createCutPrice(cutpricetitle.getText().toString()
                , shopStores.getId(), bargainType, stringBuffer.toString().substring(0,stringBuffer.toString().length()-1)
                , copyrighttitle.getText().toString(), remark.getText().toString(),
                Float.parseFloat(pricetext.getText().toString()),
                Float.parseFloat(discountrate.getText().toString()),
                Integer.parseInt(drawnum.getText().toString()),
                Integer.parseInt(peoplenum.getText().toString()),
                Float.parseFloat(minmoneytext.getText().toString()),
                intype==1&&insharecardbean!=null? insharecardbean.getShareCardNO():0,
                outype==1&&outsharecardbean!=null? outsharecardbean.getShareCardNO():0,
                intype==2&&incutPriceQuanBean!=null? new Gson().toJson(incutPriceQuanBean):"",
                outype==2&&outcutPriceQuanBean!=null? new Gson().toJson(outcutPriceQuanBean):"",
                drwarule.getText().toString().isEmpty()?"":drwarule.getText().toString(), new StringMsgParser() {
                    @Override
                    public void onSuccess(String result) throws JSONException {
                        ToastHelper.showToast("创建砍价活动成功！");
                        commitbtn.setEnabled(true);
                        EventBus.getDefault().post(new Event.RefreshCutPriceList());
                        finish();
                    }

                    @Override
                    public void onFailed(String msg) {
                        commitbtn.setEnabled(true);
                    }
                });
    }

    /**
     * Sets up the screen for the mode in the intent: detail mode disables every input and hides
     * the choosers and hints; create mode adds the input filters. Both modes then create the three
     * image beans.
     */
    @Override
    protected void initView() {
        // The default 0 means an intent without "type" opens the create form.
        type=getIntent().getIntExtra("type",0);
        if (type==1){
            titileview.setText("砍价活动详情");
            bargainId=getIntent().getIntExtra("bargainId",0);
            offlinetype.setVisibility(View.VISIBLE);
            onlinetype.setCompoundDrawables(null,null,null,null);
            imgtips.setVisibility(View.GONE);
            cutpricetitle.setEnabled(false);
            drwarule.setEnabled(false);
            copyrighttitle.setEnabled(false);
            remark.setEnabled(false);
            pricetext.setEnabled(false);
            discountrate.setEnabled(false);
            drawnum.setEnabled(false);
            peoplenum.setEnabled(false);
            minmoneytext.setEnabled(false);
            tips.setVisibility(View.GONE);
            othersettingtips.setVisibility(View.GONE);
            sharecard.setVisibility(View.GONE);
            nodrawsharecard.setVisibility(View.GONE);
            choosediscountcard.setVisibility(View.GONE);
            choosenodrawdiscountcard.setVisibility(View.GONE);
            cutpricetips.setVisibility(View.GONE);
            drawnumtips.setVisibility(View.GONE);
            createcutaoe.setVisibility(View.GONE);
            carddeivde.setVisibility(View.GONE);
            discountdevide.setVisibility(View.GONE);
            nodrawdevide.setVisibility(View.GONE);
            nodrawdevidecard.setVisibility(View.GONE);
            commitbtn.setText("结束活动");
        }else {
            // The emoji filter and the length caps (title 30, copy title 64, description 128) are
            // set only in create mode, since in detail mode these fields are disabled.
            titileview.setText("创建砍价活动");
            // One filter instance is shared by the three fields; it holds no per-field state, only
            // a compiled pattern.
            InputFilter emojiFilter = new InputFilter() {
                //过滤emoji表情
                Pattern emoji = Pattern.compile("[\uD83C\uDC00-\uD83C\uDFFF]|[\uD83D\uDC00-\uD83D\uDFFF]|[\u2600-\u27FF]",
                        Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
                // Returning "" drops the whole inserted text once any part matches, and returning
                // null keeps the input unchanged. Example: pasting "ab" followed by an emoji
                // inserts nothing and shows the toast.
                @Override
                public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
                    Matcher emojiMatcher = emoji.matcher(charSequence);
                    if (emojiMatcher.find()) {
                        ToastHelper.showToast("不支持输入表情");
                        return "";
                    }
                    return null;
                }
            };
            // Filters run in array order, so emoji text is removed before the length cap counts
            // characters.
            cutpricetitle.setFilters(new InputFilter[]{emojiFilter,new InputFilter.LengthFilter(30)});
            copyrighttitle.setFilters(new InputFilter[]{emojiFilter,new InputFilter.LengthFilter(64)});
            remark.setFilters(new InputFilter[]{emojiFilter,new InputFilter.LengthFilter(128)});
        }
        // Created in both modes, in the slot order 0, 1, 2 that imgs uses; initData, deleteimg and
        // onClipPhotoFinished all index this list directly and rely on these three entries.
        upLoadImgBeanArrayList.add(new UpLoadImgBean(0));
        upLoadImgBeanArrayList.add(new UpLoadImgBean(1));
        upLoadImgBeanArrayList.add(new UpLoadImgBean(2));
        // The title bar's right-hand text is not used on this screen.
        righttext.setVisibility(View.GONE);
    }
    //选择优惠券回调
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(Event.ChooseCardType type){
        // Receives the coupon type picked in the dialog opened by discountcard; selectquantype,
        // set just before that dialog opened, decides whether AddQuanActivity's result comes back
        // as IN_CHOOSE_QUAN or OUT_CHOOSE_QUAN. The parameter named type hides the type field
        // inside this method.
        if (selectquantype==1){
            startActivityForResult(new Intent(this,AddQuanActivity.class).putExtra("type",type.getCardtype()),IN_CHOOSE_QUAN);
        }else {
            startActivityForResult(new Intent(this,AddQuanActivity.class).putExtra("type",type.getCardtype()),OUT_CHOOSE_QUAN);
        }
    }

    /**
     * Coupons need a selected store whose isOpenPayChannel is 1; otherwise a toast explains why
     * and no dialog opens.
     */
    @OnClick({R.id.choose_dicount_card_text,R.id.choose_dicount_card_text_nodraw})
    public void discountcard(View view){
        if (shopStores==null){
            ToastHelper.showToast("请先选择门店！");
        }else {
            if (shopStores.getIsOpenPayChannel()!=1) {
                ToastHelper.showToast("当前选择的门店尚未开通收银，无法创建优惠券！");
                return;
            }
            switch (view.getId()) {
                case R.id.choose_dicount_card_text:
                    selectquantype=1;
                    // The listener passed here only returns false; the routing for the chosen
                    // coupon type rests on selectquantype, which is set just above.
                    DialogFactory.chooseQuanPushType(CreateCutPriceActivity.this, new DialogFactory.onClickListener() {
                        @Override
                        public boolean onClick() {
                            return false;
                        }
                    });
                    break;
                case R.id.choose_dicount_card_text_nodraw:
                    selectquantype=2;
                    DialogFactory.chooseQuanPushType(CreateCutPriceActivity.this, new DialogFactory.onClickListener() {
                        @Override
                        public boolean onClick() {
                            return false;
                        }
                    });
                    break;
            }
        }
    }

    /**
     * 调起相机、相册的方法
     */
    public void getPhotoFromCameraOrAlbum() {
        // Action ids 1000 (camera) and 1001 (album) are what onActivityResult reads from the
        // "selected" extra under request code 0x1A5.
        Intent actionIntent = new Intent(this, ActionSheetActivity.class);
        ArrayList<ActionItem> actionItems = new ArrayList<>();
        actionItems.add(new ActionItem(1000, "拍 照", 0));
        actionItems.add(new ActionItem(1001, "从手机相册选择", 1));
        actionIntent.putParcelableArrayListExtra("actionList", actionItems);
        actionIntent.putExtra("actionList", actionItems);
        startActivityForResult(actionIntent, 0x1A5);
    }

    /**
     * 拍照后裁剪
     *
     * @param data 原始图片
     */
    private void clipTakePhoto(int resultCode, Uri data) {

        // Cancelled and failed captures only show a toast, and a null Uri is ignored; otherwise
        // the photo goes to ClipImgActivity, whose result returns as REQUEST_CODE_CLIP_PHOTO.
        if (resultCode == RESULT_CANCELED) {
            ToastHelper.showToast("拍照取消！");
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            ToastHelper.showToast("拍照失败！");
        } else if (data == null) {
            return;
        } else {
            Intent intent = new Intent(this, ClipImgActivity.class)
                    .putExtra("xyscale", xyscale);
            intent.setData(data);
            startActivityForResult(intent, REQUEST_CODE_CLIP_PHOTO);
        }
    }

    /**
     * 裁剪后图片的回调处理
     */
    private void onClipPhotoFinished(int resultCode, Intent data) {
        // Final step of both the camera and gallery paths: the cropped image's Uri is read from
        // the result intent and placed in slot selectimg.
        if (resultCode == RESULT_CANCELED) {
            ToastHelper.showToast("裁剪图片取消！");
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            ToastHelper.showToast("裁剪图片失败！");
        }

        // A missing intent or Uri ends here without touching any slot.
        if (data == null) {
            return;
        }

        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        //创建上传视图
        if (selectimg<3){
            // Loads the preview, sets imgurl to "" and stores the local Uri, so a replaced server
            // image becomes a pending upload for commitbtn; the delete button is shown for the
            // slot.
            Glide.with(this).load(uri).centerCrop().into(imgs[selectimg]);
            upLoadImgBeanArrayList.get(selectimg).setImgurl("");
            upLoadImgBeanArrayList.get(selectimg).setImg(uri);
            deleteimgs[selectimg].setVisibility(View.VISIBLE);
        }
    }

    /**
     * 从相册中选取
     *
     * @param data 相册提供的原始图片
     */
    private void clipGallery(int resultCode, Intent data) {
        // Same result checks as the camera path; on success the picked image's Uri is sent to the
        // cropper with the same xyscale.
        if (resultCode == RESULT_CANCELED) {
            ToastHelper.showToast("相册获取图片取消！");
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            ToastHelper.showToast("相册获取图像失败！");
        } else {
            Uri uri = data.getData();
            Intent intent = new Intent(this, ClipImgActivity.class)
                    .putExtra("xyscale", xyscale);
            intent.setData(uri);
            startActivityForResult(intent, REQUEST_CODE_CLIP_PHOTO);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Hands the bundle to captureManager so its state survives recreation; onActivityResult
        // later reads the photo Uri from it with getmCurrenPhotoUri.
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        captureManager.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }
    /**
     * Camera result returns under request code 1; if creating the capture intent throws
     * IOException, the stack trace is printed and no camera is started.
     */
    private void takePhoto() {
        Intent intent = null;
        try {
            intent = captureManager.dispatchTakePictureIntent();
            startActivityForResult(intent, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    //调起系统相册选择图片
    private void openGallery() {
        // selectimg is 0 to 2 from selectimgtoupdata, so the gallery opens for any real slot.
        if (selectimg!=3) {
            Intent picture = new Intent(Intent.ACTION_PICK);
            picture.setType("image/*");
            startActivityForResult(picture, REQUEST_CODE_GALLERY);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches every child result by request code; most branches act only on RESULT_OK, so
        // cancelling a chooser keeps the earlier selection.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SELECT_STORE_CODE:
                if (resultCode == Activity.RESULT_OK){
                    // The selected store is kept as a Parcelable and used for its id and its
                    // pay-channel flag in later choices.
                    shopStores= data.getParcelableExtra("store");
                    shopselecttext.setText(shopStores.getStoreName());
                }
                break;
            case IN_CHOOSE_SHARE_CARD:
                if (resultCode == Activity.RESULT_OK){
                    insharecardbean=(ShareCardListBean.DataBean) data.getSerializableExtra("item");
                    // The card discount is shown multiplied by ten and rounded half-up to two
                    // decimals. Example: 0.8 shows as 8.0.
                    double v = insharecardbean.getShareCardDiscount() * 10;
                    insharecard.setText("推送共享卡（会员折扣"+new BigDecimal(v).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()+"折）");
                }
                break;
            case IN_CHOOSE_QUAN:
                if (resultCode == Activity.RESULT_OK){
                    incutPriceQuanBean=(CutPriceQuanBean) data.getParcelableExtra("jsonbean");
                    // Coupon type "1" shows spend-and-reduce amounts, "2" a cash deduction, "3" a
                    // discount rate parsed as a double; any other value leaves the label as it
                    // was.
                    switch (incutPriceQuanBean.getCouponType()){
                        case "1":
                            inquan.setText("赠送优惠券(消费满"+incutPriceQuanBean.getConsumeMoney()+"元减"+incutPriceQuanBean.getCouponMoney()+"元)");
                            break;
                        case "2":
                            inquan.setText("赠送优惠券(现金抵扣"+incutPriceQuanBean.getCouponMoney()+"元)");
                            break;
                        case "3":
                            inquan.setText("赠送优惠券(消费折扣"+Double.parseDouble(incutPriceQuanBean.getDiscountRate())+"折)");
                            break;
                    }
                }
                break;
            case OUT_CHOOSE_SHARE_CARD:
                if (resultCode == Activity.RESULT_OK){
                    outsharecardbean=(ShareCardListBean.DataBean) data.getSerializableExtra("item");
                    double v = outsharecardbean.getShareCardDiscount() * 10;
                    outsharecard.setText("推送共享卡（会员折扣"+new BigDecimal(v).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue()+"折）");
                }
                break;
            case OUT_CHOOSE_QUAN:
                if (resultCode == Activity.RESULT_OK){
                    outcutPriceQuanBean=(CutPriceQuanBean) data.getParcelableExtra("jsonbean");
                    switch (outcutPriceQuanBean.getCouponType()){
                        case "1":
                            outquan.setText("赠送优惠券(消费满"+outcutPriceQuanBean.getConsumeMoney()+"元减"+outcutPriceQuanBean.getCouponMoney()+"元)");
                            break;
                        case "2":
                            outquan.setText("赠送优惠券(现金抵扣"+outcutPriceQuanBean.getCouponMoney()+"元)");
                            break;
                        case "3":
                            outquan.setText("赠送优惠券(消费折扣"+Double.parseDouble(outcutPriceQuanBean.getDiscountRate())+"折)");
                            break;
                    }
                }
                break;
            // Camera result: on success the photo goes to cropping; the permission error codes
            // from ActionSheetActivity each get their own toast, and any other non-cancel code
            // gets a combined one.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    if (captureManager == null) {
                        captureManager = new ImageCaptureManager(this);
                    }
                    // Recreated if missing so the call has an object; the Uri it returns is passed
                    // on for cropping.
                    clipTakePhoto(resultCode, captureManager.getmCurrenPhotoUri());
                }else if(resultCode == ActionSheetActivity.PERMISSION_ERROR_CAMERA){
                    ToastHelper.showToast("未允许使用摄像头权限，请设置！");
                }else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_STORE){
                    ToastHelper.showToast("未允许使用存储权限，请设置！");
                }else if (resultCode != Activity.RESULT_CANCELED){
                    ToastHelper.showToast("未允许使用摄像头和存储权限，请设置！");
                }
                break;
            // Result of the action sheet from getPhotoFromCameraOrAlbum; 1000 starts the camera
            // and 1001 the gallery, using the selectimg set before the sheet opened.
            case 0x1A5://拍照跟取图协商的回调
                if(resultCode == Activity.RESULT_OK){
                    int result = data.getIntExtra("selected", 0);
                    //拍照
                    if (result == 1000) {
                        takePhoto();
                    } else if (result == 1001) {
                        openGallery();
                    }
                }else if(resultCode == ActionSheetActivity.PERMISSION_ERROR_CAMERA){
                    ToastHelper.showToast("未允许摄像头权限，请设置！");
                }

                break;
            // onClipPhotoFinished is called only with RESULT_OK, so its own cancel and failure
            // toasts are not reached from here.
            case REQUEST_CODE_CLIP_PHOTO:
                if (resultCode == RESULT_OK){
                    onClipPhotoFinished(resultCode,data);
                }
                break;
            case REQUEST_CODE_GALLERY://从相册获取图片的回调
                if (resultCode == RESULT_OK){
                    clipGallery(resultCode,data);
                }
                break;
        }
    }
    /**
     * Previews a server image: Glide downloads it at original size on a background thread, then
     * ImageUtil.showImage opens the local file on the UI thread. Any exception yields null and
     * nothing is shown.
     */
    private void showimg(String url){
        new AsyncTask<String,Void,File>(){

            @Override
            protected File doInBackground(String... strings) {
                try{
                    return Glide.with(CreateCutPriceActivity.this).load(strings[0]).downloadOnly(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).get();
                }catch(Exception e){
                    return null;
                }
            }
            @Override
            protected void onPostExecute(File file) {
                super.onPostExecute(file);
                if (file!=null){
                    ImageUtil.showImage(CreateCutPriceActivity.this,file.getPath());
                }

            }
        }.execute(url);
    }
    /**
     * Uri twin of the String overload, used for local images that have not been uploaded yet.
     */
    private void showimg(Uri url){
        new AsyncTask<Uri,Void,File>(){

            @Override
            protected File doInBackground(Uri... strings) {
                try{
                    return Glide.with(CreateCutPriceActivity.this).load(strings[0]).downloadOnly(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).get();
                }catch(Exception e){
                    return null;
                }
            }
            @Override
            protected void onPostExecute(File file) {
                super.onPostExecute(file);
                if (file!=null){
                    ImageUtil.showImage(CreateCutPriceActivity.this,file.getPath());
                }

            }
        }.execute(url);
    }
    /**
     * store_photo_layout1 is slot 0, shop_logo_layout slot 1 and store_photo_layout slot 2. An
     * empty slot (no drawable) records selectimg and opens the picker; a filled slot opens a
     * full-size preview instead.
     */
    @OnClick({R.id.shop_logo_layout,R.id.store_photo_layout1,
            R.id.store_photo_layout})
    public void selectimgtoupdata(View view){
        switch (view.getId()){
            case R.id.store_photo_layout1:
                if (imgs[0].getDrawable()==null){
                    selectimg=0;
                    getPhotoFromCameraOrAlbum();
                }else {
                    // An empty imgurl marks a local, not yet uploaded image, so the preview loads
                    // the Uri; otherwise it loads the server URL.
                    if (upLoadImgBeanArrayList.get(0).getImgurl().isEmpty()){
                        showimg(upLoadImgBeanArrayList.get(0).getImg());
                    }else {
                        showimg(upLoadImgBeanArrayList.get(0).getImgurl());
                    }
                }
                break;
            case R.id.shop_logo_layout:
                if (imgs[1].getDrawable()==null){
                    selectimg=1;
                    getPhotoFromCameraOrAlbum();
                }else {
                    if (upLoadImgBeanArrayList.get(1).getImgurl().isEmpty()){
                        showimg(upLoadImgBeanArrayList.get(1).getImg());
                    }else {
                        showimg(upLoadImgBeanArrayList.get(1).getImgurl());
                    }
                }
                break;
            case R.id.store_photo_layout:
                if (imgs[2].getDrawable()==null){
                    selectimg=2;
                    getPhotoFromCameraOrAlbum();
                }else {
                    if (upLoadImgBeanArrayList.get(2).getImgurl().isEmpty()){
                        showimg(upLoadImgBeanArrayList.get(2).getImg());
                    }else {
                        showimg(upLoadImgBeanArrayList.get(2).getImgurl());
                    }
                }
                break;
        }
    }
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs once, after layout has measured the views, so getMeasuredWidth returns real sizes;
        // each slot's height is set to its width, which makes it square.
        if (!isresize) {
            isresize = true;
            for (int i = 0; i < imgs.length; i++) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imgs[i].getLayoutParams();
                layoutParams.height = imgs[i].getMeasuredWidth();
                imgs[i].setLayoutParams(layoutParams);
                // The background view is given the same LayoutParams object as its image, so both
                // share one instance and one size.
                imgsbg[i].setLayoutParams(layoutParams);
            }
        }
    }

    /**
     * The back button only finishes the activity; no unsaved form state is kept.
     */
    @OnClick(R.id.ivBack)
    public void back(){
        finish();
    }

    /**
     * Winner and non-winner reward areas; initData hides each when nothing was pushed for it, and
     * hides the settings header when both are hidden.
     */
    @BindView(R.id.layout_in)
    LinearLayout layouin;
    @BindView(R.id.layout_out)
    LinearLayout layoutout;
}
