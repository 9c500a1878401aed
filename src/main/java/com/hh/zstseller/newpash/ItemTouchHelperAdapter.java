package com.hh.zstseller.newpash;

//为RecyclerView的Adapter提供一些交互能力
public interface ItemTouchHelperAdapter {
    // 数据交换
    boolean onItemMove(int fromPosition, int toPosition);
    // Item滑动
    void onItemDismiss(int position);
}
