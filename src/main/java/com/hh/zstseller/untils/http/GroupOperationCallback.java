package com.hh.zstseller.untils.http;

/**
 * As GroupApiCallback, with the failure code (the server state, or -1 for a transport error).
 */
public interface GroupOperationCallback {
    void onSuccess(String result);

    default void onFailure(int code, String msg) {
        onError(code, msg);
    }

    default void onError(int code, String msg) {
    }
}
