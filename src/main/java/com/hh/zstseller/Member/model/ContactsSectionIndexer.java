/*
 * Maps a contact list to 27 sections, A to Z followed by "#", for SectionIndexer fast scrolling.
 * initPositions records the first list position of each section and gives empty sections the
 * previous section's start. getPositionForSection reads that table, and getSectionForPosition
 * binary-searches it. The list must already be sorted in section order, as ContactItemComparator
 * sorts it, or the table is not ascending and the binary searches are unreliable.
 */
package com.hh.zstseller.Member.model;

import android.widget.SectionIndexer;

import java.util.Arrays;
import java.util.List;

public class ContactsSectionIndexer implements SectionIndexer{

    private static String OTHER = "#";
    private static int OTHER_INDEX = 26;//数组最后一个

    private static String[] mSections = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K","L","M", "N","O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", OTHER};

    private int mCount;

    private int[] mPositions;//存放每组索引首位置的数组

    public ContactsSectionIndexer(List<ContactItemInterface> list){
        mCount = list.size();
        initPositions(list);
    }

    /**
     * 根据首字母，返回索引字母
     * @param strFirstPinYin
     */
    public String getSectionTitle(String strFirstPinYin) {
        int m = getSectionIndex(strFirstPinYin);
        return mSections[m];
    }

    /**
     * 根据首字符，返回该字符在mSections字符数组的位置
     * @param strFirstPinYin
     */
    public int getSectionIndex(String strFirstPinYin) {
        //为空时归入#
        if (strFirstPinYin == null){
            return OTHER_INDEX;
        }
        strFirstPinYin = strFirstPinYin.trim();
        if (strFirstPinYin.length() == 0 ){
            return OTHER_INDEX;
        }
        // Only the first character counts, upper-cased: "bob" maps to B at 1, while a digit or any
        // other character outside A to Z ends at 26.
        strFirstPinYin = String.valueOf(strFirstPinYin.charAt(0)).toUpperCase();
        //按照首字母查找索引位置
        int m = mSections.length;
        for (int i = 0; i < m; i++) {
            if (mSections[i].equals(strFirstPinYin))
                return i;
        }
        return OTHER_INDEX;
    }

    /**
     * 设置每组索引字母的首位置
     * @param list
     */
    public void initPositions(List<ContactItemInterface> list) {
        String preStr;
        int m = mSections.length;

        //1.初始化mPositions数组，size为索引字母的数量，值为-1
        mPositions = new int[m];
        Arrays.fill(mPositions, -1);
        //2.给mPositions数组对应位置赋值，位置值为联系人序列位置
        int preCount = 0;
        for(ContactItemInterface model : list) {
            preStr = model.getItemForIndex();
            int pos = getSectionIndex(preStr);
            // Keeps only the first list position seen for each section.
            if (mPositions[pos] == -1) {
                mPositions[pos] = preCount;
            }
            preCount++;
        }
        //3.位置值为-1时，取mPositions前面的值
        int pre = -1;
        // For example, indexes A, A, C give A=0 and C=2, so B takes 0 and D through # take 2;
        // sections before the first used one stay -1.
        for(int i=0; i<m; i++){
            if(mPositions[i] == -1){
                mPositions[i] = pre;
            }
            pre = mPositions[i];
        }
    }

    /**
     * 返回指定字母在list中的位置
     * @param sectionIndex
     */
    public int getPositionForSection(int sectionIndex) {
        if (sectionIndex < 0 || sectionIndex >= mSections.length){
            return -1;
        }
        return mPositions[sectionIndex];
    }


    /**
     * 指定位置是首个索引字母
     * @param listPosition
     */
    public boolean isFirstItemInSection(int listPosition){
        // binarySearch on the filled table finds a match only where some section starts at that
        // position.
        if (Arrays.binarySearch(mPositions, listPosition) > -1){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 返回指定位置所在的索引组
     * @param position
     */
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= mCount) {
            return -1;
        }
        int index = Arrays.binarySearch(mPositions, position);
        //对于有重复数字的情况 可能不存在该数，返回-插入位置数-1
        int section = index >= 0 ? index : -index - 2;
        // Empty sections copy the previous start, so step back to the first section of the run.
        while (section > 0 && mPositions[section - 1] == mPositions[section]) {
            section--;
        }
        return section;
    }

    public Object[] getSections() {
        return mSections;
    }

}
