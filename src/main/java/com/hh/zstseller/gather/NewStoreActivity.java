/*
 * Drives a form for creating or editing one store: text fields, an industry type, an opening-hours
 * range, a map position, a city, two fixed photo slots, a grid of up to six scene photos and a
 * cloud speaker binding. onCreate binds the views, initView seeds the photo lists and sets add or
 * edit mode, and initData loads an existing store into the form through getstoredetail. Picker
 * screens report back through onActivityResult, and dialogs report back through EventBus
 * subscribers. Submitting runs shopcommit, which validates the form, uploads any photos that are
 * only local Uris and writes the returned URLs into their beans. updatainfo then sends every field
 * to addshopstore and closes the screen when that call succeeds.
 */
package com.hh.zstseller.gather;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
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
import com.hh.zstseller.Bean.ServiceAgentBean;
import com.hh.zstseller.Bean.ShopTypeBean;
import com.hh.zstseller.Bean.StoreInfoBean;
import com.hh.zstseller.Bean.StoreUpdataSuccessBean;
import com.hh.zstseller.Bean.UpLoadImgBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.Member.getCityInfoActivity;
import com.hh.zstseller.My.ChooseShopTypeActivity;
import com.hh.zstseller.My.EditShopMessageActivity;
import com.hh.zstseller.My.NewShopInfoActivity;
import com.hh.zstseller.My.ShopInfoCheckActivity;
import com.hh.zstseller.My.adapter.SelectImgadapter;
import com.hh.zstseller.R;
import com.hh.zstseller.advertisement.activity.EditAdActivity;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.db.external.regionCodeBean;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.ActionItem;
import com.hh.zstseller.untils.BitmapUtil;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.GpsUtil;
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
import com.liuguangqiang.ipicker.IPicker;
import com.location.LocationActivity;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.iwf.photopicker.utils.ImageCaptureManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Two lists track the photos and must stay in step. upLoadImgBeanArrayList holds the fixed slots
 * at positions 0 and 1 and the scene photos from position 2 on. The adapter's list holds only the
 * scene photos, plus a trailing placeholder bean that acts as the add tile while hasadd is true.
 */
public class NewStoreActivity extends BaseActivity {
    //标题
    @BindView(R.id.tvTitle)
    TextView titileview;
    //右边的图片按钮
    @BindView(R.id.ivRight)
    ImageView rightimg;
    @BindView(R.id.ivRight_text)
    TextView righttext;

    //门店id
    @BindView(R.id.acitivty_new_shop_info_id)
    TextView shopinfoid;
    //门店名称
    @BindView(R.id.shop_name)
    EditText shopname;
    //门店联系人
    @BindView(R.id.connect_people_name)
    EditText connectpeoplename;
    //门店联系人号码
    @BindView(R.id.connect_people_phone)
    EditText peoplephone;
    //所属行业
    @BindView(R.id.activity_new_shop_info_tag_type_text)
    TextView choosetype;
    //是否有默认筛选
    @BindView(R.id.activity_new_shop_isdefault_yes)
    TextView isdefaultyes;
    @BindView(R.id.activity_new_shop_isdefault_yes_not)
    TextView isdefaultyestnot;
    //是否带门店活动
    @BindView(R.id.activity_new_shop_isactivtyisactivty_layout)
    RelativeLayout isactivitylayout;
    @BindView(R.id.activity_new_shop_isactivtyisactivty)
    TextView isactivity;
    @BindView(R.id.activity_new_shop_isactivtyisactivty_not)
    TextView isactivitynot;
    //位置标注
    @BindView(R.id.activity_new_shop_info_tag_location_text)
    TextView tagtext;
    @BindView(R.id.activity_new_shop_info_area)
    TextView areainfo;
    @BindView(R.id.activity_address_info)
    EditText addressinfo;
    //门店电话
    @BindView(R.id.connect_store_phone)
    EditText telphone;
    //门店简介
    @BindView(R.id.activity_new_shop_info_shop_infomation_text)
    TextView infomationtext;
    //门店营业时间
    @BindView(R.id.activity_new_shop_open_time_text)
    TextView opentime;
    //开通条码支付
    @BindView(R.id.activity_add_new_store_is_open)
    TextView storepayisopen;
    @BindView(R.id.activity_new_shop_can_pay)
    RelativeLayout canpaylayout;

    /**
     * imgs, imgsbg and deleteimgs are parallel arrays. Index 0 is the licence slot and index 1 the
     * second fixed slot, matching positions 0 and 1 of upLoadImgBeanArrayList.
     */
    @BindViews({R.id.img1, R.id.img3})
    ImageView[] imgs;

    @BindViews({R.id.img1bg, R.id.img3bg})
    ImageView[] imgsbg;

    @BindViews({R.id.deleteimg1, R.id.deleteimg3})
    ImageView[] deleteimgs;

    @BindView(R.id.activity_good_imglist)
    RecyclerView imglist;
    private SelectImgadapter adapter;

    /**
     * Holds the last store detail parsed in getstoreinfo. It stays null until that request
     * succeeds, which is why several click handlers return early while it is null.
     */
    private StoreInfoBean item;

    @BindView(R.id.activity_add_new_store_back_fee)
    TextView discountrate;

    @BindView(R.id.clod_laba_title_bind_test)
    TextView bindtest;
    @BindView(R.id.activity_add_new_store_not_bind)
    TextView clouldtext;
    @BindView(R.id.activity_add_new_store_bind_cloud_layout)
    RelativeLayout cloudlayout;
    @BindView(R.id.clod_laba_title_bind)
    TextView clouldtextbind;
    @BindView(R.id.layout_in)
    LinearLayout discountpricelayout;
    @BindView(R.id.vip_vip_discount)
    TextView vipdoscount;
    @BindView(R.id.normal_vip_discount)
    TextView normaldiscount;

    /**
     * Parcelable store passed as the "item" extra. Only its id is used, as storeid.
     */
    private ShopStores stores;
    /**
     * Records which of the two default-filter choices is marked. Only isdefault(View) sets it.
     */
    private boolean isdefault = false;
    /**
     * Starts true. editornot flips it, and shopcommit, selectarea, deleteimg, selectimgtoupdata
     * and locationtag do nothing while it is false.
     */
    private boolean isedit = true;
    /**
     * Read from the "addoredit" extra, with 1 as the default. With 2, updatainfo sends storeid so
     * the store is edited. With 1, a new store is added and the check screen opens after success.
     */
    private int addoredit = 1;
    /**
     * These request codes are matched in onActivityResult together with the literal codes 1
     * (camera), 421 (action sheet), 555 (city picker) and the gallery and clip codes further down.
     */
    private final int SELECT_TYPE = 0x1002;
    private final int EDIT_INFO_MATION = 0x1003;
    private final int LOCATION_MSG = 0x1001;
    private ShopTypeBean.DataBean shoptypeBean;
    private double longitude, latitude;//经度 纬度
    /**
     * Set only when LocationActivity returns a point. updatainfo converts the coordinates once and
     * then clears the flag, so coordinates loaded from the server are sent unchanged.
     */
    private boolean needconvert = false;
    private int areacode = 0;//区号
    //上传照片相关
    private int uploadsuccess = 0, uploadimglength = 0;
    /**
     * Ensures the progress dialog is created only once per submit, even when several files need
     * uploading.
     */
    private boolean showloading = false;
    /**
     * Makes the square sizing in onWindowFocusChanged run on the first focus change only.
     */
    private boolean isresize = false;
    private String storeid = "";
    /**
     * Taken from the "isApply" extra, defaulting to 0, and passed unchanged to getstoredetail.
     */
    private int isApply=0;

    /**
     * Created in initData. It supplies the camera intent and the Uri of the photo just taken.
     */
    private ImageCaptureManager captureManager;//照片拍摄管理类
    /**
     * URLs returned by successful uploads in the current submit. The list is cleared before each
     * batch starts.
     */
    private ArrayList<String> filepaths;//自定义上传路径
    //    选择照片相关
    private int selectimg = 0;//选择上传哪一张图片
    private ArrayList<UpLoadImgBean> upLoadImgBeanArrayList = new ArrayList<>();

    //    ********************裁剪图片
    private float xyscale = 1f;
    /**
     * Mirrors the activity radio pair. updatainfo sends it as 1 or 0.
     */
    private boolean isactivty = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The views must be bound before initView uses them, and initView must
        // add the entries at positions 0 and 1 before a load in initData writes to them.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_store);
        ButterKnife.bind(this);
        initView();
        initData();
        initlistener();
    }

    @OnClick(R.id.clod_laba_title_bind_test)
    public void testcloud() {
        // Sends a test to the bound speaker using the loaded store's id, and shows a toast on
        // success.
        UrlHandle.cloudTest(item.getData().getId(), new StringMsgParser() {
            @Override
            public void onSuccess(String  msg) throws JSONException {
                ToastHelper.showToast("下发成功！");
            }
            @Override
            public void onFailed(String msg) {
            }
        });
    }

    @OnClick(R.id.clod_laba_title_bind)
    public void titlebind() {
        if(item==null){
            return;
        }
        // With no speaker id, the user is asked to enter one to bind. Otherwise the user is asked
        // to confirm unbinding the current id.
        if(item.getData().getLetoiotId()==null|| item.getData().getLetoiotId().isEmpty()) {
            DialogFactory.getNewInput("", this, "云喇叭绑定", "", "取消", "确认绑定", new DialogFactory.ChangerEditDialogCallback() {
                @Override
                public boolean okEvent(View view, String s) {
                    bindorunbindcloud(s);
                    return false;
                }
                @Override
                public boolean cancelEvent(View view) {
                    return false;
                }
            });
        }else{
            DialogFactory.getNewTips(this, "云喇叭解绑", "确认解绑ID："+item.getData().getLetoiotId()+"的云喇叭？", "取消", "确认解绑", new DialogFactory.onClickListener() {
                @Override
                public boolean onClick() {
                    unbindorunbindcloud(item.getData().getLetoiotId());
                    return false;
                }
            });
        }
    }

    /**
     * Calls bindOrDisbindCloud with flag 0, the store id and the speaker id. On success it reruns
     * initData, which fetches the store again and refreshes the speaker row.
     */
    private void unbindorunbindcloud(String loetoioid) {
//        解绑
        UrlHandle.bindOrDisbindCloud(0, item.getData().getId(), loetoioid, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                Log.d("ss", "onSuccess: "+msg);
                ToastHelper.showToast("绑定成功！");
                initData();
            }
            @Override
            public void onFailed(String msg) {
            }
        });
    }

    /**
     * Same call as unbinding but with flag 1. The reload through initData then shows the new
     * speaker id and the test button.
     */
    private void bindorunbindcloud(String loetoioid) {
//        绑定
        UrlHandle.bindOrDisbindCloud(1, item.getData().getId(), loetoioid, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                Log.d("ss", "onSuccess: "+msg);
                ToastHelper.showToast("绑定成功！");
                initData();
            }
            @Override
            public void onFailed(String msg) {
            }
        });

    }

    private void initlistener() {
        // The pattern matches UTF-16 surrogate pairs whose high half is D83C or D83D, and single
        // chars in the 2600–27FF block.
        InputFilter emoji = new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                // Returning an empty string drops the whole inserted chunk, even if only one char
                // in a paste matched. Returning null keeps the input as typed.
                if (emojiMatcher.find()) {
                    ToastHelper.showToast("不支持输入表情");
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filter the field already had, so only this emoji filter applies
        // to these three fields.
        shopname.setFilters(new InputFilter[]{emoji});
        connectpeoplename.setFilters(new InputFilter[]{emoji});
        addressinfo.setFilters(new InputFilter[]{emoji});
    }


    public void getPhotoFromCameraOrAlbum(){
        // Opens the action sheet with two choices. Its result comes back under code 421, where
        // 1000 starts the camera and 1001 opens a gallery.
        Intent selectIntent = new Intent(this, ActionSheetActivity.class);
        ArrayList<ActionItem> actionList = new ArrayList<ActionItem>();
        actionList.add(new ActionItem(1000, "拍 照",0));
        actionList.add(new ActionItem(1001, "从手机相册选择",1));
        selectIntent.putParcelableArrayListExtra("actionList", actionList);
        selectIntent.putExtra("actionList", actionList);
        startActivityForResult(selectIntent, 421);
    }

    @OnClick({R.id.activity_new_shop_isdefault_yes, R.id.activity_new_shop_isdefault_yes_not,})
    public void isdefault(View view) {
        switch (view.getId()) {
            case R.id.activity_new_shop_isdefault_yes:

                // Whichever option was tapped gets the selected icon, and the other gets the
                // unselected one.
                Drawable drawable3 = this.getResources()
                        .getDrawable(R.mipmap.pay_select);
                Drawable drawable2 = this.getResources()
                        .getDrawable(R.mipmap.pay_not_select);
//                获取原有的边界
                Drawable right2 = isdefaultyestnot.getCompoundDrawables()[0];

                drawable3.setBounds(right2.getBounds());
                drawable2.setBounds(right2.getBounds());
                isdefaultyestnot.setCompoundDrawables(drawable2, null, null, null);
                isdefaultyes.setCompoundDrawables(drawable3, null, null, null);
                isdefault = true;
                break;
            case R.id.activity_new_shop_isdefault_yes_not:

                Drawable drawable5 = this.getResources()
                        .getDrawable(R.mipmap.pay_select);
                Drawable drawable4 = this.getResources()
                        .getDrawable(R.mipmap.pay_not_select);
//                获取原有的边界
                Drawable right3 = isdefaultyestnot.getCompoundDrawables()[0];
                drawable5.setBounds(right3.getBounds());
                drawable4.setBounds(right3.getBounds());
                isdefaultyestnot.setCompoundDrawables(drawable5, null, null, null);
                isdefaultyes.setCompoundDrawables(drawable4, null, null, null);
                isdefault = false;

                break;
        }
    }

    @OnClick(R.id.activity_new_shop_can_pay)
    public void canpay() {
        if(item==null){
            return;
        }
        // Only when the pay channel flag is not 1 does this open a web page, whose URL is read
        // from preferences under "openPaychannelTeachUrl".
        if(item.getData().getIsOpenPayChannel()!=1){
            TOOLS.openWebView(this, CsipSharedPreferences.getString("openPaychannelTeachUrl", ""), 273);
        }
    }

    @OnClick({R.id.activity_new_shop_isactivtyisactivty, R.id.activity_new_shop_isactivtyisactivty_not,})
    public void isactivty(View view) {
        setisactivty(view);
    }

    /**
     * Same icon swap as isdefault(View), for the activity pair. It records the choice in
     * isactivty.
     */
    private void setisactivty(View view) {
        switch (view.getId()) {
            case R.id.activity_new_shop_isactivtyisactivty:
                Drawable drawable3 = this.getResources()
                        .getDrawable(R.mipmap.pay_select);
                Drawable drawable2 = this.getResources()
                        .getDrawable(R.mipmap.pay_not_select);
//                获取原有的边界
                Drawable right2 = isactivity.getCompoundDrawables()[0];

                drawable3.setBounds(right2.getBounds());
                drawable2.setBounds(right2.getBounds());
                isactivitynot.setCompoundDrawables(drawable2, null, null, null);
                isactivity.setCompoundDrawables(drawable3, null, null, null);
                isactivty = true;
                break;
            case R.id.activity_new_shop_isactivtyisactivty_not:

                Drawable drawable5 = this.getResources()
                        .getDrawable(R.mipmap.pay_select);
                Drawable drawable4 = this.getResources()
                        .getDrawable(R.mipmap.pay_not_select);
//                获取原有的边界
                Drawable right3 = isactivity.getCompoundDrawables()[0];
                drawable5.setBounds(right3.getBounds());
                drawable4.setBounds(right3.getBounds());
                isactivitynot.setCompoundDrawables(drawable5, null, null, null);
                isactivity.setCompoundDrawables(drawable4, null, null, null);
                isactivty = false;
                break;
        }
    }

    /**
     * Used by getstoreinfo to show a loaded value. true marks the "yes" view, and false marks the
     * "no" view.
     */
    private void setisactivty(boolean isactivty) {
        if (isactivty) {
            Drawable drawable5 = this.getResources()
                    .getDrawable(R.mipmap.pay_select);
            Drawable drawable4 = this.getResources()
                    .getDrawable(R.mipmap.pay_not_select);
//                获取原有的边界
            Drawable right3 = isactivity.getCompoundDrawables()[0];
            drawable5.setBounds(right3.getBounds());
            drawable4.setBounds(right3.getBounds());
            isactivitynot.setCompoundDrawables(drawable4, null, null, null);
            isactivity.setCompoundDrawables(drawable5, null, null, null);
            this.isactivty = true;
        } else {

            Drawable drawable3 = this.getResources()
                    .getDrawable(R.mipmap.pay_select);
            Drawable drawable2 = this.getResources()
                    .getDrawable(R.mipmap.pay_not_select);
//                获取原有的边界
            Drawable right2 = isactivity.getCompoundDrawables()[0];

            drawable3.setBounds(right2.getBounds());
            drawable2.setBounds(right2.getBounds());
            isactivitynot.setCompoundDrawables(drawable3, null, null, null);
            isactivity.setCompoundDrawables(drawable2, null, null, null);
            this.isactivty = false;
        }
    }

    @OnClick(R.id.activity_new_shop_info_tag_type)
    public void shopinfotype() {
        // ChooseShopTypeActivity returns a ShopTypeBean.DataBean under "item". onActivityResult
        // stores it in shoptypeBean.
        startActivityForResult(new Intent(this, ChooseShopTypeActivity.class), SELECT_TYPE);
    }

    @OnClick(R.id.layout_infomation)
    public void editshopinfomation() {
        // Passes the current text as "info". The edited text comes back under "infotext".
        startActivityForResult(new Intent(this, EditShopMessageActivity.class).putExtra("info", infomationtext.getText().toString()).putExtra("titlename", "门店简介").putExtra("example", "如：本店所有商品均8折"), EDIT_INFO_MATION);
    }

    @OnClick(R.id.layout_opentime)
    public void settime() {
        // Expects the "start-end" form written by onUserEvent(Event.selectTime). For example,
        // "09:00-21:00" splits into "09:00" and "21:00". An empty field opens the picker at 00:00
        // to 00:00.
        if (!opentime.getText().toString().isEmpty()) {
            String[] txt = opentime.getText().toString().split("-");
            DialogFactory.getSVIPChooseTime(this, txt[0], txt[1]);
        } else {
            DialogFactory.getSVIPChooseTime(this, "00:00", "00:00", "选择门店营业时间");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.selectTime item) {
        // Receives the chosen range on the main thread. Equal start and end times are rejected,
        // and the field keeps its previous value.
        if (item.getStarttime().equals(item.getEndtime())) {
            ToastHelper.showToast("开始时间不能等于结束时间");
            return;
        }
        opentime.setText(item.getStarttime() + "-" + item.getEndtime());
    }

    @OnClick(R.id.commit_updata)
    public void shopcommit() {
//        开始提交商户信息。   提交完成后回退
        if (isedit) {
            // Fields are checked in a fixed order, and only the first empty one is reported.
            if (choosetype.getText().toString().isEmpty()) {
                ToastHelper.showToast("所属行业不能为空！");
                return;
            }
            if (peoplephone.getText().toString().isEmpty()) {
                ToastHelper.showToast("手机号码不能为空！");
                return;
            }
            if (connectpeoplename.getText().toString().isEmpty()) {
                ToastHelper.showToast("联系人不能为空！");
                return;
            }
            if (shopname.getText().toString().isEmpty()) {
                ToastHelper.showToast("门店名称不能为空！");
                return;
            }
            if (areainfo.getText().toString().isEmpty()) {
                ToastHelper.showToast("所在城市不能为空！");
                return;
            }
            if (tagtext.getText().toString().isEmpty()) {
                ToastHelper.showToast("标注位置不能为空！");
                return;
            }
            if (telphone.getText().toString().isEmpty()) {
                ToastHelper.showToast("门店电话不能为空！");
                return;
            }
            if (infomationtext.getText().toString().isEmpty()) {
                ToastHelper.showToast("门店简介不能为空！");
                return;
            }
            if (opentime.getText().toString().isEmpty()) {
                ToastHelper.showToast("门店营业时间不能为空！");
                return;
            }
            if (addressinfo.getText().toString().isEmpty()) {
                ToastHelper.showToast("门店详细地址不能为空！");
                return;
            }
            // The count includes the placeholder add tile. For example, one photo plus the tile
            // gives 2, which fails, while two photos plus the tile gives 3, which passes.
            if (adapter.getData().size() < 3) {
                ToastHelper.showToast("门店场景照片不能少于2张！");
                return;
            }
            // Only beans that have a local Uri but no URL are queued for upload.
            boolean upload = false;
            uploadimglength = 0;
            showloading = false;
//            汇总要上传的图片
            ArrayList<File> uploadfilei = new ArrayList<>();
            for (UpLoadImgBean item : upLoadImgBeanArrayList) {
                // A bean that already has a URL, whether loaded from the server or uploaded
                // earlier, needs no upload.
                if ((item.getImgurl() != null && !item.getImgurl().isEmpty())) {
                    continue;
                } else if (item.getImg() == null) {
                    // A bean with neither a URL nor a Uri means a fixed slot is empty, for example
                    // after deleteimg, so the submit stops.
                    ToastHelper.showToast("请上传门店相关图片！");
                    CoustonProgressDialog.closeDialog();
                    return;
                } else {
                    if (!showloading) {
                        CoustonProgressDialog.creatDialog(this, "正在上传图片...", true);
                        showloading = true;
                    }
                    // If either the file lookup or the compression returns null, the dialog is
                    // closed and the submit stops before anything is uploaded.
                    File file = TOOLS.getFileByUri(this, item.getImg());
                    if (file == null) {
                        ToastHelper.showToast("获取图片失败，请重新选择图片！");
                        CoustonProgressDialog.closeDialog();
                        return;
                    }
                    file = BitmapUtil.compressImage(file, 1500);
                    if (file == null) {
                        CoustonProgressDialog.closeDialog();
                        return;
                    }
                    uploadfilei.add(file);
                    uploadimglength++;
                    upload = true;
                }
            }
            if (upload) {
                uploadsuccess = 0;
                if (filepaths == null) {
                    filepaths = new ArrayList<>();
                }
                filepaths.clear();
                for (int i = 0; i < uploadfilei.size(); i++) {
                    // Each file is named with the current time, "img", its queue index and ".png",
                    // for example "…img0.png" and "…img1.png".
                    UploadUtil.getInstance().setPath("zstuserinfo/");
                    UploadUtil.getInstance().uploadimg(this, System.currentTimeMillis() + "img" + i + ".png", uploadfilei.get(i).getPath(), new UploadUtil.uploadcallback() {
                        @Override
                        public void onsuccess(String url) {
                            Log.d("ss", "onsuccess: 上传成功");
                            uploadsuccess++;
                            filepaths.add(url);
                            // The URL list is sorted again after every success because the
                            // callbacks can arrive in any order.
                            Collections.sort(filepaths, new NewShopInfoActivity.Sortimg());
                            // This runs once every queued file has reported, counting failures as
                            // well.
                            if (uploadsuccess == uploadimglength) {
                                CoustonProgressDialog.closeDialog();
                                // If some uploads failed, the submit ends here. For example, with
                                // 3 files and 1 failure, uploadsuccess reaches 3 but filepaths
                                // holds only 2 URLs.
                                if (filepaths.size() < uploadimglength) {
                                    return;
                                }
                                // The sorted URLs are handed out in list order to the beans that
                                // still lack a URL, skipping beans that already have one.
                                int index = 0;
                                for (UpLoadImgBean item : upLoadImgBeanArrayList) {
                                    if ((item.getImgurl() != null && !item.getImgurl().isEmpty())) {
                                        continue;
                                    } else {
                                        item.setImgurl(filepaths.get(index));
                                        index++;
                                    }
                                }
                                updatainfo();
                            }
                        }
                        @Override
                        public void failer(String msg) {
                            // A failure still advances the counter, so the dialog closes once the
                            // last callback arrives.
                            ToastHelper.showToast(msg);
                            uploadsuccess++;
                            if (uploadsuccess == uploadimglength) {
                                CoustonProgressDialog.closeDialog();
                            }
                        }
                    });
                }
            } else {
                // With no new files, the form is submitted at once using the URLs already stored.
                updatainfo();
            }
        }
    }

    /**
     * Compares the numbers between "img" and the first dot. For example, "…img2.png" yields 2 and
     * "…img10.png" yields 10, so the first sorts before the second.
     */
    class Sortimg implements Comparator {
        @Override
        public int compare(Object o1, Object o2) {
            String name1 = (String) o1;
            String name2 = (String) o2;
            int id1 = Integer.parseInt(name1.split("img")[1].split("\\.")[0]);
            int id2 = Integer.parseInt(name2.split("img")[1].split("\\.")[0]);
            if (id1 > id2) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On the first focus change, each fixed-slot image is made as tall as its measured width,
        // which makes it square. The background image gets the same params object.
        if (!isresize) {
            isresize = true;
            for (int i = 0; i < imgs.length; i++) {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) imgs[i].getLayoutParams();
                params.height = imgs[i].getMeasuredWidth();
                imgs[i].setLayoutParams(params);
                imgsbg[i].setLayoutParams(params);
            }
        }
    }

    private void updatainfo() {
        //        提交信息
        StringBuffer imgpaths = new StringBuffer();
        // Scene photo URLs are joined from position 2 on, each followed by a comma. The trailing
        // comma is cut off later, so "a,b," becomes "a,b".
        for (int i = 2; i < upLoadImgBeanArrayList.size(); i++) {
            imgpaths.append(upLoadImgBeanArrayList.get(i).getImgurl() + ",");
        }
        // If no industry type is set, both values are sent as empty strings.
        String id = "", dealCateMatchRow = "";
        if (shoptypeBean != null) {
            dealCateMatchRow=shoptypeBean.getName();
            id = shoptypeBean.getId() + "";
        }
//        经纬度统一更新为百度定位
        if (needconvert) {
            // The result is read as [longitude, latitude]. Clearing the flag afterwards stops a
            // second submit from converting the same point again.
            double [] latandlong= GpsUtil.gaoDeToBaidu(longitude,latitude);
            latitude=(latandlong[1]);
            longitude=(latandlong[0]);
            needconvert = false;
        }

// One parser serves both the add and the edit call.
StringMsgParser parser=new StringMsgParser() {
                        @Override
                        public void onSuccess(String  msg) throws JSONException {
                            ToastHelper.showToast("上传成功，等待审核通过！");
                            StoreUpdataSuccessBean item = DataFactory.getInstanceByJson(StoreUpdataSuccessBean.class, msg);
                            CoustonProgressDialog.closeDialog();
                            // Only a newly added store goes to ShopInfoCheckActivity, using the
                            // store id from the response.
                            if(addoredit==1) {
                                startActivity(new Intent(NewStoreActivity.this, ShopInfoCheckActivity.class).putExtra("isstore", true).putExtra("storeid", item.getShopStoreId()));
                            }
                            // After a successful submit, the local Uris created for this form (not
                            // the gallery originals) are handed to EditAdActivity.deleteUri before
                            // the list refresh event and finish().
                            for (UpLoadImgBean uri : upLoadImgBeanArrayList) {
                                if(uri.getImg()!=null && !galleryuris.contains(uri.getImg())) {
                                    EditAdActivity.deleteUri(NewStoreActivity.this, uri.getImg());
                                }
                            }
                            EventBus.getDefault().post(new Event.RefreshStoreList());
                            finish();

                        }
                        @Override
                        public void onFailed(String msg) {
                            CoustonProgressDialog.closeDialog();
                        }
                    };
        // Both calls send the same fields. Mode 2 passes storeid in the trailing array, and any
        // other mode passes null there.
        if(addoredit==2){
//            编辑接口
            UrlHandle. addshopstore(shopname.getText().toString(), telphone.getText().toString(), peoplephone.getText().toString(), connectpeoplename.getText().toString(), id, dealCateMatchRow, longitude, latitude, Integer.parseInt(areaCode), opentime.getText().toString(), infomationtext.getText().toString(), upLoadImgBeanArrayList.get(1).getImgurl(), imgpaths.toString().substring(0, imgpaths.toString().length() - 1), upLoadImgBeanArrayList.get(0).getImgurl(),addressinfo.getText().toString(),areainfo.getText().toString(),isactivty?1:0,parser,new String[]{storeid});
        }else{
//            新增接口
            UrlHandle. addshopstore(shopname.getText().toString(), telphone.getText().toString(), peoplephone.getText().toString(), connectpeoplename.getText().toString(), id, dealCateMatchRow, longitude, latitude, Integer.parseInt(areaCode), opentime.getText().toString(), infomationtext.getText().toString(), upLoadImgBeanArrayList.get(1).getImgurl(), imgpaths.toString().substring(0, imgpaths.toString().length() - 1), upLoadImgBeanArrayList.get(0).getImgurl(),addressinfo.getText().toString(),areainfo.getText().toString(),isactivty?1:0,parser,new String[]{null});
        }
    }

    @OnClick(R.id.activity_new_shop_info_area_layout)
    public void selectarea() {
        if (isedit) {
            // The city picker replies under code 555.
            startActivityForResult(new Intent(this, getCityInfoActivity.class).putExtra("type", 1), 555);
        }
    }

    @OnClick({R.id.deleteimg1, R.id.deleteimg3})
    public void deleteimg(View view) {
        if (isedit) {
            switch (view.getId()) {
                case R.id.deleteimg1:
                    // Clearing both the URL and the Uri makes the next submit stop with the
                    // "please upload" toast until the slot is filled again.
                    imgs[0].setImageDrawable(null);
                    deleteimgs[0].setVisibility(View.GONE);
                    upLoadImgBeanArrayList.get(0).setImgurl("");
                    upLoadImgBeanArrayList.get(0).setImg(null);
                    break;
                case R.id.deleteimg3:
                    imgs[1].setImageDrawable(null);
                    deleteimgs[1].setVisibility(View.GONE);
                    upLoadImgBeanArrayList.get(1).setImgurl("");
                    upLoadImgBeanArrayList.get(1).setImg(null);
                    break;
            }
        }
    }

    @OnClick({R.id.business_licence_layout, R.id.shop_logo_layout, R.id.store_photo_layout})
    public void selectimgtoupdata(View view) {
        if (isedit) {
            switch (view.getId()) {
                case R.id.business_licence_layout:

                    // An empty slot starts the picker. A filled slot opens a preview, using the
                    // remote URL when present and otherwise the local Uri.
                    if (imgs[0].getDrawable() == null) {
                        ifselectmustimg = true;
                        // Aspect ratio passed to ClipImgActivity for the licence crop: 5 / 3.5 ≈
                        // 1.43.
                        xyscale = 5f / 3.5f;
                        selectimg = 0;
                        getPhotoFromCameraOrAlbum();
                    } else {
                        if (upLoadImgBeanArrayList.get(0).getImgurl().isEmpty()) {
                            showimg(upLoadImgBeanArrayList.get(0).getImg());
                        } else {
                            showimg(upLoadImgBeanArrayList.get(0).getImgurl());
                        }
                    }
                    break;
                case R.id.shop_logo_layout:
                    // The logo tile and the store photo tile both fill slot 1. They differ only in
                    // the crop ratio, 1 for the logo and 0.6182965 for the store photo.
                    if (imgs[1].getDrawable() == null) {
                        xyscale = 1f;
                        ifselectmustimg = true;
                        selectimg = 1;
                        getPhotoFromCameraOrAlbum();
                    } else {
                        if (upLoadImgBeanArrayList.get(1).getImgurl().isEmpty()) {
                            showimg(upLoadImgBeanArrayList.get(1).getImg());
                        } else {
                            showimg(upLoadImgBeanArrayList.get(1).getImgurl());
                        }
                    }
                    break;
                case R.id.store_photo_layout:
                    if (imgs[1].getDrawable() == null) {
                        xyscale = 0.6182965f;
                        selectimg = 1;
                        ifselectmustimg=true;
                        getPhotoFromCameraOrAlbum();
                    } else {
                        if (upLoadImgBeanArrayList.get(1).getImgurl().isEmpty()) {
                            showimg(upLoadImgBeanArrayList.get(1).getImg());
                        } else {
                            showimg(upLoadImgBeanArrayList.get(1).getImgurl());
                        }
                    }
                    break;
            }
        }
    }

    private void showimg(Uri uri) {
        // Glide's downloadOnly(...).get() blocks, so it runs in doInBackground. Any exception
        // yields null, and then nothing is shown.
        new AsyncTask<Uri, Void, File>() {
            @Override
            protected File doInBackground(Uri... params) {
                try {
                    return Glide.with(NewStoreActivity.this)
                            .load(params[0])
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                } catch (Exception ex) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(File result) {
                super.onPostExecute(result);
                if (result != null) {
                    ImageUtil.showImage(NewStoreActivity.this, result.getPath());
                }
            }
        }.execute(uri);
    }

    private void showimg(String uri) {
        // String twin of the Uri preview, used for images that already have a remote URL.
        new AsyncTask<String, Void, File>() {
            @Override
            protected File doInBackground(String... params) {
                try {
                    return Glide.with(NewStoreActivity.this)
                            .load(params[0])
                            .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                            .get();
                } catch (Exception ex) {
                    return null;
                }
            }

            @Override
            protected void onPostExecute(File result) {
                super.onPostExecute(result);
                if (result != null) {
                    ImageUtil.showImage(NewStoreActivity.this, result.getPath());
                }
            }
        }.execute(uri);
    }

//    -----------------------------------------------照片上传逻辑
    private boolean ifselectmustimg=false;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The capture manager's state is saved and restored with the activity, so a photo taken
        // while the activity is recreated can still be found in onActivityResult.
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs after onCreate, so it restores into the manager that initData has just
        // created.
        captureManager.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void initData() {
        // The store to load comes from the "item" parcelable or, failing that, from a non-empty
        // "storeid" extra. With neither, the form stays blank for a new store.
        stores=(ShopStores)getIntent().getParcelableExtra("item");
        isApply=getIntent().getIntExtra("isApply",0);
        if(stores!=null){
            storeid=stores.getId();
            getstoreinfo();
        }else{
            storeid=getIntent().getStringExtra("storeid");
            if(storeid!=null&&!storeid.isEmpty()) {
                getstoreinfo();
            }
        }
        // The manager is created again on every call, including the reloads that follow a speaker
        // bind or unbind.
        captureManager = new ImageCaptureManager(this);
    }

    @OnClick(R.id.activity_new_shop_info_tag_location)
    public void locationtag (View view) {
        if (isedit) {
            Intent int1 = new Intent();
            int1.setClass(this, LocationActivity.class);
            int1.putExtra("location", true);
            // Once a store has loaded, its saved point is passed so the map can open there.
            if(item!=null&&item.getData()!=null){
                int1.putExtra("latitude",item.getData().getLatitude());
                int1.putExtra("longitude",item.getData().getLongitude());
                int1.putExtra("noneedforloc",true);
            }
            startActivityForResult(int1, LOCATION_MSG);
        }
    }

    private void takePhoto() {
        try {
            // If dispatchTakePictureIntent throws an IOException, the error is only logged and no
            // camera opens.
            Intent intent = captureManager.dispatchTakePictureIntent();
            startActivityForResult(intent, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public final int REQUEST_CODE_GALLERY = 257;
    public final int REQUEST_CODE_CLIP_PHOTO = 769;
    /**
     * true while the adapter ends with the placeholder add tile. It turns false once the grid
     * holds six photos and the tile has been removed.
     */
    private boolean hasadd = true;
    /**
     * The adapter's backing list.
     */
    private ArrayList<UpLoadImgBean> uploadlist=new ArrayList<>();
    /**
     * Uris picked through IPicker. They point at existing files, so the cleanup after a successful
     * submit skips them.
     */
    private final ArrayList<Uri> galleryuris = new ArrayList<>();

    private void openGallery() {

        // The fixed slots use the system single-image picker and then a crop. Scene photos use
        // IPicker for multiple images with no crop.
        if (selectimg != 2) {
            Intent intentForselectimg = new Intent(Intent.ACTION_PICK);
            intentForselectimg.setType("image/*");
            startActivityForResult(intentForselectimg, REQUEST_CODE_GALLERY);
        } else {
//            适配开源库
            if(hasadd){
                // The limit is the number of free grid places. For example, 3 photos plus the tile
                // gives a size of 4, so 6 − 4 + 1 = 3. Without the tile, a size of 6 gives 0.
                IPicker.setLimit(6-adapter.getData().size()+1);
            }else{
                IPicker.setLimit(6-adapter.getData().size());
            }
            IPicker.open(this);
            IPicker.setOnSelectedListener(new IPicker.OnSelectedListener() {
                @Override
                public void onSelected(List<String> files) {
                    for(String item:files) {
                        Uri uri = Uri.fromFile(new File(item));
                        if (uri == null) {
                            return;
                        }
                        // Each file is handed to a background task, which posts all list and adapter
                        // changes to the UI thread because RecyclerView adapters must be changed there.
                        new AsyncTask<Uri, Void, Void>() {
                            @Override
                            protected Void doInBackground(Uri... params) {
                                Uri uri = params[0];
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                // runOnUiThread runs its Runnable at once when called from the UI
                                // thread, so the nested calls below take effect immediately,
                                // before the size check.
                                galleryuris.add(uri);
                                UpLoadImgBean bean = new UpLoadImgBean();
                                bean.setImg(uri);
                                bean.setIndex(2);
                                bean.setIsdefault(false);
                                upLoadImgBeanArrayList.add(bean);
                                if (hasadd) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.addData(adapter.getData().size() - 1, bean);
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                } else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.addData(bean);
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                                // When the grid reaches six entries, the last entry, which is the
                                // add tile, is removed and adding stops.
                                if (adapter.getData().size() == 6) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.remove(adapter.getData().size()-1);
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                    hasadd = false;
                                }
                                    }
                                });
                                return null;
                            }
                        }.execute(uri);
                    }
                }
            });
        }

    }

    private void clipGallery(int resultCode, Intent data) {
        // A successful pick is sent to ClipImgActivity with the current xyscale, and the crop
        // comes back under REQUEST_CODE_CLIP_PHOTO.
        if (resultCode == Activity.RESULT_CANCELED) {
            ToastHelper.showToast("相册获取图片取消！");
        } else if (resultCode != Activity.RESULT_OK) {
            ToastHelper.showToast("相册获取图像失败！");
        } else {
            Uri uri = data.getData();
            Intent intent = new Intent(this, ClipImgActivity.class).putExtra("xyscale", xyscale);
            intent.setData(uri);
            startActivityForResult(intent, REQUEST_CODE_CLIP_PHOTO);
        }
    }

    private void onClipPhotoFinished(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_CANCELED) {
            ToastHelper.showToast("裁剪图片取消！");
            return;
        } else if (resultCode != Activity.RESULT_OK) {
            ToastHelper.showToast("裁剪图片失败！");
        }
        if (data == null) {
            return;
        }
        Uri uri = data.getData();
        if (uri == null) {
            return;
        }
        // For slots 0 and 1, the cropped Uri replaces any URL, so that slot is uploaded again on
        // the next submit.
        if(selectimg<2) {
            Glide.with(this).load(uri)
                    .centerCrop()
                    .into(imgs[selectimg]);
            upLoadImgBeanArrayList.get(selectimg).setImgurl("");
            upLoadImgBeanArrayList.get(selectimg).setImg(uri);
            deleteimgs[selectimg].setVisibility(View.VISIBLE);
        }else{
            //            新选择的门店场景照片
            UpLoadImgBean bean=new UpLoadImgBean();
            bean.setImg(uri);
            bean.setIndex(3);
            bean.setIsdefault(false);
            upLoadImgBeanArrayList.add(bean);
            if(hasadd){
                adapter.addData(adapter.getData().size()-1,bean);
            }else{
                adapter.addData(bean);
            }
            // Same cap as the IPicker path: at six entries the trailing add tile is dropped.
            if(adapter.getData().size()==6){
                adapter.remove(adapter.getData().size()-1);
                hasadd=false;
            }
        }

    }

    /**
     * A camera shot for slot 0 or 1 goes to the same crop screen as a gallery pick.
     */
    private void clipTakePhoto(int resultCode, Uri uri) {
        if (resultCode == Activity.RESULT_CANCELED) {
            ToastHelper.showToast("拍照取消！");
            return;
        } else if (resultCode != Activity.RESULT_OK) {
            ToastHelper.showToast("拍照失败！");
        } else {
            if (uri == null) {
                return;
            } else {
                Intent intent = new Intent(this, ClipImgActivity.class).putExtra("xyscale", xyscale);
                intent.setData(uri);
                startActivityForResult(intent, REQUEST_CODE_CLIP_PHOTO);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onActivityResult is the single entry point for every picker result, and each case below
        // matches one request code.
        switch (requestCode) {
            case SELECT_TYPE:
                if (resultCode == Activity.RESULT_OK) {
                    // The type picked here is what updatainfo sends as the category id and name.
                    shoptypeBean = (ShopTypeBean.DataBean) data.getSerializableExtra("item");
                    choosetype.setText(shoptypeBean.getName());
                }

                break;
            case LOCATION_MSG:
                if (resultCode == Activity.RESULT_OK) {
                    // The location screen's "postcode" overwrites areaCode. Whichever of the
                    // location screen or the city picker replies last decides the code that is
                    // sent.
                    areaCode=data.getStringExtra("postcode");
                    longitude=data.getDoubleExtra("longitude",0);
                    latitude=data.getDoubleExtra("latitude",0);
                    needconvert = true;
                    // The label is rounded half-up to six decimals. For example, 31.23041649
                    // becomes 31.230416.
                    tagtext.setText("已标注(" + (new BigDecimal(latitude).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue()) + "," + (new BigDecimal(longitude).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue()) + ")");
                }
                break;
            case EDIT_INFO_MATION:
                if (resultCode == Activity.RESULT_OK) {
                    String info = data.getStringExtra("infotext");
                    infomationtext.setText(info);
                }
                break;
            case 1: {
                if (resultCode == RESULT_OK) {
                    if (captureManager == null) {
                        captureManager = new ImageCaptureManager(this);
                    }
                    // Scene photos from the camera are added uncropped.
                    if(selectimg==2){
                        UpLoadImgBean bean=new UpLoadImgBean();
                        bean.setImg(captureManager.getmCurrenPhotoUri());
                        bean.setIndex(2);
                        bean.setIsdefault(false);
                        upLoadImgBeanArrayList.add(bean);

                        // With 5 photos plus the tile (size 6), the tile is removed first, and the
                        // new photo is then appended, giving six photos.
                        if(adapter.getData().size()==6){
                            adapter.remove(adapter.getData().size()-1);
                            hasadd=false;
                        }

                        if(hasadd){
                            adapter.addData(adapter.getData().size()-1,bean);
                        }else{
                            adapter.addData(bean);
                        }
                    }else{
                        // Slots 0 and 1 send the new photo to ClipImgActivity first.
                        clipTakePhoto(resultCode, captureManager.getmCurrenPhotoUri());
                    }
                } else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_CAMERA) {
                    // Each remaining result code gets its own toast.
                    ToastHelper.showToast("未允许使用摄像头权限，请设置！");
                } else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_STORE) {
                    ToastHelper.showToast("未允许使用存储权限，请设置！");
                } else if (resultCode == Activity.RESULT_CANCELED) {
                    ToastHelper.showToast("拍照取消！");
                } else {
                    ToastHelper.showToast("未允许使用摄像头和存储权限，请设置！");
                }

            }
            break;
            case REQUEST_CODE_GALLERY: {
                if (resultCode == RESULT_OK) {
                    clipGallery(resultCode, data);
                }
            }
            break;
            case REQUEST_CODE_CLIP_PHOTO: {
                if (resultCode == RESULT_OK) {
                    onClipPhotoFinished(resultCode, data);
                }
            }
            break;
            case 555:
                //自选城市回调
                if (resultCode == RESULT_OK) {
//                            选择地区
                    if (data == null) {
                        return;
                    }
                    // "grade" is optional. For grade A, city B and area C, the label reads "ABC",
                    // areaUtf_8 becomes "A/B/C" and areaCode is set from the area's area_code.
                    regionCodeBean bean = data.getParcelableExtra("region");
                    regionCodeBean bean2 = data.getParcelableExtra("grade");
                    String s;
                    if (bean2 != null) {
                        s = bean2.getCity_name() + bean.getCity_name();
                    } else {
                        s = bean.getCity_name();
                    }
                    String gradeName = bean2 != null ? bean2.getCity_name() + "/" : "";
                    // Without an area number, the city's own number is used as areaCode.
                    if (bean.getAreanum() != null && !bean.getAreanum().isEmpty()) {
                        s = s + bean.getAreanum();
                        areaCode = bean.getArea_code();
                        areaUtf_8=gradeName + bean.getCity_name() + "/" + bean.getAreanum();
                    } else {
                        areaCode = bean.getCity_num();
                        areaUtf_8=gradeName + bean.getCity_name();
                    }

                    areainfo.setText(s);
                }
                break;

            case 421:
                if (resultCode == RESULT_OK) {
//                            选择拍照或相册
                    int code=data.getIntExtra("selected",0);
                    // These codes match the ActionItem ids set in getPhotoFromCameraOrAlbum.
                    if(code==1000) {
                        takePhoto();
                    }else if(code==1001){
                        openGallery();
                    }
                } else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_CAMERA) {
                    ToastHelper.showToast("未允许摄像头权限，请设置！");
                }
                break;
        }
    }
    /**
     * Stored as text because it comes from several sources: the loaded store, the location result
     * and the city picker. updatainfo parses it to an int.
     */
    String areaCode = "";
    /**
     * Holds the picked region as names joined with "/".
     */
    String areaUtf_8 = "";

    private void getstoreinfo(){
        // Fills every field from the server so the form starts as the stored store.
        UrlHandle.getstoredetail(storeid, isApply,new StringMsgParser() {
            @Override
            public void onSuccess(String  msg) throws JSONException {
                Log.d("sss", "onSuccess: "+msg);
                item = DataFactory.getInstanceByJson(StoreInfoBean.class, msg);

                // With no speaker id, the row offers binding and hides the test button. Otherwise
                // it shows the id, offers unbinding and shows the test button.
                if(item.getData().getLetoiotId()==null||item.getData().getLetoiotId().isEmpty()){
                    clouldtextbind.setText("点击绑定");
                    bindtest.setVisibility(View.GONE);
                }else {
                    clouldtext.setText(item.getData().getLetoiotId());
                    clouldtextbind.setText("点击解绑");
                    bindtest.setVisibility(View.VISIBLE);
                }
                discountpricelayout.setVisibility(item.getData().getIsEffect()==1?View.GONE:View.GONE);
                if(item.getData().getIsEffect()==1){
                    normaldiscount.setText(item.getData().getComShareDiscountCardRate()+"折");
                    vipdoscount.setText(item.getData().getVipShareDiscountCardRate()+"折");
                    discountrate.setText((item.getData().getServiceRate()*100)+"%");
                }
                cloudlayout.setVisibility(item.getData().getIsEffect()==1?View.GONE:View.GONE);

                // areaCode, shoptypeBean and the coordinates are rebuilt from the loaded data, so
                // submitting without picking again sends the stored values.
                areaCode = item.getData().getAreaCode() + "";
                shoptypeBean=new ShopTypeBean.DataBean();
                shoptypeBean.setName(item.getData().getDealCateMatchRow());
                shoptypeBean.setId(item.getData().getDealCateId());
                longitude=item.getData().getLongitude();
                latitude=item.getData().getLatitude();

                shopname.setText(item.getData().getStoreName());
                telphone.setText(item.getData().getTel());
                peoplephone.setText(item.getData().getMobilePhone());
                connectpeoplename.setText(item.getData().getContact());
                choosetype.setText(item.getData().getDealCateMatchRow());
                areainfo.setText(item.getData().getAreaFullName());
                addressinfo.setText(item.getData().getDetailAddress());
                // Latitude and longitude both at 0 are treated as not yet marked.
                if (item.getData().getLatitude() == 0 && item.getData().getLongitude() == 0) {
                    tagtext.setText("未标注");
                } else {
                    tagtext.setText("已标注(" + item.getData().getLatitude() + "," + item.getData().getLongitude() + ")");
                }
                opentime.setText(item.getData().getOpenHours());
                // The activity radio is driven by the loaded isEffect flag.
                setisactivty(item.getData().getIsEffect()==1);
                storepayisopen.setText(item.getData().getIsOpenPayChannel()== 1?"已开通":"未开通");
                infomationtext.setText(item.getData().getRemark());
                // Loaded photos are stored only as URLs, so a submit does not upload them again.
                if(item.getData().getLicensePhoto()!=null&&!item.getData().getLicensePhoto().isEmpty()){
                    Glide.with(NewStoreActivity.this).load(item.getData().getLicensePhoto())
                            .centerCrop()
                            .into(imgs[0]);
                    deleteimgs[0].setVisibility(View.VISIBLE);
                    upLoadImgBeanArrayList.get(0).setImgurl(item.getData().getLicensePhoto());
                }
                if(item.getData().getStoreLogo()!=null&&!item.getData().getStoreLogo().isEmpty()){
                    Glide.with(NewStoreActivity.this).load(item.getData().getStoreLogo())
                            .centerCrop()
                            .into(imgs[1]);
                    deleteimgs[1].setVisibility(View.VISIBLE);
                    upLoadImgBeanArrayList.get(1).setImgurl(item.getData().getStoreLogo());
                }
//                门店场景照片，满六张时不再保留添加按钮
                if(item.getData().getSupplierImage()!=null&&!item.getData().getSupplierImage().isEmpty()){
                    String[] images=item.getData().getSupplierImage().split(",");
                    // A reload (after binding the speaker) first drops the photos an earlier load
                    // put into both lists, which hold them from index 2 on.
                    adapter.getData().removeAll(upLoadImgBeanArrayList);
                    upLoadImgBeanArrayList.subList(2, upLoadImgBeanArrayList.size()).clear();
                    // Six stored images fill the grid, so the add tile is cleared and hasadd is
                    // set to false before the images are inserted.
                    if(images.length==6){
                        hasadd=false;
                        adapter.setNewData(null);
                    }
                    if(images!=null&&images.length>0){
                        // Inserting at position 0 from the last image backwards keeps the server
                        // order. For "u1,u2,u3", the list ends as [u1, u2, u3, tile].
                        for(int i=images.length-1;i>=0;i--){
                            UpLoadImgBean bean=new UpLoadImgBean();
                            bean.setImgurl(images[i]);
                            bean.setIndex(2);
                            adapter.addData(0,bean);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    // The scene beans are copied into upLoadImgBeanArrayList after the two fixed
                    // slots, leaving out the add tile when it is present.
                    if(!hasadd){
                        upLoadImgBeanArrayList.addAll(adapter.getData());
                    }else{
                        upLoadImgBeanArrayList.addAll(adapter.getData().subList(0,adapter.getData().size()-1));
                    }
                }
            }
            @Override
            public void onFailed(String msg) {
            }
        });
}

    @OnClick(R.id.card_text)
    public void cardtext() {
        // Fetches the service agent and offers to call its phone number.
        UrlHandle.getAgentInfo(new StringMsgParser() {
            @Override
            public void onSuccess(String  msg) throws JSONException {
                Log.d("sss", "onSuccess: "+msg);

                ServiceAgentBean bean= DataFactory.getInstanceByJson(ServiceAgentBean.class,msg);

                DialogFactory.getNewAgentTips("您的服务商:"+bean.getData().getRealName(),NewStoreActivity.this,"温馨提示","修改消费佣金费率需联系您的服务商进行修改","取消","拨打电话", new DialogFactory.onClickListener() {

                    @Override
                    public boolean onClick() {
                        TOOLS.getCallPermission(NewStoreActivity.this,bean.getData().getPhone(),0);
                        return false;
                    }
                });
            }
            @Override
            public void onFailed(String msg) {
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.SelectPhoto event) {
        // Switches picking to a scene photo with the 0.6182965 ratio, then opens the camera or
        // album sheet.
        if(adapter.getData().size()>6){
            ToastHelper.showToast("照片最多只能上传六张");
            return;
        }
        xyscale = 0.6182965f;
        selectimg = 2;
        getPhotoFromCameraOrAlbum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.DelectPhoto item) {
        // The photo is removed from both lists. If the grid was full, the add tile is appended
        // again and hasadd is set back to true.
        adapter.remove(adapter.getData().indexOf(item.getItem()));
        upLoadImgBeanArrayList.remove(upLoadImgBeanArrayList.indexOf(item.getItem()));
        if(!hasadd){
            hasadd=true;
            UpLoadImgBean bean=new UpLoadImgBean();
            bean.setIsdefault(true);
            adapter.addData(bean);
        }
    }

    @Override
    protected void initView() {
        // addoredit must be read here, before initData, because the title and the visible rows
        // depend on it.
        addoredit = getIntent().getIntExtra("addoredit", 1);
        imglist.setHasFixedSize(true);
        imglist.setNestedScrollingEnabled(false);
        imglist.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new SelectImgadapter(R.layout.item_select_img, uploadlist);
        adapter.setActivity(this);
        imglist.setAdapter(adapter);
        // The adapter starts with only the placeholder add tile.
        UpLoadImgBean bean=new UpLoadImgBean();
        bean.setIsdefault(true);
        adapter.addData(bean);

        righttext.setText("取消编辑");
        rightimg.setImageResource(R.mipmap.user_info_edit);
        rightimg.setVisibility(View.GONE);
        righttext.setVisibility(View.GONE);
        // Positions 0 and 1 must exist before anything calls get(0) or get(1).
        upLoadImgBeanArrayList.add(new UpLoadImgBean(0));
        upLoadImgBeanArrayList.add(new UpLoadImgBean(1));
        // Mode 1 hides the activity and pay rows. Any other mode shows them and titles the screen
        // as details.
        if (addoredit == 1) {
            titileview.setText("新增门店");
            canpaylayout.setVisibility(View.GONE);
            isactivitylayout.setVisibility(View.GONE);
        } else {
            titileview.setText("门店详情");
            isactivitylayout.setVisibility(View.VISIBLE);
            canpaylayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ivRight, R.id.ivRight_text})
    public void editornot(View view) {
        switch (view.getId()) {
            case R.id.ivRight:
                rightimg.setVisibility(View.GONE);
                righttext.setVisibility(View.VISIBLE);
                isedit = true;
                addressinfo.setEnabled(true);
                break;
            case R.id.ivRight_text:
                righttext.setVisibility(View.GONE);
                rightimg.setVisibility(View.VISIBLE);
                isedit = false;
                addressinfo.setEnabled(false);
                break;
        }
    }

    @OnClick(R.id.ivBack)
    public void leftclick() {
        finish();
    }

    /**
     * Returns false only for 0x0, tab, line feed, carriage return and chars from 0x20 to 0xD7FF.
     * Every other char, including surrogate halves and chars from 0xE000 up, yields true.
     */
    private static boolean isEmojiCharacter(char codePoint) {
        return !((codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF))) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }
}
