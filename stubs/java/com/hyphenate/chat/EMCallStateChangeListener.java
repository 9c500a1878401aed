// Stand-in for the Hyphenate IM SDK 3.x (vendor SDK, not served; no IM server here): in-memory state.
package com.hyphenate.chat;

public interface EMCallStateChangeListener {
    enum CallState {
        CONNECTING, CONNECTED, ACCEPTED, DISCONNECTED, NETWORK_UNSTABLE, NETWORK_NORMAL, VOICE_PAUSE, VOICE_RESUME
    }

    enum CallError {
        ERROR_TRANSPORT, ERROR_UNAVAILABLE, REJECTED, ERROR_NORESPONSE, ERROR_BUSY, ERROR_NO_DATA,
        ERROR_LOCAL_SDK_VERSION_OUTDATED, ERROR_REMOTE_SDK_VERSION_OUTDATED
    }

    void onCallStateChanged(CallState callState, CallError error);
}
