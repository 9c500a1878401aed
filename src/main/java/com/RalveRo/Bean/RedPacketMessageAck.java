/*
 * Holds the phones, nicknames, red packet id and dataType of a received red packet notice as six
 * string fields with plain accessors. Unlike RedPacketMessageBean it implements neither Parcelable
 * nor any other interface, so it has no Parcel support of its own.
 */
package com.RalveRo.Bean;

/**
 * @ClassName: RedPacketMessageAck
 * @Description:  领取红包详情通知信息
 */

public class RedPacketMessageAck {
    private String receivePhone;
    private String sendPhone;
    private String redpacketId;
    private String receiveNick;
    private String sendNick;
    /**
     * Stored exactly as set; this class checks it against no list of allowed values.
     */
    private String dataType;

    public String getDataType() {
        return dataType;
    }

    public String getReceiveNick() {
        return receiveNick;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getRedpacketId() {
        return redpacketId;
    }

    public String getSendNick() {
        return sendNick;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setReceiveNick(String receiveNick) {
        this.receiveNick = receiveNick;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public void setRedpacketId(String redpacketId) {
        this.redpacketId = redpacketId;
    }

    public void setSendNick(String sendNick) {
        this.sendNick = sendNick;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }
}
