package com.hh.zstseller.Bean;

/**
 * The JSON put after AppSession.qrUrlPrefix in a chat QR code: type "1" a user (userId), "2" a
 * group (groupId).
 */
public class QrInfoBean {

    private String type;
    private String userId;
    private String groupId;
    private String extra;

    public QrInfoBean(String type, String userId, String groupId, String extra) {
        this.type = type;
        this.userId = userId;
        this.groupId = groupId;
        this.extra = extra;
    }
}
