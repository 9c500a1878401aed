/*
 * Lets a ViewHolder react when a touch helper selects or clears its item.
 */
package com.hh.zstseller.newpash;

//为RecyclerView的ViewHolder提供一些交互能力
public interface ItemTouchHelperViewHolder
{
    void onItemSelected(); void onItemClear();
}
