package com.im.chat.ui;

import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.hh.zstseller.R;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.exceptions.HyphenateException;
import com.hyphenate.util.EMLog;
import com.im.chat.ChatAppState;

import java.util.UUID;

/**
 * 语音通话页面
 *
 */
public class VoiceCallActivity extends CallActivity implements View.OnClickListener {
	private boolean isMuteState;
	private boolean isHandsfreeState;
	private LinearLayout voiceControlLayout;
	private ImageView muteImage;
	private ImageView handsFreeImage;
	private RelativeLayout comingCallLayout;
	private LinearLayout refuserView;
	private ImageView refuseButton;
	private ImageView answerButton;
	private ImageView hangupButton;
	private TextView callStateTextView;
	private TextView netWorkTextView;
	private Chronometer chronometer;
	private ImageView avatarImage;
	String st1;
	private volatile boolean monitor = false;

	void registerCallListener() {
		callStateListener = new EMCallStateChangeListener() {
			@Override
			public void onCallStateChanged(CallState callState, CallError error) {
				EMLog.d("EMCallManager", "onCallStateChanged:" + callState);
				switch (callState) {

				case CONNECTING: // 正在连接对方
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							callStateTextView.setText(st1);
						}
					});
					break;
				case CONNECTED: // 双方已经建立连接
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							String string = getResources().getString(
									R.string.have_connected_with);
							callStateTextView.setText(string);
						}
					});
					break;

				case ACCEPTED: // 电话接通成功
					handler.removeCallbacks(timeoutHangup);
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								if (soundPool != null)
									soundPool.stop(streamID);
							} catch (Exception e) {
							}
							if (!isHandsfreeState)
								closeSpeakerOn();
							chronometer.setVisibility(View.VISIBLE);
							chronometer.setBase(SystemClock.elapsedRealtime());
							refuserView.setVisibility(View.GONE);
							answerButton.setVisibility(View.GONE);
							hangupButton.setVisibility(View.VISIBLE);
							comingCallLayout.setVisibility(View.VISIBLE);
							chronometer.start();
							String string = getResources().getString(
									R.string.In_the_call);
							callStateTextView.setText(string);
							callingState = CallStatus.NORMAL;
							startCallMonitor();
						}
					});

					break;
				case NETWORK_UNSTABLE:
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							netWorkTextView.setVisibility(View.VISIBLE);
							if (error == CallError.ERROR_NO_DATA) {
								netWorkTextView.setText(R.string.no_call_data);
							} else {
								netWorkTextView
										.setText(R.string.network_unstable);
							}
						}
					});
					break;
				case NETWORK_NORMAL:
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							netWorkTextView.setVisibility(View.INVISIBLE);
						}
					});
					break;
				case VOICE_PAUSE:
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(getApplicationContext(),
									"VOICE_PAUSE", Toast.LENGTH_SHORT).show();

						}
					});
					break;
				case VOICE_RESUME:
					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(getApplicationContext(),
									"VOICE_RESUME", Toast.LENGTH_SHORT).show();
						}
					});
					break;
				case DISCONNECTED: // 电话断了
					handler.removeCallbacks(timeoutHangup);
					runOnUiThread(new Runnable() {
						private void postDelayedCloseMsg() {
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											Log.d("AAA",
													"CALL DISCONNETED");
											unregisterCallListener();
											onCallEnd();
											AlphaAnimation aa = new AlphaAnimation(
													1, 0);
											aa.setDuration(800);
											findViewById(
													R.id.root_layout)
													.startAnimation(aa);
											finish();
										}
									});
								}
							}, 200);
						}

						@Override
						public void run() {
							chronometer.stop();
							callDurationText = chronometer.getText().toString();
							String s1 = getResources().getString(
									R.string.Refused);
							String s2 = getResources().getString(
									R.string.The_other_party_refused_to_accept);
							String s3 = getResources().getString(
									R.string.Connection_failure);
							String s4 = getResources().getString(
									R.string.The_other_party_is_not_online);
							String s5 = getResources().getString(
									R.string.The_other_is_on_the_phone_please);
							String s6 = getResources()
									.getString(
											R.string.The_other_party_did_not_answer_new);
							getResources().getString(
									R.string.hang_up);
							String s8 = getResources().getString(
									R.string.The_other_is_hang_up);
							String s9 = getResources().getString(
									R.string.did_not_answer);
							String s10 = getResources().getString(
									R.string.Has_been_cancelled);
							final String s11 = getResources().getString(
									R.string.hang_up);

							if (error == CallError.REJECTED) {
								callingState = CallStatus.BEREFUSED;
								callStateTextView.setText(s2);
							} else if (error == CallError.ERROR_TRANSPORT) {
								callStateTextView.setText(s3);
							} else if (error == CallError.ERROR_UNAVAILABLE) {
								callingState = CallStatus.OFFLINE;
								callStateTextView.setText(s4);
							}  else if (error == CallError.ERROR_BUSY) {
								callingState = CallStatus.BUSY;
								callStateTextView.setText(s5);
							} else if (error == CallError.ERROR_NORESPONSE) {
								callingState = CallStatus.NO_RESPONSE;
								callStateTextView.setText(s6);
							} else if (error == CallError.ERROR_LOCAL_SDK_VERSION_OUTDATED
									|| error == CallError.ERROR_REMOTE_SDK_VERSION_OUTDATED) {
								callingState = CallStatus.VERSION_NOT_SAME;
								callStateTextView.setText(R.string.call_version_inconsistent);
							} else {
								if (isRefused) {
									callingState = CallStatus.REFUSED;
									callStateTextView.setText(s1);
								} else if (isAnswered) {
									callingState = CallStatus.NORMAL;
									if (!hangingUp)
										callStateTextView.setText(s8);
								} else {
									if (isInComingCall) {
										callingState = CallStatus.UNANSWERED;
										callStateTextView.setText(s9);
									} else {
										if (callingState != CallStatus.NORMAL) {
											callingState = CallStatus.CANCELLED;
											callStateTextView.setText(s10);
										} else {
											callStateTextView.setText(s11);
										}
									}
								}
							}

							postDelayedCloseMsg();
						}

					});

					break;

				default:
					break;
				}

			}
		};
		EMClient.getInstance().callManager().addCallStateChangeListener(callStateListener);
	}

	void unregisterCallListener() {
		EMClient.getInstance().callManager().removeCallStateChangeListener(callStateListener);
	}

	void startCallMonitor() {
		// call monitor thread
		monitor = true;
		new Thread(new Runnable() {
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
					}
				});
				while (monitor) {
					try {
						Thread.sleep(1500);
					} catch (InterruptedException e) {
					}
				}
			}
		}, "CallMonitor").start();
	}

	void releaseResources() {
		// stop the call monitor thread
		monitor = false;
	}

	@Override
	public void onBackPressed() {
		callDurationText = chronometer.getText().toString();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_mute:
			if (refuserView.getVisibility() != View.VISIBLE) {
				if (isMuteState) {
					// 切换到正常状态
					try {
						EMClient.getInstance().callManager()
								.resumeVoiceTransfer();
						muteImage.setImageResource(R.mipmap.im_mute_normal);
						isMuteState = false;
					} catch (HyphenateException e) {
						e.printStackTrace();
					}
				} else {
					// 切换到静音状态
					try {
						EMClient.getInstance().callManager().pauseVoiceTransfer();
						muteImage.setImageResource(R.mipmap.im_mute_press);
						isMuteState = true;
					} catch (HyphenateException e) {
						e.printStackTrace();
					}
				}
			}
			break;
		case R.id.iv_handsfree:
			if (refuserView.getVisibility() != View.VISIBLE) {
				if (isHandsfreeState) {
					// 切换到正常模式
					handsFreeImage.setImageResource(R.mipmap.im_speaker_normal);
					closeSpeakerOn();
					isHandsfreeState = false;
				} else {
					// 切换到免提模式
					handsFreeImage.setImageResource(R.mipmap.im_speaker_press);
					openSpeakerOn();
					isHandsfreeState = true;
				}
			}
			break;
		case R.id.iv_refuse_call:
			// 拒绝接听通话
			isRefused = true;
			refuseButton.setEnabled(false);
			handler.sendEmptyMessage(3);
			break;
		case R.id.btn_answer_call:
			answerButton.setEnabled(false);
			closeSpeakerOn();
			callStateTextView.setText("正在接听...");
			refuserView.setVisibility(View.GONE);
			answerButton.setVisibility(View.GONE);
			hangupButton.setVisibility(View.VISIBLE);
			voiceControlLayout.setVisibility(View.VISIBLE);
			handler.sendEmptyMessage(2);
			break;
		case R.id.btn_hangup_call:
			hangupButton.setEnabled(false);
			chronometer.stop();
			callStateTextView.setText(getResources().getString(
					R.string.hanging_up));
			hangingUp = true;
			handler.sendEmptyMessage(4);
			break;
		default:
			break;
		}
	}

	private boolean hangingUp = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (savedInstanceState != null) {
			finish();
		} else {
			setContentView(R.layout.em_activity_voice_call);
			ChatAppState.getInstance().isVoiceCalling=true;
			callType = 0;
			comingCallLayout = (RelativeLayout) findViewById(R.id.ll_coming_call);
			refuserView = (LinearLayout) findViewById(R.id.refuser_view);
			refuseButton = (ImageView) findViewById(R.id.iv_refuse_call);
			answerButton = (ImageView) findViewById(R.id.btn_answer_call);
			hangupButton = (ImageView) findViewById(R.id.btn_hangup_call);
			muteImage = (ImageView) findViewById(R.id.iv_mute);
			handsFreeImage = (ImageView) findViewById(R.id.iv_handsfree);
			callStateTextView = (TextView) findViewById(R.id.tv_call_state);
			TextView nickTextView = (TextView) findViewById(R.id.tv_nick);
			TextView durationTextView = (TextView) findViewById(R.id.tv_calling_duration);
			chronometer = (Chronometer) findViewById(R.id.chronometer);
			voiceControlLayout = (LinearLayout) findViewById(R.id.ll_voice_control);
			netWorkTextView = (TextView) findViewById(R.id.tv_network_status);
			avatarImage = (ImageView) findViewById(R.id.swing_card);

			refuseButton.setOnClickListener(this);
			answerButton.setOnClickListener(this);
			hangupButton.setOnClickListener(this);
			muteImage.setOnClickListener(this);
			handsFreeImage.setOnClickListener(this);

			getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
					| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
					| WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
					| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

			registerCallListener();
			callId = UUID.randomUUID().toString();
			username = getIntent().getStringExtra("username");
			isInComingCall = getIntent().getBooleanExtra("isComingCall", false);
            EaseUser userInfo= EaseUserUtils.getUserInfo(username);
			if(userInfo!=null){
				Glide.with(this).load(userInfo.getAvatar()).into( avatarImage);
				nickTextView.setText(userInfo.getNick());
			}else{
				nickTextView.setText(username);
			}

			// 显示或隐藏图标按钮
			if (!isInComingCall) {
				soundPool = new SoundPool(1, AudioManager.STREAM_RING,
                        0);
				outgoingSoundId = soundPool.load(this, R.raw.em_outgoing, 1);

				refuserView.setVisibility(View.GONE);
				comingCallLayout.setVisibility(View.VISIBLE);
				hangupButton.setVisibility(View.VISIBLE);

				st1 = getResources().getString(
						R.string.Are_connected_to_each_other);
				callStateTextView.setText(st1);
				handler.sendEmptyMessage(1);
			} else {
				voiceControlLayout.setVisibility(View.VISIBLE);
				Uri ringUri = RingtoneManager
						.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
				audioManager.setMode(AudioManager.MODE_RINGTONE);
				audioManager.setSpeakerphoneOn(true);
				ringtone = RingtoneManager.getRingtone(this, ringUri);
				ringtone.play();
			}

			// schedule the call timeout task
			handler.removeCallbacks(timeoutHangup);
			handler.postDelayed(timeoutHangup, 50 * 1000);
		}
	}


	@Override
	protected void onDestroy() {
		ChatAppState.getInstance().isVoiceCalling=false;
		releaseResources();
		super.onDestroy();
	}
}
