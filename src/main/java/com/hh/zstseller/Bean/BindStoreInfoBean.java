/*
 * Carries the bound store between screens as a Parcelable. The outer bean writes only its
 * DataBean, which writes the store name and then the logo. The Parcel constructors read the values
 * back in that same order.
 */
package com.hh.zstseller.Bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The store a pay code is bound to (data is null or has no store name while unbound); travels to
 * BindShopActivity as a Parcelable.
 */
public class BindStoreInfoBean implements Parcelable {

    private DataBean data;

    protected BindStoreInfoBean(Parcel in) {
        // DataBean's class loader is passed so the nested Parcelable can be found on reading. A
        // null data written by writeParcelable reads back as null.
        data = in.readParcelable(DataBean.class.getClassLoader());
    }

    public static final Creator<BindStoreInfoBean> CREATOR = new Creator<BindStoreInfoBean>() {
        @Override
        public BindStoreInfoBean createFromParcel(Parcel in) {
            return new BindStoreInfoBean(in);
        }

        @Override
        public BindStoreInfoBean[] newArray(int size) {
            return new BindStoreInfoBean[size];
        }
    };

    public DataBean getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: one parcelable and nothing else.
        dest.writeParcelable(data, flags);
    }

    public static class DataBean implements Parcelable {

        private String storeName;
        private String storeLogo;

        /**
         * Reads the name before the logo, the order writeToParcel uses. Swapping either side would
         * put the logo into storeName.
         */
        protected DataBean(Parcel in) {
            storeName = in.readString();
            storeLogo = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getStoreName() {
            return storeName;
        }

        public String getStoreLogo() {
            return storeLogo;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(storeName);
            dest.writeString(storeLogo);
        }
    }
}
