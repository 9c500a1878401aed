/*
 * Startup screen that decides between the main screen and the login screen. onCreate registers
 * with EventBus and asks the server for the app version. Either outcome leads to
 * startWithPermissions, which requests runtime permissions where needed. Whether permissions are
 * granted, rejected or fail, initData initializes push and then either opens LoginActivity when no
 * token is saved or starts a token login through ModeUtils. The resulting loginResultEvent routes
 * to MainActivity or LoginActivity, and a ToReLogin event restarts the same path.
 */
package com.hh.zstseller.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.Toast;

import com.getui.push.ZstGTIntentService;
import com.getui.push.zstGTPushService;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.login.Model.ModeUtils;
import com.hh.zstseller.untils.AppUtils;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.PermissionUtil;
import com.hh.zstseller.untils.UtilsStyle;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.igexin.sdk.PushManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class initializeActivity extends Activity implements PermissionUtil.PermissionCallBack{
	/**
	 * Request code handed to PermissionUtil for the permission request.
	 */
	private static final int PERMISSION_CODE = 999;
	private Class userPushService;// 用户当前推送服务
	protected PermissionUtil mPermissionUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_initialize);	
		// 注册当前Activity 到EventBus
		userPushService = zstGTPushService.class;
		// Must be registered before the login request starts, or the loginResultEvent posted by
		// ModeUtils would find no subscriber; it is released in onDestroy.
		EventBus.getDefault().register(this);
		UtilsStyle.hideNavigationBar(this);
		//获取APP版本信息
		UrlHandle.GetApkVersion(this, new StringMsgParser() {
			@Override
			public void onSuccess(String response) throws JSONException {
				// Success and failure of the version request both continue, so an unreachable
				// server does not stop startup.
				startWithPermissions();
			}

			@Override
			public void onFailed(String errorMsg) {
				startWithPermissions();
			}
		});
	}

	//全屏显示并申请权限，之后执行登录（版本检查结束后，或收到重新登录通知时）
	private void startWithPermissions() {
		//全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (!PermissionUtil.getInstance().isOverMarshmallow()) {
			//版本在6.0以下,不需要动态授权
			initData();
		} else {
			//版本在6.0以上，需要动态授权
			mPermissionUtil = PermissionUtil.getInstance();
			// Results arrive in onRequestPermissionsResult and PermissionUtil turns them into one
			// of the three callbacks below.
			mPermissionUtil.requestPermissions(initializeActivity.this, PERMISSION_CODE, initializeActivity.this);
		}
	}

	//接收重新登录通知后，重新执行登录操作
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginResultEvent(Event.ToReLogin event) {
		startWithPermissions();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		// mPermissionUtil is set only in the branch that made the request, so it is non-null
		// whenever results come back.
		mPermissionUtil.requestResult(this, permissions, grantResults, this);
	}

	// 注销EventBus
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/** 初始化推送服务 */
	protected void initData() {
		// 注册push服务
		PushManager.getInstance().initialize(this.getApplicationContext(),
				userPushService);
		// 注册intentservice,后台使用
		PushManager.getInstance().registerPushIntentService(this.getApplicationContext(),
				ZstGTIntentService.class);
		// Written only when nothing is saved, so later starts keep the first recorded version
		// name.
		if (CsipSharedPreferences.getString("app_version", "").equals(""))
			CsipSharedPreferences.putString("app_version", AppUtils.getAppVersionName(this));//将客户端版本号保存
		String token = CsipSharedPreferences.getString("token", "");//获取用户token
		// An empty or missing token goes straight to LoginActivity; otherwise the token login's
		// result event decides the next screen.
		if(TextUtils.isEmpty(token)){
			startActivity(new Intent(this,LoginActivity.class));
			finish();
		}else{
			//使用token进行自动登录
			ModeUtils.loginClient(initializeActivity.this,null,null,ProfileDo.getInstance().getToken());
		}
	}

	@Override
	public void onPermissionSuccess() {
		initData();
	}

	@Override
	public void onPermissionReject(String str) {
		// A rejected permission is only reported to the user, and startup still continues.
		Toast.makeText(this
				, str, Toast.LENGTH_SHORT)
				.show();
		initData();
	}

	@Override
	public void onPermissionFail() {
		initData();
	}


	// 登录事件监听
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLoginResultEvent(Event.loginResultEvent event) {
		// Result 1 is the success value ModeUtils posts; failures carry the server id. The next
		// screen is started before this one finishes in both branches.
		if (event.getResult() == 1) {
			startActivity(new Intent(this, MainActivity.class).putExtra("is_login",false));
			finish();
		} else {
			startActivity(new Intent(this, LoginActivity.class));
			finish();
		}
	}
}
