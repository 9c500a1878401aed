/*
 * Describes a whole red packet: sender details, totals, counts, state and message, plus a list of
 * RepacketBean receipts held in data. It implements Parcelable. writeToParcel writes fifteen
 * string fields in a fixed order, from state to imAccount, and the Parcel constructor reached
 * through CREATOR reads them back in the same order. The data list has its own getter and setter
 * and is kept apart from those fifteen values.
 */
package com.RalveRo.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @ClassName: RepacketInfo
 * @Description: 红包领取信息
 */
public class RepacketInfo implements Parcelable {
    /**
     * The field declaration order differs from the Parcel order. Only the read sequence in the
     * constructor and the write sequence in writeToParcel need to agree.
     */
    private String receivedTotalData; // 已领取金额
    private String remark; // 备注
    private String ico; // 红包发自：头像
    private String dataType;
    private String groupId;
    private String imAccount;
    private String msg;
    private String nick; // 红包发自：昵称
    private String packetType;
    private String phone; // 红包发自：电话
    /**
     * state and msg are plain strings kept as given; this class checks neither against any allowed
     * values.
     */
    private String state;
    private String totalData; // 总共金额
    /**
     * Counts and amounts, such as this field, packetNum, totalData and receivedTotalData, are
     * strings. Comparing received against total therefore needs numeric parsing, because a string
     * comparison puts "10" before "9".
     */
    private String receivedPacketNum; // 已领取红包个数
    private String isExced; // 是否领完
    private String packetNum; // 总数量

    /**
     * Reads the fifteen strings in exactly the sequence writeToParcel uses: state, msg, packetNum,
     * dataType, packetType, totalData, remark, phone, nick, ico, receivedPacketNum,
     * receivedTotalData, isExced, groupId, imAccount. Adding a field means inserting its read here
     * and its write there at the same position.
     */
    protected RepacketInfo(Parcel in) {
        state = in.readString();
        msg = in.readString();
        packetNum = in.readString();
        dataType = in.readString();
        packetType = in.readString();
        totalData = in.readString();
        remark = in.readString();
        phone = in.readString();
        nick = in.readString();
        ico = in.readString();
        receivedPacketNum = in.readString();
        receivedTotalData = in.readString();
        isExced = in.readString();
        groupId = in.readString();
        imAccount = in.readString();
    }

    public static final Creator<RepacketInfo> CREATOR = new Creator<RepacketInfo>() {
        @Override
        public RepacketInfo createFromParcel(Parcel in) {
            return new RepacketInfo(in);
        }

        @Override
        public RepacketInfo[] newArray(int size) {
            return new RepacketInfo[size];
        }
    };

    /**
     * Returns the stored list itself rather than a copy, so a caller's changes show in this
     * object; the list is null until assigned.
     */
    public List<RepacketBean> getData() {
        return data;
    }

    private List<RepacketBean> data;


    public String getDataType() {
        return dataType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getIco() {
        return ico;
    }

    public String getImAccount() {
        return imAccount;
    }

    public String getIsExced() {
        return isExced;
    }

    public String getMsg() {
        return msg;
    }

    public String getNick() {
        return nick;
    }

    public String getPacketNum() {
        return packetNum;
    }

    public String getPacketType() {
        return packetType;
    }

    public String getPhone() {
        return phone;
    }

    public String getReceivedPacketNum() {
        return receivedPacketNum;
    }

    public String getReceivedTotalData() {
        return receivedTotalData;
    }

    public String getRemark() {
        return remark;
    }

    public String getState() {
        return state;
    }

    public String getTotalData() {
        return totalData;
    }

    /**
     * Stores the given list reference as is, so later changes made through that reference are
     * visible here.
     */
    public void setData(List<RepacketBean> data) {
        this.data = data;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public void setIsExced(String isExced) {
        this.isExced = isExced;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setPacketNum(String packetNum) {
        this.packetNum = packetNum;
    }

    public void setPacketType(String packetType) {
        this.packetType = packetType;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReceivedPacketNum(String receivedPacketNum) {
        this.receivedPacketNum = receivedPacketNum;
    }

    public void setReceivedTotalData(String receivedTotalData) {
        this.receivedTotalData = receivedTotalData;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTotalData(String totalData) {
        this.totalData = totalData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must mirror the constructor's read order entry by entry; the flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(state);
        dest.writeString(msg);
        dest.writeString(packetNum);
        dest.writeString(dataType);
        dest.writeString(packetType);
        dest.writeString(totalData);
        dest.writeString(remark);
        dest.writeString(phone);
        dest.writeString(nick);
        dest.writeString(ico);
        dest.writeString(receivedPacketNum);
        dest.writeString(receivedTotalData);
        dest.writeString(isExced);
        dest.writeString(groupId);
        dest.writeString(imAccount);
    }
}
