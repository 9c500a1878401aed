/*
 * Carries an article preview (id, publish state, cover, summary, title and a list of body parts)
 * and implements Parcelable so it can pass through Android Parcels. writeToParcel and the Parcel
 * constructor must handle the six fields in the same order, since a Parcel is read back by
 * position; adding a field means adding it at the same spot in both.
 */
package com.hh.zstseller.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HtmlPreViewBean implements Parcelable{
    /**
     * Starts as "0" only for objects made with the no-argument constructor; the Parcel constructor
     * overwrites it with whatever was written, null included.
     */
    private String articleId="0";    //编辑文章id
    private int state;                      //发布状态
    private String coverPhoto;              //封面
    private String remark;                  //摘要
    private String title;                   //标题
    private ArrayList<EditNewsNotUriBean> body;                  //正文

    public HtmlPreViewBean() {
    }

    protected HtmlPreViewBean(Parcel in) {
        this.articleId = in.readString();
        this.state = in.readInt();
        this.coverPhoto = in.readString();
        this.remark = in.readString();
        this.title = in.readString();
        // Relies on EditNewsNotUriBean.CREATOR to rebuild each element; a list written as null
        // comes back as null rather than as an empty list.
        this.body = in.createTypedArrayList(EditNewsNotUriBean.CREATOR);
    }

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public ArrayList<EditNewsNotUriBean> getBody() {
        return body;
    }

    public void setBody(ArrayList<EditNewsNotUriBean> body) {
        this.body = body;
    }

    /**
     * Returns the same shared CREATOR instance as the public static field.
     */
    public static Creator<HtmlPreViewBean> getCREATOR() {
        return CREATOR;
    }

    public static final Creator<HtmlPreViewBean> CREATOR = new Creator<HtmlPreViewBean>() {
        public HtmlPreViewBean createFromParcel(Parcel source) {
            return new HtmlPreViewBean(source);
        }

        public HtmlPreViewBean[] newArray(int size) {
            return new HtmlPreViewBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.articleId);
        dest.writeInt(this.state);
        dest.writeString(this.coverPhoto);
        dest.writeString(this.remark);
        dest.writeString(this.title);
        dest.writeTypedList(this.body);
    }
}
