package com.hh.zstseller.untils.http;

import org.json.JSONException;

/**
 * Result of a GroupApi call, on the main thread. Every failure arrives at onFailure, which by
 * default hands it to onError; implement whichever of the two suits.
 */
public interface GroupApiCallback {
    void onSuccess(String result) throws JSONException;

    default void onFailure(String msg) {
        onError(msg);
    }

    default void onError(String msg) {
    }
}
