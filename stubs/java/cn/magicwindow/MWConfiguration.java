// Stand-in for MagicWindow's MWConfiguration (vendor SDK, not served): keeps the log switch.
package cn.magicwindow;

import android.content.Context;

public class MWConfiguration {
    private boolean logEnable;

    public MWConfiguration(Context context) {
    }

    public MWConfiguration setLogEnable(boolean enable) {
        logEnable = enable;
        return this;
    }
}
