/*
 * Collects a merchant's sign-up form, fills in the SMS code automatically where it can, and
 * registers the shop through two chained server calls. onCreate asks for READ_SMS on API 23 and
 * above, and registers an SmsObserver on the SMS provider only once that permission is held. The
 * observer reports through handler, which writes the code into the form. next() checks the fields
 * in a fixed order; validatainfo() then checks the inviter, saves a draft of the non-password
 * fields to preferences, calls addshop, and on success opens ShopEnterPayActivity. initView
 * restores that draft on the next visit.
 */
package com.hh.zstseller.shopenter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.zstseller.Bean.InviteBean;
import com.hh.zstseller.Bean.ShopEnterBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.SmsObserver;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.VerificationButton;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;

/**
 * 商家入驻
 */

public class ShopEnterActivity extends BaseActivity {


	@BindView(R.id.shop_enter_account_text)
	EditText accounttext;
	@BindView(R.id.shop_enter_validata_code_text)
	EditText validatacode;
	@BindView(R.id.shop_enter_password_text)
	EditText passwordtext;
	@BindView(R.id.shop_enter_password_again_text)
	EditText passwordtextagain;
	@BindView(R.id.shop_enter_name_text)
	EditText entername;
	@BindView(R.id.shop_enter_phone_text)
	EditText phonetext;
	@BindView(R.id.shop_enter_people_card_text)
	EditText peoplecardtext;
	@BindView(R.id.shop_enter_shop_name_text)
	EditText shopname;
	@BindView(R.id.shop_enter_inviter_text)
	EditText invitertext;
	@BindView(R.id.ivRight_view)
	LinearLayout rightlayout;
	@BindView(R.id.tvTitle)
	TextView titletext;
	@BindView(R.id.shop_enter_send_validata_code)
	VerificationButton verificationButton;//验证码

	/**
	 * These start empty, but initView overwrites them with intent extras, which may be null.
	 * validatainfo replaces the first three only when the inviter response contains agentId.
	 */
	private String referenceId = "", referenceType = "", agentId = "";
	private String username = "";
	/**
	 * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
	 */
	private final int REQUEST_READ_SMS_CODE = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_enter);
		ButterKnife.bind(this);
		// 先获取读取短信的权限
		if (Build.VERSION.SDK_INT >= 23) {
			// On API 23 and above READ_SMS is a runtime permission. If it is not yet granted,
			// registering the observer waits for onRequestPermissionsResult. If the user denies
			// it, no observer is registered and the code must be typed by hand.
			int checkResult = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS);
			if (checkResult != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_SMS}, REQUEST_READ_SMS_CODE);
			} else {
				initSMSObserver();
			}
		} else {
			// Below API 23 the install-time grant is enough, so the observer is registered at
			// once.
			initSMSObserver();
		}

		initView();
	}

	/**
	 * Only warns: it shows a toast when str contains any listed ASCII or full-width punctuation
	 * and returns nothing, so next() calls validatainfo afterwards either way. For example, "ab#1"
	 * matches on '#' and shows the toast.
	 */
	private void compileExChar(String str) {
		// 检查是否含有特殊字符
		String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
		Pattern p = Pattern.compile(regEx);
		Matcher m = p.matcher(str);
		if (m.find()) {
			Toast.makeText(this, "不允许输入特殊符号！", Toast.LENGTH_LONG).show();
		}

	}

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 4001) {
				String code = (String) msg.obj;
				validatacode.setText(code);
				verificationButton.stopTimer();
				verificationButton.setEnabled(false);
				verificationButton.setText("已验证");
			}
		}
	};
	private SmsObserver observer;

	@OnClick(R.id.ivLeft)
	public void leftclick() {
		this.finish();
	}

	private void initSMSObserver() {
		observer = new SmsObserver(this, handler);
		Uri uri = Uri.parse("content://sms");
		getContentResolver().registerContentObserver(uri, true, observer);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first result is checked because a single permission was requested. An empty
		// grantResults array is treated like a denial, so no observer is registered.
		if (requestCode == REQUEST_READ_SMS_CODE && grantResults.length > 0
				&& grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			initSMSObserver();
		}
	}

	@Override
	protected void onDestroy() {
		// observer stays null when the permission was never granted. Unregistering before super
		// stops provider callbacks from reaching a destroyed activity.
		if (observer != null) {
			getContentResolver().unregisterContentObserver(observer);
			observer = null;
		}
		super.onDestroy();
	}

	@OnClick(R.id.shop_enter_send_validata_code)
	public void validatacode() {
		// Only the length is tested: any 11 or more characters pass and 10 do not, so
		// "1234567890a" is accepted. The 1 and 11 are passed to GetCode as they stand.
		if (accounttext.getText().toString().length() < 11) {
			ToastHelper.showToast("请填写正确的手机号");
		} else {
			UrlHandle.GetCode(this, accounttext.getText().toString(), 1, new StringMsgParser() {
				@Override
				public void onSuccess(String result) throws JSONException {
					// The account is read again when the reply arrives, so the button gets
					// whatever the field holds at that moment.
					verificationButton.updateSendStatus(accounttext.getText().toString());
					ToastHelper.showToast("发送成功");
				}

				@Override
				public void onFailed(String err) {
					ToastHelper.showToast(err);
				}
			}, 11);
		}
	}

	@Override
	protected void initView() {
		rightlayout.setVisibility(View.GONE);
		titletext.setText("商家入驻");
		// getStringExtra returns null for any extra the launching intent omits.
		referenceId = getIntent().getStringExtra("referenceId");
		referenceType = getIntent().getStringExtra("referenceType");
		agentId = getIntent().getStringExtra("agentId");
		username = getIntent().getStringExtra("username");
		// A passed-in username is stored as INVITER_ID, so a later launch without it still gets
		// the same inviter. With no extra, the stored value is used if it is non-empty; otherwise
		// username stays null.
		if (username != null)
			CsipSharedPreferences.putString("INVITER_ID", username);
		else if (!CsipSharedPreferences.getString("INVITER_ID", "").isEmpty()) {
			username = CsipSharedPreferences.getString("INVITER_ID", "");
		}

		// The draft is written by validatainfo before addshop. It never holds the passwords or the
		// code, so these must be entered again. It is restored before the username block, so an
		// inviter taken from username overrides the draft's inviter.
		String beanjson = CsipSharedPreferences.getString("ENTER_SHOP_BEAN", "");
		if (!beanjson.isEmpty()) {
			ShopEnterBean bean = DataFactory.getInstanceByJson(ShopEnterBean.class, beanjson);
			accounttext.setText(bean.getAccount());
			invitertext.setText(bean.getInviter());
			entername.setText(bean.getName());
			peoplecardtext.setText(bean.getPeoplecard());
			phonetext.setText(bean.getPhone());
			shopname.setText(bean.getShopname());
		}

		// A known inviter is locked into the field so the user cannot change it.
		if (username != null && !username.isEmpty()) {
			invitertext.setText(username);
			invitertext.setEnabled(false);
		}
	}

	@OnClick(R.id.activity_shop_enter_next)
	public void next() {
		// Checks run top to bottom and stop at the first failure, showing a single toast. For
		// example, a form whose two passwords differ stops at the mismatch message even if the
		// later fields are empty.
		if (accounttext.getText().toString().length() < 11) {
			ToastHelper.showToast("请填写正确的手机号");
		} else if (validatacode.getText().toString().length() < 1) {
			ToastHelper.showToast("请填写验证码");
		} else if (passwordtext.getText().toString().length() < 1) {
			ToastHelper.showToast("请填写密码");
		} else if (passwordtextagain.getText().toString().length() < 1) {
			ToastHelper.showToast("请填写确认密码");
		} else if (!passwordtextagain.getText().toString().equals(passwordtext.getText().toString())) {
			ToastHelper.showToast("俩次填写的密码不一致");
		} else if (entername.getText().toString().length() < 1) {
			ToastHelper.showToast("请填写经营者姓名");
		} else if (phonetext.getText().toString().length() < 1) {
			ToastHelper.showToast("请填写经营者电话");
		} else if (peoplecardtext.getText().toString().length() < 1) {
			ToastHelper.showToast("请填写身份证号码");
		} else if (shopname.getText().toString().length() < 1) {
			ToastHelper.showToast("请填写入驻商家名称");
		} else if (invitertext.getText().toString().length() < 1) {
			ToastHelper.showToast("请填写推荐人邀请编号");
		} else {
			compileExChar(invitertext.getText().toString());
			validatainfo();

		}
	}

	private void validatainfo() {
		UrlHandle.validataInviter(invitertext.getText().toString(), shopname.getText().toString(), new StringMsgParser() {
			@Override
			public void onSuccess(String result) throws JSONException {
				// A plain substring test: only a response mentioning agentId is parsed into
				// InviteBean. Otherwise the values from the intent remain and are sent to addshop.
				if (result.indexOf("agentId") != -1) {
					InviteBean bean = DataFactory.getInstanceByJson(InviteBean.class, result);
					agentId = bean.getData().getAgentId();
					referenceId = bean.getData().getReferenceId();
					// Concatenating with "" stores the type as a string; addshop's argument parses
					// it back to an int.
					referenceType = "" + bean.getData().getReferenceType();
				}

				ShopEnterBean beaneditor = new ShopEnterBean();
				beaneditor.setAccount(accounttext.getText().toString());
				beaneditor.setInviter(invitertext.getText().toString());
				beaneditor.setName(entername.getText().toString());
				beaneditor.setPeoplecard(peoplecardtext.getText().toString());
				beaneditor.setPhone(phonetext.getText().toString());
				beaneditor.setShopname(shopname.getText().toString());
				// Saved before addshop, so the draft remains if registration fails.
				CsipSharedPreferences.putString("ENTER_SHOP_BEAN", new Gson().toJson(beaneditor));


				// Registration starts only inside the inviter check's success callback. A null or
				// empty referenceType becomes 0, otherwise it is parsed, so "2" becomes 2.
				UrlHandle.addshop(
						shopname.getText().toString(),
						entername.getText().toString(),
						phonetext.getText().toString(),
						accounttext.getText().toString(),
						passwordtext.getText().toString(),
						passwordtextagain.getText().toString(),
						referenceId,
						referenceType == null || referenceType.isEmpty() ? 0 : Integer.parseInt(referenceType),
						validatacode.getText().toString(),
						agentId,
						peoplecardtext.getText().toString(),
						new StringMsgParser() {
							// Passes the account as username, which the next screen puts into
							// PayBean, and agentId as updated by the inviter check, if it was.
							@Override
							public void onSuccess(String result) throws JSONException {
								//注册成功跳转到下一步
								startActivity(new Intent(ShopEnterActivity.this, ShopEnterPayActivity.class)
										.putExtra("username", accounttext.getText().toString())
										.putExtra("usernick", shopname.getText().toString())
										.putExtra("agentId", agentId)
								);
							}

							@Override
							public void onFailed(String err) {
								ToastHelper.showToast(err);
							}
						}
				);
			}

			@Override
			public void onFailed(String err) {
				ToastHelper.showToast(err);
			}
		});

	}
}
