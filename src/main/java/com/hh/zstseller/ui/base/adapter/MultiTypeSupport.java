/*
 * Returns the layout id to use for an item at a given position.
 */
package com.hh.zstseller.ui.base.adapter;

public interface MultiTypeSupport<T> {
    int getLayoutId(T item,int position);
}
