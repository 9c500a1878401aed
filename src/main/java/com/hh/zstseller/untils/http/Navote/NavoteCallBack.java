/*
 * Receives Navote request results: a success arrives as raw text and then as parsed JSON, and a
 * failure arrives with a code, a message and the body.
 */
package com.hh.zstseller.untils.http.Navote;

import org.json.JSONException;
import org.json.JSONObject;

public interface NavoteCallBack {

  void onSucess(int state, String msg, String data) throws JSONException;

  void onSucess(int state, String msg, JSONObject data) throws JSONException;

  void onFailed(int code, String msg, String data);
}
