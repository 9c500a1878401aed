/*
 * Holds the call state shared by the call screens and turns handler messages into call-manager
 * actions. A subclass sets username, callingState and the sound fields, then sends the message
 * constants. handleMessage starts the outgoing tone before making a call and stops it before
 * ending one, and it stops the ringtone before answering or rejecting. If the SDK throws during
 * any of these actions, the call is recorded through onCallEnd and the screen closes. onDestroy
 * cancels a pending timeoutHangup, releases the sound pool, stops the ringtone and returns the
 * audio to normal mode with the speaker off.
 */
package com.im.chat.ui;

import android.content.Context;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.hh.zstseller.R;
import com.hyphenate.chat.EMCallManager;
import com.hyphenate.chat.EMCallStateChangeListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.exceptions.HyphenateException;

/**
 * Base of the call screens. The subclass drives the call through handler messages 1 (make a voice
 * call), 2 (answer), 3 (reject) and 4 (hang up); timeoutHangup hangs up. When the call ends,
 * onCallEnd stores a call record in the conversation with username.
 */
public class CallActivity extends BaseActivity {
    /**
     * These are the message codes that handleMessage reads; any other code falls into the default
     * branch and does nothing.
     */
    protected static final int MSG_CALL_MAKE_VOICE = 1;
    protected static final int MSG_CALL_ANSWER = 2;
    protected static final int MSG_CALL_REJECT = 3;
    protected static final int MSG_CALL_END = 4;

    protected boolean isInComingCall;
    protected boolean isRefused = false;
    protected boolean isAnswered = false;
    protected String username;
    protected String callId;
    protected int callType = 0;
    /**
     * Starts as CANCELLED, so a call that ends before any other state is set gets recorded with
     * the cancelled text from the default branch of onCallEnd.
     */
    protected int callingState = CallStatus.CANCELLED;
    /**
     * Set by the subclass and read only when callingState is NORMAL.
     */
    protected String callDurationText;
    protected AudioManager audioManager;
    protected SoundPool soundPool;
    protected Ringtone ringtone;
    protected int outgoingSoundId;
    /**
     * Stays -1 until the outgoing tone starts playing, and MSG_CALL_END passes it to
     * SoundPool.stop.
     */
    protected int streamID = -1;
    protected EMCallStateChangeListener callStateListener;

    /**
     * Sends MSG_CALL_END to the handler, so a timeout ends the call through the same branch as a
     * manual hang-up and stops the outgoing tone first. onDestroy removes it so it cannot fire
     * after the screen is gone.
     */
    protected Runnable timeoutHangup = new Runnable() {
        @Override
        public void run() {
            handler.sendEmptyMessage(MSG_CALL_END);
        }
    };

    /**
     * Without a working call the SDK throws; the screen then stores the record and closes.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            EMCallManager callManager = EMClient.getInstance().callManager();
            try {
                switch (msg.what) {
                    case MSG_CALL_MAKE_VOICE:
                        if (soundPool != null) {
                            // A loop count of -1 repeats the tone at volume 0.3 on both channels
                            // until MSG_CALL_END stops this stream.
                            streamID = soundPool.play(outgoingSoundId, 0.3f, 0.3f, 1, -1, 1);
                        }
                        callManager.makeVoiceCall(username);
                        break;
                    case MSG_CALL_ANSWER:
                        stopRingtone();
                        callManager.answerCall();
                        // Set only after answerCall returns, so a failed answer leaves it false.
                        isAnswered = true;
                        break;
                    case MSG_CALL_REJECT:
                        stopRingtone();
                        // Set before rejectCall, so the record still says refused if rejectCall
                        // throws and the catch block calls onCallEnd.
                        callingState = CallStatus.REFUSED;
                        callManager.rejectCall();
                        break;
                    case MSG_CALL_END:
                        if (soundPool != null) {
                            soundPool.stop(streamID);
                        }
                        callManager.endCall();
                        break;
                    default:
                        break;
                }
            } catch (HyphenateException e) {
                Toast.makeText(CallActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                onCallEnd();
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
    }

    protected void openSpeakerOn() {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(true);
    }

    protected void closeSpeakerOn() {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(false);
    }

    private void stopRingtone() {
        if (ringtone != null && ringtone.isPlaying()) {
            ringtone.stop();
        }
    }

    /**
     * Stores the call record (how it ended, or its duration) as a voice-call text message.
     */
    protected void onCallEnd() {
        // Without a peer there is no conversation to write into, so nothing is stored.
        if (username == null) {
            return;
        }
        String text;
        switch (callingState) {
            case CallStatus.NORMAL:
                text = "通话时长 " + callDurationText;
                break;
            case CallStatus.REFUSED:
                text = getString(R.string.Refused);
                break;
            case CallStatus.BEREFUSED:
                text = getString(R.string.The_other_party_refused_to_accept);
                break;
            case CallStatus.OFFLINE:
                text = getString(R.string.The_other_party_is_not_online);
                break;
            case CallStatus.BUSY:
                text = getString(R.string.The_other_is_on_the_phone_please);
                break;
            case CallStatus.NO_RESPONSE:
                text = getString(R.string.The_other_party_did_not_answer_new);
                break;
            case CallStatus.UNANSWERED:
                text = getString(R.string.did_not_answer);
                break;
            case CallStatus.VERSION_NOT_SAME:
                text = getString(R.string.call_version_inconsistent);
                break;
            default:
                text = getString(R.string.Has_been_cancelled);
                break;
        }
        // The record is built as a text message addressed to username and is saved into the local
        // conversation rather than sent.
        EMMessage message = EMMessage.createTxtSendMessage(text, username);
        // The is_voice_call attribute marks this message as a call record.
        message.setAttribute("is_voice_call", true);
        EMClient.getInstance().chatManager().saveMessage(message);
    }

    @Override
    protected void onDestroy() {
        // Drops a pending timeout so that it cannot post MSG_CALL_END to a finished screen.
        handler.removeCallbacks(timeoutHangup);
        if (soundPool != null) {
            soundPool.release();
        }
        stopRingtone();
        // Restores normal audio mode and turns the speaker off, which undoes openSpeakerOn.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(false);
        super.onDestroy();
    }
}
