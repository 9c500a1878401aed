/*
 * Requests a fixed set of five runtime permissions through a lazily created shared instance and
 * reports the outcome through PermissionCallBack. requestPermissions fills the static list once
 * and reports success at once below Android 6.0. Otherwise it narrows the list to the denied
 * permissions and asks the activity for them. The activity's result goes to requestResult, which
 * rebuilds the same static list from the denied entries, so each later request rechecks only what
 * was denied last time. Denials the system would still explain lead to onPermissionFail, and
 * permanent denials lead to onPermissionReject with a message naming them.
 */
package com.hh.zstseller.untils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import com.hh.zstseller.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {
    /**
     * Shared across calls: it starts as all five permissions, then holds only those still denied
     * after the last check or result.
     */
    private static List<String> mListPermissions;
    private static PermissionUtil permissionUtil;
    private static final String PERMISSIONS_STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final String PERMISSIONS_LOCATION = Manifest.permission.ACCESS_FINE_LOCATION;
    private static final String PERMISSIONS_AUDIO = Manifest.permission.RECORD_AUDIO;
    private static final String PERMISSIONS_CAMERA = Manifest.permission.CAMERA;
    private static final String PERMISSIONS_PHONE = Manifest.permission.CALL_PHONE;

    private void addAllPermissions(List<String> listPermission) {
        listPermission.add(PERMISSIONS_STORAGE);
        listPermission.add(PERMISSIONS_LOCATION);
        listPermission.add(PERMISSIONS_AUDIO);
        listPermission.add(PERMISSIONS_CAMERA);
        listPermission.add(PERMISSIONS_PHONE);
    }

    /**
     * Created on the first call and returned unchanged afterwards.
     */
    public static PermissionUtil getInstance(){
        if(permissionUtil == null){
            permissionUtil = new PermissionUtil();
        }
        return permissionUtil;
    }

    /**
     * 判断当前系统版本是否不低于6.0
     */
    public boolean isOverMarshmallow() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 对权限数组中的权限根据其键值activity.checkSelfPermission进行遍历，来找出拒绝的权限，并保存到deniedPermissions中
     */
    @TargetApi(23)
    public List<String> findDeniedPermissions(Activity activity, List<String> listPermissions) {
        List<String> deniedPermissions = new ArrayList<>();

        // Keeps input order; an empty input gives an empty list.
        for (String value : listPermissions) {
            if (activity.checkSelfPermission(value)
                    != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(value);
            }
        }
        return deniedPermissions;
    }

    /**
     * 向activity请求系统权限队列
     */
    @TargetApi(23)
    public void requestPermissions(Activity activity, int requestCode, PermissionCallBack callBack) {

        if (mListPermissions == null) {
            mListPermissions = new ArrayList<>();
            addAllPermissions(mListPermissions);
        }
        // Below 6.0 permissions are granted at install, so success is reported at once.
        if (!isOverMarshmallow()) {
            callBack.onPermissionSuccess();
            return;
        }

        // Overwriting the static list means that once every permission is granted the list stays
        // empty, and later calls report success without querying the system.
        mListPermissions = findDeniedPermissions(activity,mListPermissions);

        // Only the denied subset is asked for; if none are denied, success is reported without
        // showing any dialog.
        if (mListPermissions != null && mListPermissions.size() > 0) {
            activity.requestPermissions(mListPermissions.toArray(new String[mListPermissions.size()]),
                    requestCode);
        } else {
            callBack.onPermissionSuccess();
        }
    }

    /**
     * 申请权限结果的返回处理
     */
    public  void requestResult(Activity activity, String[] permissions, int[] grantResults, PermissionCallBack callBack){
        //判断是否需要弹框，存储需要弹框显示提示的权限
        List<String> talkPermissions = new ArrayList<>();

        //判断是否已拒绝某权限与不在提示的权限
        List<String> deniedPermissions = new ArrayList<>();
        // Reset so that it ends up holding exactly the permissions denied in this result.
        mListPermissions = new ArrayList<>();
        for (int i = 0; i < grantResults.length; i++) {
            int perssionGrant = grantResults[i];
            if (perssionGrant == PackageManager.PERMISSION_GRANTED) {

            } else {
                // Below 6.0 denials are skipped entirely, so the result falls through to success.
                if (isOverMarshmallow()) {
                    // True means the user can still be asked again, so the permission goes to
                    // talkPermissions; false after a denial puts it in deniedPermissions.
                    boolean isShowTalk = activity.shouldShowRequestPermissionRationale(permissions[i]);
                    mListPermissions.add(permissions[i]);
                    if (isShowTalk) {
                        talkPermissions.add(permissions[i]);
                    } else {
                        deniedPermissions.add(permissions[i]);
                    }
                }
            }
        }
        // A permission that can still be explained takes precedence: onPermissionFail fires even
        // if other permissions were denied permanently.
        if (talkPermissions.size() > 0) {
            callBack.onPermissionFail();
        } else if (deniedPermissions.size() > 0) {
            //表示已拒绝且选择了不在提示
            List<String> permissionNames = new ArrayList<>();
            for (int i = 0; i < deniedPermissions.size(); i++) {
                String permission = deniedPermissions.get(i);
                // A permission outside the five adds no name; the phone permission uses a literal
                // label instead of a string resource.
                if (PERMISSIONS_STORAGE.equals(permission)) {
                    permissionNames.add(activity.getString(R.string.permission_storage));
                } else if (PERMISSIONS_CAMERA.equals(permission)) {
                    permissionNames.add(activity.getString(R.string.permission_camera));
                } else if (PERMISSIONS_LOCATION.equals(permission)) {
                    permissionNames.add(activity.getString(R.string.permission_location));
                } else if (PERMISSIONS_AUDIO.equals(permission)) {
                    permissionNames.add(activity.getString(R.string.permission_audio));
                } else if (PERMISSIONS_PHONE.equals(permission)) {
                    permissionNames.add("打电话权限");
                }
            }
            // List.toString gives [A, B]; stripping the brackets and swapping commas yields A、 B,
            // keeping the space after each separator.
            String permission = permissionNames.toString();
            permission = permission.replace("[", "");
            permission = permission.replace("]", "");
            permission = permission.replace(",", "、");
            String appName = activity.getString(R.string.app_name);
            // The template receives three arguments in order: the app name, the joined permission
            // names and a double-quote character.
            String template = activity.getString(R.string.permission_message);
            //以提示模板拼接权限名称作为提示文本
            String message = String.format(
                    template,
                    appName,
                    permission,"\"");

            callBack.onPermissionReject(message);

        } else {
            // Also reached when every result was granted or grantResults is empty.
            callBack.onPermissionSuccess();
        }
    }


    public interface PermissionCallBack {
        void onPermissionSuccess();

        void onPermissionFail();
        void onPermissionReject(String message);
    }

}
