package com.hh.zstseller.Member.model;

import android.os.Parcelable;

/**
 * 联系人项接口
 */
public interface ContactItemInterface extends Parcelable {

    /**
     * 获取显示信息
     */
    public String getDisplayInfo();

    /**
     * 获取索引
     */
    public String getItemForIndex();
}
