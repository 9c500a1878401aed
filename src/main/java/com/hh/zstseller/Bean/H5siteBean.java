/*
 * Holds sixteen string values, each in a private field with a plain getter and setter and no
 * validation or derived state. Field declarations are scattered among the accessors, which Java
 * allows because a field is visible throughout its class; the getters near the middle read fields
 * declared further down. All fields start as null and are independent, so any subset may be filled
 * in any order.
 */
package com.hh.zstseller.Bean;

public class H5siteBean {
    /**
     * This field and its two accessors form a self-contained group placed ahead of the rest;
     * moving them elsewhere in the class changes nothing.
     */
    private String  toBeAgentHtml;
    public String getToBeAgentHtml() {
        return toBeAgentHtml;
    }

    public void setToBeAgentHtml(String toBeAgentHtml) {
        this.toBeAgentHtml = toBeAgentHtml;
    }

    /**
     * These six fields are null until set; an empty string passed to a setter stays empty.
     */
    private  String  aboutHtml;
    private  String  funcHtml;
    private  String  h5siteUrl;
    private  String  helpHtml;
    private  String  orderStatisticUrl;
    private  String  protocolHtml;

    public String getAboutHtml() {
        return aboutHtml;
    }

    public String getFuncHtml() {
        return funcHtml;
    }

    public String getH5siteUrl() {
        return h5siteUrl;
    }

    public String getHelpHtml() {
        return helpHtml;
    }

    public String getOrderStatisticUrl() {
        return orderStatisticUrl;
    }

    public String getProtocolHtml() {
        return protocolHtml;
    }

    public void setAboutHtml(String aboutHtml) {
        this.aboutHtml = aboutHtml;
    }

    public void setFuncHtml(String funcHtml) {
        this.funcHtml = funcHtml;
    }

    public void setH5siteUrl(String h5siteUrl) {
        this.h5siteUrl = h5siteUrl;
    }

    public void setHelpHtml(String helpHtml) {
        this.helpHtml = helpHtml;
    }

    public void setOrderStatisticUrl(String orderStatisticUrl) {
        this.orderStatisticUrl = orderStatisticUrl;
    }

    public void setProtocolHtml(String protocolHtml) {
        this.protocolHtml = protocolHtml;
    }

    /**
     * These three getters return fields declared below them; a getter called before its setter
     * returns null.
     */
    public String getAgentQueryUrl() {
        return agentQueryUrl;
    }

    public String getCardCouponUrl() {
        return cardCouponUrl;
    }

    public String getCardStatisticsUrl() {
        return cardStatisticsUrl;
    }

    /**
     * Declared here, after its getter, yet it is the same field that getter reads.
     */
    private  String  agentQueryUrl;

    public String getMyAdvertUrl() {
        return myAdvertUrl;
    }

    public String getMyIntegralUrl() {
        return myIntegralUrl;
    }

    public String getShoppingMallOrderUrl() {
        return shoppingMallOrderUrl;
    }

    public String getSoftArticleUrl() {
        return softArticleUrl;
    }

    /**
     * Six more fields whose getters appear above and setters below; each setter simply replaces
     * the stored reference, null included.
     */
    private  String  cardCouponUrl;
    private  String  cardStatisticsUrl;
    private  String  myIntegralUrl;
    private  String  myAdvertUrl;
    private  String  shoppingMallOrderUrl;
    private  String  softArticleUrl;

    public void setAgentQueryUrl(String agentQueryUrl) {
        this.agentQueryUrl = agentQueryUrl;
    }

    public void setCardCouponUrl(String cardCouponUrl) {
        this.cardCouponUrl = cardCouponUrl;
    }

    public void setCardStatisticsUrl(String cardStatisticsUrl) {
        this.cardStatisticsUrl = cardStatisticsUrl;
    }

    public void setMyIntegralUrl(String myIntegralUrl) {
        this.myIntegralUrl = myIntegralUrl;
    }

    public void setMyAdvertUrl(String myAdvertUrl) {
        this.myAdvertUrl = myAdvertUrl;
    }

    public void setShoppingMallOrderUrl(String shoppingMallOrderUrl) {
        this.shoppingMallOrderUrl = shoppingMallOrderUrl;
    }

    public void setSoftArticleUrl(String softArticleUrl) {
        this.softArticleUrl = softArticleUrl;
    }
    /**
     * The last two fields are declared next to their accessors and behave like every other field
     * in the class.
     */
    private String applyCashListUrl;
    private String profitListUrl;

    public String getApplyCashListUrl() {
        return applyCashListUrl;
    }

    public void setApplyCashListUrl(String applyCashListUrl) {
        this.applyCashListUrl = applyCashListUrl;
    }

    public String getProfitListUrl() {
        return profitListUrl;
    }

    public void setProfitListUrl(String profitListUrl) {
        this.profitListUrl = profitListUrl;
    }
}
