/*
 * Gives screens a common base that, on creation, registers with EventBus and a swipe-back helper,
 * applies a translucent theme and status bar, records network state and display size, and fetches
 * the input method service. After setting their layout, subclasses call initView, initTitleBar or
 * initViews to look up the shared title bar views. Only initView also routes their clicks here,
 * where the left button leads to clickLeft. Touches outside a focused EditText clear its focus and
 * hide the keyboard. A token-expiry event on EventBus makes the screen in sForeground (shared with
 * BaseNoActivity), or each registered screen when none is recorded, show a blocking dialog that
 * leads to LoginActivity.
 */
package com.hh.zstseller.ui.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.login.LoginActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.NetUtils.NetUtil;
import com.hh.zstseller.untils.OSHelper;
import com.hh.zstseller.untils.StatusBarUtil;
import com.igexin.sdk.PushManager;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends FragmentActivity implements View.OnClickListener{

    protected InputMethodManager inputMethodManager;
    /**
     * Static, so every screen reads the size measured by whichever BaseActivity was created last;
     * written in onCreate.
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
    /**
     * Static result of NetUtil.getNetWorkState, shared by all instances and overwritten by each
     * inspectNet call; isNetConnect reads it.
     */
    protected static int netMobile;
    private DisplayMetrics mDisplayMetrics;
    /**
     * The screen (this base or BaseNoActivity) that resumed most recently and is not yet destroyed;
     * it alone shows the logout dialog.
     */
    static Activity sForeground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.setCheckDevice(true);
        SwipeBackHelper.onCreate(this);
        // Paired with unregister in onDestroy; onSystemEvent receives logout events only while
        // registered.
        EventBus.getDefault().register(this);
        // An edge percent of 0.2 limits where a swipe-back may start, and relate is turned off.
        SwipeBackHelper.getCurrentPage(this)
                .setSwipeEdgePercent(0.2f)
                .setSwipeRelateEnable(false);
        // All three branches set the same theme; MIUI and Flyme also get dark status bar icons
        // through their own helpers.
        if (OSHelper.isMIUI() ){
            setTheme(R.style.ImageTranslucentTheme);//切换透明主题
            OSHelper.setMiuiStatusBarDarkMode(BaseActivity.this,true);
        }else if (OSHelper.isFlyme()){
            setTheme(R.style.ImageTranslucentTheme);//切换透明主题
            OSHelper.setMeizuStatusBarDarkIcon(BaseActivity.this,true);
        }else {
            setTheme(R.style.ImageTranslucentTheme);//切换透明主题
        }
        // Context.getColor exists only from API 23, so older devices fall back to a black status
        // bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            StatusBarUtil.setStatusBarTranslucent(this,getColor(R.color.title_bg_color),true);

        }else {
            StatusBarUtil.setStatusBarTranslucent(this, Color.BLACK,true);
        }
        inspectNet();

        // Pixel size of the default display goes into the static fields, e.g. a 1080x1920 display
        // gives screenwidth 1080 and screenheight 1920.
        mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        screenwidth = mDisplayMetrics.widthPixels;
        screenheight = mDisplayMetrics.heightPixels;

        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        SwipeBackHelper.onPostCreate(this);
    }


    /**
     * Refreshes the shared netMobile, then reports whether that value counts as connected.
     */
    public boolean inspectNet() {

        netMobile=NetUtil.getNetWorkState(this);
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

    /**
     * Returns true, after clearing focus, when the focused view is an EditText and the touch falls
     * outside its window rectangle. The bounds are strict, so a touch exactly on an edge counts as
     * outside. Example: left 100 and width 200 span x 100 to 300, so x 150 keeps the keyboard and
     * x 300 hides it. A null or non-EditText focus always gives false.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {  //判断得到的焦点控件是否包含EditText
            int[] leftTop = { 0, 0 }; //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                //使EditText触发一次失去焦点事件
                v.clearFocus();
                return true;
            }
        }
        return false;
    }


    /**
     * Runs before any child sees the touch; only ACTION_DOWN triggers the check, and the event is
     * still dispatched normally afterwards.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                // v is non-null here because isShouldHideKeyboard returns false for null.
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Marks this screen as the one that answers logout events; BaseNoActivity writes the same
        // field.
        sForeground = this;
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cleared only while it still points here, since another screen may resume and take the
        // field before this one is destroyed.
        if (sForeground == this) {
            sForeground = null;
        }
        SwipeBackHelper.onDestroy(this);
    }

    /**
     * Must run after the layout is set, because findTitleBar looks the views up in it; any view
     * that is absent stays null and gets no listener.
     */
    protected void initView(){
        findTitleBar();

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

    /** The chat screens' names for the title bar views and for the lookup that fills them. */
    protected TextView titleView, titleText, headerTitleView;
    protected View rightView, rightButton, titleActionView, headerRightView, backButton;

    /**
     * Same lookup as initView but without attaching click listeners; initViews below does the
     * same.
     */
    protected void initTitleBar() {
        findTitleBar();
    }

    protected void initViews() {
        findTitleBar();
    }

    /**
     * Missing ids leave null fields, while an id that belongs to a view of another type throws
     * ClassCastException. The alias fields then point at the same objects as tvTitle, ivRight_view
     * and ivBack.
     */
    private void findTitleBar() {
        ivBack = (LinearLayout) findViewById(R.id.ivLeft);
        tvTitle=(TextView) findViewById(R.id.tvTitle);
        ivRight_text=(TextView)findViewById(R.id.ivRight_text);
        ivBack_img=(ImageView) findViewById(R.id.left_img);
        ivBack_txt=(TextView) findViewById(R.id.left_text);
        ivRight_view=(LinearLayout) findViewById(R.id.ivRight_view);
        ivRight_img=(ImageView) findViewById(R.id.ivRight);
        titleView = titleText = headerTitleView = tvTitle;
        rightView = rightButton = titleActionView = headerRightView = ivRight_view;
        backButton = ivBack;
    }

    protected void initData(){

    }


    //token过期，被踢等原因下线监听
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(Event.tokenAbateEvent event) {
        // Every registered screen receives the event on the main thread. All but the recorded
        // foreground one return, and when none is recorded each one shows its own dialog.
        if (sForeground != null && sForeground != this) {
            return;
        }
        // The message becomes the format text and "10000" the argument it is formatted with.
        ReleseDevice(event.getMsg(),"10000");
    }


    /**
     * Only the left button is handled here; the title and right views also get this listener in
     * initView, so subclasses override onClick to act on them.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {  //点击事件响应
            case R.id.ivLeft:
                clickLeft();
                break;
        }
    }

    /**
     * Skips when the window's soft input mode equals SOFT_INPUT_STATE_HIDDEN, or when no view has
     * focus and so there is no token to hide from.
     */
    protected void hideSoftKeyboard(){
        if(getWindow().getAttributes().softInputMode!= WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN){
            if(getCurrentFocus()!=null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * IMMERSIVE_STICKY exists only from API 19 (KitKat) and lets bars show briefly on a swipe
     * before hiding again; older versions use LOW_PROFILE instead.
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
     * Reached only when no view consumed the touch; with a focused view, the touch is answered by
     * hiding the keyboard, and that call's result is returned in place of the default handling.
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
     * 左边按钮 重写可以自定义
     */
    protected void clickLeft() {
        onBackPressed();
    }

    /**
     * When ProfileDo still holds a token, the stored token is blanked and push is turned off
     * first; either way the dialog follows.
     */
    private void ReleseDevice(String text,String token) {
        if (!TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
            CsipSharedPreferences.putString("token", "");
            PushManager.getInstance().turnOffPush(BaseActivity.this);
            showLogoutTip(token,text);
        } else {
            showLogoutTip(token,text);
        }
    }

    /**
     * Neither back nor an outside touch can cancel the dialog, so only OK leaves it: OK opens
     * LoginActivity with tip set to true and finishes this screen. A message without format
     * specifiers passes through String.format unchanged.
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
                BaseActivity.this.startActivity(new Intent(BaseActivity.this, LoginActivity.class).putExtra("tip", true));

                finish();
            }
        });
        mDialog.show();
    }

    /**
     * A null token, which comes from a view not attached to a window, is ignored.
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
