/*
 * Holds one received red packet record as six string fields with plain getters and setters. It
 * implements RecordItem by answering DisplayType with a constant false, so no field value changes
 * that answer.
 */
package com.RalveRo.Bean;

/**
 * @ClassName: ReceiveRpBean
 * @Description: 已领红包
 */
public class ReceiveRpBean implements RecordItem {
    private String redpacketId;
    private String receiveData;
    private String createTime;
    private String createrNick;
    private String dataType;
    private String packetType;

    /**
     * Returns false whatever the fields hold. ReceiveRpBean, SendRedPacketInfo and SendRpBean all
     * return false, so the flag alone does not tell these types apart.
     */
    @Override
    public boolean DisplayType() {
        return false;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreaterNick() {
        return createrNick;
    }

    public String getDataType() {
        return dataType;
    }

    /**
     * Exposes the packetType field under the accessor name PackageType; setPackageType is its
     * matching setter.
     */
    public String getPackageType() {
        return packetType;
    }

    public String getReceiveData() {
        return receiveData;
    }

    public String getRedpacketId() {
        return redpacketId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreaterNick(String createrNick) {
        this.createrNick = createrNick;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setPackageType(String packetType) {
        this.packetType = packetType;
    }

    public void setReceiveData(String receiveData) {
        this.receiveData = receiveData;
    }

    public void setRedpacketId(String redpacketId) {
        this.redpacketId = redpacketId;
    }
}
