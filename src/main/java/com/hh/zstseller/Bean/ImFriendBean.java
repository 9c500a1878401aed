/*
 * Holds a chat contact's profile as ten strings and implements Parcelable. The setters for nick,
 * cityName, remarkName and signature URL-decode their input as UTF-8 before storing it, while the
 * other setters store input unchanged. The Parcel constructor assigns fields directly and skips
 * those setters, so already-decoded text survives a round trip through writeToParcel without being
 * decoded a second time.
 */
package com.hh.zstseller.Bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ImFriendBean implements Parcelable {

    private String ico;  //头像地址
    private String nick; //昵称
    private String phone; //手机号
    private String gender; //性别
    private String cityName;//所在地
    private String remarkName; //备注
    private String birthYear; //出生年
    private String birthDay;  //生日
    private String signature; //签名
    /**
     * Kept as text; nothing here converts "0" or "1" to a boolean.
     */
    private String isFriend; //是否为好友0,非好友, 1是好友


    public ImFriendBean() {
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getIco() {
        return this.ico;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return this.phone;
    }

    public void setNick(String nick) {

        // Decoding runs only for non-empty text; null and "" are stored as is. Each call decodes
        // again, so passing in already-decoded text can change it: "a+b" becomes "a b", and a
        // stray "%" as in "100%" makes URLDecoder throw IllegalArgumentException, which is not
        // caught here.
        if(nick!=null&&!TextUtils.isEmpty(nick)){
            try {
                nick=URLDecoder.decode(nick,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                // UTF-8 support is guaranteed by the Java platform, so this branch exists to
                // satisfy the checked exception; if it ran, the undecoded text would be stored.
                e.printStackTrace();
            }
        }
        this.nick = nick;
    }

    public String getNick() {
        return this.nick;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGender() {
        return this.gender;
    }

    public void setCityName(String cityName) {

        // Same rule as setNick: "New%20Town" is stored as "New Town".
        if(cityName!=null&&!TextUtils.isEmpty(cityName)){
            try {
                cityName=URLDecoder.decode(cityName,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        this.cityName = cityName;
    }

    public String getCityName() {
        return this.cityName;
    }

    public void setRemarkName(String remarkName) {

        // Same decode-on-set rule as setNick and setCityName.
        if(remarkName!=null&&!TextUtils.isEmpty(remarkName)){
            try {
                remarkName=URLDecoder.decode(remarkName,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        this.remarkName = remarkName;
    }

    public String getRemarkName() {
        return this.remarkName;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public String getBirthYear() {
        return this.birthYear;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getBirthDay() {
        return this.birthDay;
    }

    public void setIsFriend(String isFriend) {
        this.isFriend = isFriend;
    }

    public String getIsFriend() {
        return this.isFriend;
    }

    public void setSignature(String signature) {

        // Decoded like the other free-text fields; the matching getter is named getSignture.
        if(signature!=null&&!TextUtils.isEmpty(signature)){
            try {
                signature=URLDecoder.decode(signature,"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        this.signature = signature;
    }

    public String getSignture() {
        return this.signature;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The ten writes must stay in this order because the private constructor below reads them
        // back by position.
        dest.writeString(this.ico);
        dest.writeString(this.nick);
        dest.writeString(this.phone);
        dest.writeString(this.gender);
        dest.writeString(this.cityName);
        dest.writeString(this.remarkName);
        dest.writeString(this.birthYear);
        dest.writeString(this.birthDay);
        dest.writeString(this.signature);
        dest.writeString(this.isFriend);
    }

    /**
     * Private, so Parcel data only enters through CREATOR; it bypasses the decoding setters, so
     * stored text is not decoded twice.
     */
    private ImFriendBean(Parcel in) {
        this.ico = in.readString();
        this.nick = in.readString();
        this.phone = in.readString();
        this.gender = in.readString();
        this.cityName = in.readString();
        this.remarkName = in.readString();
        this.birthYear = in.readString();
        this.birthDay = in.readString();
        this.signature = in.readString();
        this.isFriend = in.readString();
    }

    public static final Parcelable.Creator<ImFriendBean> CREATOR = new Parcelable.Creator<ImFriendBean>() {
        public ImFriendBean[] newArray(int size) {
            return new ImFriendBean[size];
        }

        public ImFriendBean createFromParcel(Parcel in) {
            return new ImFriendBean(in);
        }
    };
}
