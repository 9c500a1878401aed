/*
 * Holds fifteen independent string settings as a mutable bean: each private field has one getter
 * that returns it and one setter that replaces it, with no checks, copying or derived values.
 * Every field starts as null, and no field depends on another, so setters can run in any order and
 * any subset may stay unset; readers must handle null for whatever was never set.
 */
package com.hh.zstseller.Bean;

public class H5HtmlSiteBean {

    /**
     * All fields are plain Strings with no initial value; an empty string passed to a setter is
     * kept as empty and is not turned into null.
     */
    private String systemAgreemets; //系统协议
    private String officialWebsite; //官网
    private String serviceTelphone; //客服电话
    private String officialEmail; //客服邮箱
    private String wxServicePublicNum; //服务微信公众号
    private String copyrightName; //版权所有者名称
    private String aliyunBucketName;//阿里云bucket名称
    private String aliyunOssDomain; //阿里云域名
    /**
     * The seven fields from here down have no comment of their own and follow the same rule: each
     * is stored exactly as given, with no format check on its contents.
     */
    private String queryLogistics;
    private String bindCloudSpeackerTeachUrl;
    private String openPaychannelTeachUrl;
    private String incomeCenterRules;
    private String scanQrCodeLoginSjAdminUrl;
    private String inviteMerchantEntryRulesHtml;
    private String svipRechargeRulesHtml;

    /**
     * Every getter returns the stored reference itself and every setter overwrites it, accepting
     * null, so setting a value twice keeps only the second one.
     */
    public String getSvipRechargeRulesHtml() {
        return svipRechargeRulesHtml;
    }

    public void setSvipRechargeRulesHtml(String svipRechargeRulesHtml) {
        this.svipRechargeRulesHtml = svipRechargeRulesHtml;
    }

    public String getInviteMerchantEntryRulesHtml() {
        return inviteMerchantEntryRulesHtml;
    }

    public void setInviteMerchantEntryRulesHtml(String inviteMerchantEntryRulesHtml) {
        this.inviteMerchantEntryRulesHtml = inviteMerchantEntryRulesHtml;
    }

    public String getScanQrCodeLoginSjAdminUrl() {
        return scanQrCodeLoginSjAdminUrl;
    }

    public void setScanQrCodeLoginSjAdminUrl(String scanQrCodeLoginSjAdminUrl) {
        this.scanQrCodeLoginSjAdminUrl = scanQrCodeLoginSjAdminUrl;
    }

    public String getIncomeCenterRules() {
        return incomeCenterRules;
    }

    public void setIncomeCenterRules(String incomeCenterRules) {
        this.incomeCenterRules = incomeCenterRules;
    }

    public String getOpenPaychannelTeachUrl() {
        return openPaychannelTeachUrl;
    }

    public void setOpenPaychannelTeachUrl(String openPaychannelTeachUrl) {
        this.openPaychannelTeachUrl = openPaychannelTeachUrl;
    }

    public String getBindCloudSpeackerTeachUrl() {
        return bindCloudSpeackerTeachUrl;
    }

    public void setBindCloudSpeackerTeachUrl(String bindCloudSpeackerTeachUrl) {
        this.bindCloudSpeackerTeachUrl = bindCloudSpeackerTeachUrl;
    }

    public String getQueryLogistics() {
        return queryLogistics;
    }

    public void setQueryLogistics(String queryLogistics) {
        this.queryLogistics = queryLogistics;
    }

    public String getSystemAgreemets() {
        return systemAgreemets;
    }

    public void setSystemAgreemets(String systemAgreemets) {
        this.systemAgreemets = systemAgreemets;
    }

    public String getOfficialWebsite() {
        return officialWebsite;
    }

    public void setOfficialWebsite(String officialWebsite) {
        this.officialWebsite = officialWebsite;
    }

    /**
     * The phone number is a String, not a number, so leading zeros, a plus sign or separators pass
     * through unchanged.
     */
    public String getServiceTelphone() {
        return serviceTelphone;
    }

    public void setServiceTelphone(String serviceTelphone) {
        this.serviceTelphone = serviceTelphone;
    }

    public String getOfficialEmail() {
        return officialEmail;
    }

    public void setOfficialEmail(String officialEmail) {
        this.officialEmail = officialEmail;
    }

    public String getWxServicePublicNum() {
        return wxServicePublicNum;
    }

    public void setWxServicePublicNum(String wxServicePublicNum) {
        this.wxServicePublicNum = wxServicePublicNum;
    }

    public String getCopyrightName() {
        return copyrightName;
    }

    public void setCopyrightName(String copyrightName) {
        this.copyrightName = copyrightName;
    }

    /**
     * Bucket name and domain are stored separately and nothing here joins them; any code that
     * needs both must read both getters.
     */
    public String getAliyunBucketName() {
        return aliyunBucketName;
    }

    public void setAliyunBucketName(String aliyunBucketName) {
        this.aliyunBucketName = aliyunBucketName;
    }

    public String getAliyunOssDomain() {
        return aliyunOssDomain;
    }

    public void setAliyunOssDomain(String aliyunOssDomain) {
        this.aliyunOssDomain = aliyunOssDomain;
    }
}
