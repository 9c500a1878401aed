/*
 * Wraps an int state, a msg and one DataBean that holds a store's bank account, channel numbers,
 * ids and a sort number. The outer and inner classes have only the default constructor, so each
 * field stays at 0 or null until its setter runs, and getData returns null before setData is
 * called.
 */
package com.hh.zstseller.Bean;

public class CashierOpenBean {

    private DataBean data;
    private String msg;
    private int state;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Similar-looking keys use mixed types: channelNO and id are int, while channelTrmNO,
     * channelShopNum, channelStoreNum, shopId and shopStoreId are strings. Comparing channelNO
     * with a string value therefore needs an explicit conversion, for example String.valueOf(3) to
     * get "3".
     */
    public static class DataBean {

        /**
         * The account number is a string, so leading zeros and digits beyond the range of int or
         * long are kept unchanged.
         */
        private String bankAccount;
        private String bankAccountRealname;
        private String bankName;
        /**
         * Int, so leading zeros cannot be kept; "007" would be stored as 7.
         */
        private int channelNO;
        private String channelShopNum;
        private String channelStoreNum;
        private String channelTrmNO;
        private int id;
        private String platformCard;
        private String shopId;
        private String shopStoreId;
        /**
         * Double, so a whole-number sort value reads back as 2.0, for example, when turned into a
         * string.
         */
        private double sortNumber;

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getBankAccountRealname() {
            return bankAccountRealname;
        }

        public void setBankAccountRealname(String bankAccountRealname) {
            this.bankAccountRealname = bankAccountRealname;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public int getChannelNO() {
            return channelNO;
        }

        public void setChannelNO(int channelNO) {
            this.channelNO = channelNO;
        }

        public String getChannelShopNum() {
            return channelShopNum;
        }

        public void setChannelShopNum(String channelShopNum) {
            this.channelShopNum = channelShopNum;
        }

        public String getChannelStoreNum() {
            return channelStoreNum;
        }

        public void setChannelStoreNum(String channelStoreNum) {
            this.channelStoreNum = channelStoreNum;
        }

        public String getChannelTrmNO() {
            return channelTrmNO;
        }

        public void setChannelTrmNO(String channelTrmNO) {
            this.channelTrmNO = channelTrmNO;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPlatformCard() {
            return platformCard;
        }

        public void setPlatformCard(String platformCard) {
            this.platformCard = platformCard;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopStoreId() {
            return shopStoreId;
        }

        public void setShopStoreId(String shopStoreId) {
            this.shopStoreId = shopStoreId;
        }

        public double getSortNumber() {
            return sortNumber;
        }

        public void setSortNumber(double sortNumber) {
            this.sortNumber = sortNumber;
        }
    }
}
