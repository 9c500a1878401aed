/*
 * Holds one edited entry: an optional image Uri, an image address string, text content, and a
 * location flag with latitude, longitude and an address. It moves between components through a
 * Parcel. The order is the Uri, two strings, a byte for the flag, two doubles, then the address
 * string, and the Parcel constructor must read it back in that order. Strings start empty rather
 * than null and the coordinates start at 0.
 */
package com.hh.zstseller.Bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

public class EditNewsBean implements Parcelable {
    /**
     * The Uri may be absent; writeParcelable and readParcelable carry a null through the Parcel,
     * so it reads back as null.
     */
    @Nullable
    private Uri imguri;
    /**
     * Starts as an empty string, so getImgurl returns "" rather than null on a new instance until
     * a setter runs.
     */
    private String imgurl="";//修改后图片地址
    private String textcontent="";
    /**
     * Defaults to false. lat and lng stay at 0 unless a setter changes them.
     */
    private boolean islocation=false;
    private double lat=0;//纬度
    private double lng=0;//经度
    private String address="";//地址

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

    public Uri getImguri() {
        return imguri;
    }

    public void setImguri(Uri imguri) {
        this.imguri = imguri;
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
        // Written first, with the caller's flags passed on to the Uri's own writeToParcel.
        dest.writeParcelable(this.imguri, flags);
        dest.writeString(this.imgurl);
        dest.writeString(this.textcontent);
        // Parcel has no boolean write here, so the flag is stored as 1 for true and 0 for false.
        dest.writeByte(this.islocation ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
        dest.writeString(this.address);
    }

    /**
     * Keeps the field defaults: null Uri, empty strings, false and 0.
     */
    public EditNewsBean() {
    }

    protected EditNewsBean(Parcel in) {
        // Uses the Uri class loader so the framework can find the class that rebuilds the Uri.
        this.imguri = in.readParcelable(Uri.class.getClassLoader());
        this.imgurl = in.readString();
        this.textcontent = in.readString();
        // Any nonzero byte reads as true, matching the 1 written for true.
        this.islocation = in.readByte() != 0;
        this.lat = in.readDouble();
        this.lng = in.readDouble();
        this.address = in.readString();
    }

    public static final Parcelable.Creator<EditNewsBean> CREATOR = new Parcelable.Creator<EditNewsBean>() {
        @Override
        public EditNewsBean createFromParcel(Parcel source) {
            return new EditNewsBean(source);
        }

        @Override
        public EditNewsBean[] newArray(int size) {
            return new EditNewsBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
