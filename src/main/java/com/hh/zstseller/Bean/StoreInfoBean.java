/*
 * Holds one store record as an outer envelope of msg, state and a single nested DataBean, with
 * each value reached through a plain getter and setter pair. The outer class carries only the
 * three envelope values, and every store attribute lives in DataBean, so a caller reads getData()
 * first and then the field it needs. No method checks, converts or derives anything: each getter
 * returns exactly what the matching setter last stored. Fields that were never set keep Java
 * defaults, which are null for String, 0 for int and 0.0 for double and float. No order of calls
 * is required.
 */
package com.hh.zstseller.Bean;

/**
 * The three envelope fields are independent of each other; nothing ties the value of state to
 * whether data is null, so a caller must check data itself before reading from it.
 */
public class StoreInfoBean {

    private String msg;
    /**
     * data stays null until setData is called, so getData().getStoreName() on a bean whose data
     * was never filled throws NullPointerException.
     */
    private DataBean data;
    /**
     * state is a primitive int, so a state that was never set reads as 0 and cannot be told apart
     * from a stored 0.
     */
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
     * Static nested, so it can be created without an outer StoreInfoBean instance, and it holds no
     * reference back to the envelope that carries it.
     */
    public static class DataBean {

        /**
         * String fields start as null; a getter returning null means the value was never set or
         * was set to null, and no getter substitutes an empty string.
         */
        private String imServiceNum;
        private String address;
        private String cancelPwd;
        private String endHours;
        private String mobilePhone;
        /**
         * isMain and the other is-prefixed fields are int rather than boolean, so any int value is
         * accepted and stored unchanged; no member of this class checks or interprets the value.
         */
        private int isMain;
        private String areaFullName;
        private String licensePhoto;
        private String detailAddress;
        private String id;
        private String shopId;
        /**
         * createTime is an int, so it can hold values only up to 2,147,483,647; a larger number
         * cannot be stored in this field.
         */
        private int createTime;
        /**
         * rating, areaCode, cityCode and provinceCode are plain ints with no range check, so a
         * negative or zero value is stored exactly as given.
         */
        private int rating;
        private int areaCode;
        private String letoiotId;
        private int cityCode;
        private String tel;
        private String contact;
        /**
         * auditState and auditOpinion are separate fields; setting one never changes the other, so
         * callers keep the two consistent themselves.
         */
        private int auditState;
        private String license;
        private String openHours;
        /**
         * shopInfoCompletion is stored as given, with no lower or upper bound enforced by the
         * setter.
         */
        private int shopInfoCompletion;
        private String remark;
        private int isEffect;
        private String auditOpinion;
        private int provinceCode;
        private String storeName;
        private String storeImgs;
        private String dealCateMatchRow;
        private int saledCount;
        private String thirdPartyShopUrl;
        private String payKey;
        private String payTerminalNum;
        private int isOpenPayChannel;
        private String payStoreNum;
        /**
         * latitude and longitude are doubles with no range check; when unset both read 0.0, which
         * is also a valid coordinate pair, so 0.0 cannot serve as a sign that the location is
         * missing.
         */
        private double latitude;
        private double longitude;
        private String supplierImage;
        private String newLandMercKey;
        private String newLandPlatformCardNO;
        /**
         * The three rate fields are float, so a value such as 0.1 is kept as the nearest float,
         * about 0.100000001; rounding and formatting for display are left to the caller.
         */
        private float vipShareDiscountCardRate;
        private String newLandMercId;
        private String newLandTrmNo;
        private String storeUrl;
        private String tags;
        private int isShowInPeriphery;
        private int dealCateId;
        private float comShareDiscountCardRate;
        private String newLandPlatformCard;
        private String refStoreId;
        private String miniStoreDetailQr;
        private String storeLogo;
        private float serviceRate;
        private int isShopCoalition;

        /**
         * Each getter below returns its field directly and each setter overwrites it with no
         * check; the order of the pairs does not follow the field order and has no effect on
         * behaviour.
         */
        public float getVipShareDiscountCardRate() {
            return vipShareDiscountCardRate;
        }

        public void setVipShareDiscountCardRate(float vipShareDiscountCardRate) {
            this.vipShareDiscountCardRate = vipShareDiscountCardRate;
        }

        public float getComShareDiscountCardRate() {
            return comShareDiscountCardRate;
        }

        public void setComShareDiscountCardRate(float comShareDiscountCardRate) {
            this.comShareDiscountCardRate = comShareDiscountCardRate;
        }

        public float getServiceRate() {
            return serviceRate;
        }

        public void setServiceRate(float serviceRate) {
            this.serviceRate = serviceRate;
        }

        public String getLetoiotId() {
            return letoiotId;
        }

        public void setLetoiotId(String letoiotId) {
            this.letoiotId = letoiotId;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * Returns 0 when no area code was stored, the same result as an explicit 0.
         */
        public int getAreaCode() {
            return areaCode;
        }

        public void setAreaCode(int areaCode) {
            this.areaCode = areaCode;
        }

        /**
         * areaFullName is kept apart from the numeric province, city and area codes; nothing here
         * builds the name from the codes or checks that they agree.
         */
        public String getAreaFullName() {
            return areaFullName;
        }

        public void setAreaFullName(String areaFullName) {
            this.areaFullName = areaFullName;
        }

        public String getAuditOpinion() {
            return auditOpinion;
        }

        public void setAuditOpinion(String auditOpinion) {
            this.auditOpinion = auditOpinion;
        }

        public int getAuditState() {
            return auditState;
        }

        public void setAuditState(int auditState) {
            this.auditState = auditState;
        }

        public String getCancelPwd() {
            return cancelPwd;
        }

        public void setCancelPwd(String cancelPwd) {
            this.cancelPwd = cancelPwd;
        }

        public int getCityCode() {
            return cityCode;
        }

        public void setCityCode(int cityCode) {
            this.cityCode = cityCode;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public int getCreateTime() {
            return createTime;
        }

        public void setCreateTime(int createTime) {
            this.createTime = createTime;
        }

        public int getDealCateId() {
            return dealCateId;
        }

        public void setDealCateId(int dealCateId) {
            this.dealCateId = dealCateId;
        }

        /**
         * dealCateMatchRow and dealCateId are separate fields; setting one never updates the
         * other.
         */
        public String getDealCateMatchRow() {
            return dealCateMatchRow;
        }

        public void setDealCateMatchRow(String dealCateMatchRow) {
            this.dealCateMatchRow = dealCateMatchRow;
        }

        /**
         * detailAddress and address are independent Strings; neither is built from the other.
         */
        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        /**
         * endHours and openHours are plain Strings that are never parsed or compared, so an end
         * time earlier than the open time is stored as given.
         */
        public String getEndHours() {
            return endHours;
        }

        public void setEndHours(String endHours) {
            this.endHours = endHours;
        }

        /**
         * id, shopId and refStoreId are independent Strings; nothing here links them or checks
         * that they differ.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImServiceNum() {
            return imServiceNum;
        }

        public void setImServiceNum(String imServiceNum) {
            this.imServiceNum = imServiceNum;
        }

        public int getIsEffect() {
            return isEffect;
        }

        public void setIsEffect(int isEffect) {
            this.isEffect = isEffect;
        }

        public int getIsMain() {
            return isMain;
        }

        public void setIsMain(int isMain) {
            this.isMain = isMain;
        }

        public int getIsOpenPayChannel() {
            return isOpenPayChannel;
        }

        public void setIsOpenPayChannel(int isOpenPayChannel) {
            this.isOpenPayChannel = isOpenPayChannel;
        }

        public int getIsShopCoalition() {
            return isShopCoalition;
        }

        public void setIsShopCoalition(int isShopCoalition) {
            this.isShopCoalition = isShopCoalition;
        }

        public int getIsShowInPeriphery() {
            return isShowInPeriphery;
        }

        public void setIsShowInPeriphery(int isShowInPeriphery) {
            this.isShowInPeriphery = isShowInPeriphery;
        }

        /**
         * Returns 0.0 when unset, which is indistinguishable from a stored 0.0.
         */
        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getLicensePhoto() {
            return licensePhoto;
        }

        public void setLicensePhoto(String licensePhoto) {
            this.licensePhoto = licensePhoto;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getMiniStoreDetailQr() {
            return miniStoreDetailQr;
        }

        public void setMiniStoreDetailQr(String miniStoreDetailQr) {
            this.miniStoreDetailQr = miniStoreDetailQr;
        }

        public String getMobilePhone() {
            return mobilePhone;
        }

        public void setMobilePhone(String mobilePhone) {
            this.mobilePhone = mobilePhone;
        }

        public String getNewLandMercId() {
            return newLandMercId;
        }

        public void setNewLandMercId(String newLandMercId) {
            this.newLandMercId = newLandMercId;
        }

        public String getNewLandMercKey() {
            return newLandMercKey;
        }

        public void setNewLandMercKey(String newLandMercKey) {
            this.newLandMercKey = newLandMercKey;
        }

        public String getNewLandPlatformCard() {
            return newLandPlatformCard;
        }

        public void setNewLandPlatformCard(String newLandPlatformCard) {
            this.newLandPlatformCard = newLandPlatformCard;
        }

        public String getNewLandPlatformCardNO() {
            return newLandPlatformCardNO;
        }

        public void setNewLandPlatformCardNO(String newLandPlatformCardNO) {
            this.newLandPlatformCardNO = newLandPlatformCardNO;
        }

        public String getNewLandTrmNo() {
            return newLandTrmNo;
        }

        public void setNewLandTrmNo(String newLandTrmNo) {
            this.newLandTrmNo = newLandTrmNo;
        }

        public String getOpenHours() {
            return openHours;
        }

        public void setOpenHours(String openHours) {
            this.openHours = openHours;
        }

        public String getPayKey() {
            return payKey;
        }

        public void setPayKey(String payKey) {
            this.payKey = payKey;
        }

        public String getPayStoreNum() {
            return payStoreNum;
        }

        public void setPayStoreNum(String payStoreNum) {
            this.payStoreNum = payStoreNum;
        }

        public String getPayTerminalNum() {
            return payTerminalNum;
        }

        public void setPayTerminalNum(String payTerminalNum) {
            this.payTerminalNum = payTerminalNum;
        }

        public int getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(int provinceCode) {
            this.provinceCode = provinceCode;
        }

        public int getRating() {
            return rating;
        }

        public void setRating(int rating) {
            this.rating = rating;
        }

        public String getRefStoreId() {
            return refStoreId;
        }

        public void setRefStoreId(String refStoreId) {
            this.refStoreId = refStoreId;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getSaledCount() {
            return saledCount;
        }

        public void setSaledCount(int saledCount) {
            this.saledCount = saledCount;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public int getShopInfoCompletion() {
            return shopInfoCompletion;
        }

        public void setShopInfoCompletion(int shopInfoCompletion) {
            this.shopInfoCompletion = shopInfoCompletion;
        }

        /**
         * storeImgs is a single String rather than a list; no method here splits or parses it.
         */
        public String getStoreImgs() {
            return storeImgs;
        }

        public void setStoreImgs(String storeImgs) {
            this.storeImgs = storeImgs;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        public void setStoreLogo(String storeLogo) {
            this.storeLogo = storeLogo;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        /**
         * storeUrl and thirdPartyShopUrl are stored without any format check, so any string,
         * including an empty one, is kept as is.
         */
        public String getStoreUrl() {
            return storeUrl;
        }

        public void setStoreUrl(String storeUrl) {
            this.storeUrl = storeUrl;
        }

        public String getSupplierImage() {
            return supplierImage;
        }

        public void setSupplierImage(String supplierImage) {
            this.supplierImage = supplierImage;
        }

        /**
         * tags is one String; no method here splits it into separate values.
         */
        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        /**
         * tel and mobilePhone are kept as two separate Strings with no format check on either.
         */
        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getThirdPartyShopUrl() {
            return thirdPartyShopUrl;
        }

        public void setThirdPartyShopUrl(String thirdPartyShopUrl) {
            this.thirdPartyShopUrl = thirdPartyShopUrl;
        }
    }
}
