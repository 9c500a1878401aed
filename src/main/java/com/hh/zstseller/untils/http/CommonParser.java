/*
 * Callback contract that delivers an int result or an int failure code.
 */
package com.hh.zstseller.untils.http;

/**从服务器获取网络数据的回调接口<br>
 * 数据是个int的回调接口
 */
public interface CommonParser {
	
  public void  onSuccess(int data);
	
  public void  onFailed(int code);
}
