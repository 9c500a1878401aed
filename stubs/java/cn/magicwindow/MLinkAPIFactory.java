// Stand-in for MagicWindow's MLinkAPIFactory (vendor SDK, not served): hands out an MLink.
package cn.magicwindow;

import android.content.Context;

public class MLinkAPIFactory {
    public static MLink createAPI(Context context) {
        return MLink.getInstance(context);
    }
}
