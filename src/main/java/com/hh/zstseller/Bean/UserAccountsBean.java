/*
 * Holds four account balances as boxed Double values, with plain setters and getters and no logic
 * between them.
 */
package com.hh.zstseller.Bean;

/**
 * 商家账户
 */

public class UserAccountsBean {
    /**
     * callFeeAccount / 电话卡
     * trafficAccount / 流量卡
     * virtualTraffic / 虚拟流量
     * ZstAmounts 知识通金币数
     */
    private Double callFeeAccount;
    /**
     * Being boxed Double, each getter returns null until its setter runs, and assigning that null
     * to a primitive double throws NullPointerException.
     */
    private Double trafficAccount;
    private Double virtualTraffic;
    /**
     * The field is spelled zstAmounts, while the note above writes ZstAmounts; the accessors
     * follow the field name.
     */
    private Double zstAmounts;

    public void setZstAmounts(Double zstAmounts) {
        this.zstAmounts = zstAmounts;
    }

    public void setVirtualTraffic(Double virtualTraffic) {
        this.virtualTraffic = virtualTraffic;
    }

    public void setTrafficAccount(Double trafficAccount) {
        this.trafficAccount = trafficAccount;
    }

    public void setCallFeeAccount(Double callFeeAccount) {
        this.callFeeAccount = callFeeAccount;
    }

    public Double getCallFeeAccount() {
        return callFeeAccount;
    }

    public Double getTrafficAccount() {
        return trafficAccount;
    }

    public Double getVirtualTraffic() {
        return virtualTraffic;
    }

    public Double getZstAmounts() {
        return zstAmounts;
    }
}
