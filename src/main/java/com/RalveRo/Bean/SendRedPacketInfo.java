/*
 * Holds a summary of sent red packets as five string fields with plain accessors. As a RecordItem
 * it answers DisplayType with a constant false, the same value that ReceiveRpBean and SendRpBean
 * return.
 */
package com.RalveRo.Bean;

/**
 * @ClassName: SendRedPacketInfo
 * @Description: 红包发放信息-发送红包详情
 */

public class SendRedPacketInfo implements RecordItem {
    private String sendedCallFee;
    private String sendedTraffic;
    private String sendPacketInfo;
    private String sendedCash;
    private String totalNumber;

    /**
     * The result is constant and ignores the fields, so callers cannot use it to tell this type
     * from ReceiveRpBean or SendRpBean.
     */
    @Override
    public boolean DisplayType() {
        return false;
    }

    public String getSendPacketInfo() {
        return sendPacketInfo;
    }

    public String getSendedCallFee() {
        return sendedCallFee;
    }

    public String getSendedCash() {
        return sendedCash;
    }

    public String getSendedTraffic() {
        return sendedTraffic;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public void setSendPacketInfo(String sendPacketInfo) {
        this.sendPacketInfo = sendPacketInfo;
    }

    public void setSendedCallFee(String sendedCallFee) {
        this.sendedCallFee = sendedCallFee;
    }

    public void setSendedCash(String sendedCash) {
        this.sendedCash = sendedCash;
    }

    public void setSendedTraffic(String sendedTraffic) {
        this.sendedTraffic = sendedTraffic;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }
}
