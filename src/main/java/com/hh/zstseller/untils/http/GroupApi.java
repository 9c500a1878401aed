/*
 * Builds parameter maps that carry the login token and sends them to the group and friend
 * endpoints as GET or POST through NavoteRequestUtil. Each call chooses a result shape. data()
 * passes the response's "data" value, or the whole body when there is none; body() passes the full
 * body; and createGroup pulls out the group id. Adapter turns NavoteCallBack results into the two
 * public callback types: it uses the GroupApiCallback when one is set and the
 * GroupOperationCallback otherwise.
 */
package com.hh.zstseller.untils.http;

import android.app.Activity;

import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.untils.http.Navote.NavoteCallBack;
import com.hh.zstseller.untils.http.Navote.NavoteRequestUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * IM group and contact calls to the app server through NavoteRequestUtil, with the user's token.
 * Callers get either the whole response body or its "data" value, as noted per method.
 */
public class GroupApi {

    /**
     * data: the JSON array of the user's groups.
     */
    public static void getGroups(Activity activity, int pageIndex, int pageSize, GroupApiCallback callback) {
        // params() builds a new map for each call, so requests share no parameters.
        Map<String, Object> params = params();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        NavoteRequestUtil.RequestGET("voip/im/group/list", params, data(callback));
    }

    /**
     * Whole body: "data" (the members array) and "imgDomain".
     */
    public static void getGroupMembers(Activity activity, String groupId, int pageIndex, int pageSize, GroupApiCallback callback) {
        Map<String, Object> params = params();
        params.put("groupId", groupId);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        NavoteRequestUtil.RequestGET("voip/im/group/members", params, body(callback));
    }

    /**
     * data: the group object (curUsers, groupDesc, groupDescTime, administrator).
     */
    public static void getGroupInfo(Activity activity, String groupId, GroupApiCallback callback) {
        Map<String, Object> params = params();
        params.put("groupId", groupId);
        NavoteRequestUtil.RequestGET("voip/im/group/info", params, data(callback));
    }

    /**
     * members: the IM accounts, comma separated. Success gives the new group's id.
     */
    public static void createGroup(Activity activity, String groupName, String groupDesc, String members, final GroupApiCallback callback) {
        Map<String, Object> params = params();
        params.put("groupName", groupName);
        params.put("groupDesc", groupDesc);
        params.put("members", members);
        NavoteRequestUtil.RequestPost("voip/im/group/create", params, new Adapter(callback, null) {
            @Override
            public void onSucess(int state, String msg, String body) throws JSONException {
                String data = dataOf(body);
                // An object reply such as {"groupId":"g1"} gives "g1", and one without groupId
                // gives its whole text; a plain value such as "g1" or 12 is passed as it is.
                JSONObject group = data.startsWith("{") ? new JSONObject(data) : null;
                callback.onSuccess(group != null ? group.optString("groupId", data) : data);
            }
        });
    }

    public static void addGroupMembers(Activity activity, String groupId, String members, GroupOperationCallback callback) {
        Map<String, Object> params = params();
        params.put("groupId", groupId);
        params.put("members", members);
        // Only the GroupOperationCallback is set here, so failures reach the caller with their
        // code.
        NavoteRequestUtil.RequestPost("voip/im/group/members/add", params, new Adapter(null, callback));
    }

    public static void removeGroupMember(Activity activity, String groupId, String member, GroupApiCallback callback) {
        Map<String, Object> params = params();
        params.put("groupId", groupId);
        params.put("member", member);
        NavoteRequestUtil.RequestPost("voip/im/group/members/remove", params, body(callback));
    }

    /**
     * A null name or description is left unchanged.
     */
    public static void updateGroupInfo(Activity activity, String groupId, String groupName, String groupDesc, GroupApiCallback callback) {
        Map<String, Object> params = params();
        params.put("groupId", groupId);
        // Null fields are left out of the map entirely; an empty string is still sent.
        if (groupName != null) {
            params.put("groupName", groupName);
        }
        if (groupDesc != null) {
            params.put("groupDesc", groupDesc);
        }
        NavoteRequestUtil.RequestPost("voip/im/group/update", params, body(callback));
    }

    public static void requestDismissGroup(Activity activity, String groupId, GroupApiCallback callback) {
        Map<String, Object> params = params();
        params.put("groupId", groupId);
        NavoteRequestUtil.RequestPost("voip/im/group/dismiss", params, body(callback));
    }

    /**
     * data: the user's profile object ("{}" when there is no such user).
     */
    public static void getUserInfo(Activity activity, String imAccount, GroupOperationCallback callback) {
        Map<String, Object> params = params();
        params.put("imAccount", imAccount);
        NavoteRequestUtil.RequestGET("voip/im/user/info", params, new Adapter(null, callback));
    }

    public static void getFriendInfo(Activity activity, String imAccount, GroupOperationCallback callback) {
        // Sends the same request and callback as getUserInfo.
        getUserInfo(activity, imAccount, callback);
    }

    public static void setRemarkName(Activity activity, String phone, String remarkName, GroupApiCallback callback) {
        Map<String, Object> params = params();
        params.put("phone", phone);
        params.put("remarkName", remarkName);
        NavoteRequestUtil.RequestPost("voip/im/friend/remark", params, body(callback));
    }

    private static Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        // The token is read on every call, so the next request uses the current login.
        params.put("token", ProfileDo.getInstance().getToken());
        return params;
    }

    /**
     * The "data" member of a response body as text, or the body itself when it has none.
     */
    static String dataOf(String body) throws JSONException {
        JSONObject root = new JSONObject(body);
        // {"state":1,"data":[1,2]} gives "[1,2]"; a body whose data is null or absent is returned
        // whole; a body that isn't a JSON object throws JSONException.
        return root.has("data") && !root.isNull("data") ? root.get("data").toString() : body;
    }

    private static NavoteCallBack body(final GroupApiCallback callback) {
        return new Adapter(callback, null) {
            @Override
            public void onSucess(int state, String msg, String body) throws JSONException {
                // Hands over the unparsed body, so callers read data and any other members
                // themselves.
                callback.onSuccess(body);
            }
        };
    }

    private static NavoteCallBack data(GroupApiCallback callback) {
        // Adapter's own onSucess already passes dataOf(body) to the api callback.
        return new Adapter(callback, null);
    }

    /**
     * Hands "data" to whichever callback is set and every failure to its onFailure. A
     * JSONException thrown on success comes back from NavoteRequestUtil as failure -4.
     */
    private static class Adapter implements NavoteCallBack {
        /**
         * Each use in this class sets one of the two and passes null for the other; api is checked
         * first.
         */
        private final GroupApiCallback api;
        private final GroupOperationCallback operation;

        Adapter(GroupApiCallback api, GroupOperationCallback operation) {
            this.api = api;
            this.operation = operation;
        }

        @Override
        public void onSucess(int state, String msg, String body) throws JSONException {
            if (api != null) {
                api.onSuccess(dataOf(body));
            } else {
                operation.onSuccess(dataOf(body));
            }
        }

        @Override
        public void onSucess(int state, String msg, JSONObject data) {
        }

        @Override
        public void onFailed(int code, String msg, String data) {
            if (api != null) {
                // A GroupApiCallback gets only the message; the failure code is dropped.
                api.onFailure(msg);
            } else {
                operation.onFailure(code, msg);
            }
        }
    }
}
