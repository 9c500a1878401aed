/*
 * Describes one receipt of a red packet, with the receiver's details and the received amount, as
 * ten string fields. It implements Parcelable: writeToParcel writes the ten strings in a fixed
 * order, and the Parcel constructor, reached through CREATOR, reads them back in that order. It
 * declares only a protected constructor, and that constructor takes a Parcel.
 */
package com.RalveRo.Bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName: RepacketBean
 */

public class RepacketBean implements Parcelable {
    private String comments; // 弹幕/留言内容
    private String createTime;
    private String ico; // 用户头像
    private String id; // 领红包主键ID
    /**
     * Luck flags are kept as strings, not booleans, so any comparison against their values happens
     * in callers.
     */
    private String isBestLuck; // 是否手气最佳
    private String isWorstLuck; // 是否手气最差
    private String nick; // 昵称
    private String phone;
    private String receiveData; // 领取金额
    private String userId;

    /**
     * Reads all ten strings in the same order writeToParcel writes them, from comments first to
     * userId last. Both lists must change together, because a missing or swapped entry shifts
     * every later field.
     */
    protected RepacketBean(Parcel in) {
        comments = in.readString();
        createTime = in.readString();
        ico = in.readString();
        id = in.readString();
        isBestLuck = in.readString();
        isWorstLuck = in.readString();
        nick = in.readString();
        phone = in.readString();
        receiveData = in.readString();
        userId = in.readString();
    }

    /**
     * Rebuilds single RepacketBean objects from a Parcel and allocates arrays of a requested size.
     * The arrays it returns hold only nulls until they are filled.
     */
    public static final Creator<RepacketBean> CREATOR = new Creator<RepacketBean>() {
        @Override
        public RepacketBean createFromParcel(Parcel in) {
            return new RepacketBean(in);
        }

        @Override
        public RepacketBean[] newArray(int size) {
            return new RepacketBean[size];
        }
    };

    public String getComments() {
        return comments;
    }

    /**
     * Returns createTime, although this getter and its setter are spelled CreatTime while the
     * field is spelled createTime.
     */
    public String getCreatTime() {
        return createTime;
    }

    public String getIco() {
        return ico;
    }

    public String getId() {
        return id;
    }

    public String getIsBestLuck() {
        return isBestLuck;
    }

    public String getIsWorstLuck() {
        return isWorstLuck;
    }

    public String getNick() {
        return nick;
    }

    public String getPhone() {
        return phone;
    }

    public String getReceiveData() {
        return receiveData;
    }

    public String getUserId() {
        return userId;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCreatTime(String creatTime) {
        this.createTime = creatTime;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsBestLuck(String isBestLuck) {
        this.isBestLuck = isBestLuck;
    }

    public void setIsWorstLuck(String isWorstLuck) {
        this.isWorstLuck = isWorstLuck;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReceiveData(String receiveData) {
        this.receiveData = receiveData;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay identical to the constructor's read order; the flags argument is
        // not used.
        dest.writeString(comments);
        dest.writeString(createTime);
        dest.writeString(ico);
        dest.writeString(id);
        dest.writeString(isBestLuck);
        dest.writeString(isWorstLuck);
        dest.writeString(nick);
        dest.writeString(phone);
        dest.writeString(receiveData);
        dest.writeString(userId);
    }
}
