// Stand-in for MagicWindow's MLink (vendor SDK, not served; its link service can't be had here): keeps registered routes and routes a link Uri locally to its callback.
package cn.magicwindow;

import android.content.Context;
import android.net.Uri;

import java.util.HashMap;
import java.util.Map;

import cn.magicwindow.mlink.MLinkCallback;

public class MLink {
    private static final Map<String, MLinkCallback> ROUTES = new HashMap<>();
    private static MLinkCallback defaultCallback;
    private final Context context;

    MLink(Context context) {
        this.context = context;
    }

    public static MLink getInstance(Context context) {
        return new MLink(context);
    }

    public void register(String key, MLinkCallback callback) {
        synchronized (ROUTES) {
            ROUTES.put(key, callback);
        }
    }

    public void registerDefault(MLinkCallback callback) {
        defaultCallback = callback;
    }

    /** Annotated routes need the vendor's processor; none are found here. */
    public void registerWithAnnotation(Context context) {
    }

    /** Deferred links come from the vendor's server; there are none here. */
    public void checkYYB() {
    }

    /** The route key is the Uri's "mlink" parameter, else host and path as in "scheme://join?a=1", else its last path segment. */
    public void router(Uri uri) {
        String hostPath = ((uri.getHost() == null ? "" : uri.getHost()) + (uri.getPath() == null ? "" : uri.getPath())).replaceAll("^/+|/+$", "");
        MLinkCallback callback;
        synchronized (ROUTES) {
            callback = ROUTES.get(uri.isHierarchical() ? uri.getQueryParameter("mlink") : null);
            if (callback == null) {
                callback = ROUTES.get(hostPath);
            }
            if (callback == null) {
                callback = ROUTES.get(uri.getLastPathSegment());
            }
        }
        if (callback == null) {
            callback = defaultCallback;
        }
        if (callback == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        if (uri.isHierarchical()) {
            for (String name : uri.getQueryParameterNames()) {
                params.put(name, uri.getQueryParameter(name));
            }
        }
        callback.execute(params, uri, context);
    }
}
