// Stand-in for the Hyphenate IM SDK 3.x (vendor SDK, not served; no IM server here): in-memory state.
package com.hyphenate.chat;

/** Only local images exist here (nothing is uploaded), so thumbnail, remote url and secret are empty. */
public class EMImageMessageBody extends EMMessageBody {
    private final String localUrl;

    public EMImageMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String thumbnailLocalPath() {
        return "";
    }

    public String getThumbnailUrl() {
        return "";
    }

    public String getRemoteUrl() {
        return "";
    }

    public String getSecret() {
        return "";
    }

    @Override
    String content() {
        return localUrl;
    }
}
