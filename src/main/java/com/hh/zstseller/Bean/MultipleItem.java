package com.hh.zstseller.Bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One row of the main screen's list: its view type and the grid span it takes.
 */
public class MultipleItem implements MultiItemEntity {

    private int itemType;
    private int spanSize;

    public MultipleItem(int itemType, int spanSize) {
        this.itemType = itemType;
        this.spanSize = spanSize;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
