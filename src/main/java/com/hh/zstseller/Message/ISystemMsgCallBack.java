/*
 * Callbacks through which the message loader reports database loads, server pages, empty or failed
 * results, item opening and delete requests to its view.
 */
package com.hh.zstseller.Message;

import com.hh.zstseller.db.SystemMsg;
import com.hh.zstseller.ui.base.WebViewBean;

import java.util.List;

public interface ISystemMsgCallBack {
    void refreshDBAdapter(List<SystemMsg> list);
    void refreshAdapter(List<SystemMsg> list,boolean isHead);
    void refreshEmpty(String msg);
    void refreshFailed();
    void onItemClickView(WebViewBean webViewBean);
    void deleteItem(int position);
}
