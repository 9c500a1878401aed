package com.getui.push;

import android.app.IntentService;
import android.content.Intent;
import android.text.TextUtils;

import com.hh.zstseller.untils.CsipSharedPreferences;

/**
 * Receives push deliveries as intents: EXTRA_CLIENT_ID stores the push client id (sent at
 * login as geTuiId), EXTRA_PAYLOAD is a system message handed to GeTuiService.
 */
public class ZstGTIntentService extends IntentService {
    public static final String EXTRA_CLIENT_ID = "clientid";
    public static final String EXTRA_PAYLOAD = "payload";

    public ZstGTIntentService() {
        super("ZstGTIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String clientId = intent.getStringExtra(EXTRA_CLIENT_ID);
        if (!TextUtils.isEmpty(clientId)) {
            CsipSharedPreferences.putString(CsipSharedPreferences.CLIENTID, clientId);
        }
        String payload = intent.getStringExtra(EXTRA_PAYLOAD);
        if (!TextUtils.isEmpty(payload)) {
            GeTuiService.getInstance().saveSystemMessage(this, payload);
        }
    }
}
