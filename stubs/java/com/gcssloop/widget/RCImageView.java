// Stand-in for RCLayout's RCImageView (com.gcssloop.widget, not served by Maven Central): the app uses it only as an ImageView.
package com.gcssloop.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RCImageView extends ImageView {
    public RCImageView(Context context) {
        super(context);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
