/*
 * Holds three strings for one group, an account, an icon and a nick, and carries them through a
 * Parcel. writeToParcel writes them in that order and the private Parcel constructor reads them
 * back the same way. That constructor can only be reached through CREATOR, while other code builds
 * instances with the public no-arg constructor and the setters.
 */
package com.hh.zstseller.Bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupsBean  implements Parcelable{
    /**
     * The framework finds this field by its name CREATOR and uses it to call the private Parcel
     * constructor.
     */
    public static Creator<GroupsBean> CREATOR = new Creator<GroupsBean>() {
        @Override
        public GroupsBean createFromParcel(Parcel in) {
            return new GroupsBean(in);
        }

        @Override
        public GroupsBean[] newArray(int size) {
            return new GroupsBean[size];
        }
    };
    private String imAccount;
    private String ico;
    private String nick;

    public void setImAccount(String imAccount) {
        this.imAccount = imAccount;
    }

    public String getImAccount() {
        return imAccount;
    }

    public void setIco(String ico) {
        this.ico = ico;
    }

    public String getIco() {
        return ico;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getNick() {
        return nick;
    }
    /**
     * The order here must match the private constructor's reads: imAccount, ico, then nick.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imAccount);
        dest.writeString(ico);
        dest.writeString(nick);
    }
    /**
     * Private, so instances rebuilt from a Parcel can only come through CREATOR.
     */
    private GroupsBean(Parcel source){
        imAccount = source.readString();
        ico = source.readString();
        nick = source.readString();
    }
    /**
     * Leaves all three strings null until their setters run.
     */
    public GroupsBean(){}
    public void GroupsBean(){}
    @Override
    public int describeContents() {
        return 0;
    }
}
