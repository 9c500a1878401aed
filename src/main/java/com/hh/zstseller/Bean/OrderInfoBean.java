/*
 * A string-only holder for an order's number and its amounts. Nothing checks that differenceAmount
 * equals totalMoney minus shouldPayMoney, or that any of them is numeric.
 */
package com.hh.zstseller.Bean;

public class OrderInfoBean {

    /**
     * Amounts are Strings, so arithmetic needs parsing first, for example with new BigDecimal,
     * which throws NumberFormatException on non-numeric text.
     */
    private  String differenceAmount;

    private  String orderNum;

    private  String shouldPayMoney;

    private  String totalMoney;

    public String getDifferenceAmount() {
        return differenceAmount;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getShouldPayMoney() {
        return shouldPayMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setDifferenceAmount(String differenceAmount) {
        this.differenceAmount = differenceAmount;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setShouldPayMoney(String shouldPayMoney) {
        this.shouldPayMoney = shouldPayMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
