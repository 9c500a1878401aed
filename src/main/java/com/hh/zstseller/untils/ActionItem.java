/*
 * Holds an id, a title and a color, and can be written to an Android Parcel and rebuilt from one.
 */
package com.hh.zstseller.untils;

import android.os.Parcel;
import android.os.Parcelable;

public class ActionItem implements Parcelable {

    /**
     * ID
     */
    public int Id;
    /**
     * title
     */
    public String title;

    public int color;
    /**
     * Reads in the same order writeToParcel writes (id, title, color); changing one order without
     * the other mixes up the values.
     */
    public ActionItem(Parcel in) {
         Id = in.readInt();
         title = in.readString();
         color = in.readInt();
    }
    /**
     * 创建一个ActionItem
     *
     * @param title
     */
    public ActionItem(int id,  String title,int color) {
        this.Id=id;
        this.title = title;
        this.color=color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(Id);
        dest.writeString(title);
        dest.writeInt(color);
    }

    /**
     * Raw Creator; Android looks up this static CREATOR field by name to rebuild ActionItem
     * objects and arrays from a Parcel.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public ActionItem createFromParcel(Parcel in) {
            return new ActionItem(in);
        }

        @Override
        public ActionItem[] newArray(int size) {
            return new ActionItem[size];
        }
    };
}
