/*
 * NestedScrollView that can remember and restore a scroll position: getLastSrcoll saves the
 * current X and Y offsets, and setLastSrcoll scrolls back to them, or to 0,0 if nothing was saved.
 */
package com.hh.zstseller.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

public class SchoolScrollView extends NestedScrollView {
    private int scrollY=0;
    private int scrollX=0;

    public SchoolScrollView(Context context) {
        super(context);
    }

    public SchoolScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SchoolScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void getLastSrcoll(){
         scrollX = getScrollX();
         scrollY = getScrollY();
    }
    public void setLastSrcoll(){
        scrollTo(scrollX,scrollY);
    }
}
