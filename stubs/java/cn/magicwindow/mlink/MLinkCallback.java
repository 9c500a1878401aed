// Stand-in for MagicWindow's MLinkCallback (vendor SDK, not served): called for a routed deep link.
package cn.magicwindow.mlink;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

public interface MLinkCallback {
    void execute(Map<String, String> params, Uri uri, Context context);
}
