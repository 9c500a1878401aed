/*
 * Drives the seller sign-in screen: it checks the agreement box and the account and password
 * fields, calls ModeUtils.loginClient, and then reacts to the login result, which arrives later as
 * an EventBus event on the main thread. The same login call also runs automatically when the
 * launching intent carries the autologin extra and a shop record saved as JSON exists in
 * CsipSharedPreferences. Incoming link intents are handed to MLink routing in onStart and
 * onNewIntent. A first-launch overlay and a privacy dialog appear once, and the isagree flag,
 * toggled by choose, gates the login button.
 */
package com.hh.zstseller.login;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Xml;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.magicwindow.MLink;
import cn.magicwindow.MLinkAPIFactory;

import com.hh.zstseller.Bean.LoginFailBean;
import com.hh.zstseller.Bean.ResultErrorBean;
import com.hh.zstseller.Bean.ShopEnterBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.login.Model.ModeUtils;
import com.hh.zstseller.main.WaitForPassActivity;
import com.hh.zstseller.shopenter.ShopEnterActivity;
import com.hh.zstseller.ui.base.BaseNoActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.view.DialogFactory;

import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xmlpull.v1.XmlPullParser;

public class LoginActivity extends BaseNoActivity {
    private EditText user_input;
    private EditText pwd_input;
    Button login_button;
    private TextView forget_pwd_view;
    private TextView join_us;

    @BindView(R.id.i_know)
    ImageView iknow;
    @BindView(R.id.tip_img)
    ImageView tip_img;

    @BindView(R.id.tips_tag)
    TextView tips_tag;

    @BindView(R.id.actiivty_login_tips_bg)
    View tipsbg;
    @BindView(R.id.acitivity_login_ischoose)
    ImageView ischooseimg;
    @BindView(R.id.my_yinsizhengce)
    TextView myYnsizhengce;
    /**
     * Agreement state shown by ischooseimg; it starts true and must be true before the login
     * button sends credentials. choose flips it together with the image, so flag and picture stay
     * in step.
     */
    private boolean isagree = true;

    /**
     * Starts the activity of the component named below with a scanner-shortcut extra, in a new
     * task that clears activities above it. Any exception, such as the target not being installed,
     * is swallowed, so callers get no signal of failure.
     */
    public static void toWeChatScanDirect(Context context) {
        try {
            Intent intent = new Intent();
            ComponentName cn = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setComponent(cn);
            intent.putExtra("LauncherUI.From.Scaner.Shortcut", true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction("android.intent.action.VIEW");
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
    /**
     * Shows the loading, success and error prompts of the login flow; it is created in onCreate
     * before autologin or any click can use it.
     */
    private PromptDialog promptDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Binding must come before the first-install block below, which reads the @BindView
        // fields.
        ButterKnife.bind(this);
        // Created before the autologin branch, which shows its loading prompt.
        promptDialog = new PromptDialog(this);
        initView();
        initData();
        // Automatic login runs only when the intent asks for it and a shop record was saved; the
        // stored JSON is parsed into ShopEnterBean and its account and password are sent just as a
        // manual login would, with the outcome arriving in onLoginResultEvent.
        if (getIntent().getBooleanExtra("autologin",false)) {
            String shopinfo = CsipSharedPreferences.getString("ENTER_SHOP_BEAN", "");
            if (!shopinfo.isEmpty()) {
                ShopEnterBean bean = DataFactory.getInstanceByJson(ShopEnterBean.class, shopinfo);
                promptDialog.showLoading("正在登录...");
                ModeUtils.loginClient(this, bean.getAccount(), bean.getPassword(), null);
            }
        }
        // firstinstall defaults to true and is written false right after this block, so the
        // overlay and privacy dialog appear only on the first launch.
        if (CsipSharedPreferences.getBoolean("firstinstall", true)) {
            iknow.setVisibility(View.VISIBLE);
            tip_img.setVisibility(View.VISIBLE);
            tips_tag.setVisibility(View.VISIBLE);
            tipsbg.setVisibility(View.VISIBLE);
            // The callback sets isagree to false and then calls choose, which flips it back to
            // true and shows the chosen image, so the box ends up checked with its picture
            // matching the flag.
            DialogFactory.getNewYinSi(this, new DialogFactory.onClickListener() {
                @Override
                public boolean onClick() {
                    isagree = false;
                    choose();
                    return false;
                }
            });
        }
        // Written on every onCreate, so even a launch that goes straight into autologin marks the
        // first install as done.
        CsipSharedPreferences.putBoolean("firstinstall", false);
    }

    /**
     * The logo click does nothing, but LoginActivity_ViewBinding calls this method, so removing it
     * means removing that listener too.
     */
    @OnClick(R.id.logon_logo_img)
    public void logoimg() {}

    /**
     * 魔窗处理相关跳转逻辑函数
     */
    @Override
    protected void onStart() {
        super.onStart();
        //接收Link，跳转到目标页面
        Intent intent = getIntent();
        Uri uri = intent.getData();
        // A link URI is routed once and then cleared from the intent, so a later onStart of this
        // same activity, such as on returning from another screen, does not route it again; with
        // no URI the install check runs instead.
        if (uri != null) { //scheme
            MLinkAPIFactory.createAPI(this).router(uri);
            intent.setData(null);
        } else { //install
            MLink.getInstance(this).checkYYB();
        }

    }

    @Override
    public void onNewIntent(Intent intent) {
        // The stored intent is replaced first because the autologin check below reads getIntent(),
        // and so does onStart.
        super.onNewIntent(intent);
        // To receive the Intent.
        setIntent(intent);
        Uri uri = intent.getData();
        if (uri != null) { //scheme方式
            // Activity已经被实例，再处理新的Intent
            MLinkAPIFactory.createAPI(this).router(uri);
        } else { //应用宝跳转
            MLinkAPIFactory.createAPI(this).checkYYB();
        }

        // Same automatic login as in onCreate, so an intent delivered to an already running
        // instance can trigger it too.
        if (getIntent().getBooleanExtra("autologin",false)) {
            String shopinfo = CsipSharedPreferences.getString("ENTER_SHOP_BEAN", "");
            if (!shopinfo.isEmpty()) {
                ShopEnterBean bean = DataFactory.getInstanceByJson(ShopEnterBean.class, shopinfo);
                promptDialog.showLoading("正在登录...");
                ModeUtils.loginClient(this, bean.getAccount(), bean.getPassword(), null);
            }
        }
    }

    /**
     * Walks the XML events and returns the value attribute of the first input start tag whose name
     * attribute is "xp", or an empty string if the document ends without one. Example: for
     * <form><input name="xp" value="42"/></form> it returns "42". Parser errors propagate as
     * exceptions.
     */
    public String getValue(InputStream xml) throws Exception {
        //创建一个xml解析器
        XmlPullParser parser = Xml.newPullParser();
        //给解析器设置要解析的xml数据
        parser.setInput(xml, "utf-8");
        int type = parser.getEventType();
        while (type != XmlPullParser.END_DOCUMENT) {
            switch (type) {
                case XmlPullParser.START_TAG:
                    String name = parser.getName();
                    if ("input".equals(name) && "xp".equals(parser.getAttributeValue(null, "name"))) {
                        return parser.getAttributeValue(null, "value");
                    }
                    break;
                default:
                    break;
            }
            //获取下一个标签的事件类型
            type = parser.next();
        }
        return "";
    }

    @Override
    protected void initView() {
        super.initView();
        // SHOW_INFOBOTTOM is cleared each time the login screen builds its views.
        CsipSharedPreferences.putString("SHOW_INFOBOTTOM", "");
        user_input = (EditText) findViewById(R.id.user_input);

        // Runs on every edit of the account field: if the inserted text holds any character in the
        // listed ranges, the whole insertion is replaced by an empty string and a toast is shown;
        // returning null keeps the text as typed. Example: pasting "ab" followed by an emoji
        // inserts nothing, not just "ab".
        InputFilter emojiFilter  = new InputFilter(){
            //过滤Emoji 表情
            Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]",
                    Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Matcher emojiMatcher = emoji.matcher(source);
                if ( emojiMatcher.find()) {
                    //对Toast的显示
                    ToastHelper.showToast("不支持输入表情");
                    return "";
                }
                return null;
            }
        };
        // The filters run in array order, so emoji are checked first and the length filter then
        // caps the account at 200 characters.
        InputFilter[] filters = new InputFilter[2];
        filters[0]= emojiFilter;
        filters[1] = new InputFilter.LengthFilter(200);
        user_input.setFilters(filters);
        pwd_input = (EditText) findViewById(R.id.pwd_input);
        login_button = (Button) findViewById(R.id.login_button);
        forget_pwd_view = (TextView) findViewById(R.id.forget_pwd_view);
        join_us = (TextView) findViewById(R.id.join_us);
        join_us.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // login_button and forget_pwd_view are only looked up in initView, so initData must run
        // after it, as onCreate does.
        login_button.setOnClickListener(this);
        forget_pwd_view.setOnClickListener(this);
        String id = ProfileDo.USER_ID;
        // Prefills the account with ProfileDo.USER_ID; TextUtils.isEmpty also treats null as
        // empty.
        if (!TextUtils.isEmpty(id))
            user_input.setText(id);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.login_button:
                // Checks run in order: agreement, then account, then password; the first failure
                // shows a toast and stops. Only an exactly empty string is refused, since the text
                // is not trimmed.
                if (!isagree) {
                    ToastHelper.showLongToast("亲，请同意协议!");
                    return;
                }
                if ("".equals(user_input.getText().toString())) {
                    ToastHelper.showLongToast("亲，请输入账号!");
                    return;
                }
                if ("".equals(pwd_input.getText().toString())) {
                    ToastHelper.showLongToast("亲，请输入密码!");
                    return;
                }
                // onLoginResultEvent later shows a success or error prompt on this same dialog.
                promptDialog.showLoading("正在登录...");
                ModeUtils.loginClient(this, user_input.getText().toString(), pwd_input.getText().toString(), null);
                break;
            case R.id.forget_pwd_view:
                startActivity(new Intent(this, FindPwdActivity.class));
                break;
            case R.id.join_us:
                startActivity(new Intent(this, ShopEnterActivity.class));
                break;
        }
    }

    /**
     * Receives the outcome of ModeUtils.loginClient on the main thread. Result 1 opens
     * MainActivity with is_login false and finishes this screen; each other listed code shows its
     * own error prompt and then opens the page from the parsed bean's data or starts
     * WaitForPassActivity, leaving this screen open behind it; any other value shows the generic
     * failure prompt.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginResultEvent(Event.loginResultEvent event) {
        if (event.getResult() == 1) {
            //登录成功
            promptDialog.showSuccess("登录成功");
            startActivity(new Intent(this, MainActivity.class).putExtra("is_login", false));
            finish();
        } else if (event.getResult() == 802904) {
            promptDialog.showError("资料不完整!");
            ResultErrorBean bean = DataFactory.getInstanceByJson(ResultErrorBean.class, event.getInfo());
            TOOLS.openWebView(this, bean.getData());
        } else if (event.getResult() == 806002) {
            promptDialog.showError("审核入驻未通过!");
            ResultErrorBean bean = DataFactory.getInstanceByJson(ResultErrorBean.class, event.getInfo());
            TOOLS.openWebView(this, bean.getData());
        } else if (event.getResult() == 806003) {
            promptDialog.showError("审核中!");
            startActivity(new Intent(this, WaitForPassActivity.class));
        } else if (event.getResult() == 806006) {
            //基础信息未填写完整
            promptDialog.showError("基础信息未填写完整!");
            // This branch parses the event info as LoginFailBean, while the two web-view branches
            // above use ResultErrorBean.
            LoginFailBean bean = DataFactory.getInstanceByJson(LoginFailBean.class, event.getInfo());
            TOOLS.openWebView(this, bean.getData());
        } else {
            promptDialog.showError("登录失败!");
        }
    }

    @OnClick(R.id.my_yinsizhengce)
    public void yinsiPro() {
        TOOLS.openWebView(this, "https://app.seller.example/api/privacy.html");
    }

    @OnClick(R.id.relativeLayout_layout_tip)
    public void agree() {
        TOOLS.openWebView(this, "https://shopapi.seller.example/wap/agreement.html");
    }

    @OnClick(R.id.relativeLayout_layout)
    public void choose() {
        // Flips isagree and swaps the image to match; the privacy dialog callback in onCreate also
        // calls this.
        if (isagree) {
            ischooseimg.setImageResource(R.mipmap.not_choose);
            isagree = false;
        } else {
            ischooseimg.setImageResource(R.mipmap.choose);
            isagree = true;
        }
    }
    /**
     * Both the i_know image and the tip background dismiss the first-launch overlay by hiding all
     * four views that onCreate made visible.
     */
    @OnClick({R.id.i_know, R.id.actiivty_login_tips_bg})
    public void i_know() {
        iknow.setVisibility(View.GONE);
        tip_img.setVisibility(View.GONE);
        tips_tag.setVisibility(View.GONE);
        tipsbg.setVisibility(View.GONE);
    }
}
