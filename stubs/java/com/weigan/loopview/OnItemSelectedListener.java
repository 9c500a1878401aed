// Stand-in for LoopView's listener (com.weigan:loopview, not served by Maven Central): told the index a wheel settled on.
package com.weigan.loopview;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
