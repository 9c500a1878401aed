/*
 * Runs a news-article editor: a header holds the cover image and title, and a reorderable list
 * below it holds text, image and location blocks. Requests to add or edit a block come in as
 * EventBus events and header clicks. Each one records a target index and an add-or-replace flag,
 * then starts a picker activity, and onActivityResult applies the result at that index. Preview
 * and draft saving gather the cover and the blocks into one list and upload any local images. They
 * write the returned URLs back into that list, then open the preview screen or store the draft as
 * JSON in shared preferences.
 */
package com.hh.zstseller.newpash;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hh.zstseller.Bean.EditNewsBean;
import com.hh.zstseller.Bean.EditNewsListDetailBean;
import com.hh.zstseller.Bean.EditNewsNotUriBean;
import com.hh.zstseller.Bean.PreViewBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.My.NewShopInfoActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.newpash.adapter.EditNewsadapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.ActionItem;
import com.hh.zstseller.untils.BitmapUtil;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.UploadUtil;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.view.AddnewstypePopWindow;
import com.hh.zstseller.view.CoustonProgressDialog;
import com.hh.zstseller.view.DialogFactory;
import com.hh.zstseller.view.activity.ActionSheetActivity;
import com.location.LocationActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.iwf.photopicker.utils.ImageCaptureManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the list adapter's drag listener, so a drag started from a row goes through
 * onStartDrag to the ItemTouchHelper built in initView.
 */
public class EditNewsActivity extends BaseActivity implements OnStartDragListener {

    @BindView(R.id.ivLeft)
    LinearLayout leftlayout;
    @BindView(R.id.activity_edit_news_rv)
    RecyclerView recyclerView;
    /**
     * Cover preview in the header view. A non-null drawable here is what preview and savetocaogao
     * test to decide whether a cover was chosen.
     */
    ImageView contentviewimg;
    ImageView newsaddimg;
    @BindView(R.id.tvTitle)
    TextView titiletext;
    /**
     * Title input from the header view, filtered in initHeadview. Distinct from titiletext, which
     * is the toolbar caption.
     */
    EditText titletext;
    private EditNewsadapter finaladapter;
    private ArrayList<EditNewsBean> examplelist;
    private View headView;
    private AddnewstypePopWindow addnewstypePopWindow;
    private ImageCaptureManager captureManager;
    /**
     * Article being edited, passed in as the "item" extra. It is null for a new article.
     * savetocaogao fills it in and stores it as a draft.
     */
    private EditNewsListDetailBean cashitem;
    /**
     * True when the opened item came from the draft list. The draft save then replaces the entry
     * with the same id instead of appending a new one.
     */
    private boolean iscaogao = false;
    /**
     * Adapter data index that the next picker result applies to. It is set before a picker starts
     * and read in onActivityResult, so it must not change while a picker is open.
     */
    private int insertoraddoreditindex = 0;
    /**
     * Chooses between inserting a new block at insertoraddoreditindex (true) and replacing the
     * block already there (false). Each add branch in onActivityResult clears it after use.
     */
    private boolean addnew = false;
    private EditNewsBean selectitem = null;
    /**
     * Cover image bean. It is always put at index 0 of updataimg, and topreview and savetocaogao
     * read the cover from that slot.
     */
    private EditNewsBean mainimg = new EditNewsBean();
    /**
     * Working list for uploads: the cover followed by the content blocks. Preview and save rebuild
     * it each time. initView also uses it briefly to hold blocks loaded from a draft.
     */
    private ArrayList<EditNewsBean> updataimg = new ArrayList<>();
    /**
     * Blocks parsed from a stored draft body, before they are copied into EditNewsBean objects.
     */
    private ArrayList<EditNewsNotUriBean> updataimg2 = new ArrayList<>();
    /**
     * Keys for the extras that LocationActivity returns. They are read in the LOCATION_MSG branch
     * of onActivityResult.
     */
    public static final String MAP_SCREEN_SHOT_URL = "map_screen_shot_url";
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
    public static final String ADDRESS = "address";
    /**
     * Request codes for the cover-image, location and rich-text screens. They must differ from
     * each other, from 421 (the action sheet) and from the two photo codes.
     */
    public static final int SETIMGMIAN = 4098;
    public static final int LOCATION_MSG = 4099;
    public static final int SELECT_FULLTEXT = 4100;
    public final int REQUEST_CODE_GALLERY = 0x101;
    /**
     * True once the upload progress dialog is open for the current batch, so that only one dialog
     * is created.
     */
    private boolean showloading = false;
    /**
     * uploadimglength is the number of files sent in this batch. uploadsuccess counts finished
     * uploads, whether they succeeded or failed. The batch is done when the two are equal.
     */
    private int uploadimglength = 0, uploadsuccess = 0;
    /**
     * URLs returned by successful uploads in the current batch. It is created lazily and cleared
     * before each batch.
     */
    private ArrayList<String> filepaths;
    /**
     * Blocks a second preview while one is validating or uploading. Every exit path of preview and
     * topreview resets it.
     */
    private boolean ispreview = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must happen before initView, because initView uses the bound recyclerView,
        // leftlayout and titiletext.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_news);
        ButterKnife.bind(this);
        captureManager = new ImageCaptureManager(this);
        // cashitem and iscaogao must be read before initView, which fills the editor from cashitem
        // when it is present.
        cashitem = getIntent().getParcelableExtra("item");
        iscaogao = getIntent().getBooleanExtra("iscaogao", false);
        initView();
    }

    @OnClick({R.id.pop_addnewstype_canclepop, R.id.view_addnewstype_bac})
    public void closepop() {
        if (addnewstypePopWindow != null) {
            addnewstypePopWindow.dismiss();
            addnewstypePopWindow = null;
        }
    }

    /**
     * Toggles the add-content popup: a tap opens it under the anchor view, and a second tap while
     * it is open closes it.
     */
    private void showPopWindow(View view) {
        if (addnewstypePopWindow == null) {
            addnewstypePopWindow = new AddnewstypePopWindow(this);
            // Shows the popup as a drop-down, shifted 96 dp to the left of the anchor.
            addnewstypePopWindow.showAsDropDown(view, -TOOLS.dpToPx(this, 96), 0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            //popWindow消失监听方法
            addnewstypePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // A popup that closed itself (a type was chosen) is dropped, so the next tap opens one.
                    addnewstypePopWindow = null;
                }
            });
        } else {
            addnewstypePopWindow.dismiss();
            addnewstypePopWindow = null;
        }
    }

    /**
     * Starts the camera through captureManager. The photo's Uri is read back from the same manager
     * in the REQUEST_TAKE_PHOTO branch.
     */
    private void takePhoto() {
        try {
            Intent intent = captureManager.dispatchTakePictureIntent();
            startActivityForResult(intent, ImageCaptureManager.REQUEST_TAKE_PHOTO);
        } catch (IOException e) {
            // If creating the capture intent fails, the error is only printed and no camera opens,
            // so no result will arrive.
            e.printStackTrace();
        }
    }

    /**
     * The picked image comes back as a content Uri in data under REQUEST_CODE_GALLERY.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK is dropped, except for request 421. That code also
        // handles the camera-permission error result from the action sheet.
        if (resultCode != RESULT_OK && requestCode != 421) {
            return;
        }
        switch (requestCode) {
            // New cover from ChangeMainImgActivity. Clearing imgurl makes the cover count as a
            // local image, so it will be uploaded.
            case SETIMGMIAN:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        mainimg.setImgurl("");
                        mainimg.setImguri(uri);
                        contentviewimg.setImageURI(uri);
                    }
                }
                break;
            case REQUEST_CODE_GALLERY:
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    // Add mode inserts a new image block at the recorded index. Edit mode replaces
                    // the Uri on the existing block and clears its URL so that it gets
                    // re-uploaded.
                    if (addnew) {
                        addnew = false;
                        EditNewsBean editNewsBean = new EditNewsBean();
                        editNewsBean.setImguri(uri);
                        finaladapter.addData(insertoraddoreditindex, editNewsBean);
                    } else {
                        EditNewsBean editNewsBean = finaladapter.getItem(insertoraddoreditindex);
                        editNewsBean.setImguri(uri);
                        editNewsBean.setImgurl("");
                        finaladapter.setData(insertoraddoreditindex, editNewsBean);
                    }
                }
                break;
            // No resultCode check is needed here, because the early return has already ensured
            // RESULT_OK.
            case ImageCaptureManager.REQUEST_TAKE_PHOTO:
                if (captureManager == null) {
                    captureManager = new ImageCaptureManager(this);
                }
                // The photo's Uri comes from the capture manager, not from data, since the camera
                // intent was given the target file.
                Uri uri = captureManager.getmCurrenPhotoUri();
                if (addnew) {
                    addnew = false;
                    EditNewsBean editNewsBean = new EditNewsBean();
                    editNewsBean.setImguri(uri);
                    finaladapter.addData(insertoraddoreditindex, editNewsBean);
                } else {
                    EditNewsBean editNewsBean = finaladapter.getItem(insertoraddoreditindex);
                    editNewsBean.setImguri(uri);
                    editNewsBean.setImgurl("");
                    finaladapter.setData(insertoraddoreditindex, editNewsBean);
                }
                break;
            case 421:
                if (resultCode == RESULT_OK) {
                    // The action ids 1000 and 1001 come from getPhotoFromCameraOrAlbum. 1000
                    // starts the camera and 1001 opens the gallery, and both results then arrive
                    // in this method again.
                    int select = data.getIntExtra("selected", 0);
                    if (select == 1000) {
                        takePhoto();
                    } else if (select == 1001) {
                        openGallery();
                    }
                } else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_CAMERA) {
                    ToastHelper.showToast("未允许摄像头权限，请设置！");
                }
                break;
            case SELECT_FULLTEXT:
                if (resultCode == RESULT_OK) {
                    final String fulltext = data.getStringExtra("fulltext");
                    if (addnew) {
                        addnew = false;
                        final EditNewsBean editNewsBean = new EditNewsBean();
                        editNewsBean.setTextcontent(fulltext);
                        // The insert is posted to the main-thread Handler, so it runs after
                        // onActivityResult returns rather than during it.
                        mhandler.post(new Runnable() {
                            @Override
                            public void run() {
                                finaladapter.addData(insertoraddoreditindex, editNewsBean);
                            }
                        });
                    } else {
                        EditNewsBean editNewsBean = finaladapter.getItem(insertoraddoreditindex);
                        editNewsBean.setTextcontent(fulltext);
                        finaladapter.setData(insertoraddoreditindex, editNewsBean);
                    }
                }
                break;
            case LOCATION_MSG:
                Bundle bundle = data.getExtras();
                String mapScreenShotUrl = bundle.getString(MAP_SCREEN_SHOT_URL);
                double lat = bundle.getDouble(LATITUDE, 0);
                double lng = bundle.getDouble(LONGITUDE, 0);
                String address = bundle.getString(ADDRESS);
                if (addnew) {
                    addnew = false;
                    EditNewsBean editNewsBean = new EditNewsBean();
                    editNewsBean.setIslocation(true);
                    editNewsBean.setLat(lat);
                    editNewsBean.setLng(lng);
                    editNewsBean.setImgurl(mapScreenShotUrl);
                    editNewsBean.setAddress(address);
                    // Inserts at the index when it falls inside the data and appends otherwise.
                    // For example, with 3 blocks and an index of 3, the block is appended at the
                    // end.
                    if (insertoraddoreditindex < finaladapter.getData().size()) {
                        finaladapter.addData(insertoraddoreditindex, editNewsBean);
                        finaladapter.notifyDataSetChanged();
                    } else {
                        finaladapter.addData(editNewsBean);
                        finaladapter.notifyDataSetChanged();
                    }

                } else {
                    EditNewsBean editNewsBean = finaladapter.getItem(insertoraddoreditindex);
                    // Editing a location updates the flag, the screenshot URL and the stored
                    // lat, lng and address.
                    editNewsBean.setIslocation(true);
                    editNewsBean.setLat(lat);
                    editNewsBean.setLng(lng);
                    editNewsBean.setAddress(address);
                    editNewsBean.setImgurl(mapScreenShotUrl);
                    finaladapter.setData(insertoraddoreditindex, editNewsBean);
                }
                break;
        }
    }

    @OnClick(R.id.tvright)
    public void preview() {
        // Checks run in this order: cover drawable, then title, then at least one block. Each
        // failure shows a toast and resets ispreview.
        if (!ispreview) {
            ispreview = true;
            if (contentviewimg.getDrawable() == null) {
                ToastHelper.showToast("请选择编辑的封面图！");
                ispreview = false;
                return;
            }
            if (titletext.getText().toString() == null || titletext.getText().toString().isEmpty()) {
                ToastHelper.showToast("请填写新闻的标题！");
                ispreview = false;
                return;
            }
            if (finaladapter.getData().size() == 0) {
                ToastHelper.showToast("请编辑新闻的内容！");
                ispreview = false;
                return;
            }
            // Rebuilds the list as the cover followed by every block, and resets the file count
            // for the new batch.
            uploadimglength = 0;
            updataimg.clear();
            updataimg.add(mainimg);
            updataimg.addAll(finaladapter.getData());
            if (updataimg.size() > 0) {
                Iterator<EditNewsBean> iterator = updataimg.iterator();
                while (iterator.hasNext()) {
                    EditNewsBean tt = iterator.next();
                    // Drops any bean that has no Uri, no URL and no text, such as the blank
                    // trailing block added in initView.
                    if (tt.getImguri() == null && (tt.getImgurl() == null || tt.getImgurl().isEmpty()) && (tt.getTextcontent() == null || tt.getTextcontent().isEmpty())) {
                        iterator.remove();
                    }
                }
            }
            showloading = false;
            ArrayList<File> filelist = new ArrayList<>();
            boolean isupdata = false;
            for (EditNewsBean editNewsBean : updataimg) {
                // A bean needs upload when it has a Uri or a URL containing "storage" (a local
                // path), and it does not already hold a non-empty URL without "storage". For
                // example, a bean with no Uri and the URL "/storage/a.png" is uploaded from that
                // file, while a bean whose URL lacks "storage" is kept as it is.
                if ((editNewsBean.getImguri() != null
                        || (editNewsBean.getImgurl() != null && editNewsBean.getImgurl().contains("storage")))
                        && !(editNewsBean.getImgurl() != null && !editNewsBean.getImgurl().isEmpty() && !editNewsBean.getImgurl().contains("storage"))) {
                    // showloading keeps a single progress dialog open for the whole batch;
                    // each submit starts with it cleared.
                    if (!showloading) {
                        CoustonProgressDialog.creatDialog(this, "正在上传图片...", true);
                        showloading = true;
                    }
                    isupdata = true;
                    if (editNewsBean.getImguri() != null) {
                        // A picked Uri is resolved to a file and compressed before upload. A local
                        // storage URL is compressed directly from its path. filelist keeps the
                        // same order as the qualifying beans.
                        File file = BitmapUtil.compressImage(TOOLS.getFileByUri(this, editNewsBean.getImguri()), 1500);
                        filelist.add(file);
                        uploadimglength++;
                    } else if (editNewsBean.getImgurl() != null && editNewsBean.getImgurl().contains("storage")) {
                        File file = BitmapUtil.compressImage(new File(editNewsBean.getImgurl()), 1500);
                        filelist.add(file);
                        uploadimglength++;
                    }
                }
            }
            if (isupdata) {
                uploadsuccess = 0;
                if (filepaths == null) {
                    filepaths = new ArrayList<>();
                }
                filepaths.clear();
                for (int i = 0; i < filelist.size(); i++) {
                    // The upload folder is set on the shared uploader before each file. Each
                    // upload name is built from the current time plus the file's position in the
                    // batch.
                    UploadUtil.getInstance().setPath("zstuserinfo/");
                    UploadUtil.getInstance().uploadimg(this, System.currentTimeMillis() + "img" + i + ".png", filelist.get(i).getPath(), new UploadUtil.uploadcallback() {
                        @Override
                        public void onsuccess(String path) {
                            Log.d("ss", "onsuccess: 上传成功");
                            // Successes and failures both add to uploadsuccess, so the last
                            // callback to arrive finishes the batch. For example, with 3 files
                            // where 2 succeed and 1 fails: if the failure comes last, failer
                            // closes the dialog; if a success comes last, filepaths has 2 entries,
                            // fewer than 3, so preview is reset without opening.
                            uploadsuccess++;
                            filepaths.add(path);
                            // The collected URLs are re-sorted after every success, using the
                            // shop-info image comparator.
                            Collections.sort(filepaths, new NewShopInfoActivity.Sortimg());
                            if (uploadsuccess == uploadimglength) {
                                CoustonProgressDialog.closeDialog();
                                if (filepaths.size() < uploadimglength) {
                                    ispreview = false;
                                    return;
                                }
                                int index = 0;
                                for (EditNewsBean editNewsBean : updataimg) {
                                    // Repeats the qualification test from the send loop, so the
                                    // n-th qualifying bean, in list order, receives the n-th URL
                                    // in the sorted list.
                                    if ((editNewsBean.getImguri() != null
                                            || (editNewsBean.getImgurl() != null && editNewsBean.getImgurl().contains("storage")))
                                            && !(editNewsBean.getImgurl() != null && !editNewsBean.getImgurl().isEmpty() && !editNewsBean.getImgurl().contains("storage"))) {
                                        editNewsBean.setImgurl(filepaths.get(index));
                                        index++;
                                    }
                                }
                                topreview();
                            }
                        }

                        @Override
                        public void failer(String msg) {
                            ToastHelper.showToast(msg);
                            uploadsuccess++;
                            if (uploadsuccess == uploadimglength) {
                                ispreview = false;
                                CoustonProgressDialog.closeDialog();
                            }
                        }
                    });
                }
            } else {
                topreview();
            }
        }
    }

    /**
     * Builds the preview payload. updataimg must have the cover at index 0 and uploaded URLs
     * already written in.
     */
    private void topreview() {
        showloading = false;
        PreViewBean preViewBean = new PreViewBean();
        if (cashitem != null) {
            if (cashitem.getData() != null) {
                // Only an existing article carries an id into the preview. A new one leaves it
                // unset.
                preViewBean.setArticleId(cashitem.getData().getId());
            }
        }
        // The cover is sent as the path of its URL (what followed the media host), whichever host
        // the upload answered with.
        preViewBean.setCoverPhoto(Uri.parse(updataimg.get(0).getImgurl()).getPath());
        // State -1 is also what the draft save writes.
        preViewBean.setState(-1);
        preViewBean.setTitle(titletext.getText().toString());
        StringBuffer stringBuffer = new StringBuffer();
        if (updataimg.size() > 0) {
            // Removes the cover so that the body holds only the content blocks, serialized to JSON
            // with Gson.
            updataimg.remove(0);
        }
        preViewBean.setBody(new Gson().toJson(updataimg));
        startActivity(new Intent(this, PreViewNewsActivity.class).putExtra("previewitem", preViewBean));
        ispreview = false;
    }


    /**
     * Opens the action sheet with a camera choice (id 1000) and a gallery choice (id 1001). The
     * chosen id returns under request code 421.
     */
    public void getPhotoFromCameraOrAlbum() {
        //new一个Intent,使用式启动activity
        Intent intent = new Intent(this, ActionSheetActivity.class);
        ArrayList<ActionItem> actions = new ArrayList<>();
        actions.add(new ActionItem(1000, "拍 照", 0));
        actions.add(new ActionItem(1001, "从手机相册选择", 1));
        intent.putParcelableArrayListExtra("actionList", actions);
        intent.putExtra("actionList", actions);
        startActivityForResult(intent, 421);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBannerEvent(Event.ReFreshNewsEdit repwd) {
        // Appends the item carried by the event to the end of the block list.
        finaladapter.addData(repwd.getItem());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBannerEvent(Event.SelectAddContent selectcontent) {
        // Type 1 opens the photo action sheet, type 2 opens the rich-text editor and type 3 opens
        // the location picker with "location" set to false. Any other type does nothing. addnew
        // and the index must already be set by an AddNewItem event or the header add button.
        switch (selectcontent.getType()) {
            case 1:
                getPhotoFromCameraOrAlbum();
                break;
            case 2:
                startActivityForResult(new Intent(this, RicheditDemoActivity.class), SELECT_FULLTEXT);
                break;
            case 3:
                Intent intent = new Intent();
                intent.setClass(this, LocationActivity.class);
                intent.putExtra("location", false);
                startActivityForResult(intent, LOCATION_MSG);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBannerEvent(Event.EditNewContent editcontent) {
        // Edit mode: finds the tapped block's position in the adapter data and sends its current
        // text to the rich-text editor.
        insertoraddoreditindex = finaladapter.getData().indexOf(editcontent.getItem());
        addnew = false;
        startActivityForResult(new Intent(this, RicheditDemoActivity.class).putExtra("content", editcontent.getItem().getTextcontent()), SELECT_FULLTEXT);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBannerEvent(Event.EditNewImg editcontent) {
        insertoraddoreditindex = finaladapter.getData().indexOf(editcontent.getItem());
        addnew = false;
        // A location block reopens the location picker, and any other block goes through the photo
        // action sheet. Both results then replace the block at the recorded index.
        if (editcontent.getItem().isIslocation()) {
            Intent intent = new Intent();
            intent.setClass(this, LocationActivity.class);
            startActivityForResult(intent, LOCATION_MSG);
        } else {
            getPhotoFromCameraOrAlbum();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBannerEvent(Event.AddNewItem additem) {
        // The new block goes right after the tapped one. For example, tapping add on the block at
        // position 2 inserts the new block at index 3.
        insertoraddoreditindex = additem.getPostion() + 1;
        addnew = true;
        showPopWindow(additem.getView());
    }

    /**
     * Created when the activity is constructed, so it posts to the main thread's looper.
     */
    private Handler mhandler = new Handler();

    /**
     * Same collect, upload and write-back steps as preview. Here the cover is kept even when
     * empty, and the outcome is reported to the listener instead of opening the preview. With
     * nothing to upload, success is reported at once.
     */
    public void saveimgtoservice(final OnSaveimgListener onSaveimgListener) {
        uploadimglength = 0;
        updataimg.clear();
        updataimg.add(mainimg);
        updataimg.addAll(finaladapter.getData());
        if (updataimg.size() > 0) {
            Iterator<EditNewsBean> iterator = updataimg.iterator();
            while (iterator.hasNext()) {
                EditNewsBean tt = iterator.next();
                // The cover stays first even when empty: the draft reads it at index 0.
                if (tt != mainimg && tt.getImguri() == null && (tt.getImgurl() == null || tt.getImgurl().isEmpty()) && (tt.getTextcontent() == null || tt.getTextcontent().isEmpty())) {
                    iterator.remove();
                }
            }
        }
        showloading = false;
        ArrayList<File> filelist = new ArrayList<>();
        boolean isupdata = false;
        for (EditNewsBean editNewsBean : updataimg) {
            if ((editNewsBean.getImguri() != null
                    || (editNewsBean.getImgurl() != null && editNewsBean.getImgurl().contains("storage")))
                    && !(editNewsBean.getImgurl() != null && !editNewsBean.getImgurl().isEmpty() && !editNewsBean.getImgurl().contains("storage"))) {
                if (!showloading) {
                    CoustonProgressDialog.creatDialog(this, "正在上传图片...", true);
                    showloading = true;
                }
                isupdata = true;
                if (editNewsBean.getImguri() != null) {
                    File file = BitmapUtil.compressImage(TOOLS.getFileByUri(this, editNewsBean.getImguri()), 1500);
                    filelist.add(file);
                    uploadimglength++;
                } else if (editNewsBean.getImgurl() != null && editNewsBean.getImgurl().contains("storage")) {
                    File file = BitmapUtil.compressImage(new File(editNewsBean.getImgurl()), 1500);
                    filelist.add(file);
                    uploadimglength++;
                }
            }
        }
        if (isupdata) {
            uploadsuccess = 0;
            if (filepaths == null) {
                filepaths = new ArrayList<>();
            }
            filepaths.clear();
            for (int i = 0; i < filelist.size(); i++) {
                UploadUtil.getInstance().setPath("zstuserinfo/");
                UploadUtil.getInstance().uploadimg(this, System.currentTimeMillis() + "img" + i + ".png", filelist.get(i).getPath(), new UploadUtil.uploadcallback() {
                    @Override
                    public void onsuccess(String path) {
                        Log.d("ss", "onsuccess: 上传成功");
                        uploadsuccess++;
                        filepaths.add(path);
                        Collections.sort(filepaths, new NewShopInfoActivity.Sortimg());
                        if (uploadsuccess == uploadimglength) {
                            CoustonProgressDialog.closeDialog();
                            // Reached when a success callback comes last but an earlier upload
                            // failed. Fewer URLs than files means failure.
                            if (filepaths.size() < uploadimglength) {
                                onSaveimgListener.onsavefalier();
                                return;
                            }
                            int index = 0;
                            for (EditNewsBean editNewsBean : updataimg) {
                                if ((editNewsBean.getImguri() != null
                                        || (editNewsBean.getImgurl() != null && editNewsBean.getImgurl().contains("storage")))
                                        && !(editNewsBean.getImgurl() != null && !editNewsBean.getImgurl().isEmpty() && !editNewsBean.getImgurl().contains("storage"))) {
                                    // URLs are assigned in sorted order to the qualifying beans in
                                    // list order, the same pairing that preview uses.
                                    editNewsBean.setImgurl(filepaths.get(index));
                                    index++;
                                }
                            }
                            onSaveimgListener.onsavesuccess();
                        }
                    }

                    @Override
                    public void failer(String msg) {
                        ToastHelper.showToast(msg);
                        uploadsuccess++;
                        if (uploadsuccess == uploadimglength) {
                            CoustonProgressDialog.closeDialog();
                            onSaveimgListener.onsavefalier();
                        }
                    }
                });
            }
        } else {
            onSaveimgListener.onsavesuccess();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same draft prompt as the toolbar back button instead of closing at
        // once.
        savetocaogao();
    }

    private void savetocaogao() {
        // Closes without asking when there is no cover, no title and at most one block. That one
        // block is the blank item that initView always appends.
        if (contentviewimg.getDrawable() == null && (titletext.getText().toString() == null || titletext.getText().toString().isEmpty()) && finaladapter.getData().size() <= 1) {
            finish();
        } else {
            // The first listener uploads images and saves the draft. The second closes the editor
            // without saving.
            DialogFactory.getNewTips(this, "提示", "是否保存为草稿！", "放弃编辑", "保存草稿", new DialogFactory.onClickListener() {
                @Override
                public boolean onClick() {
                    saveimgtoservice(new OnSaveimgListener() {
                        @Override
                        public void onsavesuccess() {
                            if (cashitem == null) {
                                cashitem = new EditNewsListDetailBean();
                                EditNewsListDetailBean.DataBean dataBean = new EditNewsListDetailBean.DataBean();
                                // updataimg.get(0) is the cover, because saveimgtoservice keeps
                                // mainimg first. Its URL is copied only when non-empty, and the
                                // cover is then removed so the body holds only blocks.
                                if (updataimg.get(0).getImgurl() != null && !updataimg.get(0).getImgurl().isEmpty()) {
                                    dataBean.setCoverPhoto(updataimg.get(0).getImgurl());
                                }
                                updataimg.remove(0);
                                dataBean.setState(-1);
                                dataBean.setTitle(titletext.getText().toString());
                                if (updataimg.size() > 0) {
                                    dataBean.setBody(new Gson().toJson(updataimg));
                                }
                                // A new draft gets an id of "caogao_" plus the current
                                // milliseconds. createTime is in seconds, for example 12345678 ms
                                // becomes 12345.
                                dataBean.setId("caogao_" + System.currentTimeMillis());
                                dataBean.setCreateTime(System.currentTimeMillis() / 1000);
                                cashitem.setData(dataBean);
                            } else {
                                EditNewsListDetailBean.DataBean dataBean = cashitem.getData();
                                if (updataimg.get(0).getImgurl() != null && !updataimg.get(0).getImgurl().isEmpty()) {
                                    dataBean.setCoverPhoto(updataimg.get(0).getImgurl());
                                }
                                dataBean.setState(-1);
                                dataBean.setTitle(titletext.getText().toString());
                                updataimg.remove(0);
                                dataBean.setTitle(titletext.getText().toString());
                                // The body is written only when at least one block remains, so an
                                // existing draft keeps its old body if every block was removed.
                                if (updataimg.size() > 0) {
                                    dataBean.setBody(new Gson().toJson(updataimg));
                                }
                                dataBean.setCreateTime(System.currentTimeMillis() / 1000);
                                cashitem.setData(dataBean);
                            }
                            // Drafts are kept as one JSON array of EditNewsListDetailBean objects
                            // under the EDIT_NEWS_CAOGAO_LIST key.
                            String caogaoexample = CsipSharedPreferences.getString("EDIT_NEWS_CAOGAO_LIST", "");
                            if (!caogaoexample.isEmpty()) {
                                ArrayList<EditNewsListDetailBean> caogao = DataFactory.jsonToArrayList(caogaoexample, EditNewsListDetailBean.class);
                                // When editing a draft, entries whose id matches are replaced in
                                // place. If none matches, the list is written back without the
                                // edit.
                                if (iscaogao) {
                                    for (EditNewsListDetailBean editNewsListDetailBean : caogao) {
                                        if (editNewsListDetailBean.getData().getId().equals(cashitem.getData().getId())) {
                                            caogao.set(caogao.indexOf(editNewsListDetailBean), cashitem);
                                        }
                                    }
                                } else {
                                    caogao.add(cashitem);
                                }
                                CsipSharedPreferences.putString("EDIT_NEWS_CAOGAO_LIST", new Gson().toJson(caogao));
                            } else {
                                ArrayList<EditNewsListDetailBean> caogao = new ArrayList<>();
                                caogao.add(cashitem);
                                CsipSharedPreferences.putString("EDIT_NEWS_CAOGAO_LIST", new Gson().toJson(caogao));
                            }
                            // Signals other screens that the draft list changed, then closes the
                            // editor.
                            EventBus.getDefault().post(new Event.selectTime());
                            finish();
                        }

                        @Override
                        public void onsavefalier() {

                        }
                    });
                    return false;
                }
            }, new DialogFactory.onClickListener() {
                @Override
                public boolean onClick() {
                    finish();
                    return false;
                }
            });
        }
    }

    @Override
    protected void initView() {
        examplelist = new ArrayList<>();
        // Any scroll-state change dismisses an open add-content popup and clears the reference.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (addnewstypePopWindow != null) {
                    addnewstypePopWindow.dismiss();
                    addnewstypePopWindow = null;
                }
            }
        });
        // The header must be inflated before addHeaderView below, and it also binds contentviewimg
        // and titletext, which later steps use.
        initHeadview();
        finaladapter = new EditNewsadapter(this, R.layout.item_edit_news, examplelist, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        finaladapter.bindToRecyclerView(recyclerView);
        finaladapter.setHeaderAndEmpty(true);
        // Drag-to-reorder is handled by an ItemTouchHelper driven by a callback over the adapter.
        // onStartDrag passes drags to it.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(finaladapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(recyclerView);
        finaladapter.addHeaderView(headView);
        leftlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                savetocaogao();
            }
        });
        titiletext.setText("编辑");
        if (cashitem != null) {
            // Loads a saved body by parsing it as EditNewsNotUriBean and copying each field into
            // an EditNewsBean without a Uri. Loaded images therefore keep their remote URLs and
            // are not re-uploaded.
            if (cashitem.getData().getBody() != null && !cashitem.getData().getBody().isEmpty()) {
                updataimg2 = DataFactory.jsonToArrayList(cashitem.getData().getBody(), EditNewsNotUriBean.class);
                for (EditNewsNotUriBean editNewsNotUriBean : updataimg2) {
                    EditNewsBean editNewsBean = new EditNewsBean();
                    editNewsBean.setAddress(editNewsNotUriBean.getAddress());
                    editNewsBean.setLng(editNewsNotUriBean.getLng());
                    editNewsBean.setLat(editNewsNotUriBean.getLat());
                    editNewsBean.setIslocation(editNewsNotUriBean.isIslocation());
                    editNewsBean.setImgurl(editNewsNotUriBean.getImgurl());
                    editNewsBean.setTextcontent(editNewsNotUriBean.getTextcontent());
                    updataimg.add(editNewsBean);
                }
                finaladapter.addData(updataimg);
                finaladapter.notifyDataSetChanged();

            }
            // The cover URL goes into mainimg so that preview and save see it as already uploaded.
            // Glide loads it into the header image, which also makes the cover check pass.
            mainimg.setImgurl(cashitem.getData().getCoverPhoto());
            Glide.with(this).load(cashitem.getData().getCoverPhoto()).into(contentviewimg);
            titletext.setText(cashitem.getData().getTitle());
        }
        // A blank block is always appended last. Preview and save drop it because it is empty.
        finaladapter.addData(new EditNewsBean());
        finaladapter.notifyDataSetChanged();
    }

    private void initHeadview() {
        headView = LayoutInflater.from(this).inflate(R.layout.edit_news_headview, null);
        contentviewimg = headView.findViewById(R.id.cropView);
        titletext = headView.findViewById(R.id.activity_edit_news_title);
        newsaddimg = headView.findViewById(R.id.item_edit_news_add);
        newsaddimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The header add button inserts at index 0, the top of the block list.
                insertoraddoreditindex = 0;
                addnew = true;
                showPopWindow(view);
            }
        });
        InputFilter emojiFilter = new InputFilter() {
            Pattern emoji = Pattern.compile(
                    "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                Matcher emojiMatcher = emoji.matcher(source);

                // If any character in the inserted text matches, the whole insertion is rejected
                // with a toast. Returning null accepts the input unchanged.
                if (emojiMatcher.find()) {
                    ToastHelper.showToast("不支持输入表情");
                    return "";
                }
                return null;
            }
        };
        // The emoji check runs first, then the length filter caps the title at 200 characters.
        titletext.setFilters(new InputFilter[]{emojiFilter, new InputFilter.LengthFilter(200)});
        headView.findViewById(R.id.activity_edit_news_change_main_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current cover bean to ChangeMainImgActivity. The chosen image returns
                // under SETIMGMIAN.
                startActivityForResult(new Intent(EditNewsActivity.this, ChangeMainImgActivity.class).putExtra("mainimgbean", mainimg), SETIMGMIAN);
            }
        });
    }


    /**
     * Result of saveimgtoservice. Success comes when every upload succeeded or nothing
     * needed uploading; failure comes when any upload reported an error.
     */
    private interface OnSaveimgListener {
        void onsavesuccess();

        void onsavefalier();
    }

    /**
     * Created in initView. onStartDrag uses it, so drags must not start before initView has run.
     */
    private ItemTouchHelper mItemTouchHelper;

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBannerEvent(Event.DragItem editcontent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateBannerEvent(Event.DragItemOK editcontent) {

    }

}
