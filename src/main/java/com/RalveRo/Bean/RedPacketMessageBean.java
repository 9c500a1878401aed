/*
 * Carries a red packet's id, remark, dataType and packetType, and implements Parcelable so it can
 * pass through Android Parcels such as Intent extras or Bundles. writeToParcel writes the four
 * strings in a fixed order. The Parcel constructor, reached through CREATOR, reads them back in
 * that same order.
 */
package com.RalveRo.Bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * @ClassName: RedPacketMessageBean
 * @Description: 发送红包后传递给另一方的消息
 */

public class RedPacketMessageBean implements Parcelable {
    private String redpacketId;
    private String remark;
    private String dataType;
    private String packetType;

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Parcel strings carry no
     * names, so reordering one side alone would shift values into the wrong fields.
     */
    protected RedPacketMessageBean(Parcel in) {
        redpacketId = in.readString();
        remark = in.readString();
        dataType = in.readString();
        packetType = in.readString();
    }

    /**
     * Empty constructor for building an instance in code and then filling it through the setters.
     */
    public RedPacketMessageBean() {
    }

    public static final Creator<RedPacketMessageBean> CREATOR = new Creator<RedPacketMessageBean>() {
        @Override
        public RedPacketMessageBean createFromParcel(Parcel in) {
            return new RedPacketMessageBean(in);
        }

        @Override
        public RedPacketMessageBean[] newArray(int size) {
            return new RedPacketMessageBean[size];
        }
    };

    public String getDataType() {
        return dataType;
    }

    public String getPacketType() {
        return packetType;
    }

    public String getRedpacketId() {
        return redpacketId;
    }

    public String getRemark() {
        return remark;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public void setPacketType(String packetType) {
        this.packetType = packetType;
    }

    public void setRedpacketId(String redpacketId) {
        this.redpacketId = redpacketId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(redpacketId);
        dest.writeString(remark);
        dest.writeString(dataType);
        dest.writeString(packetType);
    }
}
