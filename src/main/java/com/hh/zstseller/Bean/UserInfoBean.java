/*
 * Carries one user's profile and shop details as plain fields with getters and setters. No method
 * computes or checks anything, so each getter returns exactly what was last set, or the Java
 * default when nothing was set. Strings and the store list start as null and the int fields as 0,
 * so callers must tell "unset" from a real zero or null themselves. Apart from ico, the fields are
 * package-private, so other classes in the same package can read and write them without the
 * accessors.
 */
package com.hh.zstseller.Bean;

import com.hh.zstseller.db.ShopStores;

import java.util.List;

public class UserInfoBean {

    /**
     * The only private field; every other field here can also be reached directly from code in the
     * same package.
     */
    private String ico;
    String phone;
    String realName;
    String roleState;
    String shopId;
    String staffNum;
    String state;
    String supplierLogo;
    String userName;
    /**
     * The int fields from here on read 0 when never set, and no setter rejects negative or
     * out-of-range values.
     */
    int partnersExpireDate;
    int isRecharge;
    int shopType;
    int partnersCount;
    int shopInfoCompletion;
    String agentId;
    String shopName;
    String imServiceNum;
    int partnersRestDay;
    int partnersScale;
    /**
     * Stored as the caller's own list reference and never copied, so later edits to that list show
     * up through the getter.
     */
    List<ShopStores> shopStores;

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getAgentId() {
        return agentId;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getPartnersExpireDate() {
        return partnersExpireDate;
    }

    public void setPartnersExpireDate(int partnersExpireDate) {
        this.partnersExpireDate = partnersExpireDate;
    }

    public int getShopInfoCompletion() {
        return shopInfoCompletion;
    }

    public void setShopInfoCompletion(int shopInfoCompletion) {
        this.shopInfoCompletion = shopInfoCompletion;
    }

    public int getPartnersCount() {
        return partnersCount;
    }

    public void setPartnersCount(int partnersCount) {
        this.partnersCount = partnersCount;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getIsRecharge() {
        return isRecharge;
    }

    public void setIsRecharge(int isRecharge) {
        this.isRecharge = isRecharge;
    }

    public String getPhone() {
        return phone;
    }

    public String getRealName() {
        return realName;
    }

    public int getPartnersRestDay() {
        return partnersRestDay;
    }

    public void setPartnersRestDay(int partnersRestDay) {
        this.partnersRestDay = partnersRestDay;
    }

    public int getPartnersScale() {
        return partnersScale;
    }

    public void setPartnersScale(int partnersScale) {
        this.partnersScale = partnersScale;
    }

    public String getRoleState() {
        return roleState;
    }

    public String getShopId() {
        return shopId;
    }

    public String getStaffNum() {
        return staffNum;
    }

    public String getState() {
        return state;
    }

    public String getSupplierLogo() {
        return supplierLogo;
    }

    public String getUserName() {
        return userName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRoleState(String roleState) {
        this.roleState = roleState;
    }

    public void setStaffNum(String staffNum) {
        this.staffNum = staffNum;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSupplierLogo(String supplierLogo) {
        this.supplierLogo = supplierLogo;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImServiceNum() {
        return imServiceNum;
    }

    public void setImServiceNum(String imServiceNum) {
        this.imServiceNum = imServiceNum;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    /**
     * The accessor pair for shopStores is named getmShopStores and setmShopStores rather than
     * after the field, so any code that looks the property up by getter or setter name has to use
     * that spelling.
     */
    public List<ShopStores> getmShopStores() {
        return shopStores;
    }

    public void setmShopStores(List<ShopStores> shopStores) {
        this.shopStores = shopStores;
    }
}
