package com.RalveRo.api;

import android.app.Activity;

import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.untils.http.GroupApiCallback;
import com.hh.zstseller.untils.http.Navote.NavoteCallBack;
import com.hh.zstseller.untils.http.Navote.NavoteRequestUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Red packet calls to the app server through NavoteRequestUtil, with the user's token. Each
 * callback gets the response's "data" value as text.
 */
public class RedPacketApi {

    /**
     * data: the packet (RepacketInfo) with its claims in "data".
     */
    public static void getPacketDetail(Activity activity, String packetId, GroupApiCallback callback) {
        Map<String, Object> params = params();
        params.put("packetId", packetId);
        NavoteRequestUtil.RequestGET("voip/redpacket/detail", params, data(callback));
    }

    /**
     * data: "receivedPacketInfo" and "receiverRecords" of the given year.
     */
    public static void getReceivedRecords(Activity activity, int pageIndex, int pageSize, int year, GroupApiCallback callback) {
        NavoteRequestUtil.RequestGET("voip/redpacket/received/records", pageParams(pageIndex, pageSize, year), data(callback));
    }

    /**
     * data: "sendPacketInfo" and "sendRecords" of the given year.
     */
    public static void getSendRecords(Activity activity, int pageIndex, int pageSize, int year, GroupApiCallback callback) {
        NavoteRequestUtil.RequestGET("voip/redpacket/send/records", pageParams(pageIndex, pageSize, year), data(callback));
    }

    /**
     * dataType "0" is traffic (M), otherwise money; packetType "0" is a random split. groupId is
     * set for a group packet, userId for a single receiver. data: the new packet's id.
     */
    public static void sendRedPacket(Activity activity, String packetNum, String dataType, String packetType, String totalData,
                                     String remark, String groupId, String userId, GroupApiCallback callback) {
        Map<String, Object> params = params();
        params.put("packetNum", packetNum);
        params.put("dataType", dataType);
        params.put("packetType", packetType);
        params.put("totalData", totalData);
        params.put("remark", remark == null ? "" : remark);
        if (groupId != null)
            params.put("groupId", groupId);
        if (userId != null)
            params.put("userId", userId);
        NavoteRequestUtil.RequestPost("voip/redpacket/send", params, data(callback));
    }

    private static Map<String, Object> params() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", ProfileDo.getInstance().getToken());
        return params;
    }

    private static Map<String, Object> pageParams(int pageIndex, int pageSize, int year) {
        Map<String, Object> params = params();
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);
        params.put("year", year);
        return params;
    }

    private static NavoteCallBack data(final GroupApiCallback callback) {
        return new NavoteCallBack() {
            @Override
            public void onSucess(int state, String msg, String body) throws JSONException {
            }

            @Override
            public void onSucess(int state, String msg, JSONObject rootData) throws JSONException {
                callback.onSuccess(rootData.isNull("data") ? "" : rootData.get("data").toString());
            }

            @Override
            public void onFailed(int state, String msg, String data) {
                callback.onFailure(msg);
            }
        };
    }
}
