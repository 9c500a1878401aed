/*
 * Holds the parsed shop profile. The data object has an integer audit state and a nested ShopBean
 * with the shop's name, address, trade category, images and location. Only the area code, latitude
 * and longitude have setters, so those three are the only ones a screen can change after parsing.
 * Every other field keeps the value the JSON gave it.
 */
package com.hh.zstseller.Bean;

/**
 * The shop's own information and its audit state (0 checking, 1 and 2 editable).
 */
public class NewShopInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public String toString() {
        // Shows only the audit state, read directly from the nested data object, so the rest of
        // the shop is left out of the string.
        return "NewShopInfoBean{auditState=" + data.auditState + "}";
    }

    public static class DataBean {

        private int auditState;
        private ShopBean shop;

        public int getAuditState() {
            return auditState;
        }

        public ShopBean getShop() {
            return shop;
        }

        public static class ShopBean {

            private String id;
            private String shopName;
            private String areaFullName;
            private String detailAddress;
            private String contactPhone;
            /**
             * The trade category id is kept as a String, even though ShopTypeBean gives its ids as
             * int.
             */
            private String dealCateId;
            private String dealCateMatchRow;
            private String remark;
            /**
             * Unlike the other location fields, which are strings, this is a number and can be
             * replaced with setAreaCode.
             */
            private int areaCode;
            /**
             * Latitude and longitude are primitive doubles, so a missing value reads as 0.0, not
             * null.
             */
            private double latitude;
            private double longitude;
            private String licensePhoto;
            private String supplierLogo;
            private String storeLogo;
            /**
             * Comma-separated image urls.
             */
            private String supplierImage;
            /**
             * 0 while the shop's information is incomplete.
             */
            private int shopInfoCompletion;

            public String getId() {
                return id;
            }

            public String getShopName() {
                return shopName;
            }

            public String getAreaFullName() {
                return areaFullName;
            }

            public String getDetailAddress() {
                return detailAddress;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public String getDealCateId() {
                return dealCateId;
            }

            public String getDealCateMatchRow() {
                return dealCateMatchRow;
            }

            public String getRemark() {
                return remark;
            }

            public int getAreaCode() {
                return areaCode;
            }

            /**
             * This setter and the latitude and longitude setters below are the only ways to change
             * a ShopBean in place.
             */
            public void setAreaCode(int areaCode) {
                this.areaCode = areaCode;
            }

            public double getLatitude() {
                return latitude;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public String getLicensePhoto() {
                return licensePhoto;
            }

            public String getSupplierLogo() {
                return supplierLogo;
            }

            public String getStoreLogo() {
                return storeLogo;
            }

            public String getSupplierImage() {
                return supplierImage;
            }

            public int getShopInfoCompletion() {
                return shopInfoCompletion;
            }
        }
    }
}
