// Stand-in for the Hyphenate IM SDK 3.x (vendor SDK, not served; no IM server here): in-memory state.
package com.hyphenate.chat;

public abstract class EMMessageBody {
    /** The text of a text body, the local file of an image body; kept when a message is parcelled. */
    abstract String content();
}
