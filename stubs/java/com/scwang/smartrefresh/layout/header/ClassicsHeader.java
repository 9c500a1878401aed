// Stand-in for SmartRefreshLayout 1.0.x's ClassicsHeader (not served by Maven Central): a spinner row that SmartRefreshLayout shows while refreshing.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class ClassicsHeader extends RelativeLayout {

    public ClassicsHeader(Context context) {
        this(context, null);
    }

    public ClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        ProgressBar progress = new ProgressBar(context);
        LayoutParams lp = new LayoutParams(DensityUtil.dp2px(30), DensityUtil.dp2px(30));
        lp.addRule(CENTER_IN_PARENT);
        int pad = DensityUtil.dp2px(10);
        setPadding(0, pad, 0, pad);
        addView(progress, lp);
    }
}
