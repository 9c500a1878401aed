/*
 * Parcelable holder for the web screen's settings. writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order: seven strings, one int, then three booleans stored
 * as bytes. Any field added must be added at the same position in both methods, or every later
 * field is read wrongly. hastitle and share default to true only in the no-arg constructor; when
 * read from a parcel they take the written values.
 */
package com.hh.zstseller.ui.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What WebViewActivity shows (extra "element"): the page, its title bar and share data. isType 0
 * takes the title from the page. The title bar and the share button are shown unless switched off.
 */
public class WebViewBean implements Parcelable {
    private String url;
    private String title;
    private String remark;
    private String ico;
    private String shareUrl;
    private String shareTitle;
    private String numId;
    private int isType;
    private boolean hastitle = true;
    private boolean share = true;
    /**
     * This public field has no accessors but is still written to and read from the parcel.
     */
    public boolean isRefash;

    public WebViewBean() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * shareTitle and numId can only be set here, yet both travel through the parcel.
     */
    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setNumId(String numId) {
        this.numId = numId;
    }

    public int getIsType() {
        return isType;
    }

    public void setIsType(int isType) {
        this.isType = isType;
    }

    public boolean isHastitle() {
        return hastitle;
    }

    public void setHastitle(boolean hastitle) {
        this.hastitle = hastitle;
    }

    /**
     * There is no setter, so share stays true unless it is restored from a parcel that carries
     * false.
     */
    public boolean isShare() {
        return share;
    }

    /**
     * Reads in the same order writeToParcel writes; a mismatch would shift every following value
     * into the wrong field.
     */
    protected WebViewBean(Parcel in) {
        url = in.readString();
        title = in.readString();
        remark = in.readString();
        ico = in.readString();
        shareUrl = in.readString();
        shareTitle = in.readString();
        numId = in.readString();
        isType = in.readInt();
        // Booleans are stored as bytes: any nonzero byte reads as true, and writeToParcel writes
        // only 1 or 0.
        hastitle = in.readByte() != 0;
        share = in.readByte() != 0;
        isRefash = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(title);
        dest.writeString(remark);
        dest.writeString(ico);
        dest.writeString(shareUrl);
        dest.writeString(shareTitle);
        dest.writeString(numId);
        dest.writeInt(isType);
        dest.writeByte((byte) (hastitle ? 1 : 0));
        dest.writeByte((byte) (share ? 1 : 0));
        dest.writeByte((byte) (isRefash ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special objects such as file descriptors are written.
        return 0;
    }

    /**
     * Parcelable requires this static CREATOR; createFromParcel rebuilds a bean and newArray makes
     * typed arrays.
     */
    public static final Creator<WebViewBean> CREATOR = new Creator<WebViewBean>() {
        @Override
        public WebViewBean createFromParcel(Parcel in) {
            return new WebViewBean(in);
        }

        @Override
        public WebViewBean[] newArray(int size) {
            return new WebViewBean[size];
        }
    };
}
