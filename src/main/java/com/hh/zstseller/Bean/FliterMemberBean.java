/*
 * Records member-filter choices as picker indexes, a city name and two maps keyed by position, and
 * carries them through a Parcel. The no-arg constructor sets the "no filter" values: index 2 for
 * gender and device, 0 for registration time and city range, empty maps and a fixed default city
 * label. getState compares the current values with those defaults to report whether any filter is
 * active. The state field is not parcelled, because getState works it out again on each call.
 */
package com.hh.zstseller.Bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class FliterMemberBean implements Parcelable{
    public static final Creator<FliterMemberBean> CREATOR = new Creator<FliterMemberBean>() {
        @Override
        public FliterMemberBean createFromParcel(Parcel in) {
            return new FliterMemberBean(in);
        }

        @Override
        public FliterMemberBean[] newArray(int size) {
            return new FliterMemberBean[size];
        }
    };
    /**
     * Only written inside getState, so its value is stale between calls. Read it through getState,
     * not directly.
     */
    private int state;
    public int getGenderIndex() {
        return genderIndex;
    }

    public int getRegIndex() {
        return regIndex;
    }

    public Map<Integer, String> getSelectMap() {
        return selectMap;
    }

    public void setSelectMap(Map<Integer, String> selectMap) {
        this.selectMap = selectMap;
    }

    public Map<Integer, String> getTypeSelectMap() {
        return typeSelectMap;
    }

    public void setTypeSelectMap(Map<Integer, String> typeSelectMap) {
        this.typeSelectMap = typeSelectMap;
    }

    public int getCityRange() {
        return cityRange;
    }

    public void setCityRange(int cityRange) {
        this.cityRange = cityRange;
    }

    /**
     * 性别选择
     * 0 男 1 女 2 不限
     */
    private int genderIndex;

    public int getDeviceIndex() {
        return deviceIndex;
    }

    public void setDeviceIndex(int deviceIndex) {
        this.deviceIndex = deviceIndex;
    }

    public void setGenderIndex(int genderIndex) {
        this.genderIndex = genderIndex;
    }

    /**
     * Defaults to 2, the same "no limit" index as genderIndex. getState treats any other value as
     * an active filter.
     */
    private int deviceIndex;

    public void setRegIndex(int regIndex) {
        this.regIndex = regIndex;
    }

    /**
     * 会员时间选择
     * 0 不限
     */
    private int regIndex;
    /**
     * 城区选择
     * 0 不限
     */
    private int cityRange;

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    private String cityname;
    /**
     * 年月日选择
     */
    private Map<Integer,String> selectMap;

    /**
     * 用户来源选择
     */
    private Map<Integer,String> typeSelectMap;

    /**
     * These are the exact values getState checks to return 0, so changing one here means changing
     * the check too.
     */
    public FliterMemberBean() {
        genderIndex = 2;
        deviceIndex = 2;
        regIndex = 0;
        cityRange = 0;
        selectMap = new HashMap<>();
        typeSelectMap = new HashMap<>();
        cityname="全部";
    }
    /**
     * Reads four ints, two maps and a string, matching writeToParcel position by position.
     */
    public FliterMemberBean(Parcel parcel){
        genderIndex = parcel.readInt();
        deviceIndex = parcel.readInt();
        regIndex = parcel.readInt();
        cityRange = parcel.readInt();
        // readHashMap returns a HashMap whose entries were written by writeMap. Its keys and
        // values come back as the Integer and String objects that were written.
        selectMap =parcel.readHashMap(Map.class.getClassLoader());
        typeSelectMap =parcel.readHashMap(Map.class.getClassLoader());
        cityname=parcel.readString();
    }

    /**
     * Copies the int and string fields, but the two maps are the source's own objects. Putting a
     * value into a map on the copy also changes the original.
     */
    public FliterMemberBean(FliterMemberBean filterBean){
        this.genderIndex = filterBean.getGenderIndex();
        this.deviceIndex = filterBean.getDeviceIndex();
        this.regIndex = filterBean.getRegIndex();
        this.cityRange = filterBean.getCityRange();
        this.selectMap =filterBean.getSelectMap();
        this.typeSelectMap = filterBean.getTypeSelectMap();
        this.cityname = filterBean.getCityname();
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        parcel.writeInt(genderIndex);
        parcel.writeInt(deviceIndex);
        parcel.writeInt(regIndex);
        parcel.writeInt(cityRange);
        // writeMap writes each entry's key and value through writeValue, so the Integer keys and
        // String values go through as-is.
        parcel.writeMap(selectMap);
        parcel.writeMap(typeSelectMap);
        parcel.writeString(cityname);
    }
    /**
     * Returns 0 only when all six checks match the defaults, and 1 otherwise. For example, a fresh
     * instance gives 0; after setGenderIndex(0) it gives 1; adding any entry to selectMap also
     * gives 1.
     */
    public int getState(){
        if(genderIndex == 2 && deviceIndex == 2 &&regIndex == 0 &&
                cityRange == 0 && selectMap.size() == 0 && typeSelectMap.size() == 0){
            state=0;
        }else {
            state = 1;
        }
        return state;
    }
}
