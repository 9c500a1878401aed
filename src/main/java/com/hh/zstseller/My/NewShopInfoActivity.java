/*
 * Lets a merchant review and edit their shop profile and submit it for approval. On creation it
 * builds the photo grid and the three fixed photo slots, then loads the current shop from the
 * server and fills every field, slot and grid photo from it. Child screens for type, description,
 * area, map location, photo source and cropping report back through onActivityResult, and the
 * grid's add and delete taps arrive over EventBus. All images live in upLoadImgBeanArrayList:
 * positions 0–2 are the licence, logo and store slots, and later positions are scene photos. On
 * commit, images that exist only locally are compressed and uploaded first, the returned paths are
 * written back in order, and only then is the profile sent.
 */
package com.hh.zstseller.My;

import android.content.Intent;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hh.zstseller.Bean.NewShopInfoBean;
import com.hh.zstseller.Bean.ShopTypeBean;
import com.hh.zstseller.Bean.UpLoadImgBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.Member.getCityInfoActivity;
import com.hh.zstseller.My.adapter.SelectImgadapter;
import com.hh.zstseller.R;
import com.hh.zstseller.advertisement.activity.EditAdActivity;
import com.hh.zstseller.db.external.regionCodeBean;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.ActionItem;
import com.hh.zstseller.untils.BitmapUtil;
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

public class NewShopInfoActivity extends BaseActivity {
    @BindView(R.id.shop_name)
    TextView shopname;
    @BindView(R.id.connect_people_phone)
    EditText peoplephone;
    @BindView(R.id.activity_new_shop_info_area)
    TextView areainfo;
    @BindView(R.id.activity_address_info)
    EditText addressinfo;
    @BindView(R.id.activity_new_shop_info_tag_type_text)
    TextView choosetype;
    @BindView(R.id.activity_new_shop_info_shop_infomation_text)
    TextView infomationtext;
    @BindView(R.id.activity_new_shop_info_tag_location_text)
    TextView tagtext;
    /**
     * Image views for the three fixed slots; index i matches position i of upLoadImgBeanArrayList,
     * imgsbg and deleteimgs.
     */
    @BindViews({R.id.img1, R.id.img2, R.id.img3})
    ImageView[] imgs;
    @BindViews({R.id.img1bg, R.id.img2bg, R.id.img3bg})
    ImageView[] imgsbg;
    @BindView(R.id.tvTitle)
    TextView titileview;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.ivRight)
    ImageView rightimg;
    @BindView(R.id.acitivty_new_shop_info_id)
    TextView shopinfoid;

    /**
     * Delete buttons for the three fixed slots, made visible only while the slot shows an image.
     */
    @BindViews({R.id.deleteimg1, R.id.deleteimg2, R.id.deleteimg3})
    ImageView[] deleteimgs;

    /**
     * Shop profile as last loaded; null until getshopinfo succeeds. updatainfo and the area and
     * location results all need it, and the picked area code and coordinates are written into it
     * so that the submit sends them.
     */
    private NewShopInfoBean item;
    /**
     * Selected shop type, built from the loaded profile when it has a type name, or replaced by
     * ChooseShopTypeActivity's result.
     */
    private ShopTypeBean.DataBean shoptypeBean;
    /**
     * Gates the image, area, location, delete and commit handlers; starts true and is toggled by
     * editornot.
     */
    private boolean isedit = true;


    private final int SELECT_TYPE = 4098;
    private final int EDIT_INFO_MATION = 4099;
    private final int LOCATION_MSG = 4097;
    public final int REQUEST_CODE_CLIP_PHOTO = 769;
    @BindView(R.id.activity_good_imglist)
    RecyclerView imglist;
    private SelectImgadapter adapter;
    /**
     * Target of the next picked image: 0–2 are the fixed slots, and 3 means a new scene photo for
     * the grid.
     */
    private int selectimg = 0;
    /**
     * Every image the submit uses, in order: positions 0–2 are created empty in initView for the
     * fixed slots, and scene photos follow. An entry with a non-empty imgurl is already on the
     * server; an entry with only a local img Uri still has to be uploaded.
     */
    private ArrayList<UpLoadImgBean> upLoadImgBeanArrayList = new ArrayList<>();
    /**
     * Uris picked through IPicker; these are the user's own files, so they are excluded from the
     * deletion that follows a successful submit.
     */
    private final ArrayList<Uri> galleryuris = new ArrayList<>();
    /**
     * Width/height ratio handed to ClipImgActivity as the xyscale extra; it is set for each slot
     * before the photo source opens.
     */
    private float xyscale = 1.0f;
    /**
     * Upload callbacks received so far, successes and failures alike, compared against
     * uploadimglength to detect the end of a batch.
     */
    private int uploadsuccess = 0;
    private int uploadimglength = 0;
    /**
     * Server paths returned by the successful uploads of the current batch, kept sorted by the
     * index embedded in each file name.
     */
    private ArrayList<String> filepaths;
    private boolean showloading = false;
    /**
     * Makes the square-slot sizing in onWindowFocusChanged run only once.
     */
    private boolean isresize=false;
    private ImageCaptureManager captureManager; // 相机拍照处理类
    String areaCode = "";//区域编码
    String areaUtf_8 = "";//区域不带编码
    public final int REQUEST_CODE_GALLERY = 257;//相册
    private boolean ifselectmustimg=false;//是否是选择三张必须上传的图片
    /**
     * Backing list handed to the adapter; after that, the code reads it only through
     * adapter.getData().
     */
    private ArrayList<UpLoadImgBean> uploadlist=new ArrayList<>();
    /**
     * True while the grid ends with the add placeholder entry (isdefault true). Grid size checks
     * count that entry, so every limit differs by one depending on this flag.
     */
    private boolean hasadd=true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding has to come before initView, which touches the bound views; initView also
        // creates the three fixed-slot entries that the asynchronous getshopinfo callback later
        // fills.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_shop_info);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * 拍照或开相册
     */
    public void getPhotoFromCameraOrAlbum() {
        // Opens the action sheet with two choices. onActivityResult reads the chosen id back under
        // request code 421 as selected: 1000 means camera and 1001 means gallery.
        Intent intent = new Intent(this, ActionSheetActivity.class);
        ArrayList list = new ArrayList<>();
        list.add(new ActionItem(1000, "拍 照", 0));
        list.add(new ActionItem(1001, "从手机相册选择", 1));
        intent.putParcelableArrayListExtra("actionList", list);
        intent.putExtra("actionList", list);
        startActivityForResult(intent, 421);
    }

    /**
     * The result returns under SELECT_TYPE and carries the chosen ShopTypeBean.DataBean as item.
     */
    @OnClick(R.id.activity_new_shop_info_tag_type_text)
    public void shopinfotype() {
        startActivityForResult(new Intent(this, ChooseShopTypeActivity.class), SELECT_TYPE);
    }

    /**
     * Passes the current description so that the editor starts from it; the edited text comes back
     * as infotext.
     */
    @OnClick(R.id.activity_new_shop_info_shop_infomation_text)
    public void editshopinfomation() {
        startActivityForResult(new Intent(this, EditShopMessageActivity.class).putExtra("info", infomationtext.getText().toString()), EDIT_INFO_MATION);
    }

    /**
     * Submits the profile while editing is on. It needs a detail address and at least three grid
     * entries, and the placeholder counts while it is present. Local-only images are compressed
     * and uploaded in one batch; when none need uploading, the profile goes straight to
     * updatainfo.
     */
    @OnClick(R.id.activity_new_shop_info_commit)
    public void shopcommit() {
        if (isedit) {
            if(addressinfo.getText().toString().isEmpty()){
                ToastHelper.showToast("门店详细地址不能为空！");
                return ;
            }
            if(adapter.getData().size()<3){
                ToastHelper.showToast("门店场景照片不能少于2张！");
            }else {
                // Reset on each commit so that a second tap starts a fresh batch count and a fresh
                // progress dialog.
                uploadimglength = 0;
                showloading = false;
                boolean isupload = false;
                ArrayList<File> files = new ArrayList<File>();
                // Entries that already hold a server URL are skipped. Any entry with neither a URL
                // nor a local Uri aborts the commit, for example a fixed slot that was never
                // filled or was cleared.
                for (int i = 0; i < upLoadImgBeanArrayList.size(); i++) {
                    if ((upLoadImgBeanArrayList.get(i).getImgurl() != null && !upLoadImgBeanArrayList.get(i).getImgurl().isEmpty())) {
                        continue;
                    }
                    if(upLoadImgBeanArrayList.get(i).getImg()==null){
                        ToastHelper.showToast("请上传门店相关图片！");
                        CoustonProgressDialog.closeDialog();
                        return;
                    }
                    isupload = true;
                    if (!showloading) {
                        CoustonProgressDialog.creatDialog(NewShopInfoActivity.this, "正在上传图片...", true);
                        showloading = true;
                    }
                    // Each local image is resolved to a file and compressed through
                    // BitmapUtil.compressImage with 1500 before upload; files keeps the order of
                    // upLoadImgBeanArrayList.
                    files.add(BitmapUtil.compressImage(TOOLS.getFileByUri(NewShopInfoActivity.this, upLoadImgBeanArrayList.get(i).getImg()), 1500));
                    uploadimglength += 1;
                }
                if (isupload) {
                    uploadsuccess = 0;
                    if (filepaths == null) {
                        filepaths = new ArrayList<>();
                    }
                    filepaths.clear();
                    // Each file is named from the current millis, "img", its batch index i and
                    // ".png", so that Sortimg can put the returned paths back into batch order.
                    for (int i = 0; i < files.size(); i++) {
                        UploadUtil.getInstance().setPath("zstuserinfo/");
                        UploadUtil.getInstance().uploadimg(NewShopInfoActivity.this, System.currentTimeMillis() + "img" + i + ".png", files.get(i).getPath(), new UploadUtil.uploadcallback() {

                            @Override
                            public void onsuccess(String msg) {
                                Log.d("ss", "onsuccess: 上传成功");
                                // The list is re-sorted after every addition so that its order
                                // follows the batch index, not the order of arrival. For example,
                                // paths ending in img10.png and img2.png sort as 2 then 10,
                                // because the numbers are compared as integers.
                                uploadsuccess += 1;
                                filepaths.add(msg);
                                Collections.sort(filepaths, new Sortimg());

                                // The batch ends once successes and failures together equal
                                // uploadimglength. If any upload failed, filepaths is shorter than
                                // the batch, and the submit is dropped without touching the
                                // entries.
                                if (uploadsuccess == uploadimglength) {
                                    CoustonProgressDialog.closeDialog();
                                    if (filepaths.size() < uploadimglength) {
                                        return;
                                    }
                                    // Walks the entries with the same skip rule as the collecting
                                    // loop, so the n-th entry without a URL gets the n-th sorted
                                    // path. Example: slots 0 and 2 are local and slot 1 is remote,
                                    // so slot 0 gets the img0 path and slot 2 gets the img1 path.
                                    int num = 0;
                                    for (int j = 0; j < upLoadImgBeanArrayList.size(); j++) {
                                        if ((upLoadImgBeanArrayList.get(j).getImgurl() != null && !upLoadImgBeanArrayList.get(j).getImgurl().isEmpty())) {
                                            continue;
                                        }
                                        upLoadImgBeanArrayList.get(j).setImgurl(filepaths.get(num));
                                        num += 1;
                                    }
                                    updatainfo();
                                }

                            }

                            @Override
                            public void failer(String msg) {
                                // A failure still counts toward the batch total, so the dialog
                                // closes when the last callback arrives; no submit follows.
                                ToastHelper.showToast(msg);
                                uploadsuccess += 1;
                                if (uploadsuccess == uploadimglength) {
                                    CoustonProgressDialog.closeDialog();
                                }
                            }
                        });

                    }
                } else {
                    updatainfo();
                }
            }
        }
    }

    /**
     * Makes each fixed slot square by setting its height to its measured width. This waits for
     * window focus because measured sizes are zero before layout. imgs[i] and imgsbg[i] share one
     * LayoutParams object.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(!isresize){
            isresize=true;
            for(int i=0;i<imgs.length;i++){
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imgs[i].getLayoutParams();
                lp.height = imgs[i].getMeasuredWidth();
                imgs[i].setLayoutParams(lp);
                imgsbg[i].setLayoutParams(lp);
            }
        }
    }



    /**
     * Sends the profile once every image has a server URL. Positions 0–2 go as separate arguments,
     * while area code and coordinates are read from item, which the area and location results
     * update. If item is null, the shop was never loaded and only a network-error toast appears.
     */
    private void updatainfo() {
        if (item != null) {
            StringBuffer buffer =new StringBuffer();
            // Joins the scene photo URLs from position 3 onward with commas. Example: URLs a and b
            // build "a,b,", and the substring in the call trims it to "a,b".
            for(int i=3;i<upLoadImgBeanArrayList.size();i++){
                buffer.append(upLoadImgBeanArrayList.get(i).getImgurl()+",");
            }
            String typename = "";
            String typeid = "";
            if (shoptypeBean != null) {
                typename = shoptypeBean.getName();
                typeid = shoptypeBean.getId() + "";
            }
            UrlHandle.editshopinfo(peoplephone.getText().toString(), infomationtext.getText().toString(), typename, typeid, shopname.getText().toString()
                    , addressinfo.getText().toString(), areainfo.getText().toString(), addressinfo.getText().toString(), item.getData().getShop().getAreaCode(),
                    item.getData().getShop().getLongitude(), item.getData().getShop().getLatitude(), upLoadImgBeanArrayList.get(0).getImgurl(),
                    upLoadImgBeanArrayList.get(1).getImgurl(),upLoadImgBeanArrayList.get(2).getImgurl(),buffer.toString().substring(0,buffer.toString().length()-1) ,new StringMsgParser() {
                        @Override
                        public void onSuccess(String msg) throws JSONException {
                            ToastHelper.showToast("上传成功，等待审核通过！");
                            CoustonProgressDialog.closeDialog();
                            // Posts RefreshShopInfo on the default EventBus so that subscribers
                            // can reload the shop data before this screen closes.
                            EventBus.getDefault().post(new Event.RefreshShopInfo());

                            // Local image Uris from cropping and the camera (not the gallery
                            // originals) are deleted only after a successful submit.
                            for(UpLoadImgBean item:upLoadImgBeanArrayList){
                                if(item.getImg()!=null && !galleryuris.contains(item.getImg()))
                                EditAdActivity.deleteUri(NewShopInfoActivity.this, item.getImg());
                            }
                            finish();
                        }

                        @Override
                        public void onFailed(String msg) {
                            // On failure only the dialog closes; the screen stays open with its
                            // edits, so the user can commit again.
                            CoustonProgressDialog.closeDialog();
                        }
                    });
        } else {
            ToastHelper.showToast("网络异常，请稍后重试！");
        }
    }

    @OnClick(R.id.activity_new_shop_info_area)
    public void selectarea() {
        // The area picker is opened with type 1 and answers under request code 555.
        if (isedit)
            startActivityForResult(new Intent(NewShopInfoActivity.this, getCityInfoActivity.class).putExtra("type", 1), 555);
    }

    @OnClick({R.id.deleteimg1,R.id.deleteimg2,R.id.deleteimg3})
    public void deleteimg(View view) {
        // Empties one fixed slot: the image view, its delete button, and both the server URL and
        // the local Uri of the matching entry. A slot cleared this way blocks shopcommit until it
        // is refilled.
        if (isedit) {
                switch (view.getId()){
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
    }

    /**
     * Tap on a fixed slot; emptiness is judged by whether the ImageView holds a drawable. An empty
     * slot records the slot and its crop ratio, then opens the camera/gallery choice. A filled
     * slot opens a full preview instead, from the local Uri when the entry has no server URL yet,
     * and from that URL otherwise.
     */
    @OnClick({R.id.business_licence_layout, R.id.shop_logo_layout, R.id.store_photo_layout})
    public void selectimgtoupdata(View view) {
        if (isedit) {
            switch (view.getId()) {
                case R.id.business_licence_layout:
                    if (imgs[0].getDrawable() == null) {
                        ifselectmustimg=true;
                        // Each slot passes its own ratio to the cropper through xyscale; the store
                        // photo uses the same ratio as the scene photos.
                        xyscale = 1.4285715f;
                        selectimg = 0;
                        getPhotoFromCameraOrAlbum();
                    } else {
                        if(upLoadImgBeanArrayList.get(0).getImgurl().isEmpty()){
                            showimg(upLoadImgBeanArrayList.get(0).getImg());
                        }else {
                            showimg(upLoadImgBeanArrayList.get(0).getImgurl());
                        }

                    }
                    break;
                case R.id.shop_logo_layout:
                    if (imgs[1].getDrawable() == null) {
                        xyscale = 1.0f;
                        selectimg = 1;
                        ifselectmustimg=true;
                        getPhotoFromCameraOrAlbum();

                    } else {
                        if(upLoadImgBeanArrayList.get(1).getImgurl().isEmpty()){
                            showimg(upLoadImgBeanArrayList.get(1).getImg());
                        }else {
                            showimg(upLoadImgBeanArrayList.get(1).getImgurl());
                        }
                    }
                    break;
                case R.id.store_photo_layout:
                    if (imgs[2].getDrawable() == null) {
                        xyscale = 0.6182965f;
                        selectimg = 2;
                        ifselectmustimg=true;
                        getPhotoFromCameraOrAlbum();

                    } else {
                       if(upLoadImgBeanArrayList.get(2).getImgurl().isEmpty()){
                            showimg(upLoadImgBeanArrayList.get(2).getImg());
                        }else {
                            showimg(upLoadImgBeanArrayList.get(2).getImgurl());
                        }
                    }
            }
        }
    }

    /**
     * Downloads the image through Glide into a cached file. The download blocks on get(), which is
     * why it runs in doInBackground, and the file then opens in ImageUtil.showImage on the UI
     * thread. Integer.MIN_VALUE is Glide's original-size value, so the image is not scaled. Any
     * exception is swallowed and yields null, and then nothing is shown.
     */
    private void showimg(Uri o) {
        new AsyncTask<Uri, Void, File>() {
            @Override
            protected File doInBackground(Uri... params) {
                try {
                    return Glide.with(NewShopInfoActivity.this)
                            .load(params[0])
                            .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();
                } catch (Exception e) {}
                return null;
            }

            @Override
            protected void onPostExecute(File result) {
                super.onPostExecute(result);
                if (result != null) {
                    ImageUtil.showImage(NewShopInfoActivity.this,result.getPath());
                }
            }
        }.execute(o);
    }

    /**
     * Same as the Uri overload, but for server URLs.
     */
    private void showimg(String o) {
        new AsyncTask<String, Void, File>() {
            @Override
            protected File doInBackground(String... params) {
                try {
                    return Glide.with(NewShopInfoActivity.this)
                            .load(params[0])
                            .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();
                } catch (Exception e) {}
                return null;
            }

            @Override
            protected void onPostExecute(File result) {
                super.onPostExecute(result);
                if (result != null) {
                    ImageUtil.showImage(NewShopInfoActivity.this,result.getPath());
                }
            }
        }.execute(o);
    }

    /**
     * 保存拍照照片的地址值以及裁剪后图片地址值
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // captureManager holds the pending camera photo path that the camera result under request
        // code 1 reads back; saving it lets that path survive the activity being recreated. This
        // relies on initData having created captureManager.
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 恢复拍照照片的地址值以及裁剪后图片地址值
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        captureManager.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    /**
     * Runs from onCreate after initView, so the adapter and the three slot entries already exist
     * when the profile callback fills them.
     */
    @Override
    protected void initData() {
        getshopinfo();
        captureManager = new ImageCaptureManager(this);
    }


    @OnClick(R.id.activity_new_shop_info_tag_location_layout)
    public void locationtag(View view) {
        if (isedit) {
            Intent intent = new Intent();
            intent.setClass(this, LocationActivity.class);
            intent.putExtra("location", true);
            if(item!=null&&item.getData()!=null&&item.getData().getShop()!=null) {
                intent.putExtra("latitude", item.getData().getShop().getLatitude());
                intent.putExtra("longitude", item.getData().getShop().getLongitude());
                intent.putExtra("noneedforloc", true);
            }
            startActivityForResult(intent, LOCATION_MSG);
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // Launches the camera with a file Uri that captureManager prepares; the result arrives
        // under request code 1 and reads that Uri back. If preparing the file throws IOException,
        // the error is logged and no camera opens.
        try {
            Intent intent = captureManager.dispatchTakePictureIntent();
            startActivityForResult(intent, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 相册
     */
    private void openGallery() {
        // Fixed slots (selectimg 0–2) pick a single image from the system gallery and crop it
        // afterwards. Scene photos (selectimg 3) use IPicker's multi-select and are added without
        // cropping.
        if(selectimg!=3) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_GALLERY);
        }else {
            if(hasadd){
                // The limit is the number of free scene places out of six. getData().size() counts
                // the placeholder, hence the +1 while it is present. Example: two photos plus the
                // placeholder give size 3, so the limit is 6 − 3 + 1 = 4.
                IPicker.setLimit(6-adapter.getData().size() + 1);
            }else {
                IPicker.setLimit(6-adapter.getData().size());
            }

            IPicker.open(this);
            IPicker.setOnSelectedListener(new IPicker.OnSelectedListener() {
                @Override
                public void onSelected(List<String> paths) {
                    for (String item : paths) {
                        final Uri uri = Uri.fromFile(new File(item));
                        if(uri==null){
                            return;
                        }
                        galleryuris.add(uri);
                        // Each path gets its own task. The bean is built off the main thread, but
                        // every list and adapter change is posted to the UI thread.
                        new AsyncTask<Uri, Void, Void>() {
                            @Override
                            protected Void doInBackground(Uri... params) {
                                final Uri uri = params[0];
                                final UpLoadImgBean bean=new UpLoadImgBean();
                                bean.setImg(uri);
                                bean.setIndex(3);
                                bean.setIsdefault(false);
                                runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                upLoadImgBeanArrayList.add(bean);
                                // While the placeholder exists, a new photo goes in just before
                                // it, so the add entry stays last.
                                if(hasadd){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.addData(adapter.getData().size()-1,bean);
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.addData(bean);
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                }

                                // Six entries mean the grid is full: the last entry is removed and
                                // hasadd is cleared, so later additions append. Example: four
                                // photos plus the placeholder become five photos plus the
                                // placeholder after one insert, and then the placeholder is
                                // removed.
                                if(adapter.getData().size()==6){
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            adapter.remove(adapter.getData().size()-1);
                                            adapter.notifyDataSetChanged();
                                        }
                                    });
                                    hasadd=false;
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

    /**
     * 相册返回后调用裁剪
     */
    private void clipGallery(int resultCode, Intent data) {
        // Sends the picked gallery image to ClipImgActivity with the current slot's ratio; the
        // cropped image comes back under REQUEST_CODE_CLIP_PHOTO.
        if (resultCode == RESULT_OK) {
            Uri originalUri = data.getData();
            Intent intentb = new Intent(NewShopInfoActivity.this, ClipImgActivity.class).putExtra("xyscale",xyscale);
            intentb.setData(originalUri);
            startActivityForResult(intentb, REQUEST_CODE_CLIP_PHOTO);
        } else if (resultCode == RESULT_CANCELED) {
            ToastHelper.showToast("相册获取图片取消！");
        } else {
            ToastHelper.showToast("相册获取图像失败！");
        }
    }

    /**
     * 裁剪图片完成后的回调函数
     */
    private void onClipPhotoFinished(int resultCode, Intent data) {
        // Takes the cropped image Uri from data. For a fixed slot, the image is shown in that slot
        // and stored as the entry's local Uri, and the old server URL is cleared so that the
        // commit uploads the new file. For selectimg 3, the image becomes a new scene photo.
        if (resultCode == RESULT_OK) {

        } else if (resultCode == RESULT_CANCELED) {
            ToastHelper.showToast("裁剪图片取消！");
            return;
        } else {
            ToastHelper.showToast("裁剪图片失败！");
        }
        if (data == null) {
            return;
        }
        Uri mImageCaptureUri = data.getData();
        if (mImageCaptureUri == null) {
            // 可能是由于某些Home ROM不会在返回额外数据，就算有也是null
            return;
        }
        if(selectimg<3) {
            Glide.with(NewShopInfoActivity.this).load(mImageCaptureUri).centerCrop().into(imgs[selectimg]);
            upLoadImgBeanArrayList.get(selectimg).setImgurl("");
            upLoadImgBeanArrayList.get(selectimg).setImg(mImageCaptureUri);
            deleteimgs[selectimg].setVisibility(View.VISIBLE);
        }else {
            final UpLoadImgBean bean=new UpLoadImgBean();
            bean.setImg(mImageCaptureUri);
            bean.setIndex(3);
            bean.setIsdefault(false);
            upLoadImgBeanArrayList.add(bean);

            if(hasadd){
                adapter.addData(adapter.getData().size()-1,bean);
            }else {
                adapter.addData(bean);
            }

            // Same full-grid rule as in openGallery: at six entries the last one is removed and
            // hasadd is cleared.
            if(adapter.getData().size()==6){
                adapter.remove(adapter.getData().size()-1);
                hasadd=false;
            }
        }
    }

    /**
     * 裁剪拍照照片
     */
    private void clipTakePhoto(int resultCode, Uri uri) {
        // Only camera photos for the fixed slots reach this method; they are cropped with the
        // slot's ratio before use, and a null Uri ends silently.
        if (resultCode == RESULT_OK) {
            if (uri == null) {
                return;
            }
            Intent intentb = new Intent(NewShopInfoActivity.this, ClipImgActivity.class).putExtra("xyscale", xyscale);
            intentb.setData(uri);
            startActivityForResult(intentb, REQUEST_CODE_CLIP_PHOTO);
        } else if (resultCode == RESULT_CANCELED) {
            ToastHelper.showToast("拍照取消！");

        } else {
            ToastHelper.showToast("拍照失败！");
        }
    }

    /**
     * 接收activity返回来的图片路径并处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Dispatches every child-screen result by request code; most branches act only on
        // RESULT_OK.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LOCATION_MSG:
                // Also needs item to be loaded, because the result is written into the profile.
                if (resultCode == RESULT_OK && item != null) {
                    // postcode becomes the area code and has to parse as an integer. The picked
                    // point goes through GpsUtil.gaoDeToBaidu, whose array holds longitude first
                    // and latitude second.
                    areaCode = data.getStringExtra("postcode");
                    double x = data.getDoubleExtra("longitude", 0);//定位经度
                    double y = data.getDoubleExtra("latitude", 0);//定位纬度
                    double[] gps = GpsUtil.gaoDeToBaidu(x, y);//高德坐标转换百度
                    double longitude = gps[0];//经度
                    double latitude = gps[1];//纬度
                    item.getData().getShop().setAreaCode(Integer.parseInt(areaCode));
                    item.getData().getShop().setLatitude(latitude);
                    item.getData().getShop().setLongitude(longitude);
                    // The label shows both values rounded half-up to six decimals; for example,
                    // 30.12345678 becomes 30.123457.
                    tagtext.setText("已标注(" + new BigDecimal(item.getData().getShop().getLatitude()).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue() + "," + new BigDecimal(item.getData().getShop().getLongitude()).setScale(6, BigDecimal.ROUND_HALF_UP).doubleValue() + ")");
                }
                break;
            case SELECT_TYPE:
                if (resultCode == RESULT_OK) {
                    shoptypeBean = (ShopTypeBean.DataBean) data.getSerializableExtra("item");
                    choosetype.setText(shoptypeBean.getName());
                }
                break;
            case EDIT_INFO_MATION:
                if (resultCode == RESULT_OK) {
                    String info = data.getStringExtra("infotext");
                    infomationtext.setText(info);
                }
                break;
            // Action sheet result; the ids match the ActionItem ids built in
            // getPhotoFromCameraOrAlbum.
            case 421:
                if (resultCode == RESULT_OK) {
                    int selected = data.getIntExtra("selected", 0);
                    if (selected == 1000) {
                        takePhoto();
                    } else if (selected == 1001) {
                        openGallery();
                    }
                } else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_CAMERA) {
                    ToastHelper.showToast("未允许摄像头权限，请设置！");
                }
                break;
            case REQUEST_CODE_CLIP_PHOTO:
                // 完成裁剪处理图片
                if (resultCode == RESULT_OK) {
                    onClipPhotoFinished(resultCode, data);
                }
                break;

            case REQUEST_CODE_GALLERY:
                // 用户从图库选择图片后会返回所选图片的Uri
                if (resultCode == RESULT_OK) {
                    clipGallery(resultCode, data);
                }
                break;
            case 555:
                // Area picker result: bean is the picked region, and grade, when present, goes in
                // front of it. With grade A, region B and area number C, the label reads ABC,
                // areaCode is the region's area_code and areaUtf_8 is A/B/C. Without an area
                // number, areaCode falls back to the region's city_num.
                if (resultCode == RESULT_OK && item != null) {

                    if (data == null) {
                        return;
                    }
                    regionCodeBean bean = data.getParcelableExtra("region");
                    regionCodeBean grade = data.getParcelableExtra("grade");
                    String text = "";
                    if (grade != null) {
                        text = grade.getCity_name() + bean.getCity_name();
                    } else {
                        text = bean.getCity_name();
                    }
                    if (bean.getAreanum() != null && !bean.getAreanum().isEmpty()) {
                        text += bean.getAreanum();
                        areaCode = bean.getArea_code();
                        areaUtf_8 = (grade != null ? grade.getCity_name() + "/" : "") + bean.getCity_name() + "/" + bean.getAreanum();
                    } else {
                        areaCode = bean.getCity_num();
                        areaUtf_8 = (grade != null ? grade.getCity_name() + "/" : "") + bean.getCity_name();
                    }
                    // areaCode has to parse as an integer. Only item and the label are updated
                    // here, and the submit reads the code from item.
                    item.getData().getShop().setAreaCode(Integer.parseInt(areaCode));
                    areainfo.setText(text);
                }
                break;
            // Camera result. Scene photos (selectimg 3) are added straight from captureManager's
            // Uri without cropping, while fixed-slot photos go to the cropper. captureManager is
            // recreated, if it is missing, before its Uri is read.
            case 1:
                if (resultCode == RESULT_OK) {
                    if (captureManager == null) {
                        captureManager = new ImageCaptureManager(this);
                    }
                    if(selectimg==3){
                        final UpLoadImgBean bean=new UpLoadImgBean();
                        bean.setImg(captureManager.getmCurrenPhotoUri());
                        bean.setIndex(3);
                        bean.setIsdefault(false);
                        upLoadImgBeanArrayList.add(bean);
                        // Unlike the gallery and crop paths, this path runs the full-grid check
                        // before the insert.
                        if(adapter.getData().size()==6){
                            adapter.remove(adapter.getData().size()-1);
                            hasadd=false;
                        }
                        if(hasadd){
                            adapter.addData(adapter.getData().size()-1,bean);
                        }else {
                            adapter.addData(bean);
                        }
                    }else {
                        clipTakePhoto(resultCode, captureManager.getmCurrenPhotoUri());
                    }
                } else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_CAMERA) {
                    ToastHelper.showToast("未允许使用摄像头权限，请设置！");
                } else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_STORE) {
                    ToastHelper.showToast("未允许使用存储权限，请设置！");
                } else if (resultCode != RESULT_CANCELED) {
                    ToastHelper.showToast("未允许使用摄像头和存储权限，请设置！");
                }
                break;
        }
    }

    /**
     * 获取商家信息
     */
    private void getshopinfo() {
        // Loads the profile and fills the form. Coordinates of exactly 0,0 count as unmarked. Each
        // fixed slot with a non-empty URL is shown with its delete button, and its entry gets that
        // URL, so a commit will not upload it again. dealCateId has to parse as an integer
        // whenever a type name is present.
        UrlHandle.getuserinfodetail(new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                Log.d("sss", "onSuccess: " + msg);
                item = DataFactory.getInstanceByJson(NewShopInfoBean.class, msg);
                shopinfoid.setText("ID:"+item.getData().getShop().getId());
                shopname.setText(item.getData().getShop().getShopName());
                areainfo.setText(item.getData().getShop().getAreaFullName());
                addressinfo.setText(item.getData().getShop().getDetailAddress());
                peoplephone.setText(item.getData().getShop().getContactPhone());
                choosetype.setText(item.getData().getShop().getDealCateMatchRow());
                if (!item.getData().getShop().getDealCateMatchRow().isEmpty()) {
                    shoptypeBean = new ShopTypeBean.DataBean();
                    shoptypeBean.setId(Integer.parseInt(item.getData().getShop().getDealCateId()));
                    shoptypeBean.setName(item.getData().getShop().getDealCateMatchRow());
                }
                infomationtext.setText(item.getData().getShop().getRemark());
                if (item.getData().getShop().getLatitude() == 0 && item.getData().getShop().getLongitude() == 0) {
                    tagtext.setText("未标注");
                } else {
                    tagtext.setText("已标注(" + item.getData().getShop().getLatitude() + "," + item.getData().getShop().getLongitude() + ")");
                }
                if (item.getData().getShop().getLicensePhoto() != null && !item.getData().getShop().getLicensePhoto().isEmpty()) {
                    Glide.with(NewShopInfoActivity.this).load(item.getData().getShop().getLicensePhoto()).centerCrop().into(imgs[0]);
                    deleteimgs[0].setVisibility(View.VISIBLE);
                    upLoadImgBeanArrayList.get(0).setImgurl(item.getData().getShop().getLicensePhoto());
                }
                if (item.getData().getShop().getSupplierLogo() != null && !item.getData().getShop().getSupplierLogo().isEmpty()) {
                    Glide.with(NewShopInfoActivity.this).load(item.getData().getShop().getSupplierLogo()).centerCrop().into(imgs[1]);
                    deleteimgs[1].setVisibility(View.VISIBLE);
                    upLoadImgBeanArrayList.get(1).setImgurl(item.getData().getShop().getSupplierLogo());
                }
                if (item.getData().getShop().getStoreLogo() != null && !item.getData().getShop().getStoreLogo().isEmpty()) {
                    Glide.with(NewShopInfoActivity.this).load(item.getData().getShop().getStoreLogo()).centerCrop().into(imgs[2]);
                    deleteimgs[2].setVisibility(View.VISIBLE);
                    upLoadImgBeanArrayList.get(2).setImgurl(item.getData().getShop().getStoreLogo());
                }

                // Scene photos arrive as one comma-separated string. With exactly six, the
                // placeholder is dropped first through setNewData(null) and hasadd is cleared. The
                // photos are inserted at position 0 from last to first, so the grid keeps the
                // server order: for a, b, c the inserts give c, then b c, then a b c, followed by
                // the placeholder if one is present.
                if (item.getData().getShop().getSupplierImage() != null && !item.getData().getShop().getSupplierImage().isEmpty()) {
                    String[] images=item.getData().getShop().getSupplierImage().split(",");
                    if(images.length==6){
                        hasadd=false;
                        adapter.setNewData(null);
                    }

                    if(images!=null&&images.length>0){
                        for(int i=images.length-1;i>=0;i--){
                            UpLoadImgBean bean=new UpLoadImgBean();
                            bean.setImgurl(images[i]);
                            bean.setIndex(3);
                            adapter.addData(0,bean);
                        }
                    }

                    adapter.notifyDataSetChanged();
                    // Copies the loaded photos into upLoadImgBeanArrayList after the three slots,
                    // leaving out the trailing placeholder when it exists.
                    if(!hasadd) {
                        upLoadImgBeanArrayList.addAll(adapter.getData());
                    }else {
                        upLoadImgBeanArrayList.addAll(adapter.getData().subList(0,adapter.getData().size()-1));
                    }
                }


            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Raised by a tap on the grid's add entry. Scene photos use the store photo's crop ratio and
     * target selectimg 3.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.SelectPhoto item) {
        if(adapter.getData().size()>6){
            ToastHelper.showToast("照片最多只能上传六张");
            return;
        }
        xyscale = 0.6182965f;
        selectimg = 3;
        getPhotoFromCameraOrAlbum();
    }
    /**
     * Raised when a grid photo is deleted. The same bean is removed from the adapter and from
     * upLoadImgBeanArrayList by indexOf, so both lists have to hold that identical object. If the
     * grid was full, the placeholder is appended again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.DelectPhoto item) {
        adapter.remove(adapter.getData().indexOf(item.getItem()));
        upLoadImgBeanArrayList.remove(upLoadImgBeanArrayList.indexOf(item.getItem()));
        if(!hasadd) {
            hasadd = true;
            UpLoadImgBean uploaditem3 = new UpLoadImgBean();
            uploaditem3.setIsdefault(true);
            adapter.addData(uploaditem3);

        }
    }
    /**
     * Creates the three-column grid holding only the add placeholder, the three empty fixed-slot
     * entries, and the header with both edit toggles hidden.
     */
    @Override
    protected void initView() {
        imglist.setHasFixedSize(true);
        imglist.setNestedScrollingEnabled(false);
        imglist.setLayoutManager(new GridLayoutManager(this,3));
        adapter = new SelectImgadapter(R.layout.item_select_img, uploadlist);
        adapter.setActivity(this);
        imglist.setAdapter(adapter);
        UpLoadImgBean uploaditem =new UpLoadImgBean();
        uploaditem.setIsdefault(true);
        adapter.addData(uploaditem);
        titileview.setText("商家信息");
        righttext.setText("取消编辑");
        rightimg.setImageResource(R.mipmap.user_info_edit);
        rightimg.setVisibility(View.GONE);
        righttext.setVisibility(View.GONE);
        upLoadImgBeanArrayList.add(new UpLoadImgBean(0));
        upLoadImgBeanArrayList.add(new UpLoadImgBean(1));
        upLoadImgBeanArrayList.add(new UpLoadImgBean(2));
        // Rejects any inserted chunk that contains a character from the listed ranges: returning
        // "" drops the whole inserted text, and returning null keeps it unchanged. The first two
        // ranges are surrogate pairs for supplementary characters, and the third is a block of the
        // basic plane.
        InputFilter emojiFilter = new InputFilter() {
            Pattern emoji = Pattern.compile(
                    "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if (emojiMatcher.find()) {
                    ToastHelper.showToast("不支持输入表情");
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces any filters the view already has, including a length limit set in
        // the layout.
        shopname.setFilters(new InputFilter[] { emojiFilter });
        addressinfo.setFilters(new InputFilter[] { emojiFilter });
    }

    /**
     * Header toggle: the text item turns editing off and locks the address field, and the icon
     * turns editing back on. While editing is off, the image, area, location, delete and commit
     * handlers do nothing.
     */
    @OnClick({R.id.ivRight, R.id.ivRight_text})
    public void editornot(View v) {
        switch (v.getId()) {
            case R.id.ivRight_text:
                righttext.setVisibility(View.GONE);
                rightimg.setVisibility(View.VISIBLE);
                isedit = false;
                addressinfo.setEnabled(false);
                break;
            case R.id.ivRight:
                isedit = true;
                rightimg.setVisibility(View.GONE);
                righttext.setVisibility(View.VISIBLE);
                addressinfo.setEnabled(true);
                break;
        }
    }

    @OnClick(R.id.ivLeft)
    public void leftclick() {
        finish();
    }

    /**
     * 商家信息图片排序
     */
    public static class Sortimg implements Comparator {
        /**
         * Orders upload paths by the integer between the first "img" and the next dot; for
         * example, a path ending in img3.png gives 3. Each string has to contain "img" followed by
         * digits and a dot, or the parsing throws.
         */
        @Override
        public int compare(Object o1, Object o2) {
            int num1 = Integer.parseInt(((String) o1).split("img")[1].split("\\.")[0]);
            int num2 = Integer.parseInt(((String) o2).split("img")[1].split("\\.")[0]);
            if (num1 > num2) {
                return 1;
            } else {
                return -1;
            }
        }
    }

}
