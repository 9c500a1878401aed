/*
 * Holds the article being edited so it can be passed to the preview screen. The no-arg constructor
 * plus the setters build it on the sending side. The Parcel constructor rebuilds it on the
 * receiving side. The Parcel constructor reads the six fields in exactly the order writeToParcel
 * writes them.
 */
package com.hh.zstseller.Bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The article being edited, handed to PreViewNewsActivity as a Parcelable; body is the JSON array
 * of EditNewsNotUriBean blocks.
 */
public class PreViewBean implements Parcelable {

    /**
     * Starts as "0", not null, until setArticleId is called. The Parcel constructor replaces it
     * with whatever value was written.
     */
    private String articleId = "0";
    /**
     * state is sent as a plain int with writeInt and readInt, so it is never null and defaults to
     * 0.
     */
    private int state;
    private String coverPhoto;
    private String remark;
    private String title;
    private String body;

    public PreViewBean() {
    }

    /**
     * The read order must match writeToParcel exactly: articleId, state, coverPhoto, remark,
     * title, body.
     */
    protected PreViewBean(Parcel in) {
        articleId = in.readString();
        state = in.readInt();
        coverPhoto = in.readString();
        remark = in.readString();
        title = in.readString();
        body = in.readString();
    }

    public static final Creator<PreViewBean> CREATOR = new Creator<PreViewBean>() {
        @Override
        public PreViewBean createFromParcel(Parcel in) {
            return new PreViewBean(in);
        }

        @Override
        public PreViewBean[] newArray(int size) {
            return new PreViewBean[size];
        }
    };

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCoverPhoto() {
        return coverPhoto;
    }

    public void setCoverPhoto(String coverPhoto) {
        this.coverPhoto = coverPhoto;
    }

    /**
     * remark has no setter. On a bean built with the no-arg constructor it stays null and is
     * parcelled as null.
     */
    public String getRemark() {
        return remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any field added here must also be read at the same position in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(articleId);
        dest.writeInt(state);
        dest.writeString(coverPhoto);
        dest.writeString(remark);
        dest.writeString(title);
        dest.writeString(body);
    }
}
