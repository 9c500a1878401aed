// Stand-in for the Hyphenate IM SDK 3.x (vendor SDK, not served; no IM server here): in-memory state.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** No call can be set up without the server, so no call state is ever reported and voice controls fail. */
public class EMCallManager {
    private final List<EMCallStateChangeListener> listeners = new CopyOnWriteArrayList<>();

    EMCallManager() {
    }

    public void addCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.add(listener);
    }

    public void removeCallStateChangeListener(EMCallStateChangeListener listener) {
        listeners.remove(listener);
    }

    public void makeVoiceCall(String username) throws HyphenateException {
        throw new HyphenateException("no IM server");
    }

    public void answerCall() throws HyphenateException {
        throw new HyphenateException("no call in progress");
    }

    public void rejectCall() throws HyphenateException {
        throw new HyphenateException("no call in progress");
    }

    public void endCall() throws HyphenateException {
        throw new HyphenateException("no call in progress");
    }

    public void pauseVoiceTransfer() throws HyphenateException {
        throw new HyphenateException("no call in progress");
    }

    public void resumeVoiceTransfer() throws HyphenateException {
        throw new HyphenateException("no call in progress");
    }
}
