/*
 * Wraps one bargain activity under data with read-only getters. It holds the title, rule, images,
 * copy, owning store, price and discount text, share and entry counts, and a state. It also holds
 * paired In and Out variants of the coupon and SVIP push flags and of the coupon and discount
 * remarks.
 */
package com.hh.zstseller.Bean;

/**
 * One bargain activity as CreateCutPriceActivity shows it in detail mode.
 */
public class CutPriceDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        private String winRule;
        private int bargainType;
        private String mainImg;
        private String copywritingTitle;
        private String description;
        private ShopStroreBean shopStrore;
        /**
         * A boxed Double, unlike the int fields, so an absent price stays null. Unboxing it to
         * double then throws NullPointerException.
         */
        private Double price;
        private String discount;
        private int shareNum;
        private int inNumber;
        private String requirement;
        /**
         * The four isPush flags are plain ints and read 0 when the response leaves them out, as do
         * state and the counts.
         */
        private int isPushCouponActiveByIn;
        private int isPushCouponActiveByOut;
        private int isPushSvipByIn;
        private int isPushSvipByOut;
        private String couponActiveByInReamrk;
        private String couponActiveByOutReamrk;
        private String discountByInRemark;
        private String discountByOutRemark;
        private int state;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getWinRule() {
            return winRule;
        }

        public int getBargainType() {
            return bargainType;
        }

        public String getMainImg() {
            return mainImg;
        }

        public String getCopywritingTitle() {
            return copywritingTitle;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Null when no store object came with the activity, so this must be checked before calling
         * getStoreName.
         */
        public ShopStroreBean getShopStrore() {
            return shopStrore;
        }

        public Double getPrice() {
            return price;
        }

        public String getDiscount() {
            return discount;
        }

        public int getShareNum() {
            return shareNum;
        }

        public int getInNumber() {
            return inNumber;
        }

        public String getRequirement() {
            return requirement;
        }

        public int getIsPushCouponActiveByIn() {
            return isPushCouponActiveByIn;
        }

        public int getIsPushCouponActiveByOut() {
            return isPushCouponActiveByOut;
        }

        public int getIsPushSvipByIn() {
            return isPushSvipByIn;
        }

        public int getIsPushSvipByOut() {
            return isPushSvipByOut;
        }

        public String getCouponActiveByInReamrk() {
            return couponActiveByInReamrk;
        }

        public String getCouponActiveByOutReamrk() {
            return couponActiveByOutReamrk;
        }

        public String getDiscountByInRemark() {
            return discountByInRemark;
        }

        public String getDiscountByOutRemark() {
            return discountByOutRemark;
        }

        public int getState() {
            return state;
        }

        /**
         * The owning store, of which only the name is kept.
         */
        public static class ShopStroreBean {

            private String storeName;

            public String getStoreName() {
                return storeName;
            }
        }
    }
}
