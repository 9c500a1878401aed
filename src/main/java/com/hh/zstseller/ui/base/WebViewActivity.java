/*
 * Shows a web page inside the app and links its scripts to native screens, settings and system
 * pickers. The page is described by a WebViewBean from the launching intent, or, when the launch
 * URI carries a non-empty "msg" query parameter, by a bean built from that push message. initView
 * sets up the WebView, progress bar, pull-to-refresh and both web clients; initData loads the URL
 * and registers this activity under many JavaScript names so page scripts can call its
 * @JavascriptInterface methods. Those methods keep page JSON in shared preferences under
 * "order_info" and "order_info2", send it back through "javascript:" URLs and open other
 * activities. Upload, camera and dialing requests leave through startActivityForResult or
 * permission requests and return through onActivityResult and onRequestPermissionsResult, with
 * pending callbacks, photo path and phone number held in fields between the two steps.
 */
package com.hh.zstseller.ui.base;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getui.push.GeTuiService;
import com.getui.push.ZstGTIntentService;
import com.getui.push.zstGTPushService;
import com.google.gson.Gson;
import com.hh.zstseller.Bean.EditNewsListDetailBean;
import com.hh.zstseller.Bean.FilterMemberBean;
import com.hh.zstseller.Bean.ShareBean;
import com.hh.zstseller.Bean.ShopRegeditBean;
import com.hh.zstseller.Bean.orderWebBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.Member.MemberFilterActivity;
import com.hh.zstseller.Member.MemberSearchActivity;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.db.SystemMsg;
import com.hh.zstseller.login.LoginActivity;
import com.hh.zstseller.main.PayForVipActivity;
import com.hh.zstseller.main.WaitForPassActivity;
import com.hh.zstseller.newpash.EditNewsActivity;
import com.hh.zstseller.shopenter.ShopEnterPayActivity;
import com.hh.zstseller.untils.ActionItem;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.ImageFilePath;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.downLoad.utils.LogUtil;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.CustomSwipeRefreshLayout;
import com.hh.zstseller.view.UmengShareWindow;
import com.hh.zstseller.view.activity.ActionSheetActivity;
import com.igexin.sdk.PushManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class WebViewActivity extends BaseActivity {

    private final int UPDATE_WEB_ICO = 2;
    /**
     * Intent extra key for the WebViewBean; onCreate itself writes a bean under this key for push
     * launches before reading it back.
     */
    public static String WEB_ELEMENT = "element";
    public final static String TARGET = "target";
    private final int SHARE_CLICK_CLICK_CODE = 4;
    /**
     * Shared page state: title, icon, description and share URL are written into it by web
     * callbacks and read by sharedWindow. It is assigned after initView installs the clients but
     * before initData starts loading, so their callbacks, which dereference it, always find it
     * set.
     */
    WebViewBean webBean;
    @BindView(R.id.title_back_rtn)
    LinearLayout titleBackRtn;
    @BindView(R.id.webshare)
    ImageView webshare;
    /**
     * Same view that initView looks up into webview; the rest of the class works through webview.
     */
    @BindView(R.id.swipe_layout)
    WebView swipeLayout;
    /**
     * Pull-to-refresh wrapper; a pull starts GetDataTask, which reloads the page.
     */
    @BindView(R.id.swipe_container)
    CustomSwipeRefreshLayout swipeContainer;

    protected UmengShareWindow mShareWindow;

    @BindView(R.id.title_close_btn)
    TextView titleCloseBtn;
    @BindView(R.id.webshareview)
    LinearLayout webshareview;
    @BindView(R.id.message_title)
    RelativeLayout messageTitle;
    @BindView(R.id.webtitle)
    TextView webtitle;

    /**
     * Set only for push launches; then closing, or backing out of the last page while logged in,
     * opens MainActivity instead of just finishing.
     */
    private boolean isfrompush = false;
    /**
     * Horizontal bar placed inside the WebView by initView; onProgressChanged shows it while
     * loading and hides it at 100.
     */
    private ProgressBar progressbar;
    protected WebView webview;
    /** The title view and the page title under the names SystemNotifyDetailsActivity reads. */
    protected TextView webTitleView;
    /**
     * Holds the title as passed in the intent; titles reported later by the page go only into
     * webBean and the title view.
     */
    protected String webTitle;

    /**
     * Request code for the onShowFileChooser path, matched with mFilePathCallback in
     * onActivityResult.
     */
    public static final int INPUT_FILE_REQUEST_CODE = 1;
    /**
     * Request code for the openFileChooser overloads, matched with mUploadMessage in
     * onActivityResult.
     */
    private static final int FILECHOOSER_RESULTCODE = 2;
    /**
     * Camera output location; createImageFile sets it to a plain path and onShowFileChooser then
     * replaces it with a "file:" URI string, which onActivityResult uses when the camera returns
     * no data intent.
     */
    private String mCameraPhotoPath;
    /**
     * Kept across the permission request so onRequestPermissionsResult can still dial the number
     * after the user answers.
     */
    private String mCurrentPhoneNumber;
    /**
     * Set by postAndroidPushnewsid and forwarded to the member filter or search screen chosen in
     * the action sheet.
     */
    private String newsId;
    /**
     * Pending upload callbacks; each must get exactly one answer, null on cancel, and is cleared
     * after it is answered.
     */
    private ValueCallback<Uri> mUploadMessage;

    private ValueCallback<Uri[]> mFilePathCallback;
    private Class userPushService = zstGTPushService.class;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIntent returns this same Intent object later, so the bean added below for push
        // launches is what the getParcelableExtra call reads.
        final Intent intent = getIntent();
        Log.d("sss", "onCreate: "+intent);
        if (getIntent().getData() != null) {
            final String data = getIntent().getData().getQueryParameter(("msg"));

            // Without a usable msg nothing is done here and the caller's own WebViewBean extra is
            // used.
            if (data == null || data.isEmpty()) {
            } else {
                //启动个推
                PushManager.getInstance().initialize(this, userPushService);
                PushManager.getInstance().registerPushIntentService(this, ZstGTIntentService.class);
                PushManager.getInstance().turnOnPush(this);
                isfrompush = true;
                // The stored message supplies the URL used for both loading and sharing; the empty
                // title is filled by onReceivedTitle because isType is 0.
                SystemMsg msg = GeTuiService.getInstance().saveSystemMessage(this, data);
                WebViewBean system = new WebViewBean();
                system.setTitle("");
                system.setUrl(msg.getUrl());
                // isType 0 turns on title tracking, icon and description scraping, and the
                // local_obj and androidJs script names.
                system.setIsType(0);
                system.setShareUrl(msg.getUrl());
                intent.putExtra(WEB_ELEMENT, system);
            }
        }

        setContentView(R.layout.activity_system_details);
        ButterKnife.bind(this);
        // Built before initView, which adds it into the WebView; the AbsoluteLayout params pin it
        // 10 pixels high across the top of the page.
        progressbar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10, 0, 0));
        Drawable drawable = this.getResources().getDrawable(R.drawable.progress_bar_states);
        progressbar.setProgressDrawable(drawable);
        progressbar.setVisibility(View.GONE);
        initView();
        // Callers must provide a WebViewBean under WEB_ELEMENT unless the URI carries msg, because
        // the lines below dereference it directly.
        webBean = getIntent().getParcelableExtra(WEB_ELEMENT);
        webTitleView = webtitle;
        webTitle = webBean.getTitle();
        // Hiding the title bar also hides the back, close and share controls it contains.
        if (!webBean.isHastitle()) {
            messageTitle.setVisibility(View.GONE);
        }
        boolean isRefash = webBean.isRefash;
        if (!webBean.isShare()) {
            webshare.setVisibility(View.GONE);
        } else {
            webshare.setImageResource(R.drawable.selector_main_share);
        }
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Besides the HTTP cache, clearWebViewCache removes every cookie, so a page's login
        // cookies never outlive this screen. Nulling webview makes doBack and GetDataTask skip it
        // after destruction.
        if (webview != null) {
            webview.destroy();
            webview.removeView(progressbar);
            webview.clearCache(true);
            clearWebViewCache();
            webview = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes to doBack so it first walks the WebView history; other keys return
        // false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
            return true;
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initView() {
        super.initView();
        webview = (WebView) findViewById(R.id.swipe_layout);
        // As a WebView child the progress bar overlays the top of the page while loading.
        webview.addView(progressbar);
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh only when the page is scrolled to the top; the callback below supplies
                // that test.
                if (!swipeContainer.canChildScrollUp()) {
                    new GetDataTask().execute();
                }
            }
        });
        swipeContainer.setCanChildScrollUpCallback(new CustomSwipeRefreshLayout.CanChildScrollUpCallback() {
            @Override
            public boolean canSwipeRefreshChildScrollUp() {
                // A scrollY above 0 means the page is not at its top, so a downward pull scrolls
                // the page instead of starting a refresh.
                return webview.getScrollY() > 0;
            }
        });
        WebSettings setting = webview.getSettings();
        setting.setPluginState(WebSettings.PluginState.ON);// 启用插件支持
        setting.setJavaScriptEnabled(true);// 启用js脚本
        setting.setAllowFileAccess(true);//允许访问文件
        setting.setSupportZoom(false);//关闭缩放
        setting.setBuiltInZoomControls(false);//关闭内置的缩放控件
        setting.setAllowFileAccessFromFileURLs(false);
        setting.setLoadsImagesAutomatically(true);  //支持自动加载图片
        setting.setAllowContentAccess(true);
        setting.setAllowUniversalAccessFromFileURLs(false);
        setting.setDefaultTextEncodingName("UTF-8");
        setting.setBlockNetworkImage(false);
        setting.setDefaultZoom(WebSettings.ZoomDensity.FAR); // 设置内容缩放网页的初始比例。
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setDatabaseEnabled(true);
        setting.setLoadWithOverviewMode(false);
        setting.setSaveFormData(true);
        setting.setUseWideViewPort(true); // 使用宽视口
        // Every load goes to the network; doBack sets the same mode again before going back.
        setting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Appends a marker to the user agent so served pages can tell they run inside this app.
        setting.setUserAgentString(setting.getUserAgentString() + " zst-android-broswer");
        setting.setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each load of an isType 0 page the first script passes the first image's
                // src to local_obj.showSource, which stores it as the share icon; a page with no
                // image makes the script throw in the page and leaves the icon unchanged.
                if (webBean.getIsType() == 0) {
                    view.loadUrl("javascript:window.local_obj.showSource(document.getElementsByTagName('img')[0].src);");
                    // Only URLs containing "merchantEntry" get this: the description meta content,
                    // or the first 54 characters of body text when there is none, goes to
                    // androidJs.getDesc as the share remark, then stored order data is handed to
                    // the page.
                    if (url.indexOf("merchantEntry") != -1) {
                        view.loadUrl("javascript:" + "var keywords = '';"
                                + "var description = document.getElementsByName('description') ;"
                                + "keywords = description.length==0?'':description[0].content; if(keywords == ''){"
                                + "var body = document.getElementsByTagName('body');"
                                + "keywords = body[0].innerText.substring(0,54) ;"
                                + "}"
                                + "androidJs.getDesc(keywords);");

                        String msg = CsipSharedPreferences.getString("order_info", "");
                        if (!msg.isEmpty()) {
                            ShopRegeditBean shopRegeditBean = DataFactory.getInstanceByJson(ShopRegeditBean.class, msg);
                            view.loadUrl("javascript:ZSTGetInformation('" + new Gson().toJson(shopRegeditBean.getInfo()) + "')");
                        } else {
                            view.loadUrl("javascript:ZSTGetInformation('')");
                        }

                        String order_info2 = CsipSharedPreferences.getString("order_info2", "");
                        if (!order_info2.isEmpty()) {
                            // "order_info2" is inserted without quotes, so the page receives the
                            // stored JSON evaluated as an object rather than as a string.
                            view.loadUrl("javascript:ZSTGetFromApp(" + order_info2 + ")");
                        } else {
                            view.loadUrl("javascript:ZSTGetFromApp('')");
                        }
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时取消加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //判断是否是电话请求
                if (url.startsWith("tel:")) {
                    // The number is the text after the last "/"; for "tel:123" there is none,
                    // lastIndexOf gives -1, and substring(0) keeps "tel:123", which doPhoneCall
                    // parses as a dial URI.
                    final String phoneNumber = url.substring(url.lastIndexOf("/") + 1);
                    mCurrentPhoneNumber = phoneNumber;
                    // On API 23 and up a missing CALL_PHONE permission is requested with code 909
                    // and dialing resumes in onRequestPermissionsResult. Returning true keeps the
                    // WebView from loading the tel: URL itself.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        if (ActivityCompat.checkSelfPermission(WebViewActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(WebViewActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 909);
                        }else {
                            doPhoneCall(mCurrentPhoneNumber);
                        }
                    } else {
                        doPhoneCall(mCurrentPhoneNumber);
                    }
                    return true;
                }
                // Any other URL is left to the WebView to load in place.
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Double check that we don't have any existing callbacks
                if (mFilePathCallback != null) {
                    // The WebView waits for one answer per chooser, so an older pending callback
                    // is answered with null before the new one is kept.
                    mFilePathCallback.onReceiveValue(null);
                }
                mFilePathCallback = filePathCallback;

                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                    // Create the File where the photo should go
                    File photoFile = createImageFile();
                    takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);

                    // Continue only if the File was successfully created
                    if (photoFile != null) {
                        // The camera writes to EXTRA_OUTPUT and returns no data intent;
                        // onActivityResult uses that to pick this stored path.
                        mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                    } else {
                        takePictureIntent = null;
                    }
                }

                Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
                contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
                contentSelectionIntent.setType("image/*");

                Intent[] intentArray;
                if (takePictureIntent != null) {
                    intentArray = new Intent[]{takePictureIntent};
                } else {
                    intentArray = new Intent[0];
                }

                // The chooser's main choice is an image picker, with the camera offered as an
                // extra choice; the answer comes back under INPUT_FILE_REQUEST_CODE.
                Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
                chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
                chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);
                // True tells the WebView that filePathCallback will be answered later from
                // onActivityResult.
                return true;
            }

            // These three forms carry no @Override; older WebView versions without
            // onShowFileChooser call them by signature. All three open a gallery-only image picker
            // and answer through FILECHOOSER_RESULTCODE.
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILECHOOSER_RESULTCODE);
            }


            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILECHOOSER_RESULTCODE);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILECHOOSER_RESULTCODE);

            }

            /**
             * 设置webtitle
             */
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Only isType 0 pages take the page title; other beans keep the title they were
                // given.
                if (webBean.getIsType() == 0) {
                    webtitle.setText(title);
                    webBean.setTitle(title);
                }
            }


            public void onProgressChanged(WebView view, int newProgress) {
                // For 40 the bar is shown and set to 40 of its default maximum of 100; at 100 it
                // is hidden until the next load.
                if (newProgress == 100) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    if (progressbar.getVisibility() == View.GONE)
                        progressbar.setVisibility(View.VISIBLE);
                    progressbar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        };
        webview.setWebChromeClient(webChromeClient);
    }

    @SuppressLint("SdCardPath")
    private File createImageFile() {
        // One fixed file, tmp.png at the external storage root, is reused for every capture, so
        // each photo replaces the last. A failed createNewFile is only printed and the file is
        // still returned.
        File mFile = new File(Environment.getExternalStorageDirectory() + "/", "tmp.png");
        mCameraPhotoPath = mFile.getAbsolutePath();
        if (!mFile.exists()) {
            try {
                mFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return mFile;
    }

    @JavascriptInterface
    public void goBackReturnAndroid() {
        // Lets a page close this screen through any of the names this activity is registered
        // under.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent i) {
        super.onActivityResult(requestCode, resultCode, i);
        switch (requestCode) {
            // 666 is the action sheet opened by postAndroidPushnewsid; "selected" holds the chosen
            // ActionItem id, 501 or 502 as built there, and the default 0 matches neither. The
            // member screens opened here reply under 603 and 604.
            case 666:
                if (resultCode == RESULT_OK) {
                    if (i == null)
                        return;
                    int selectedId = i.getIntExtra("selected", 0);
                    switch (selectedId) {
                        case 501:
                            FilterMemberBean filter = new FilterMemberBean();
                            startActivityForResult(new Intent(this, MemberFilterActivity.class)
                                    .putExtra("filter", filter)
                                    .putExtra("news_id", newsId), 603);
                            break;
                        case 502:
                            startActivityForResult(new Intent(this, MemberSearchActivity.class)
                                    .putExtra("news_id", newsId), 604);
                            break;
                    }
                }
                break;
        }

        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null == mUploadMessage)
                return;
            Uri result = null;
            if (i != null && resultCode == RESULT_OK) {
                result = i.getData();
            }
            if (result != null) {
                String path = ImageFilePath.getPath(this, result);
                if (!TextUtils.isEmpty(path)) {
                    result = Uri.parse("file:///" + path);
                }
            }
            mUploadMessage.onReceiveValue(result);
            mUploadMessage = null;

        } else if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
            // RESULT_OK with no intent means the camera case, answered with the stored photo URI;
            // otherwise the picked item's data string is used, and a cancel answers null. Clearing
            // the field keeps the next onShowFileChooser from answering a finished request.
            Uri[] results = null;
            if (resultCode == RESULT_OK) {
                if (i == null) {
                    if (mCameraPhotoPath != null) {
                        results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                    }
                } else {
                    String dataString = i.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 909 is the code used by both permission requests for CALL_PHONE; on grant the number
        // saved before the request is dialed.
        if (requestCode == 909) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                doPhoneCall(mCurrentPhoneNumber);
            } else {
                Toast.makeText(this, "未允许电话权限！请重试！", Toast.LENGTH_SHORT).show();
            }
            return;
        }
    }

    private void doPhoneCall(String phoneNumber) {
        Uri uri = Uri.parse(phoneNumber);
        // ACTION_DIAL opens the dialer with the number filled in rather than placing the call
        // directly.
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            // The permission is checked again here; if it is still missing it is requested again
            // instead of dialing.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 909);
            } else {
                startActivity(intent);
            }
        } else {
            startActivity(intent);
        }
    }

    /**
     * Registered as "local_obj" for isType 0 pages; unlike the activity it exposes only
     * showSource. Bridge methods run on a WebView background thread, so the icon lands in webBean
     * off the UI thread and is read later when sharing.
     */
    public final class InJavaScriptLocalObj {

        @JavascriptInterface
        public void showSource(String ico) {
            webBean.setIco(ico);
        }
    }

    // 与JS交互时用到的方法，在JS里直接调用的
    @JavascriptInterface
    public void getDesc(String desc) {
        // The description becomes the share content that sharedWindow reads through getRemark.
        webBean.setRemark(desc);
        LogUtil.d(desc);

    }

    @JavascriptInterface
    public void postAndroidPushnewsid(String json) {
        // The string is kept as the news id and passed on once the user picks an action.
        newsId = json;
        Intent intent = new Intent(this, ActionSheetActivity.class);
        List<ActionItem> actionItems = new ArrayList<ActionItem>();
        actionItems.add(new ActionItem(501, "范围推送", 0));
        actionItems.add(new ActionItem(502, "指定推送", 1));
        intent.putExtra("actionList", (ArrayList<ActionItem>) actionItems);
        intent.putExtra("selectType", 2);
        // The sheet offers two actions with ids 501 and 502; the choice returns to
        // onActivityResult under 666.
        this.startActivityForResult(intent, 666);
    }

    @JavascriptInterface
    public void postAndroidPushEditorid(String news_id, String editor_id) {

        // A non-numeric editor_id makes Integer.parseInt throw inside this bridge call before any
        // request is sent. On success the parsed detail opens EditNewsActivity; a failure is
        // ignored without any message.
        UrlHandle.gettNewsEditDetail(Integer.parseInt(editor_id), news_id, new StringMsgParser() {

            @Override
            public void onSuccess(String json) throws JSONException {
                EditNewsListDetailBean newsListBeans = DataFactory.getInstanceByJson(EditNewsListDetailBean.class, json);
                startActivity(new Intent(WebViewActivity.this, EditNewsActivity.class)
                        .putExtra("item", newsListBeans));
            }

            @Override
            public void onFailed(String reason) {

            }
        });

    }

    @JavascriptInterface
    public void goAndroidRecharge() {
        // Passes the user and agent ids held in static ProfileDo fields to the payment screen.
        startActivity(new Intent(this, ShopEnterPayActivity.class)
                .putExtra("username", ProfileDo.USER_ID)
                .putExtra("agentId", ProfileDo.AGENT_ID));
    }

    @Override
    protected void initData() {
        super.initData();
        // The same activity object is registered under every name below, so a page can reach any
        // of its @JavascriptInterface methods through any name, for example
        // ZSTNoShare.getAndroidNoShare(). The isType 0 names are the ones called by
        // onPageFinished's scripts.
        webview.loadUrl(webBean.getUrl());
        // All three controls are handled in onClick.
        titleBackRtn.setOnClickListener(this);
        webshare.setOnClickListener(this);
        titleCloseBtn.setOnClickListener(this);
        if (webBean.getIsType() == 0) {
            webview.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
            webview.addJavascriptInterface(this, "androidJs");//绑定js交互接口类
        }
        webview.addJavascriptInterface(this, "ZSTRequestPushnewsid");
        webview.addJavascriptInterface(this, "statusBarTitle");
        webview.addJavascriptInterface(this, "ZSTRequestInformation");
        webview.addJavascriptInterface(this, "ZSTRequestGetInformation");
        webview.addJavascriptInterface(this, "ZSTRequestParameter");
        webview.addJavascriptInterface(this, "ZSTgoUrl");
        webview.addJavascriptInterface(this, "ZSTNoShare");
        webview.addJavascriptInterface(this, "ZSTNoRefresh");
        webview.addJavascriptInterface(this, "ZSTRequestParameter");
        webview.addJavascriptInterface(this, "ZSTStoreInformation");
        webview.addJavascriptInterface(this, "ZSTGetstoreInformation");
        webview.addJavascriptInterface(this, "ZSTRequestPassInvalid");
    }

    @JavascriptInterface
    public void postAndroidTitle(final String data) {
        // Bridge calls arrive on a background thread, so the view change is posted to the UI
        // thread; the other bridge methods that touch views or the WebView do the same.
        webview.post(new Runnable() {
            @Override
            public void run() {
                webtitle.setText(data);
            }
        });
    }


    @JavascriptInterface
    public void postAndroidInvalid() {
        // Posts a token-expired event for EventBus subscribers; nothing else is done here.
        EventBus.getDefault().post(new Event.tokenAbateEvent("登录过期，请重新登录！"));
    }

    
    @JavascriptInterface
    public void storeAndroidData(String json) {
        Log.d("sss", "storeAndroidData: "+json);
        // Stored as given; onPageFinished and getAndroidData later insert it unquoted as script,
        // so it must be a valid JavaScript value such as a JSON object.
        CsipSharedPreferences.putString("order_info2",  json);
    }

    @JavascriptInterface
    public void postAndroidData(String json) {
        Log.d("sss", "postMessage: "+json);
        // Saved so the page can read it back through ZSTGetInformation, where it is parsed as a
        // ShopRegeditBean, and also handed to the VIP payment screen.
        CsipSharedPreferences.putString("order_info",  json);
        startActivity(new Intent(WebViewActivity.this, PayForVipActivity.class).putExtra("data", json));
    }

    @JavascriptInterface
    public void getAndroidData() {
        // Same data hand-off that onPageFinished does for merchantEntry pages, but on the page's
        // request and for any URL.
        webview.post(new Runnable() {
            @Override
            public void run() {
                String msg = CsipSharedPreferences.getString("order_info", "");
                if (!msg.isEmpty()) {
                    ShopRegeditBean shopRegeditBean = DataFactory.getInstanceByJson(ShopRegeditBean.class, msg);
                    webview.loadUrl("javascript:ZSTGetInformation('" + new Gson().toJson(shopRegeditBean.getInfo()) + "')");
                } else {
                    webview.loadUrl("javascript:ZSTGetInformation('')");
                }
                String order_info2 = CsipSharedPreferences.getString("order_info2", "");
                if (!order_info2.isEmpty()) {
                    webview.loadUrl("javascript:ZSTGetFromApp(" + order_info2 + ")");
                } else {
                    webview.loadUrl("javascript:ZSTGetFromApp('')");
                }
            }
        });
    }

    @JavascriptInterface
    public void goAndroidUrl() {
        // Opens the waiting screen and closes this one, so back does not return here.
        startActivity(new Intent(WebViewActivity.this, WaitForPassActivity.class));
        finish();
    }

    @JavascriptInterface
    public void getAndroidParameter() {
        // Collects the token, key, shop id, shop name and user role into one JSON string for the
        // page.
        orderWebBean mobile = new orderWebBean();
        Gson gson = new Gson();
        mobile.setToken(CsipSharedPreferences.getString("token", ""));
        mobile.setKey(ProfileDo.KEY);
        mobile.setShopId(CsipSharedPreferences.getString("shop_id", ""));
        mobile.setShopName(CsipSharedPreferences.getString("shop_name", ""));
        mobile.setState(ProfileDo.USER_ROLE);
        final String msg = gson.toJson(mobile);
        webview.post(new Runnable() {
            @Override
            public void run() {
                // Sent only while the current page shares its origin with the bean's URL, as
                // judged by TOOLS.isSameOrigin; after navigation elsewhere nothing is sent.
                if (webBean == null || !TOOLS.isSameOrigin(webview.getUrl(), webBean.getUrl())) {
                    return;
                }
                ProfileDo.getInstance().getToken();
                // Both a global function and a method on a "mobile" object are called, so the page
                // may define either; the one it lacks fails only inside the page.
                webview.loadUrl("javascript:ZSTObtainParameter('" + msg + "')");
                webview.loadUrl("javascript:mobile.ZSTObtainParameter('" + msg + "')");
            }
        });
    }

    @JavascriptInterface
    public void getAndroidNoRefresh() {
        webshareview.post(new Runnable() {
            @Override
            public void run() {
                // Hides the share button area.
                webshareview.setVisibility(View.GONE);
            }
        });
    }

    @JavascriptInterface
    public void getAndroidNoShare() {
        swipeContainer.post(new Runnable() {
            @Override
            public void run() {
                // Turns off pull-to-refresh for the rest of this screen's life.
                swipeContainer.setEnabled(false);
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.title_back_rtn:
                doBack();
                break;
            case R.id.title_close_btn:
                // Closing leaves the screen at once, whatever the history: with no token the login
                // screen opens, a push launch opens MainActivity, and finish runs in every case.
                if (TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else if (isfrompush) {
                    startActivity(new Intent(this, MainActivity.class));
                }
                finish();
                break;
            case R.id.webshare:
                if (webBean.getIsType() == 0) {
                    // For isType 0 the current page URL becomes the share URL, cut at
                    // "&user_mobile"; for example "p?id=7&user_mobile=1&x=2" becomes "p?id=7", so
                    // later parameters are dropped too.
                    webBean.setShareUrl(webview.getUrl());

                    int index = webBean.getShareUrl().indexOf("&user_mobile");
                    if (index != -1) {
                        webBean.setShareUrl(webBean.getShareUrl().substring(0, index));
                    }
                }

                sharedWindow();
                break;
        }
    }


    protected void sharedWindow() {
        // A new window is made on each tap and shown at the bottom; its content comes from
        // webBean's title, remark, icon and share URL.
        mShareWindow = new UmengShareWindow(this);
        mShareWindow.showAtLocation(webview, Gravity.BOTTOM, 0, 0);

        ShareBean shareBean = new ShareBean();
        shareBean.setTitle(webBean.getTitle());
        shareBean.setContent(webBean.getRemark());
        shareBean.setShareImage(webBean.getIco());
        shareBean.setUrl(webBean.getShareUrl());
        // The save-image choice is offered only when the launching intent sets "share_save".
        if (getIntent().getBooleanExtra("share_save", false)) {
            mShareWindow.setSaveViewEnable();
        }
        mShareWindow.setShareDataInfo(webview, shareBean);
        mShareWindow.setFocusable(false);
        mShareWindow.setOnUmengSharedListener(new UmengShareWindow.OnUmengSharedListener() {
            @Override
            public void success() {

            }

            @Override
            public void failed() {

            }

            @Override
            public void doSavePic() {
                // Saves the WebView's drawing cache to the gallery; any exception is swallowed
                // with no message.
                try {
                    Bitmap mBitmap = webview.getDrawingCache();
                    TOOLS.saveImageToGallery(WebViewActivity.this, mBitmap);
                } catch (Exception e) {
                }
            }
        });
    }


    public void doBack() {
        // webview is null after onDestroy, so late back events do nothing.
        if (webview == null){
            return;
        }
        webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // History is walked first: after following a link from A to B, one back returns to A and
        // the next leaves the screen the same way the close button does.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            if (TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
                startActivity(new Intent(this, LoginActivity.class));
            } else if (isfrompush) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        }
    }

    public void clearWebViewCache() {
        // createInstance is needed on older platforms before CookieManager is used;
        // removeAllCookie clears cookies for every WebView in the app.
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Consuming the back key-up as well keeps the default back handling from also running
        // after onKeyDown has already called doBack.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        else
            return false;
    }

    /**
     * Waits 500 ms off the UI thread so the refresh spinner stays visible, then reloads on the UI
     * thread and stops the spinner; the null check covers a screen destroyed during the wait.
     */
    private class GetDataTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... params) {
            new HashMap<String, String>();
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (webview != null) {
                webview.reload();
            }
            swipeContainer.setRefreshing(false);
        }
    }

}
