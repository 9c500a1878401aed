/*
 * Edits one advertisement and submits it. The form holds a three-column grid of carousel images,
 * one large call-page image, a scroll text of up to 50 characters and an auto-publish flag. A
 * non-zero "sn" extra loads an existing ad into the form, and results from the picker activities
 * fill or replace images. Submitting checks the form and uploads images that exist only as local
 * Uris. It then sends every URL in one request and deletes the local files. The boolean hasadd is
 * shared by every step that changes the grid: it is true while the grid's last entry is the "add"
 * placeholder, so new images are inserted just before it.
 */
package com.hh.zstseller.advertisement.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hh.zstseller.Bean.AdvertiseinfoBean;
import com.hh.zstseller.Bean.UpLoadImgBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.My.NewShopInfoActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.advertisement.Adapter.ShowAdimgadapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.AndroidWorkaround;
import com.hh.zstseller.untils.BitmapUtil;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.UploadUtil;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.CoustonProgressDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class EditAdActivity extends BaseActivity {
    @BindView(R.id.activity_edit_ad_adtext)
    EditText adtext; //轮播文字

    @BindView(R.id.tvTitle)
    TextView titiletext;


    @BindView(R.id.ivRight_view)
    LinearLayout rightview;


    @BindView(R.id.activity_good_imglist)
    RecyclerView imglist;//轮播图容器
    @BindView(R.id.deleteimg2)
    ImageView deleteimg;//去除通话页广告图按钮
    @BindView(R.id.img2)
    ImageView largerimg; //通话页大图广告
    @BindView(R.id.activity_edit_ad_auto_publish_img)
    ImageView autopublishimg;//自动发布圆圈
    @BindView(R.id.activity_edit_ad_not_auto_publish_img)
    ImageView notautopublishimg;//不自动发布圆圈

    /**
     * Layout params of the root content view, changed in place by possiblyResizeChildOfContent.
     */
    private ViewGroup.LayoutParams frameLayoutParams;
    /**
     * Sent as the publish flag; 1 matches the auto-publish circle being selected, 0 the other one.
     */
    private int isAutoPublish = 1;//是否自动发布 0 1
    private ShowAdimgadapter adapter;//轮播图适配器
    private ArrayList<UpLoadImgBean> uploadlist = new ArrayList<>();//需要显示的轮播图
    private UpLoadImgBean largerimgbean; //需要显示的大广告图

    /**
     * Request code whose result (an "itemlist" extra plus "isedit") is handled in
     * onActivityResult.
     */
    public static final int SETIMGSMALL = 4097;//修改轮播图
    public static final int SETIMGLARGER = 4098;//修改通话页大广告图

    private View mChildOfContent;
    /**
     * Last height applied to the content view; starts at 0, so the first layout pass always
     * applies a height.
     */
    private int usableHeightPrevious;

    private boolean isedit = false; //是否为修改信息 默认否

    /**
     * Keeps the content view's height equal to the visible window area on each layout pass.
     */
    ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            possiblyResizeChildOfContent();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_ad);
        ButterKnife.bind(this);
        // Both the view and its layout params come from the same root, so the resize code changes
        // this view's own params.
        mChildOfContent = findViewById(R.id.activity_edit_ad_layout);
        frameLayoutParams = findViewById(R.id.activity_edit_ad_layout).getLayoutParams();

        // The resize listener is only installed on devices reported to have a navigation bar.
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) { //resize
            addcontentlistener();
        }
        // initView must run before initData because it reads the "sn" and "isModifyLog" extras
        // that initData uses.
        initView();
        initData();
        initLister();
    }


    /**
     * 初始化监听
     */
    private void initLister() {
        if (adtext == null) {
            adtext = (EditText) findViewById(R.id.activity_edit_ad_adtext);
        }
        // The first touch on the scroll-text box removes the layout listener, so from then on the
        // content view keeps its last height, even while the keyboard is open. Returning false
        // lets the EditText handle the touch normally.
        adtext.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (listener != null) {
                    mChildOfContent.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
                }
                return false;
            }
        });
    }

    public void addcontentlistener() {
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        // The height is only reassigned when it changes, so the requestLayout it triggers does not
        // set off an endless chain of layout passes.
        if (usableHeightNow != usableHeightPrevious) {
            frameLayoutParams.height = usableHeightNow;
            mChildOfContent.requestLayout();//请求重新布局
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();//获取当前界面可视部分
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // r.bottom is the bottom edge of the visible frame, which is used directly as the height.
        // When a keyboard covers the lower part of the screen, this value shrinks and the view is
        // resized to end above it.
        return r.bottom;//返回当前界面可视部分高度
    }

    /**
     * Handles a carousel image being deleted from the grid. If the grid was full and had no
     * placeholder, a new "add" placeholder is appended so more images can be chosen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.DelectPhoto msg) {
        adapter.remove(adapter.getData().indexOf(msg.getItem()));
        if (!hasadd) {
            hasadd = true;
            UpLoadImgBean upLoadImgBean = new UpLoadImgBean();
            upLoadImgBean.setIsdefault(true);
            adapter.addData(upLoadImgBean);
        }
    }


    /**
     * 0 means a new ad. Otherwise it is the id of the ad being edited, sent back with the submit.
     */
    private int sn = 0; //当前编辑的广告 数据库id
    private int isModifyLog = 0;
    @Override
    protected void initData() {
        // Only an existing ad is loaded; a new ad keeps the single placeholder from initView.
        if (sn != 0) {
            UrlHandle.getaddetail(sn, isModifyLog, new StringMsgParser() {
                @Override
                public void onSuccess(String response) throws JSONException {
                    Log.d("result", "onSuccess: " + response);
                    AdvertiseinfoBean advertiseinfoBean = DataFactory.getInstanceByJson(AdvertiseinfoBean.class, response);
                    for (int i = 0; i < advertiseinfoBean.getImgArray().size(); i++) { //广告图初始化
                        UpLoadImgBean upLoadImgBean = new UpLoadImgBean();
                        upLoadImgBean.setImgurl(advertiseinfoBean.getImgArray().get(i).getImghref());
                        upLoadImgBean.setUrl(advertiseinfoBean.getImgArray().get(i).getTargethref());
                        // Loaded images go before the placeholder while it exists, so it stays
                        // last.
                        if (hasadd) {
                            adapter.addData(adapter.getData().size() - 1, upLoadImgBean);
                        } else {
                            adapter.addData(upLoadImgBean);
                        }
                    }
                    // Example: six loaded images plus the placeholder make seven entries, and
                    // nothing is removed. With seven loaded images there are eight entries, so the
                    // last entry (the placeholder) is removed and hasadd becomes false.
                    if (adapter.getData().size() > 7) {
                        adapter.remove(adapter.getData().size() - 1);
                        hasadd = false;
                    }
                    adapter.notifyDataSetChanged();

                    Glide.with(EditAdActivity.this).load(advertiseinfoBean.getBackground().getImghref()).into(largerimg);//通信页广告初始化
                    // A loaded background has only a remote URL and no Uri, so submit does not
                    // upload it again.
                    largerimgbean = new UpLoadImgBean();
                    largerimgbean.setImgurl(advertiseinfoBean.getBackground().getImghref());
                    hasadvertiseimg = true;
                    deleteimg.setVisibility(View.VISIBLE);

                    adtext.setText(advertiseinfoBean.getData().getScrollText());

                    // The stored publish state drives both the flag and the two selection circles.
                    // Any value other than 0 or 1 leaves the default of 1.
                    switch (advertiseinfoBean.getData().getPublishState()) {
                        case 0:
                            isAutoPublish = 0;
                            autopublishimg.setImageResource(R.mipmap.shop_type_not_select);
                            notautopublishimg.setImageResource(R.mipmap.shop_type_select);
                            break;
                        case 1:
                            isAutoPublish = 1;
                            autopublishimg.setImageResource(R.mipmap.shop_type_select);
                            notautopublishimg.setImageResource(R.mipmap.shop_type_not_select);
                            break;
                    }

                }

                // On failure the user is told and the screen closes, so an incomplete form is never
                // submitted over the existing ad.
                @Override
                public void onFailed(String error_msg) {
                    finish();
                }
            });
        }
    }


    //设置通话页广告图
    @OnClick({R.id.shop_logo_layout, R.id.edit_larger_img})
    public void setoreditadvertise() {
        // The current image is passed along when there is one, so the picker can start from it.
        if (hasadvertiseimg) {
            startActivityForResult(new Intent(this, AdImgSetLargerActivity.class).putExtra("item", largerimgbean), SETIMGLARGER);
        } else {
            startActivityForResult(new Intent(this, AdImgSetLargerActivity.class), SETIMGLARGER);
        }
    }

    @OnClick(R.id.ivLeft)
    public void backclick() {
        finish();
    }

    @OnClick(R.id.deleteimg2)
    public void deleteimg() {
        // Clearing hasadvertiseimg along with the bean makes submit reject the form until a new
        // image is chosen.
        largerimgbean = null;
        deleteimg.setVisibility(View.GONE);
        largerimg.setImageURI(null);
        largerimg.setImageDrawable(null);
        hasadvertiseimg = false;
    }

    @OnClick(R.id.preview_advertise)
    public void previewadvertise() {
        if (largerimgbean != null) {
            Intent intent = new Intent();
            // A locally picked Uri takes priority over a remote URL, because a new pick replaces
            // the loaded bean and that bean has no URL.
            if (largerimgbean.getImg() != null) {
                intent.setData(largerimgbean.getImg());
                intent.setClass(this, PreViewAdActivity.class);
                startActivity(intent);
            } else if (largerimgbean.getImgurl() != null) {
                intent.putExtra("imgurl", largerimgbean.getImgurl());
                intent.setClass(this, PreViewAdActivity.class);
                startActivity(intent);
            } else {
                ToastHelper.showToast("预览图片失败！");
            }
        } else {
            ToastHelper.showToast("预览图片失败！");
        }
    }


    /**
     * 设置广告推送状态
     *
     * @param view view
     */
    @OnClick({R.id.activity_edit_ad_auto_publish, R.id.activity_edit_ad_not_auto_publish})
    public void setifautopublish(View view) {
        switch (view.getId()) {
            case R.id.activity_edit_ad_auto_publish:
                isAutoPublish = 1;
                autopublishimg.setImageResource(R.mipmap.shop_type_select);
                notautopublishimg.setImageResource(R.mipmap.shop_type_not_select);
                break;
            case R.id.activity_edit_ad_not_auto_publish:
                isAutoPublish = 0;
                autopublishimg.setImageResource(R.mipmap.shop_type_not_select);
                notautopublishimg.setImageResource(R.mipmap.shop_type_select);
                break;
        }
    }

    private boolean hasadd = true;
    private boolean hasadvertiseimg = false;//是否有广告

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SETIMGLARGER:
                    // A result with no Uri leaves the current large image unchanged.
                    Uri uri = data.getData();
                    if (uri != null) {
                        hasadvertiseimg = true;
                        largerimgbean = new UpLoadImgBean();
                        largerimgbean.setImg(uri);
                        largerimg.setImageURI(uri);
                        deleteimg.setVisibility(View.VISIBLE);
                    }
                    break;
                case SETIMGSMALL:
                    // This is a local variable separate from the isedit field. When true, the
                    // first returned bean replaces the grid entry at the index stored in that
                    // bean. Otherwise every returned bean is added.
                    Boolean isedit = data.getBooleanExtra("isedit", false);
                    ArrayList<UpLoadImgBean> upe = (ArrayList<UpLoadImgBean>) data.getSerializableExtra("itemlist");
                    if (isedit) {
                        adapter.setData(upe.get(0).getIndex(), upe.get(0));
                    } else {
                        for (int i = 0; i < upe.size(); i++) {
                            if (hasadd) {
                                adapter.addData(adapter.getData().size() - 1, upe.get(i));
                            } else {
                                adapter.addData(upe.get(i));
                            }
                        }
                    }
                    // The same overflow rule as in initData: above seven entries the last one is
                    // dropped and hasadd becomes false.
                    if (adapter.getData().size() > 7) {
                        adapter.remove(adapter.getData().size() - 1);
                        hasadd = false;
                    }
                    break;
            }
        }
    }

    @Override
    protected void initView() {
        sn = getIntent().getIntExtra("sn", 0); //不为零表示修改
        isModifyLog = getIntent().getIntExtra("isModifyLog", 0);

        titiletext.setText("广告编辑");
        rightview.setVisibility(View.GONE);
        imglist.setHasFixedSize(true);
        imglist.setNestedScrollingEnabled(false);
        imglist.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new ShowAdimgadapter(R.layout.item_select_img, uploadlist);
        adapter.setActivity(this);
        // The grid starts with only the "add" placeholder, marked by isdefault, which every later
        // step keeps as the last entry.
        UpLoadImgBean bean = new UpLoadImgBean();
        bean.setIsdefault(true);
        adapter.addData(bean);
        adapter.bindToRecyclerView(imglist);

        InputFilter filter = new InputFilter() {
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                // If any character in the inserted text matches, returning "" rejects the whole
                // insertion, not just that character. Returning null keeps the input as typed.
                if (emojiMatcher.find()) {
                    ToastHelper.showToast("不支持输入表情");
                    return "";
                }
                return null;
            }
        };
        // The length filter caps the scroll text at 50 characters after the emoji filter has run.
        adtext.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(50)});
    }


    //***********************************上传*****************************************

    private int uploadsuccess = 0;
    /**
     * Collects the URLs of uploaded images, which are then assigned to the beans that lack a URL.
     */
    private ArrayList<String> filepaths;
    private int uploadimglength = 0;
    private boolean showloading = false;

    public static void deleteUri(Context context, Uri uri) {
        if (uri.toString().startsWith( "content://")  ){
            context.getContentResolver().delete(uri, null, null);
        }else {
            File file=new File(BitmapUtil.getRealFilePath(context,uri));
            if (file.exists()&&file.isFile()){
                file.delete();
            }
        }
    }

    /**
     * The carousel images in grid order, followed by the large image as the last element;
     * updataadinfo depends on this order.
     */
    private ArrayList<UpLoadImgBean> upLoadImgBeanArrayList = new ArrayList<>();

    @OnClick(R.id.activity_edit_ad_submit)
    public void submit() {
        // With the placeholder present, fewer than two entries means no carousel image has been
        // chosen.
        if (adapter.getData().size() < 2) {
            ToastHelper.showToast("轮播图不能为空！");
            return;
        }
        if (!hasadvertiseimg) {
            ToastHelper.showToast("通话页广告不能为空！");
            return;
        }
        if (adtext.getText().toString().isEmpty()) {
            ToastHelper.showToast("轮播文字不能为空！");
            return;
        }

        ArrayList<File> uploadfilelist = new ArrayList<>();
        upLoadImgBeanArrayList.clear();
        boolean hasimg = false;
        for (UpLoadImgBean item : adapter.getData()) {
            if (!item.isIsdefault()) {
                upLoadImgBeanArrayList.add(item);
            }
        }
        // The large image is appended last so that updataadinfo can treat the final element as the
        // background.
        upLoadImgBeanArrayList.add(largerimgbean);
        // 每次提交重新统计需要上传的图片
        uploadimglength = 0;
        showloading = false;
        for (UpLoadImgBean item : upLoadImgBeanArrayList) {
            // A bean with no URL, or an empty one, still needs uploading. If it also has no local
            // Uri, the submit stops before any upload starts.
            if (item.getImgurl() == null || (item.getImgurl() != null && item.getImgurl().isEmpty())) {
                if (item.getImg() != null) { //有照片
                    if (!showloading) {
                        CoustonProgressDialog.creatDialog(this, "正在上传图片...", true);
                        showloading = true;
                    }
                    // Each local image is compressed with a limit of 1500 before it is uploaded.
                    uploadfilelist.add(BitmapUtil.compressImage(TOOLS.getFileByUri(EditAdActivity.this, item.getImg()), 1500));
                    hasimg = true;
                    uploadimglength++;
                } else {
                    ToastHelper.showToast("请上传门店相关图片！");
                    CoustonProgressDialog.closeDialog();
                    return;
                }
            }
        }

        if (hasimg) {
            uploadsuccess = 0;
            if (filepaths == null) {
                filepaths = new ArrayList<>();
            } else {
                filepaths.clear();
            }
            for (int i = 0; i < uploadfilelist.size(); i++) {
                UploadUtil.getInstance().setPath("zstuserinfo/");
                // The file name is the current time followed by "img" and the upload's position,
                // so files from one submit get different names.
                UploadUtil.getInstance().uploadimg(this, System.currentTimeMillis() + "img" + i + ".png", uploadfilelist.get(i).getPath(), new UploadUtil.uploadcallback() {
                    @Override
                    public void onsuccess(String url) {
                        Log.d("ss", "onsuccess: 上传成功");
                        uploadsuccess++;
                        filepaths.add(url);
                        // The URLs are kept sorted with NewShopInfoActivity.Sortimg before being
                        // assigned in list order to the beans without a URL.
                        Collections.sort(filepaths, new NewShopInfoActivity.Sortimg());
                        if (uploadsuccess == uploadimglength) {
                            CoustonProgressDialog.closeDialog();
                            // If any upload failed, fewer URLs than expected were collected, so
                            // nothing is submitted. Example: three uploads where one fails give
                            // two URLs, which is less than three.
                            if (filepaths.size() < uploadimglength) {
                                return;
                            }
                            int index = 0;
                            for (UpLoadImgBean item : upLoadImgBeanArrayList) {
                                if (item.getImgurl() == null || (item.getImgurl() != null && item.getImgurl().isEmpty())) {
                                    item.setImgurl(filepaths.get(index));
                                    index++;
                                }
                            }
                            updataadinfo();
                        }
                    }

                    @Override
                    public void failer(String error) {
                        ToastHelper.showToast(error);
                        // A failure still counts toward uploadsuccess, so the progress dialog
                        // closes once every upload has answered.
                        uploadsuccess++;
                        if (uploadsuccess == uploadimglength) {
                            CoustonProgressDialog.closeDialog();
                        }
                    }
                });
            }
        } else {
            updataadinfo(); //上传广告信息
        }
    }

    private void updataadinfo() {
        StringBuffer stringBuffer = new StringBuffer();
        // Every element except the last (the large image) becomes "imgurl;" or "imgurl$$link;".
        // Example: images a (link x) and b (no link) give "a$$x;b;".
        if (upLoadImgBeanArrayList.size() > 1) {
            for (int i = 0; i < upLoadImgBeanArrayList.size() - 1; i++) {
                stringBuffer.append(upLoadImgBeanArrayList.get(i).getImgurl());
                if (upLoadImgBeanArrayList.get(i).getUrl() != null && !upLoadImgBeanArrayList.get(i).getUrl().isEmpty()) {
                    stringBuffer.append("$$" + upLoadImgBeanArrayList.get(i).getUrl() + ";");
                } else {
                    stringBuffer.append(";");
                }
            }
        }
        // sn 0 is sent as an empty id for a new ad. The large image's URL is taken from the list's
        // last element.
        UrlHandle.editorsetAdvertise(sn == 0 ? "" : sn + "", stringBuffer.toString(),              upLoadImgBeanArrayList.get(upLoadImgBeanArrayList.size() - 1).getImgurl(), adtext.getText().toString(), isAutoPublish, new StringMsgParser() {
            @Override
            public void onSuccess(String response) throws JSONException {
                Log.d("sss", "onSuccess: "+response);
                ToastHelper.showToast("提交审核成功！");
                // After a successful submit, the local copies of picked images are deleted, since
                // the server now has the uploaded versions.
                for (UpLoadImgBean item : upLoadImgBeanArrayList) {
                    if (item.getImg() != null) {
                        deleteUri(EditAdActivity.this, item.getImg());
                    }
                }
                finish();
            }

            @Override
            public void onFailed(String error_msg) {

            }
        });
    }
}
