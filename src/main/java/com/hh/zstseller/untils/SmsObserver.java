package com.hh.zstseller.untils;

import android.app.Activity;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.Telephony;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Watches the SMS store; on a change it reads the newest inbox message and, when it holds a 4-6
 * digit code, sends the handler a message with what MSG_CODE (4001) and the code as obj.
 * Needs READ_SMS; without it nothing is sent.
 */
public class SmsObserver extends ContentObserver {
    public static final int MSG_CODE = 4001;
    private static final Pattern CODE = Pattern.compile("(?<!\\d)(\\d{4,6})(?!\\d)");

    private final Activity activity;
    private final Handler handler;
    private String lastCode;

    public SmsObserver(Activity activity, Handler handler) {
        super(handler);
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange, uri);
        Cursor cursor = null;
        try {
            cursor = activity.getContentResolver().query(Telephony.Sms.Inbox.CONTENT_URI,
                    new String[]{Telephony.Sms.BODY}, null, null, Telephony.Sms.DEFAULT_SORT_ORDER);
            if (cursor != null && cursor.moveToFirst()) {
                Matcher m = CODE.matcher(String.valueOf(cursor.getString(0)));
                if (m.find() && !m.group(1).equals(lastCode)) {
                    lastCode = m.group(1);
                    handler.obtainMessage(MSG_CODE, lastCode).sendToTarget();
                }
            }
        } catch (Exception e) {
            LogUtils.e("SmsObserver: " + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
