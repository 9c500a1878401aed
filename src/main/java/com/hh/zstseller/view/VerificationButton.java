package com.hh.zstseller.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Button that asks for an SMS code. updateSendStatus starts a 60 s countdown during which it is
 * disabled and shows the seconds left; then it offers to send again. stopTimer only stops the
 * countdown; cancelCountSeconds stops it and restores the first state.
 */
public class VerificationButton extends TextView {
    private static final int SECONDS = 60;
    private CountDownTimer timer;

    public VerificationButton(Context context) {
        super(context);
    }

    public VerificationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The code was sent to phone: starts the countdown. */
    public void updateSendStatus(String phone) {
        stopTimer();
        setEnabled(false);
        timer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
            }

            @Override
            public void onFinish() {
                timer = null;
                setEnabled(true);
                setText("重新获取");
            }
        };
        timer.start();
    }

    public void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void cancelCountSeconds() {
        stopTimer();
        setEnabled(true);
        setText("获取验证码");
    }
}
