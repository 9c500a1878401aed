/*
 * Sorts contact items by index string and then by display info, places the "#" index after all
 * others, and treats any pair that throws, such as one with a null string, as equal.
 */
package com.hh.zstseller.Member.model;

import java.util.Comparator;

/**
 * ContactItem比较器
 * 在排序时使用
 */
public class ContactItemComparator implements Comparator<ContactItemInterface> {

    public int compare(ContactItemInterface obj1, ContactItemInterface obj2) {
        try {
            if (obj1.getItemForIndex().equals(obj2.getItemForIndex())) {
                return obj1.getDisplayInfo().compareTo(obj2.getDisplayInfo());
            } else {
                if ("#".equals(obj1.getItemForIndex())) {
                    return 1;
                } else if ("#".equals(obj2.getItemForIndex())) {
                    return -1;
                }
                return obj1.getItemForIndex().compareTo(obj2.getItemForIndex());
            }
        } catch (Exception e) {
            return 0;
        }
    }

}
