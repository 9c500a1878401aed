/*
 * Holds the shop-entry form fields as strings so the draft can be kept and reloaded. Every field
 * except password has both a getter and a setter.
 */
package com.hh.zstseller.Bean;

/**
 * The shop-entry form kept as a draft under "ENTER_SHOP_BEAN".
 */
public class ShopEnterBean {

    private String account;
    /**
     * password has a getter but no setter. It is filled only when the draft is loaded by
     * reflection, never through this class's own methods.
     */
    private String password;
    /**
     * The inviter code is stored as the user typed it; this class does not check it.
     */
    private String inviter;
    private String name;
    private String peoplecard;
    private String phone;
    private String shopname;

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getPassword() {
        return password;
    }

    public String getInviter() {
        return inviter;
    }

    public void setInviter(String inviter) {
        this.inviter = inviter;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPeoplecard() {
        return peoplecard;
    }

    public void setPeoplecard(String peoplecard) {
        this.peoplecard = peoplecard;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getShopname() {
        return shopname;
    }

    public void setShopname(String shopname) {
        this.shopname = shopname;
    }
}
