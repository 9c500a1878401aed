/*
 * Runs a paged member search by free-text condition and pushes a message to the members the user
 * selected, reporting each outcome through the optional SearchCallBack. Results accumulate in
 * mDatas as type 2 rows, and pageNum moves forward only when a page returns members.
 */
package com.hh.zstseller.Member.Controller;

import com.hh.zstseller.db.MemberBean;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class SearchCTL {

    private int pageNum = 1;
    private List<MemberBean> mDatas = new ArrayList<>();
    private List<MemberBean> selectList = new ArrayList<>();
    SearchCallBack Listener;

    public List<MemberBean> getSelectList() {
        return selectList;
    }

    public void setSelectList(List<MemberBean> selectList) {
        this.selectList = selectList;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public List<MemberBean> getmDatas() {
        return mDatas;
    }

    public void setmDatas(List<MemberBean> mDatas) {
        this.mDatas = mDatas;
    }

    public SearchCallBack getListener() {
        return Listener;
    }

    public void setListener(SearchCallBack listener) {
        Listener = listener;
    }

    public void getResultData(String result) {
        // Every other filter is neutral (-1 or empty), so only the search text and the page narrow
        // the query; the page size is fixed at 20.
        UrlHandle.getMemberListV2(-1, -1, "", "", "", pageNum, 20, "", result, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                // Only the member-list part before the separator is used; the daily-count part is
                // ignored.
                msg = msg.split("_@%#&__")[0];
                // An empty JSON array marks the end of results: a toast is shown and the failure
                // callback fires, leaving pageNum unchanged.
                if (!msg.equals("[]")) {
                    List<MemberBean> beanList = DataFactory.jsonToArrayList(msg, MemberBean.class);
                    for (MemberBean bean : beanList) {
                        bean.setIsItem(2);
                        mDatas.add(bean);
                    }
                    pageNum++;
                    if (Listener != null)
                        Listener.onResultSucess();
                } else {
                    ToastHelper.showToast("没有更多内容了!");
                    if (Listener != null)
                        Listener.onResultFailed();
                }
            }

            @Override
            public void onFailed(String msg) {
                if (Listener != null)
                    Listener.onResultFailed();
            }
        });
    }

    public void pushNewForNumbers(final String pushContent) {
        StringBuilder im = new StringBuilder();
        // With nothing selected, no request is sent and the push-failure callback fires at once.
        if (selectList.isEmpty()) {
            if (Listener != null)
                Listener.onPushFailed();
            return;
        }
        for (MemberBean bean : selectList) {
            im.append(bean.getImAccount()).append(",");
        }
        // The trailing comma is cut off: accounts a and b build "a,b," and send "a,b"; the
        // remaining arguments are left neutral.
        UrlHandle.pushMembers(pushContent, im.toString().substring(0, im.toString().length() - 1), -1, "", -1, -1, "", new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                if (Listener != null)
                    Listener.onPushSucess();
            }

            @Override
            public void onFailed(String msg) {
                if (Listener != null)
                    Listener.onPushFailed();
            }
        });
    }


}
