/*
 * Holds a red packet record as eleven string fields with getters and setters, and implements
 * RecordItem with a DisplayType that returns false. Amounts, counts and times are stored as text,
 * so callers must handle any arithmetic, ordering or date logic.
 */
package com.RalveRo.Bean;

/**
 * @ClassName: SendRpBean
 * @Description: 红包 我发出的红包
 */

public class SendRpBean implements RecordItem {
    private String id;
    private String totalData;
    private String receivedTotalData;
    /**
     * receivedPacketNum and packetNum are both strings. To find how many remain, parse both and
     * guard against null or non-numeric text: a packetNum of "5" and a receivedPacketNum of "3"
     * give 5 − 3 = 2.
     */
    private String receivedPacketNum;
    private String remark;
    private String dataType;
    private String packetType;
    private String isExced; //是否领完
    private String packetNum;
    /**
     * createTime and endTime are kept as received text with no format enforced. Sorting them as
     * strings gives the right order only if every value uses the same fixed-width format.
     */
    private String createTime;
    private String endTime;

    /**
     * Constant false, matching the other RecordItem implementations, so no field of this record
     * influences it.
     */
    @Override
    public boolean DisplayType() {
        return false;
    }


    public String getCreateTime() {
        return createTime;
    }

    public String getDataType() {
        return dataType;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public String getIsExced() {
        return isExced;
    }

    public String getPacketNum() {
        return packetNum;
    }

    public String getPacketType() {
        return packetType;
    }

    public String getReceivedPacketNum() {
        return receivedPacketNum;
    }

    public String getReceivedTotalData() {
        return receivedTotalData;
    }

    public String getRemark() {
        return remark;
    }

    public String getTotalData() {
        return totalData;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsExced(String isExced) {
        this.isExced = isExced;
    }

    public void setPacketNum(String packetNum) {
        this.packetNum = packetNum;
    }

    public void setPacketType(String packetType) {
        this.packetType = packetType;
    }

    public void setReceivedPacketNum(String receivedPacketNum) {
        this.receivedPacketNum = receivedPacketNum;
    }

    public void setReceivedTotalData(String receivedTotalData) {
        this.receivedTotalData = receivedTotalData;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTotalData(String totalData) {
        this.totalData = totalData;
    }
}
