/*
 * Holds the same edited entry as EditNewsBean but without the image Uri: an image address, text, a
 * location flag, latitude, longitude and an address. It moves through a Parcel in the order
 * string, string, byte, double, double, string. Unlike EditNewsBean, the strings have no defaults,
 * so a new instance returns null for them.
 */
package com.hh.zstseller.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class EditNewsNotUriBean implements Parcelable {
    /**
     * No initializer, so this is null until set. The doubles below start at 0.0.
     */
    private String imgurl;//修改后图片地址
    private String textcontent;
    private boolean islocation=false;
    private double lat;//纬度
    private double lng;//经度
    private String address;//地址

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public boolean isIslocation() {
        return islocation;
    }

    public void setIslocation(boolean islocation) {
        this.islocation = islocation;
    }


    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getTextcontent() {
        return textcontent;
    }

    public void setTextcontent(String textcontent) {
        this.textcontent = textcontent;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the Parcel constructor. It is the EditNewsBean order with the
        // leading Uri left out.
        dest.writeString(this.imgurl);
        dest.writeString(this.textcontent);
        // Stored as one byte: 1 for true, 0 for false.
        dest.writeByte(this.islocation ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeString(this.address);
    }

    public EditNewsNotUriBean() {
    }

    /**
     * Reads in the same order as writeToParcel. A nonzero byte gives true.
     */
    protected EditNewsNotUriBean(Parcel in) {
        this.imgurl = in.readString();
        this.textcontent = in.readString();
        this.islocation = in.readByte() != 0;
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.address = in.readString();
    }

    public static final Parcelable.Creator<EditNewsNotUriBean> CREATOR = new Parcelable.Creator<EditNewsNotUriBean>() {
        @Override
        public EditNewsNotUriBean createFromParcel(Parcel source) {
            return new EditNewsNotUriBean(source);
        }

        @Override
        public EditNewsNotUriBean[] newArray(int size) {
            return new EditNewsNotUriBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
