/*
 * Asks the server for the latest app version and, when it is newer than the installed one, offers
 * it and downloads the apk. init must run first: it keeps the application context and registers
 * the download-complete receiver, which unInit removes. check stores the reply in the shared
 * fields latestVersion, apkUrl and remark and then runs a follow-up. hasNewVersion compares those
 * fields with the installed version, foundLatestVersion shows the dialog, and download enqueues
 * the apk and records downloadId, so the receiver reacts only to that download.
 */
package com.hh.zstseller.untils.downLoad.upgrade;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.hh.zstseller.untils.AppUtils;
import com.hh.zstseller.untils.downLoad.utils.LogUtil;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Version check through UrlHandle.GetApkVersion ("app/version"): the response's data holds
 * "version" (a dotted version name), "url" (the apk) and "remark" (what is new). A newer
 * version than the installed one is offered in a dialog and downloaded by the system
 * DownloadManager; the finished apk opens the installer.
 */
public class AppUpgradeManager implements AppUpgrade {
    private static AppUpgradeManager instance;

    private Context context;
    /**
     * -1 until download runs; the receiver compares each completion against it and ignores other
     * downloads.
     */
    private long downloadId = -1;
    private String latestVersion;
    private String apkUrl;
    private String remark;

    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context c, Intent intent) {
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (id != downloadId) {
                return;
            }
            DownloadManager dm = (DownloadManager) c.getSystemService(Context.DOWNLOAD_SERVICE);
            // Null when the download failed or its file is gone; the failure toast is shown
            // instead of the installer.
            Uri apk = dm.getUriForDownloadedFile(id);
            if (apk == null) {
                ToastHelper.showToast("下载失败");
                return;
            }
            Intent install = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(apk, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            c.startActivity(install);
        }
    };

    public static synchronized AppUpgradeManager getInstance() {
        if (instance == null) {
            instance = new AppUpgradeManager();
        }
        return instance;
    }

    @Override
    public void init(Context context) {
        // The application context keeps the singleton from holding an Activity; the receiver is
        // registered on it, and unInit unregisters from the same context.
        this.context = context.getApplicationContext();
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Context.RECEIVER_EXPORTED exists from API 33, so older releases use the overload without
        // flags.
        if (Build.VERSION.SDK_INT >= 33) {
            this.context.registerReceiver(downloadReceiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            this.context.registerReceiver(downloadReceiver, filter);
        }
    }

    @Override
    public void checkLatestVersion(final Activity activity) {
        check(activity, new Runnable() {
            @Override
            public void run() {
                // Runs only after a successful fetch; a failed fetch just logs, so the user sees
                // no message then.
                if (hasNewVersion(activity)) {
                    foundLatestVersion(activity);
                } else {
                    ToastHelper.showToast("当前已是最新版本");
                }
            }
        });
    }

    /**
     * Only remembers the latest version; a newer one is announced with a toast.
     */
    @Override
    public void checkLatestVersionBackground() {
        // Without init there is no context, and nothing is fetched.
        if (context == null) {
            return;
        }
        check(context, new Runnable() {
            @Override
            public void run() {
                // context is checked again because unInit may have cleared it while the request
                // was in flight.
                if (context != null && hasNewVersion(context)) {
                    ToastHelper.showToast("发现新版本 " + latestVersion);
                }
            }
        });
    }

    @Override
    public void foundLatestVersion(final Activity activity) {
        // An empty apkUrl means no check has succeeded or the server sent no url, so there is
        // nothing to offer.
        if (activity == null || activity.isFinishing() || TextUtils.isEmpty(apkUrl)) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + latestVersion)
                .setMessage(TextUtils.isEmpty(remark) ? "是否下载更新？" : remark)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        download(activity);
                    }
                })
                .show();
    }

    @Override
    public void unInit() {
        if (context != null) {
            try {
                // The IllegalArgumentException raised for a receiver that isn't registered is
                // ignored.
                context.unregisterReceiver(downloadReceiver);
            } catch (IllegalArgumentException ignored) {
            }
            context = null;
        }
    }

    private void check(Context c, final Runnable then) {
        UrlHandle.GetApkVersion(c, new StringMsgParser() {
            @Override
            public void onSuccess(String body) throws JSONException {
                JSONObject root = new JSONObject(body);
                // Falls back to the top-level object when there is no "data" object, so both reply
                // shapes are read the same way.
                JSONObject data = root.optJSONObject("data");
                if (data == null) {
                    data = root;
                }
                latestVersion = data.optString("version");
                // optString gives "" for a missing key, and an empty url makes hasNewVersion
                // false.
                apkUrl = data.optString("url");
                remark = data.optString("remark");
                LogUtil.d("latest version " + latestVersion + " " + apkUrl);
                then.run();
            }

            @Override
            public void onFailed(String msg) {
                LogUtil.d("version check failed: " + msg);
            }
        });
    }

    private boolean hasNewVersion(Context c) {
        // Needs a url and a version strictly above the installed name; equal versions compare as 0
        // and count as current.
        return !TextUtils.isEmpty(apkUrl) && compareVersions(latestVersion, AppUtils.getAppVersionName(c)) > 0;
    }

    /**
     * Compares dotted version names number by number, e.g. "1.10.0" > "1.9.3"; missing or
     * non-numeric parts count as 0.
     */
    static int compareVersions(String a, String b) {
        // String.valueOf turns a null name into "null", which part reads as 0 because no digits
        // remain.
        String[] x = String.valueOf(a).split("\\.");
        String[] y = String.valueOf(b).split("\\.");
        // Runs to the longer array and pads the shorter one with 0, so "2.0" equals "2.0.0".
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int diff = Integer.compare(part(x, i), part(y, i));
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            // Non-digits are stripped first, so "3-beta" reads as 3; a part with no digits left,
            // or one too large for an int, throws and counts as 0.
            return i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void download(Context c) {
        DownloadManager dm = (DownloadManager) c.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(apkUrl))
                .setTitle("版本更新 " + latestVersion)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(c, Environment.DIRECTORY_DOWNLOADS, "zstseller_" + latestVersion + ".apk");
        // A later download replaces this id, so only the most recent one opens the installer.
        downloadId = dm.enqueue(request);
        ToastHelper.showToast("正在后台下载新版本");
    }
}
