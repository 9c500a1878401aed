/*
 * Carries one address record as an Android Parcelable. writeToParcel flattens the eight fields
 * into a Parcel, and CREATOR rebuilds the object through the Parcel constructor. The two sides
 * must handle the same fields in the same order and with the same types, because a Parcel holds
 * values by position only and not by name.
 */
package com.hh.zstseller.db;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A delivery address of the shop (voip/shop/receive/address/list); field names are its JSON keys.
 * isDefault 1 marks the default address.
 */
public class AddressBean implements Parcelable {
    /**
     * The int fields are 0 until set and the String fields are null until set.
     */
    private int id;
    private String receiver;
    private String receiverPhone;
    private String regionInfo;
    private int areaCode;
    private String receiverAddress;
    private String postCode;
    private int isDefault;

    public AddressBean() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
    }

    public String getRegionInfo() {
        return regionInfo;
    }

    public void setRegionInfo(String regionInfo) {
        this.regionInfo = regionInfo;
    }

    public int getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(int areaCode) {
        this.areaCode = areaCode;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * Reads in exactly the order writeToParcel writes: int, three strings, int, two strings, int.
     * A field added to one method but not the other shifts every later read onto the wrong value.
     * Null strings survive the round trip because Parcel's string methods carry null.
     */
    protected AddressBean(Parcel in) {
        id = in.readInt();
        receiver = in.readString();
        receiverPhone = in.readString();
        regionInfo = in.readString();
        areaCode = in.readInt();
        receiverAddress = in.readString();
        postCode = in.readString();
        isDefault = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(receiver);
        dest.writeString(receiverPhone);
        dest.writeString(regionInfo);
        dest.writeInt(areaCode);
        dest.writeString(receiverAddress);
        dest.writeString(postCode);
        dest.writeInt(isDefault);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android finds this creator by the field name CREATOR, which must be public and static, when
     * it unparcels an AddressBean. newArray only allocates a typed array whose slots are null.
     */
    public static final Creator<AddressBean> CREATOR = new Creator<AddressBean>() {
        @Override
        public AddressBean createFromParcel(Parcel in) {
            return new AddressBean(in);
        }

        @Override
        public AddressBean[] newArray(int size) {
            return new AddressBean[size];
        }
    };
}
