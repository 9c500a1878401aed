/*
 * Represents both a shop member and the extra rows a member list needs. isItem is the row type the
 * list adapter reads through getItemType. For the contact index the class supplies a display name
 * (the remark, else the nick) and an index letter taken from the pinyin. Most fields have only
 * getters. The Parcel constructor and writeToParcel restore and flatten all 26 fields in one fixed
 * order.
 */
package com.hh.zstseller.db;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hh.zstseller.Member.model.ContactItemInterface;

/**
 * A shop member as the member list (voip/member/list/v2) sends it; field names are its JSON keys.
 * isItem is the row type of the member list: 1 empty view, 2 member, 3 day header (createTime
 * holds the day, memberCount the day's new members).
 */
public class MemberBean implements MultiItemEntity, ContactItemInterface {
    /**
     * Every value is a string except userRole, isDirect and isItem. Those three default to 0 when
     * absent, and 0 is none of the row types listed above.
     */
    private String userId;
    private String accountId;
    private String imAccount;
    private String nick;
    private String realName;
    private String imRemark;
    private String remark;
    private String ico;
    private String phone;
    private String pinyin;
    private String gender;
    private String birthYear;
    private String birthDay;
    private String cityName;
    private String device;
    private String version;
    private String signature;
    private String memberType;
    private int userRole;
    private int isDirect;
    private String totalMoney;
    private String logonCount;
    private String logintime;
    private String createTime;
    private String memberCount;
    private int isItem;

    public MemberBean() {
    }

    /**
     * Builds rows that are not members: the empty view, or, with createTime, a day header whose
     * count can be set later through setMemberCount. Their member fields stay null.
     */
    public MemberBean(int isItem) {
        this.isItem = isItem;
    }

    public MemberBean(int isItem, String createTime) {
        this.isItem = isItem;
        this.createTime = createTime;
    }

    @Override
    public int getItemType() {
        return isItem;
    }

    /** The shop's remark for the member when it has one, else the nick name. */
    public String getDisplayName() {
        // An empty remark counts as no remark: imRemark "" with nick "abc" gives "abc". The result
        // is null when there is no remark and nick is null.
        return imRemark != null && !imRemark.isEmpty() ? imRemark : nick;
    }

    @Override
    public String getDisplayInfo() {
        // The contact list shows the same text as getDisplayName.
        return getDisplayName();
    }

    @Override
    public String getItemForIndex() {
        // Only the first pinyin character counts, upper-cased, so "abc" gives "A". A digit, a
        // symbol or an accented first letter, which toUpperCase changes but which still falls
        // outside A to Z, gives "#". An empty or null pinyin also gives "#", so every member lands
        // in some index group.
        if (pinyin != null && !pinyin.isEmpty()) {
            char c = Character.toUpperCase(pinyin.charAt(0));
            if (c >= 'A' && c <= 'Z') {
                return String.valueOf(c);
            }
        }
        return "#";
    }

    public String getUserId() {
        return userId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getImAccount() {
        return imAccount;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getRealName() {
        return realName;
    }

    public String getImRemark() {
        return imRemark;
    }

    public void setImRemark(String imRemark) {
        this.imRemark = imRemark;
    }

    public String getRemark() {
        return remark;
    }

    public String getIco() {
        return ico;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getPhone() {
        return phone;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthYear() {
        return birthYear;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDevice() {
        return device;
    }

    public String getVersion() {
        return version;
    }

    public String getSignature() {
        return signature;
    }

    public String getMemberType() {
        return memberType;
    }

    public int getUserRole() {
        return userRole;
    }

    public int getIsDirect() {
        return isDirect;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getLogonCount() {
        return logonCount;
    }

    public String getLogintime() {
        return logintime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(String memberCount) {
        this.memberCount = memberCount;
    }

    public int getIsItem() {
        return isItem;
    }

    public void setIsItem(int isItem) {
        this.isItem = isItem;
    }

    /**
     * Reads the fields in the same order and with the same types that writeToParcel writes them.
     * Adding, removing or moving a field in one method without the other shifts every later value.
     */
    protected MemberBean(Parcel in) {
        userId = in.readString();
        accountId = in.readString();
        imAccount = in.readString();
        nick = in.readString();
        realName = in.readString();
        imRemark = in.readString();
        remark = in.readString();
        ico = in.readString();
        phone = in.readString();
        pinyin = in.readString();
        gender = in.readString();
        birthYear = in.readString();
        birthDay = in.readString();
        cityName = in.readString();
        device = in.readString();
        version = in.readString();
        signature = in.readString();
        memberType = in.readString();
        userRole = in.readInt();
        isDirect = in.readInt();
        totalMoney = in.readString();
        logonCount = in.readString();
        logintime = in.readString();
        createTime = in.readString();
        memberCount = in.readString();
        isItem = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three ints sit at fixed points among the strings: after memberType, and at the very
        // end. The read side must call readInt at exactly those points.
        dest.writeString(userId);
        dest.writeString(accountId);
        dest.writeString(imAccount);
        dest.writeString(nick);
        dest.writeString(realName);
        dest.writeString(imRemark);
        dest.writeString(remark);
        dest.writeString(ico);
        dest.writeString(phone);
        dest.writeString(pinyin);
        dest.writeString(gender);
        dest.writeString(birthYear);
        dest.writeString(birthDay);
        dest.writeString(cityName);
        dest.writeString(device);
        dest.writeString(version);
        dest.writeString(signature);
        dest.writeString(memberType);
        dest.writeInt(userRole);
        dest.writeInt(isDirect);
        dest.writeString(totalMoney);
        dest.writeString(logonCount);
        dest.writeString(logintime);
        dest.writeString(createTime);
        dest.writeString(memberCount);
        dest.writeInt(isItem);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a MemberBean through the Parcel constructor. newArray only allocates an array whose
     * slots are null.
     */
    public static final Creator<MemberBean> CREATOR = new Creator<MemberBean>() {
        @Override
        public MemberBean createFromParcel(Parcel in) {
            return new MemberBean(in);
        }

        @Override
        public MemberBean[] newArray(int size) {
            return new MemberBean[size];
        }
    };
}
