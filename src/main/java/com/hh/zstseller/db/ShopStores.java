/*
 * Holds one store's data as a flat bean and moves it between Android components through a Parcel.
 * The bean mixes strings, ints, floats, a nullable Long key and a boolean selection flag.
 * writeToParcel writes every field in a fixed order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order, so the two lists together form one wire format that
 * must change as a pair. Getters and setters are plain field access except getGuid and
 * getPayStoreNum, which report a missing value as zero.
 */
package com.hh.zstseller.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Implements Parcelable, so an instance can be placed in an Intent extra or a Bundle and rebuilt
 * on the other side from the parcel written by writeToParcel.
 */
public class ShopStores implements Parcelable {
    /**
     * Boolean selection flag kept apart from the int select field below; nothing in this class
     * links the two, and each is parcelled on its own.
     */
    private boolean isselected = false;
    /**
     * Nullable wrapper key; it is written with writeValue so a null survives the parcel, while
     * getGuid hides that null from callers by returning 0L.
     */
    Long guid;
    String address;
    String contact;
    String cityCode;// 城市区号
    String cityFullName;// 所属城市
    String dealCateTypeName;// 行业名称
    String remark;
    String id;
    String isEffect;
    String isShopCoalition;
    /**
     * Both coordinates are kept as text and never parsed here, so any number format check is left
     * to whoever reads them.
     */
    String longitude;
    String latitude;
    String mobilePhone;
    /**
     * Stored exactly as set; only the getter turns null into "0", so the raw value, null included,
     * is what gets parcelled.
     */
    String payStoreNum;
    String storeLogo;
    String storeName;
    String storeUrl;
    String tel;
    String isMain;
    String tags;
    String openHours;
    String endHours;
    String userId;
    /**
     * Int selection value, parcelled as an int right after userId and before svipShareCardCount.
     */
    int select;
    /**
     * Has no slot in the long constructor, so it keeps 0 until a setter or the parcel fills it; it
     * sits between select and the isselected byte in the parcel.
     */
    private int svipShareCardCount;
    private String letoiotId;
    /**
     * These three rates, like letoiotId, start at 0.0f unless set through a setter or read from a
     * parcel; they travel as consecutive floats after letoiotId, in this declaration order.
     */
    private float vipShareDiscountCardRate;
    private float comShareDiscountCardRate;
    private float serviceRate;
    private String areaFullName;//        所属城市
    private String auditOpinion;//        审核意见
    private int auditState;//        审核状态 0 待审核 1 审核通过 2 审核不通过
    private String cancelPwd;//        销户密码
    private int countyId;//        所属区县
    private int createTime;//        申请时间
    private String dealCateMatchRow;//        所属行业
    private String detailAddress;//        门店地址
    private int isOpenPayChannel;//        是否开通收款渠道
    private int isShowInPeriphery;//        是否开通周边
    private String license;//        营业执照注册号
    private String licensePhoto;//        营业执照
    private String miniStoreDetailQr;//        门店二维码
    private String newLandMercId;//        通联支付 商户号
    private String newLandMercKey;//        通联商户密钥
    private String newLandPlatformCardNO;//        通联账号
    private int provinceCode;//        所属省
    private int rating;//        星级
    private String refStoreId;//        门店ID，对应通联编号
    private int saledCount;//        已出售的商品数量
    private String shopId;//    商户编号
    private int shopInfoCompletion;//        资料完善度 0 未完善 1 已完善
    private String storeImgs;//        门店照片
    private String supplierImage;//        供货商logo

    /**
     * Leaves every reference field null, every number 0 and isselected false; on such an instance
     * getGuid returns 0L and getPayStoreNum returns "0".
     */
    public ShopStores() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a Parcel carries no field
     * names, so one swapped or missing read shifts every later value, for example reading
     * svipShareCardCount before select would swap those two ints.
     */
    protected ShopStores(Parcel in) {
        // readValue returns the boxed Long that writeValue stored, or null when null was written,
        // so guid keeps its null state across the parcel.
        guid = (Long) in.readValue(Long.class.getClassLoader());
        address = in.readString();
        contact = in.readString();
        cityCode = in.readString();
        cityFullName = in.readString();
        dealCateTypeName = in.readString();
        remark = in.readString();
        id = in.readString();
        isEffect = in.readString();
        isShopCoalition = in.readString();
        longitude = in.readString();
        latitude = in.readString();
        mobilePhone = in.readString();
        payStoreNum = in.readString();
        storeLogo = in.readString();
        storeName = in.readString();
        storeUrl = in.readString();
        tel = in.readString();
        isMain = in.readString();
        tags = in.readString();
        openHours = in.readString();
        endHours = in.readString();
        userId = in.readString();
        select = in.readInt();
        svipShareCardCount = in.readInt();
        // The flag travels as one byte; any non-zero byte reads back as true, matching the 1 or 0
        // that writeToParcel writes.
        isselected = in.readByte() != 0;
        // From here on the reads follow the second block of writes, starting with letoiotId right
        // after the flag byte.
        letoiotId = in.readString();
        vipShareDiscountCardRate = in.readFloat();
        comShareDiscountCardRate = in.readFloat();
        serviceRate = in.readFloat();
        areaFullName = in.readString();
        auditOpinion = in.readString();
        auditState = in.readInt();
        cancelPwd = in.readString();
        countyId = in.readInt();
        createTime = in.readInt();
        dealCateMatchRow = in.readString();
        detailAddress = in.readString();
        isOpenPayChannel = in.readInt();
        isShowInPeriphery = in.readInt();
        license = in.readString();
        licensePhoto = in.readString();
        miniStoreDetailQr = in.readString();
        newLandMercId = in.readString();
        newLandMercKey = in.readString();
        newLandPlatformCardNO = in.readString();
        provinceCode = in.readInt();
        rating = in.readInt();
        refStoreId = in.readString();
        saledCount = in.readInt();
        shopId = in.readString();
        shopInfoCompletion = in.readInt();
        storeImgs = in.readString();
        supplierImage = in.readString();
    }

    /**
     * Arguments follow declaration order, not parcel order, and there are none for isselected,
     * svipShareCardCount, letoiotId or the three float rates, which keep their defaults. Many
     * neighbouring arguments share a type, so passing two adjacent Strings or ints in swapped
     * order compiles and silently stores them in the wrong fields.
     */
    public ShopStores(Long guid, String address, String contact, String cityCode, String cityFullName, String dealCateTypeName, String remark, String id, String isEffect, String isShopCoalition, String longitude, String latitude, String mobilePhone, String payStoreNum, String storeLogo, String storeName, String storeUrl, String tel, String isMain, String tags, String openHours, String endHours, String userId, int select, String areaFullName, String auditOpinion, int auditState, String cancelPwd, int countyId, int createTime, String dealCateMatchRow, String detailAddress, int isOpenPayChannel, int isShowInPeriphery, String license, String licensePhoto, String miniStoreDetailQr, String newLandMercId, String newLandMercKey, String newLandPlatformCardNO, int provinceCode, int rating, String refStoreId, int saledCount, String shopId, int shopInfoCompletion, String storeImgs, String supplierImage) {
        this.guid = guid;
        this.address = address;
        this.contact = contact;
        this.cityCode = cityCode;
        this.cityFullName = cityFullName;
        this.dealCateTypeName = dealCateTypeName;
        this.remark = remark;
        this.id = id;
        this.isEffect = isEffect;
        this.isShopCoalition = isShopCoalition;
        this.longitude = longitude;
        this.latitude = latitude;
        this.mobilePhone = mobilePhone;
        this.payStoreNum = payStoreNum;
        this.storeLogo = storeLogo;
        this.storeName = storeName;
        this.storeUrl = storeUrl;
        this.tel = tel;
        this.isMain = isMain;
        this.tags = tags;
        this.openHours = openHours;
        this.endHours = endHours;
        this.userId = userId;
        this.select = select;
        this.areaFullName = areaFullName;
        this.auditOpinion = auditOpinion;
        this.auditState = auditState;
        this.cancelPwd = cancelPwd;
        this.countyId = countyId;
        this.createTime = createTime;
        this.dealCateMatchRow = dealCateMatchRow;
        this.detailAddress = detailAddress;
        this.isOpenPayChannel = isOpenPayChannel;
        this.isShowInPeriphery = isShowInPeriphery;
        this.license = license;
        this.licensePhoto = licensePhoto;
        this.miniStoreDetailQr = miniStoreDetailQr;
        this.newLandMercId = newLandMercId;
        this.newLandMercKey = newLandMercKey;
        this.newLandPlatformCardNO = newLandPlatformCardNO;
        this.provinceCode = provinceCode;
        this.rating = rating;
        this.refStoreId = refStoreId;
        this.saledCount = saledCount;
        this.shopId = shopId;
        this.shopInfoCompletion = shopInfoCompletion;
        this.storeImgs = storeImgs;
        this.supplierImage = supplierImage;
    }

    public String getLetoiotId() {
        return letoiotId;
    }

    public void setLetoiotId(String letoiotId) {
        this.letoiotId = letoiotId;
    }

    public int getSvipShareCardCount() {
        return svipShareCardCount;
    }

    public void setSvipShareCardCount(int svipShareCardCount) {
        this.svipShareCardCount = svipShareCardCount;
    }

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

    /**
     * Getter name is built from the field name isselected as it stands, so callers use
     * isIsselected rather than isSelected.
     */
    public boolean isIsselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getIsMain() {
        return isMain;
    }

    public String getPayStoreNum() {
        // Returns "0" when the field is null or equals "0", otherwise the stored text unchanged:
        // null gives "0", "0" gives "0", "12" gives "12". Callers therefore never get null here,
        // but the field itself is not changed.
        if (payStoreNum == null || payStoreNum.equals("0")) return "0";
        return payStoreNum;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getIsEffect() {
        return isEffect;
    }

    public String getIsShopCoalition() {
        return isShopCoalition;
    }

    public String getStoreLogo() {
        return storeLogo;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public String getTel() {
        return tel;
    }

    public void setIsMain(String isMain) {
        this.isMain = isMain;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * No normalising on write; a null stored here is still written to the parcel as null, and only
     * getPayStoreNum replaces it on read.
     */
    public void setPayStoreNum(String payStoreNum) {
        this.payStoreNum = payStoreNum;
    }

    public void setIsEffect(String isEffect) {
        this.isEffect = isEffect;
    }

    public void setIsShopCoalition(String isShopCoalition) {
        this.isShopCoalition = isShopCoalition;
    }

    public void setStoreLogo(String storeLogo) {
        this.storeLogo = storeLogo;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }
    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityFullName() {
        return cityFullName;
    }

    public String getDealCateTypeName() {
        return dealCateTypeName;
    }

    public String getRemark() {
        return remark;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCityFullName(String cityFullName) {
        this.cityFullName = cityFullName;
    }

    public void setDealCateTypeName(String dealCateTypeName) {
        this.dealCateTypeName = dealCateTypeName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getOpenHours() {
        return openHours;
    }

    public String getEndHours() {
        return endHours;
    }

    public void setEndHours(String endHours) {
        this.endHours = endHours;
    }

    public void setOpenHours(String openHours) {
        this.openHours = openHours;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Long getGuid() {
        // Unboxes with a fallback, so a null key and a key of 0 look the same to callers: after
        // setGuid(null), getGuid() gives 0L while the parcel still carries null.
        return guid == null ? 0L : guid;
    }

    public void setGuid(Long guid) {
        this.guid = guid;
    }

    public int getSelect() {
        return select;
    }

    public void setSelect(int select) {
        this.select = select;
    }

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

    public int getCountyId() {
        return countyId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public String getDealCateMatchRow() {
        return dealCateMatchRow;
    }

    public void setDealCateMatchRow(String dealCateMatchRow) {
        this.dealCateMatchRow = dealCateMatchRow;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public int getIsOpenPayChannel() {
        return isOpenPayChannel;
    }

    public void setIsOpenPayChannel(int isOpenPayChannel) {
        this.isOpenPayChannel = isOpenPayChannel;
    }

    public int getIsShowInPeriphery() {
        return isShowInPeriphery;
    }

    public void setIsShowInPeriphery(int isShowInPeriphery) {
        this.isShowInPeriphery = isShowInPeriphery;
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

    public String getMiniStoreDetailQr() {
        return miniStoreDetailQr;
    }

    public void setMiniStoreDetailQr(String miniStoreDetailQr) {
        this.miniStoreDetailQr = miniStoreDetailQr;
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

    public String getNewLandPlatformCardNO() {
        return newLandPlatformCardNO;
    }

    public void setNewLandPlatformCardNO(String newLandPlatformCardNO) {
        this.newLandPlatformCardNO = newLandPlatformCardNO;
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

    public String getStoreImgs() {
        return storeImgs;
    }

    public void setStoreImgs(String storeImgs) {
        this.storeImgs = storeImgs;
    }

    public String getSupplierImage() {
        return supplierImage;
    }

    public void setSupplierImage(String supplierImage) {
        this.supplierImage = supplierImage;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags argument is ignored, and the write order here is the format the Parcel
        // constructor expects; a new field must be written and read at the same position in both.
        // writeValue adds a type tag before the value, which is what lets a null guid be written.
        dest.writeValue(guid);
        dest.writeString(address);
        dest.writeString(contact);
        dest.writeString(cityCode);
        dest.writeString(cityFullName);
        dest.writeString(dealCateTypeName);
        dest.writeString(remark);
        dest.writeString(id);
        dest.writeString(isEffect);
        dest.writeString(isShopCoalition);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(mobilePhone);
        dest.writeString(payStoreNum);
        dest.writeString(storeLogo);
        dest.writeString(storeName);
        dest.writeString(storeUrl);
        dest.writeString(tel);
        dest.writeString(isMain);
        dest.writeString(tags);
        dest.writeString(openHours);
        dest.writeString(endHours);
        dest.writeString(userId);
        // select and svipShareCardCount are plain ints, written before the boolean byte that the
        // constructor reads third in this group.
        dest.writeInt(select);
        dest.writeInt(svipShareCardCount);
        // Parcel has no boolean write used here, so the flag becomes one byte, 1 for true and 0
        // for false, read back with readByte.
        dest.writeByte((byte) (isselected ? 1 : 0));
        dest.writeString(letoiotId);
        dest.writeFloat(vipShareDiscountCardRate);
        dest.writeFloat(comShareDiscountCardRate);
        dest.writeFloat(serviceRate);
        dest.writeString(areaFullName);
        dest.writeString(auditOpinion);
        dest.writeInt(auditState);
        dest.writeString(cancelPwd);
        dest.writeInt(countyId);
        dest.writeInt(createTime);
        dest.writeString(dealCateMatchRow);
        dest.writeString(detailAddress);
        dest.writeInt(isOpenPayChannel);
        dest.writeInt(isShowInPeriphery);
        dest.writeString(license);
        dest.writeString(licensePhoto);
        dest.writeString(miniStoreDetailQr);
        dest.writeString(newLandMercId);
        dest.writeString(newLandMercKey);
        dest.writeString(newLandPlatformCardNO);
        dest.writeInt(provinceCode);
        dest.writeInt(rating);
        dest.writeString(refStoreId);
        dest.writeInt(saledCount);
        dest.writeString(shopId);
        dest.writeInt(shopInfoCompletion);
        dest.writeString(storeImgs);
        dest.writeString(supplierImage);
    }

    /**
     * Android finds this field by name when rebuilding instances from a parcel, so it must stay
     * public, static, final and named CREATOR.
     */
    public static final Creator<ShopStores> CREATOR = new Creator<ShopStores>() {
        @Override
        public ShopStores createFromParcel(Parcel in) {
            // Delegates to the Parcel constructor, which owns the read order.
            return new ShopStores(in);
        }

        @Override
        public ShopStores[] newArray(int size) {
            // Returns an array of the requested size with every slot null, used when an array of
            // these objects is read from a parcel.
            return new ShopStores[size];
        }
    };
}
