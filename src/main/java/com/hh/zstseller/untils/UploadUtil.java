/*
 * Uploads one local image to the app server over a single shared OkHttp client and reports the
 * outcome to a callback. The singleton keeps the folder last given to setPath, so every later
 * upload sends that folder until it is changed. uploadimg checks the file, builds the multipart
 * body and enqueues the call. Both OkHttp outcomes go through deliver, which hands the result to
 * the callback on the main thread.
 */
package com.hh.zstseller.untils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.untils.http.Navote.HTTPSUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Image upload to the app server: a multipart POST of token, path (the folder set by setPath),
 * name and file to ProfileDo's base URL + "/voip/upload/img". The server answers with the usual
 * envelope; state 1 hands "data" (the stored file's URL) to onsuccess, anything else hands msg
 * to failer. Callbacks run on the main thread.
 */
public class UploadUtil {
    private static final String UPLOAD = "/voip/upload/img";
    private static UploadUtil instance;
    /**
     * Handler on the main looper, created when the class loads; deliver posts through it so
     * callbacks may touch views.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final OkHttpClient client;
    /**
     * Shared by every upload through the singleton; it starts empty and setPath turns null into
     * "", so the "path" form part is never null.
     */
    private String path = "";

    public interface uploadcallback {
        void onsuccess(String url);

        void failer(String msg);
    }

    private UploadUtil() {
        // Allows 20 s to connect and 60 s each to write the body and read the reply; TLS uses the
        // socket factory, trust manager and hostname verifier from HTTPSUtils.
        client = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .sslSocketFactory(HTTPSUtils.getSSLSocketFactory(), HTTPSUtils.getTrustManager())
                .hostnameVerifier(HTTPSUtils.getHostnameVerifier())
                .build();
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still build only one client.
     */
    public static synchronized UploadUtil getInstance() {
        if (instance == null) {
            instance = new UploadUtil();
        }
        return instance;
    }

    public void setPath(String path) {
        this.path = path == null ? "" : path;
    }

    public void uploadimg(Activity activity, String name, String filePath, final uploadcallback callback) {
        File file = new File(filePath);
        if (!file.isFile()) {
            // This failure runs at once on the caller's thread, unlike the network results, which
            // deliver posts to the main thread.
            callback.failer("文件不存在");
            return;
        }
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("token", ProfileDo.getInstance().getToken())
                .addFormDataPart("path", path)
                .addFormDataPart("name", name)
                .addFormDataPart("file", name, RequestBody.create(MediaType.parse("image/*"), file))
                .build();
        // The base URL is read from ProfileDo on each call, so a changed server address applies to
        // the next upload.
        Request request = new Request.Builder().url(ProfileDo.getInstance().getAppBaseURL() + UPLOAD).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport errors such as a timeout report a fixed message; the IOException
                // itself is not passed on.
                deliver(callback, false, "网络请求失败！");
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    // The body is parsed as JSON whatever the HTTP status; a body that isn't a
                    // JSON object throws, and the catch below reports a generic upload failure.
                    JSONObject json = new JSONObject(response.body().string());
                    // optInt gives 0 for a missing or non-numeric state, so such a reply counts as
                    // a failure; {"state":1,"data":"u"} hands "u" to onsuccess.
                    if (json.optInt("state") == 1) {
                        deliver(callback, true, json.optString("data"));
                    } else {
                        deliver(callback, false, json.optString("msg", "上传失败"));
                    }
                } catch (Exception e) {
                    deliver(callback, false, "上传失败");
                } finally {
                    // Closing in finally frees the connection on every path, parse errors
                    // included.
                    response.close();
                }
            }
        });
    }

    private static void deliver(final uploadcallback callback, final boolean ok, final String text) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    callback.onsuccess(text);
                } else {
                    callback.failer(text);
                }
            }
        });
    }
}
