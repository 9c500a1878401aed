/*
 * Value object for one region row that can also travel between Android components as a Parcelable.
 * regionCodeBeanDao builds it through the seven-argument constructor, whose argument order follows
 * the table's columns. writeToParcel and the Parcel constructor must keep the same field order as
 * each other.
 */
package com.hh.zstseller.db.external;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A region row (table REGION_CODE_BEAN). Grade "1" rows are provinces whose pid is their own
 * code; grade "2" rows are their cities with pid = the province code. area_code and areanum are
 * only filled for sub-areas loaded from the server.
 */
public class regionCodeBean implements Parcelable {
    /**
     * Null until the row is inserted; the DAO then stores the new row id here.
     */
    private Long id;
    private String city_num;
    private String city_name;
    private String pid;
    private String grade;
    private String area_code;
    private String areanum;

    /**
     * Argument order matches column order 0 to 6. DBUtils passes null for id, area_code and
     * areanum.
     */
    public regionCodeBean(Long id, String city_num, String city_name, String pid, String grade, String area_code, String areanum) {
        this.id = id;
        this.city_num = city_num;
        this.city_name = city_name;
        this.pid = pid;
        this.grade = grade;
        this.area_code = area_code;
        this.areanum = areanum;
    }

    public regionCodeBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCity_num() {
        return city_num;
    }

    public void setCity_num(String city_num) {
        this.city_num = city_num;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }

    public String getAreanum() {
        return areanum;
    }

    public void setAreanum(String areanum) {
        this.areanum = areanum;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. readValue is used for id so
     * that a null key survives.
     */
    protected regionCodeBean(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        city_num = in.readString();
        city_name = in.readString();
        pid = in.readString();
        grade = in.readString();
        area_code = in.readString();
        areanum = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags the value with its type, so a null id comes back as null; the string
        // fields may be null too.
        dest.writeValue(id);
        dest.writeString(city_num);
        dest.writeString(city_name);
        dest.writeString(pid);
        dest.writeString(grade);
        dest.writeString(area_code);
        dest.writeString(areanum);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special content flags.
        return 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild single objects and arrays on the receiving
     * side.
     */
    public static final Creator<regionCodeBean> CREATOR = new Creator<regionCodeBean>() {
        @Override
        public regionCodeBean createFromParcel(Parcel in) {
            return new regionCodeBean(in);
        }

        @Override
        public regionCodeBean[] newArray(int size) {
            return new regionCodeBean[size];
        }
    };
}
