/*
 * Holds one parsed page of recommended shops as a list of rows. Each row can be flattened into a
 * Parcel and rebuilt from one, so a detail screen gets an equal copy. The Parcel constructor must
 * read the fields in exactly the order writeToParcel writes them: id, shopName, supplierLogo,
 * unitAddress, contactPhone, distance, createTime.
 */
package com.hh.zstseller.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One page of the shops the user recommended; a row travels to its detail screen as a Parcelable.
 */
public class InviteShopBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Parcelable {

        private String id;
        private String shopName;
        private String supplierLogo;
        private String unitAddress;
        private String contactPhone;
        /**
         * Kilometres from the user; null when the server sends none.
         */
        private Double distance;
        /**
         * This is an int timestamp as the server sends it; it is parcelled with writeInt and
         * readInt.
         */
        private int createTime;

        /**
         * Reads the fields in the same order writeToParcel writes them. If one field is moved in
         * only one of the two methods, every field after it is read into the wrong slot.
         */
        protected DataBean(Parcel in) {
            id = in.readString();
            shopName = in.readString();
            supplierLogo = in.readString();
            unitAddress = in.readString();
            contactPhone = in.readString();
            // readValue reads the type tag that writeValue stores first, so a null distance comes
            // back as null and is not turned into 0.0. The class loader is passed so the boxed
            // Double can be resolved.
            distance = (Double) in.readValue(Double.class.getClassLoader());
            createTime = in.readInt();
        }

        /**
         * The Android framework looks up this static CREATOR field by name to rebuild rows from a
         * Parcel and to size arrays of them.
         */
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

        public String getId() {
            return id;
        }

        public String getShopName() {
            return shopName;
        }

        public String getSupplierLogo() {
            return supplierLogo;
        }

        public String getUnitAddress() {
            return unitAddress;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public Double getDistance() {
            return distance;
        }

        public int getCreateTime() {
            return createTime;
        }

        /**
         * Returning 0 declares that no file descriptors are written into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here is the contract with the Parcel constructor. distance goes through
         * writeValue because it is a nullable Double, and createTime goes through writeInt.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(shopName);
            dest.writeString(supplierLogo);
            dest.writeString(unitAddress);
            dest.writeString(contactPhone);
            dest.writeValue(distance);
            dest.writeInt(createTime);
        }
    }
}
