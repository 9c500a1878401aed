/*
 * Describes one image slot, holding a default flag, two URL strings, a local Uri and an index, and
 * moves it across Android components through Parcelable. writeToParcel and the Parcel constructor
 * handle the five fields in the same fixed order, with the flag packed into a single byte.
 */
package com.hh.zstseller.Bean;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 图片信息
 */

public class UpLoadImgBean implements Parcelable {
    /**
     * Field initializers run before any constructor body, so every constructor starts with
     * isdefault false and index 0.
     */
    private boolean isdefault = false;
    private String imgurl;
    private Uri img;
    private int index = 0;
    private String url;

    protected UpLoadImgBean(Parcel in) {
        // Any nonzero byte reads as true, while writeToParcel only ever writes 1 or 0.
        isdefault = in.readByte() != 0;
        imgurl = in.readString();
        // Uri's class loader lets readParcelable find the Uri creator; a Uri written as null comes
        // back as null.
        img = in.readParcelable(Uri.class.getClassLoader());
        index = in.readInt();
        url = in.readString();
    }

    public static final Creator<UpLoadImgBean> CREATOR = new Creator<UpLoadImgBean>() {
        @Override
        public UpLoadImgBean createFromParcel(Parcel in) {
            return new UpLoadImgBean(in);
        }

        @Override
        public UpLoadImgBean[] newArray(int size) {
            return new UpLoadImgBean[size];
        }
    };

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isIsdefault() {
        return isdefault;
    }

    public void setIsdefault(boolean isdefault) {
        this.isdefault = isdefault;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public Uri getImg() {
        return img;
    }

    public void setImg(Uri img) {
        this.img = img;
    }

    public int getIndex() {
        return index;
    }

    /**
     * Sets only index; the other fields stay null or false.
     */
    public UpLoadImgBean(int index) {
        this.index = index;
    }

    public UpLoadImgBean() {
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isdefault ? 1 : 0));
        dest.writeString(imgurl);
        dest.writeParcelable(img, flags);
        dest.writeInt(index);
        dest.writeString(url);
    }
}
