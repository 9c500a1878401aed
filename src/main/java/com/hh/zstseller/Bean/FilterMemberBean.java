/*
 * Holds a set of member-filter criteria and carries it between components through a Parcel. The
 * no-arg constructor fills every field with a value that means unset: -1 for gender, region,
 * province and city ids, empty strings for text fields, index 0 for the year, month and day
 * pickers, and two option lists taken from Model. writeToParcel and the Parcel constructor share a
 * fixed field order. The sequence inside the string and int groups differs from the order the
 * fields are declared in, so changes must follow the write method, not the declarations.
 */
package com.hh.zstseller.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.hh.zstseller.Member.model.Model;

import java.util.List;

public class FilterMemberBean implements Parcelable {

    /**
     * Looked up by the framework by name to rebuild instances through the Parcel constructor.
     */
    public static final Creator<FilterMemberBean> CREATOR = new Creator<FilterMemberBean>() {
        @Override
        public FilterMemberBean createFromParcel(Parcel in) {
            return new FilterMemberBean(in);
        }

        @Override
        public FilterMemberBean[] newArray(int size) {
            return new FilterMemberBean[size];
        }
    };
    /**
     * 性别
     * 类型 int
     */
    private int gender;
    /**
     * 省份搜索
     * 类型 int
     */
    private int regionCode;
    /**
     * 出生年（占位符）
     * 类型 string
     */
    private String yearsTag;

    /**
     * 用户类型
     * 类型 string
     */
    private String memberType;
    /**
     * 市区名称
     * 类型 string
     */
    private String cityName;
    /**
     * 按已选条件排序
     * 类型 string
     */
    private String sortCondition;

    /**
     * 搜索条件（用户名称或手机号）
     */
    private String searchCondition;
    /**
     * 年月日、用户来源 List
     */
    private List<FilterBean> timeList;
    /**
     * Like timeList, this is filled from Model in the no-arg constructor, so a new instance
     * already has its options and not an empty list.
     */
    private List<FilterBean> sourceList;
    private String year;
    private String month;
    private String day;
    /**
     * These ids use -1 for "none chosen", the same sentinel the constructor gives gender and
     * regionCode.
     */
    private int provinceid;
    private int cityid;
    private String createDate;
    /**
     * These are positions in the year, month and day pickers, starting at 0, and are kept apart
     * from the year, month and day strings above.
     */
    private int yearIndex;
    private int monthIndex;
    private int dayIndex;

    public int getYearIndex() {
        return yearIndex;
    }

    public void setYearIndex(int yearIndex) {
        this.yearIndex = yearIndex;
    }

    public int getMonthIndex() {
        return monthIndex;
    }

    public void setMonthIndex(int monthIndex) {
        this.monthIndex = monthIndex;
    }

    public int getDayIndex() {
        return dayIndex;
    }

    public void setDayIndex(int dayIndex) {
        this.dayIndex = dayIndex;
    }

    public int getProvinceid() {
        return provinceid;
    }

    public void setProvinceid(int provinceid) {
        this.provinceid = provinceid;
    }

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }



    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(int regionCode) {
        this.regionCode = regionCode;
    }

    public String getYearsTag() {
        return yearsTag;
    }

    public void setYearsTag(String yearsTag) {
        this.yearsTag = yearsTag;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getSortCondition() {
        return sortCondition;
    }

    public void setSortCondition(String sortCondition) {
        this.sortCondition = sortCondition;
    }


    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getSearchCondition() {
        return searchCondition;
    }

    public void setSearchCondition(String searchCondition) {
        this.searchCondition = searchCondition;
    }

    public List<FilterBean> getTimeList() {
        return timeList;
    }

    public void setTimeList(List<FilterBean> timeList) {
        this.timeList = timeList;
    }

    public List<FilterBean> getSourceList() {
        return sourceList;
    }

    public void setSourceList(List<FilterBean> sourceList) {
        this.sourceList = sourceList;
    }

    /**
     * Sets the unset state in one place. Code that clears a filter can build a new instance
     * instead of resetting each field.
     */
    public FilterMemberBean() {
        // -1 is the "not chosen" value for gender and regionCode. 0 cannot be used for that
        // because it may be a real choice.
        gender=-1;
        regionCode=-1;
        yearsTag="";
        memberType="";
        // The one text field that does not start empty. It starts as a fixed label that is shown
        // as the default city choice.
        cityName="全部";
        sortCondition="";
        // Left null, unlike the other strings. writeString and readString carry null, so it comes
        // back as null after parcelling.
        createDate=null;
        searchCondition="";
        // The lists come from Model at construction, so each new instance asks Model again rather
        // than sharing this object's lists.
        timeList = Model.getBirthYearData();
        sourceList = Model.getUserSource();
        year="";
        month="";
        day="";
        provinceid=-1;
        cityid=-1;
        yearIndex=0;
        monthIndex=0;
        dayIndex=0;
    }


    /**
     * Must read in exactly the order writeToParcel writes: two ints, nine strings, two lists, then
     * five ints. Any change must be made on both sides.
     */
    protected FilterMemberBean(Parcel in) {
        gender = in.readInt();
        regionCode = in.readInt();
        yearsTag = in.readString();
        memberType = in.readString();
        cityName = in.readString();
        sortCondition = in.readString();
        year = in.readString();
        month = in.readString();
        day = in.readString();
        createDate = in.readString();
        searchCondition = in.readString();
        // readArrayList uses the FilterBean class loader so the elements that writeList wrote one
        // by one can be rebuilt as FilterBean objects.
        timeList = in.readArrayList(FilterBean.class.getClassLoader());
        sourceList = in.readArrayList(FilterBean.class.getClassLoader());
        yearIndex = in.readInt();
        monthIndex = in.readInt();
        dayIndex = in.readInt();
        provinceid = in.readInt();
        cityid = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gender);
        dest.writeInt(regionCode);
        dest.writeString(yearsTag);
        dest.writeString(memberType);
        dest.writeString(cityName);
        dest.writeString(sortCondition);
        dest.writeString(year);
        dest.writeString(month);
        dest.writeString(day);
        // Can be null here; see the constructor, where it starts as null.
        dest.writeString(createDate);
        dest.writeString(searchCondition);
        // writeList writes each element through writeValue, so FilterBean must be a type that
        // Parcel can write.
        dest.writeList(timeList);
        dest.writeList(sourceList);
        dest.writeInt(yearIndex);
        dest.writeInt(monthIndex);
        dest.writeInt(dayIndex);
        // The province and city ids come last, after the three picker indexes, the reverse of how
        // those fields are declared.
        dest.writeInt(provinceid);
        dest.writeInt(cityid);
    }


}
