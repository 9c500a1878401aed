/*
 * Loads a user's system messages of one push type, first from the greenDAO store and then page by
 * page from the server, and reports results through an ISystemMsgCallBack. timeStamp is the paging
 * cursor: getLocalData sets it from stored rows, and each server response moves it to the last
 * message received. setPushType and setISystemMsgCallBack must be called before loading, because
 * queries filter on pushType and every path ends in a callback. Database and parsing work runs on
 * new threads, so callbacks may arrive off the main thread.
 */
package com.hh.zstseller.Message.Model;

import android.content.Context;

import com.hh.zstseller.Message.ISystemMsgCallBack;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.db.SystemMsg;
import com.hh.zstseller.db.SystemMsgDao;
import com.hh.zstseller.ui.base.WebViewBean;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.http.StringMsgorIdParser;
import com.hh.zstseller.untils.http.UrlHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ModeUtils {
    private String pushType,timeStamp,currentShopId;
    private ISystemMsgCallBack pushViewCallback;
    /**
     * Adapter position of the row last passed to deleteBean, read back by the view when the delete
     * is confirmed; starts at 0.
     */
    private int deleteId = 0;

    public int getDeleteId() {
        return deleteId;
    }

    public String getCurrentShopId() {
        return currentShopId;
    }

    public void setCurrentShopId(String currentShopId) {
        this.currentShopId = currentShopId;
    }

    public String getPushType() {
        return pushType;
    }

    public void setPushType(String pushType) {
        this.pushType = pushType;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setISystemMsgCallBack(ISystemMsgCallBack pushViewCallback) {
        this.pushViewCallback = pushViewCallback;
    }

    public void getLocalData() {
        new Thread(){
            @Override
            public void run() {
                super.run();
                QueryBuilder<SystemMsg> queryBuilder =  CsipSharedPreferences.ZstSellerApp.getDaoSession().getSystemMsgDao()
                        .queryBuilder();
                queryBuilder.where(SystemMsgDao.Properties.PushType.eq(pushType),
                        SystemMsgDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
                // With stored rows, the cursor becomes the createTime of the last row returned.
                // With none, it falls back to the current time in whole seconds, e.g.
                // 1700000000123 ms gives "1700000000".
                if (queryBuilder.list().size() > 0) {
                    List<SystemMsg> list = queryBuilder.list();
                    SystemMsg data = list.get(list.size() - 1);
                    timeStamp = data.getCreateTime();
                } else {
                    timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
                }
                ArrayList<SystemMsg> lists = (ArrayList<SystemMsg>) queryBuilder.list();
                // The list is reversed before delivery, so the row whose createTime became the
                // cursor ends up at index 0.
                Collections.reverse(lists);
                // Called on this worker thread, so the receiver must move to the main thread
                // before touching views.
                pushViewCallback.refreshDBAdapter(lists);
            }
        }.start();
    }

    public void getFromServerData(Context context, final boolean isHead) {
        // Sends the current timeStamp cursor with pushType and currentShopId, so the cursor should
        // already be set, usually by getLocalData, before the first call.
        UrlHandle.getPushHistoryData(context, timeStamp, 5, pushType, currentShopId, new StringMsgorIdParser(){
            @Override
            public void onSuccess(final String result) throws JSONException {
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        // Parsing and database writes run on a fresh thread rather than in the
                        // network callback; isHead is passed unchanged to refreshAdapter.
                        analyzeData(result, isHead);
                    }
                }.start();
            }

            @Override
            public void onFailed(int code, String msg) {
                pushViewCallback.refreshFailed();
            }
        });
    }

    public void getItemBean(SystemMsg mDatas) {
        WebViewBean mbean = new WebViewBean();
        String company = mDatas.getCompany();
        mbean.setRemark(mDatas.getRemark());
        // The user's token is appended as the k query parameter, e.g. a url ending "/msg" becomes
        // "/msg?k=" followed by the token.
        mbean.setUrl(mDatas.getUrl() + "?k=" + ProfileDo.getInstance().getToken());
        mbean.setShareUrl(mDatas.getShareIcoUrl());
        mbean.setShareTitle(mDatas.getTitle());
        mbean.setIsType(0);
        // company holds a JSON string. If it does not parse or lacks companyName or imServiceNum,
        // the error is only logged, any field not yet set stays unset, and the bean is still
        // delivered.
        try {
            JSONObject object = new JSONObject(company);
            mbean.setTitle(object.getString("companyName"));
            mbean.setNumId(object.getString("imServiceNum"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        pushViewCallback.onItemClickView(mbean);
    }

    public void deleteBean(SystemMsg msg, int position) {
        deleteId = position;
        // The row is only marked here; the caller deletes it once the user has confirmed.
        pushViewCallback.deleteItem(position);
    }

    /**
     * Parses one server response and stores every message before reporting the batch to the
     * callback.
     */
    private void analyzeData(String json, boolean isHead) {
        // keep only the outermost JSON object of the response
        json = json.substring(json.indexOf("{"), json.lastIndexOf("}") + 1);
        try {
            JSONObject jsonObject;
            jsonObject = new JSONObject(json);
            // data is read with getString and parsed again below as an array. The server timestamp
            // becomes the cursor unless messages follow.
            String date = jsonObject.getString("data");
            timeStamp = jsonObject.getString("timestamp");
            SystemMsgDao mItemDao = CsipSharedPreferences.ZstSellerApp.getDaoSession().getSystemMsgDao();
            SystemMsg items;
            JSONArray itemPushArray = new JSONArray(date);
            List<SystemMsg> itemsList = new ArrayList<>();
            for (int i = 0; i < itemPushArray.length(); i++) {
                JSONObject one = (JSONObject) itemPushArray.get(i);
                items = new SystemMsg();
                items.setCompany(one.getString("company"));
                // The company field is itself a JSON string, and its companyId becomes the shop
                // id.
                JSONObject jsonCompany = new JSONObject(items.getCompany());
                items.setShopId(jsonCompany.getString("companyId"));
                items.setCoverPhoto(one.getString("coverPhoto"));
                items.setCreateDate(one.getString("createDate"));
                items.setCreateTime(one.getString("createTime"));
                items.setMediaType(one.getString("mediaType"));
                items.setPushType(pushType);
                items.setRemark(one.getString("remark"));
                items.setShareIcoUrl(one.getString("shareIcoUrl"));
                items.setTitle(one.getString("title"));
                items.setUrl(one.getString("url"));
                items.setMsgId(one.getString("id"));
                // pushType and the current user id are stamped on each row so that getLocalData's
                // filter finds it later.
                items.setUserId(ProfileDo.getInstance().getUserId());
                // insertOrReplace overwrites a stored row with the same primary key. Rows saved
                // before a later field fails to parse stay in the database, even though
                // refreshFailed is then reported.
                mItemDao.insertOrReplace(items);
                itemsList.add(items);
            }
            if (itemsList.size() > 0) {
                // One item is added per array element, so itemPushArray.length() - 1 is the last
                // item; e.g. with 5 messages the cursor becomes the createTime of index 4.
                timeStamp = itemsList.get(itemPushArray.length() - 1).getCreateTime();
                pushViewCallback.refreshAdapter(itemsList,isHead);
            } else {
                // An empty page passes a no-more-data message, and the view decides whether to
                // show it or an empty layout.
                pushViewCallback.refreshEmpty("已经没有更多要加载的数据了！");
            }
        } catch (JSONException e) {
            e.printStackTrace();
            pushViewCallback.refreshFailed();
        }
    }

}
