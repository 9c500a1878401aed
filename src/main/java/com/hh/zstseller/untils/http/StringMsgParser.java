/*
 * Callback contract: success passes a String and may throw JSONException; failure passes a String
 * message.
 */
package com.hh.zstseller.untils.http;

import org.json.JSONException;

/**从服务器获取网络数据的回调接口<br>
 * 数据是个String的回调接口
 */
public interface StringMsgParser {
	
	public void onSuccess(String msg) throws JSONException ;
	
	public void onFailed(String msg);
}
