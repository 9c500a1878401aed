/*
 * Callbacks SearchCTL uses to report search results and push outcomes.
 */
package com.hh.zstseller.Member.Controller;

public interface SearchCallBack {

    //获取用户列表
    void onResultSucess();
    void onResultFailed();
    //推送消息
    void onPushSucess();

    void onPushFailed();

}
