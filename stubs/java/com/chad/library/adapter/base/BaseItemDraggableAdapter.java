// Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by Maven Central): the draggable adapter base, used by the app as a plain adapter.
package com.chad.library.adapter.base;

import java.util.List;

public abstract class BaseItemDraggableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    public BaseItemDraggableAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }
}
