/*
 * A Serializable holder for a list response of order lines: message, integer state and a list of
 * DataBean entries. Each DataBean carries goods, price, receiver, payment and status fields, with
 * plain accessors and no computed values. No serialVersionUID is declared, so Java derives one
 * from the class shape. Adding, removing or retyping a field then makes previously serialized
 * instances fail to load with InvalidClassException.
 */
package com.hh.zstseller.Bean;

import java.io.Serializable;
import java.util.List;

public class OrderBean implements Serializable {



    private String msg;
    private int state;
    /**
     * Serializing this bean also serializes the list object itself, so the stored List
     * implementation must be serializable too, as ArrayList is.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Must stay Serializable itself; otherwise writing an OrderBean whose data list holds entries
     * throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private double costPrice;
        /**
         * A 32-bit int, so it holds values only up to 2147483647; the unit is not fixed by this
         * class.
         */
        private int createTime;
        private int deliveryState;
        private int evaluationState;
        /**
         * Held as int while the prices are double, so a fractional freight cannot be stored here.
         */
        private int freight;
        private int goodsCount;
        private int goodsId;
        private String goodsItemNO;
        private String goodsName;
        /**
         * Stored independently; no code here relates it to singlePrice times goodsCount or to
         * orderTotalPrice.
         */
        private double goodsTotalPrice;
        private int goodsType;
        /**
         * Distinct from onlineorderId; both are plain ints, and neither is checked for uniqueness.
         */
        private int id;
        private String imAccount;
        private String imgUrl;
        /**
         * An int flag; the values it may take are not defined here.
         */
        private int isMultiOrderPay;
        private int onlineorderId;
        private String orderNum;
        private double orderTotalPrice;
        /**
         * payWay, preRefundState and state are integer codes whose meanings live outside this
         * class; an entry that never had them set reports 0.
         */
        private int payWay;
        private int preRefundState;
        /**
         * The receiver name, address and phone travel with the object, including into any
         * serialized copy of it.
         */
        private String receiverAddress;
        private String receiverName;
        private String receiverPhone;
        private String shopName;
        private double singlePrice;
        /**
         * Spec ids and names are single strings; any separator format inside them is left to the
         * producer and consumer.
         */
        private String specParamsIds;
        private String specParamsName;
        /**
         * Separate from the outer OrderBean.state: this is per entry, the other belongs to the
         * whole response.
         */
        private int state;
        private String storeName;
        private int usedIntegralCount;
        private double usedThirdPayment;
        /**
         * A String, unlike the int ids above, so comparing it with a numeric id needs a
         * conversion.
         */
        private String userId;
        private String nick;
        private String userName;

        /**
         * Accessors are declared in a different order from the fields; this has no effect on
         * behavior.
         */
        public int getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(int goodsType) {
            this.goodsType = goodsType;
        }

        public double getCostPrice() {
            return costPrice;
        }

        public void setCostPrice(double costPrice) {
            this.costPrice = costPrice;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public int getDeliveryState() {
            return deliveryState;
        }

        public void setDeliveryState(int deliveryState) {
            this.deliveryState = deliveryState;
        }

        public int getEvaluationState() {
            return evaluationState;
        }

        public void setEvaluationState(int evaluationState) {
            this.evaluationState = evaluationState;
        }

        public int getFreight() {
            return freight;
        }

        public void setFreight(int freight) {
            this.freight = freight;
        }

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsItemNO() {
            return goodsItemNO;
        }

        public void setGoodsItemNO(String goodsItemNO) {
            this.goodsItemNO = goodsItemNO;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getGoodsTotalPrice() {
            return goodsTotalPrice;
        }

        public void setGoodsTotalPrice(double goodsTotalPrice) {
            this.goodsTotalPrice = goodsTotalPrice;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImAccount() {
            return imAccount;
        }

        public void setImAccount(String imAccount) {
            this.imAccount = imAccount;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public int getIsMultiOrderPay() {
            return isMultiOrderPay;
        }

        public void setIsMultiOrderPay(int isMultiOrderPay) {
            this.isMultiOrderPay = isMultiOrderPay;
        }

        public int getOnlineorderId() {
            return onlineorderId;
        }

        public void setOnlineorderId(int onlineorderId) {
            this.onlineorderId = onlineorderId;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public double getOrderTotalPrice() {
            return orderTotalPrice;
        }

        public void setOrderTotalPrice(double orderTotalPrice) {
            this.orderTotalPrice = orderTotalPrice;
        }

        public int getPayWay() {
            return payWay;
        }

        public void setPayWay(int payWay) {
            this.payWay = payWay;
        }

        public int getPreRefundState() {
            return preRefundState;
        }

        public void setPreRefundState(int preRefundState) {
            this.preRefundState = preRefundState;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public void setReceiverName(String receiverName) {
            this.receiverName = receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public void setReceiverPhone(String receiverPhone) {
            this.receiverPhone = receiverPhone;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public double getSinglePrice() {
            return singlePrice;
        }

        public void setSinglePrice(double singlePrice) {
            this.singlePrice = singlePrice;
        }

        public String getSpecParamsIds() {
            return specParamsIds;
        }

        public void setSpecParamsIds(String specParamsIds) {
            this.specParamsIds = specParamsIds;
        }

        public String getSpecParamsName() {
            return specParamsName;
        }

        public void setSpecParamsName(String specParamsName) {
            this.specParamsName = specParamsName;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public int getUsedIntegralCount() {
            return usedIntegralCount;
        }

        public void setUsedIntegralCount(int usedIntegralCount) {
            this.usedIntegralCount = usedIntegralCount;
        }

        public double getUsedThirdPayment() {
            return usedThirdPayment;
        }

        public void setUsedThirdPayment(double usedThirdPayment) {
            this.usedThirdPayment = usedThirdPayment;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNick() {
            return nick;
        }

        public void setNick(String nick) {
            this.nick = nick;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
