// Stand-in for iFlytek MSC's SpeechUtility (vendor jar, not served; the speech service can't be had here): createUtility returns an instance, no speech.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
