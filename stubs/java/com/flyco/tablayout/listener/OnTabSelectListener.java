// Stand-in for FlycoTabLayout 2.x (not served by Maven Central): tab selection callback.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
