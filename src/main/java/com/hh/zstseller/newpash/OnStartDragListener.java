/*
 * Single-method callback that receives the RecyclerView view holder a drag should start for.
 */
package com.hh.zstseller.newpash;

import android.support.v7.widget.RecyclerView;

public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
