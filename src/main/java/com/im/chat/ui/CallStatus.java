package com.im.chat.ui;

/**
 * How a call ended, kept in CallActivity.callingState and written into the call record.
 */
public class CallStatus {
    public static final int CANCELLED = 0;
    public static final int NORMAL = 1;
    public static final int REFUSED = 2;
    public static final int BEREFUSED = 3;
    public static final int UNANSWERED = 4;
    public static final int OFFLINE = 5;
    public static final int NO_RESPONSE = 6;
    public static final int BUSY = 7;
    public static final int VERSION_NOT_SAME = 8;
}
