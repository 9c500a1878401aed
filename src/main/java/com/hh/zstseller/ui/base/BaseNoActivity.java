/*
 * Gives screens a base without swipe-back that, on creation, registers with EventBus, picks a
 * theme by system, posts the network state on EventBus and records the display width. Each start
 * or new intent hands any data URI to MLink routing. On resume it writes BaseActivity.sForeground,
 * so that the foreground screen alone, or every registered one when none is recorded, answers a
 * token-expiry event with a blocking dialog leading to LoginActivity. Subclasses can also turn on
 * a double-back-press exit that ends the process.
 */
package com.hh.zstseller.ui.base;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.magicwindow.MLink;
import cn.magicwindow.MLinkAPIFactory;

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.login.LoginActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.LogUtils;
import com.hh.zstseller.untils.NetUtils.NetUtil;
import com.hh.zstseller.untils.OSHelper;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.igexin.sdk.PushManager;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseNoActivity extends FragmentActivity implements View.OnClickListener{

    /**
     * Kept per instance here, unlike BaseActivity's static field; set by inspectNet.
     */
    private int netMobile;
    private boolean pressBackToExit;   //按两次退出应用的标志
    protected InputMethodManager inputMethodManager;
    /**
     * Static and separate from BaseActivity's fields of the same names.
     */
    public static int screenwidth;
    public static int screenheight;
    protected LinearLayout ivBack;
    protected TextView tvTitle;
    protected TextView ivRight_text;
    protected LinearLayout ivRight_view;
    protected ImageView ivRight_img;
    protected TextView ivBack_txt;
    protected ImageView ivBack_img;
    private DisplayMetrics mDisplayMetrics;
    /**
     * A launch URI is routed once and then removed from the intent, so passing through onStart
     * again on return does not route it a second time.
     */
    @Override
    protected void onStart() {
        super.onStart();
        //MLink 代码
        Uri uri = getIntent().getData();
        if (null != uri) {
            MLinkAPIFactory.createAPI(this).router(uri);
            getIntent().setData(null);
        } else {
            MLink.getInstance(this).checkYYB();
        }
    }

    /**
     * setIntent makes getIntent return the new intent in later callbacks, and any URI in it is
     * routed right away.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        //MLink 代码
        Uri uri = intent.getData();
        if (null != uri) {
            MLinkAPIFactory.createAPI(this).router(uri);
        } else {
            MLinkAPIFactory.createAPI(this).checkYYB();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.setCheckDevice(true);
        // Paired with unregister in onDestroy; onUserEvent receives events only while registered.
        EventBus.getDefault().register(this);
        // MIUI and Flyme get the translucent theme plus dark status bar icons through their own
        // helpers; other systems get the Black variant of the theme.
        if (OSHelper.isMIUI() ){
            setTheme(R.style.ImageTranslucentTheme);//切换透明主题
            OSHelper.setMiuiStatusBarDarkMode(BaseNoActivity.this,true);
        }else if (OSHelper.isFlyme()){
            setTheme(R.style.ImageTranslucentTheme);//切换透明主题
            OSHelper.setMeizuStatusBarDarkIcon(BaseNoActivity.this,true);
        }else {
            setTheme(R.style.ImageTranslucentThemeBlack);//切换黑色字体主题

        }
        inspectNet();
        mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        screenwidth = mDisplayMetrics.widthPixels;
        // Height is derived from the width, not the display height: width*3/9 with integer
        // division after the multiply, e.g. 1080 gives 3240/9 = 360.
        screenheight = mDisplayMetrics.widthPixels*3/9;

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Besides storing the state, it posts the state as a netStateEvent, so subscribers receive it
     * from every onCreate.
     */
    public boolean inspectNet() {
        this.netMobile = NetUtil.getNetWorkState(this);
        LogUtils.d("网络连接初始化 = "+netMobile );
        EventBus.getDefault().post(new Event.netStateEvent(netMobile));
        return  isNetConnect();
    }

    /**
     * 1 and 0 count as connected; -1 and every other value count as not connected.
     */
    public boolean isNetConnect() {
        if (netMobile ==1) {
            return true;
        } else if (netMobile == 0){
            return true;
        } else if (netMobile == -1) {
            return false;
        }
        return false;
    }

    @Override
    protected void onPause() {
        MobclickAgent.onPause(this);
        super.onPause();
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
        // Set after super.onResume; this field is shared with BaseActivity screens.
        BaseActivity.sForeground = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cleared only if no other screen has taken the field since this one resumed.
        if (BaseActivity.sForeground == this) {
            BaseActivity.sForeground = null;
        }
    }

    /**
     * Looks the views up in the current layout, so call it after setting the layout; any absent id
     * stays null and gets no listener.
     */
    protected void initView(){
        ivBack = (LinearLayout) findViewById(R.id.ivLeft);
        tvTitle= (TextView) findViewById(R.id.tvTitle);
        ivRight_text=(TextView) findViewById(R.id.ivRight_text);
        ivBack_img= (ImageView) findViewById(R.id.left_img);
        ivBack_txt= (TextView) findViewById(R.id.left_text);
        ivRight_view= (LinearLayout) findViewById(R.id.ivRight_view);
        ivRight_img= (ImageView) findViewById(R.id.ivRight);
        if (ivBack != null)  //先进行非空判断
        {
            ivBack.setOnClickListener(this);
        }
        if (tvTitle != null){
            tvTitle.setOnClickListener(this);
        }
        if (ivRight_text!=null){
            ivRight_text.setOnClickListener(this);
        }
        if (ivRight_img!=null){
            ivRight_img.setOnClickListener(this);
        }
    }

    protected void initData(){

    }

    //token过期，被踢等原因下线监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.tokenAbateEvent event) {
        // Only the recorded foreground screen continues, or each registered screen when none is
        // recorded.
        if (BaseActivity.sForeground != null && BaseActivity.sForeground != this) {
            return;
        }
        // The argument order differs from BaseActivity's, but the result matches: the message is
        // the format text and "10000" its argument.
        ReleseDevice("10000",event.getMsg());
    }


    /**
     * Both ivLeft and iv_back lead to clickLeft; other ids need a subclass override.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {  //点击事件响应
            case R.id.ivLeft:
                clickLeft();
                break;
            case R.id.iv_back:
                clickLeft();
                break;
        }
    }
    /**
     * Skips when the whole soft input mode equals SOFT_INPUT_STATE_HIDDEN or when no view has
     * focus.
     */
    protected void hideSoftKeyboard(){
        if(getWindow().getAttributes().softInputMode!= WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN){
            if(getCurrentFocus()!=null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * IMMERSIVE_STICKY needs API 19; older versions use LOW_PROFILE.
     */
    public void hideNavigationBar() {
        int flag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            flag = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        } else {
            flag = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE;
        }
        getWindow().getDecorView().setSystemUiVisibility(flag);
    }
    /**
     * Only untouched events reach here; with a focused view, the keyboard-hide result replaces the
     * default handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getCurrentFocus() != null) {
            final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            return inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.onTouchEvent(event);
    }

    /**
     * 设置status_bar透明
     */
    private void setTranslucentStatus(boolean on){
        // Sets or clears only FLAG_TRANSLUCENT_STATUS and leaves other flags as they are; the
        // change takes effect once written back with setAttributes.
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if(on){
            winParams.flags |= bits;
        }else{
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * 左边按钮 重写可以自定义
     */
    protected void clickLeft() {
        onBackPressed();
    }

    /**
     * Checks the token held in CsipSharedPreferences, not ProfileDo; when one is present it is
     * blanked and push is turned off before the dialog.
     */
    private void ReleseDevice(String token,String text) {
        if (!TextUtils.isEmpty(CsipSharedPreferences.getString("token", ""))) {
            CsipSharedPreferences.putString("token", "");
            PushManager.getInstance().turnOffPush(BaseNoActivity.this);
            showLogoutTip(token,text);
        } else {
            showLogoutTip(token,text);
        }
    }

    /**
     * The dialog cannot be cancelled by back or an outside touch, so only OK leaves it; OK opens
     * LoginActivity with tip set to true and finishes this screen.
     */
    private void showLogoutTip(String token,String text){

        final Dialog mDialog = new Dialog(this, R.style.Theme_Dialog);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.dialog_offline_notify, null);
        ((TextView) view.findViewById(R.id.dialog_msg)).setText(String.format(text,token));
        view.setBackgroundResource(R.drawable.public_corner_bg_white);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(false);
        view.findViewById(R.id.dialog_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                // Clears the static MainActivity reference before login opens.
                if (MainActivity.instance!=null){
                    MainActivity.instance=null;
                }
                BaseNoActivity.this.startActivity(new Intent(BaseNoActivity.this, LoginActivity.class).putExtra("tip", true));
                finish();
            }
        });
        mDialog.show();
    }

    /**
     * 是否双击退出
     *
     * @param pressBackToExit 是：按两次返回按钮退出app
     */
    protected void setPressBackToExit(boolean pressBackToExit) {
        // Off by default; when on, onKeyDown asks for a second back press before exiting.
        this.pressBackToExit = pressBackToExit;
    }


    /**
     * Null outside the confirmation window; it is set on the first back press and reset to null by
     * a timer 1200 ms later. It is never set to false, so any non-null value means the second
     * press came in time.
     */
    private AtomicBoolean isBack;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: back at 0 ms shows the toast and is consumed; back again at 800 ms finds isBack
        // set and ends the process; a second press at 1500 ms instead starts the cycle again.
        if (keyCode == KeyEvent.KEYCODE_BACK &&pressBackToExit) {
            AtomicBoolean back = isBack;
            if (back==null){
                isBack = new AtomicBoolean(true);
                ToastHelper.showToast(getResources().getString(R.string.pressAgainToExit));
                // The TimerTask runs on the Timer's own thread, not the main thread.
                new Timer().schedule(new TimerTask() {
                    @Override
                    public void run() {
                        isBack = null;
                    }
                }, 1200);
                return true;
            }else if (back.get()){
                // Moves the task back, finishes and then kills the process, so super.onKeyDown is
                // never reached on this path.
                moveTaskToBack(true);
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) item finishes the screen, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
