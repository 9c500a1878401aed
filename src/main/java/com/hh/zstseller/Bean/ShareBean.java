/*
 * Holds what is to be shared. It is built with the no-arg constructor and setters, and passed on
 * as a Parcelable. The Parcel constructor must read type, title, content, shareImage, url and
 * sharePath in the same order writeToParcel writes them. If the two orders differ, the fields
 * arrive in each other's slots.
 */
package com.hh.zstseller.Bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What UmengShareWindow shares: a link (title, content, image, url) or, with type 1, the image at
 * sharePath. Also sent in chat as Gson JSON in the "shareZST" attribute.
 */
public class ShareBean implements Parcelable {

    /**
     * A plain int, so it is 0 unless setType is called. The existing comment names 1 as the
     * image-share case.
     */
    private int type;
    private String title;
    private String content;
    private String shareImage;
    private String url;
    /**
     * Used with the image-share type. A link share leaves it null, and writeString carries that
     * null through the Parcel.
     */
    private String sharePath;

    public ShareBean() {
    }

    /**
     * Rebuilds the bean by reading each field in writeToParcel's order.
     */
    protected ShareBean(Parcel in) {
        type = in.readInt();
        title = in.readString();
        content = in.readString();
        shareImage = in.readString();
        url = in.readString();
        sharePath = in.readString();
    }

    public static final Creator<ShareBean> CREATOR = new Creator<ShareBean>() {
        @Override
        public ShareBean createFromParcel(Parcel in) {
            return new ShareBean(in);
        }

        @Override
        public ShareBean[] newArray(int size) {
            return new ShareBean[size];
        }
    };

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * shareImage has a setter but no getter, so it can be read back only after parcelling or JSON
     * conversion.
     */
    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSharePath() {
        return sharePath;
    }

    public void setSharePath(String sharePath) {
        this.sharePath = sharePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * type goes through writeInt. Each of the five strings goes through writeString, which also
     * carries null values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(shareImage);
        dest.writeString(url);
        dest.writeString(sharePath);
    }
}
