/*
 * Carries a summary of received red packets in five string fields with plain accessors. It
 * implements no interface and holds no logic, so callers must parse any numeric meaning out of the
 * values.
 */
package com.RalveRo.Bean;

/**
 * @ClassName: ReceivedPacketInfo
 * @Description: 红包领取信息-详情
 */
public class ReceivedPacketInfo {
    private String receivedTraffic;
    private String receivedCallFee;
    private String receivedCash;
    private String luckiestDraw;
    /**
     * Kept as a String like the other fields. Nothing here parses or validates it, so null or
     * non-numeric text is stored and returned as given.
     */
    private String totalNumber;

    public String getLuckiestDraw() {
        return luckiestDraw;
    }

    public String getReceivedCallFee() {
        return receivedCallFee;
    }

    public String getReceivedCash() {
        return receivedCash;
    }

    public String getReceivedTraffic() {
        return receivedTraffic;
    }

    public String getTotalNumber() {
        return totalNumber;
    }

    public void setLuckiestDraw(String luckiestDraw) {
        this.luckiestDraw = luckiestDraw;
    }

    public void setReceivedCallFee(String receivedCallFee) {
        this.receivedCallFee = receivedCallFee;
    }

    public void setReceivedCash(String receivedCash) {
        this.receivedCash = receivedCash;
    }

    public void setReceivedTraffic(String receivedTraffic) {
        this.receivedTraffic = receivedTraffic;
    }

    public void setTotalNumber(String totalNumber) {
        this.totalNumber = totalNumber;
    }
}
