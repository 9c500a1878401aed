/*
 * Loads the member list page by page, mixing per-day header rows with member rows for a sectioned
 * list, and turns the current filter into display tags. getMemberListData sends the filter with
 * pageNum and the creation time of the last loaded row, splits the reply into member JSON and
 * daily-count JSON, appends rows to mDatas and posts an updateMemberList event with the outcome.
 * headstrings records the dates that already have a header so later pages don't repeat them; both
 * lists are emptied whenever a load starts at page 1.
 */
package com.hh.zstseller.Member.Controller;

import android.text.TextUtils;

import com.hh.zstseller.Bean.FilterBean;
import com.hh.zstseller.Bean.FilterMemberBean;
import com.hh.zstseller.Bean.MemberDailyCountBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.db.MemberBean;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.DateUtil;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class MemberCTL {
    /**
     * Rows for the list: header beans (type 3) and member beans (type 2), appended across pages.
     */
    public List<MemberBean> mDatas = new ArrayList<>();
    public int pageNum = 1;
    public int PAGESIZE = 20;
    /**
     * filterParams fills and returns this same instance, so getTagList hands every caller the one
     * shared list.
     */
    public List<String> tagList = new ArrayList<>();
    private FilterMemberBean filterMemberBean = new FilterMemberBean();
    private List<String> headstrings = new ArrayList<>();

    public List<String> getTagList() {
        tagList = filterParams(filterMemberBean);
        return tagList;
    }

    public void setFilterMemberBean(FilterMemberBean filterMemberBean) {
        this.filterMemberBean = filterMemberBean;
    }

    public FilterMemberBean getFilterMemberBean() {
        return filterMemberBean;
    }

    public List<String> getHeaderList() {
        return headstrings;
    }

    /**
     * The current page is tested before it is replaced, so headers are cleared whenever pageNum
     * was 1 at the time of the call.
     */
    public void setPageNum(int pageNum) {
        if (this.pageNum == 1)
            headstrings.clear();
        this.pageNum = pageNum;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void clearHeadList() {
        headstrings.clear();
    }

    //默认进入
    public void getMemberListData(final FilterMemberBean bean) {
        // Page 1 means a refresh: earlier rows and seen dates are dropped so the reply rebuilds
        // the list.
        if (pageNum == 1)//刷新
        {
            mDatas.clear();
            headstrings.clear();
        }
        // Besides pageNum and PAGESIZE, the last argument passes the creation time of the last
        // loaded row, or null when the list is empty.
        UrlHandle.getMemberListV2(bean.getGender(), bean.getRegionCode(), bean.getYearsTag(), bean.getMemberType(), bean.getSortCondition(), pageNum, PAGESIZE
                , bean.getCreateDate(), bean.getSearchCondition(), new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                // The page counter advances only on success, so a failed load asks for the same
                // page again.
                pageNum++;
                // The reply holds two JSON parts joined by a fixed separator: part 0 is the member
                // list, part 1 the per-day counts; headers are added only when neither a sort
                // condition nor a creation date is set.
                String hourResponse = msg.split("_@%#&__")[1];//每日数量数据
                msg = msg.split("_@%#&__")[0];//账号数据
                //非按条件查询，添加头
                if (TextUtils.isEmpty(bean.getSortCondition()) && TextUtils.isEmpty(bean.getCreateDate()))
                    addHeaderItemMembers(mDatas, msg, true, hourResponse);
                else addHeaderItemMembers(mDatas, msg, false);
                EventBus.getDefault().post(new Event.updateMemberList(true));//成功

            }

            @Override
            public void onFailed(String msg) {
                EventBus.getDefault().post(new Event.updateMemberList(false));//失败
            }
        },mDatas.size()>0?mDatas.get(mDatas.size()-1).getCreateTime():null);
    }

    public List<MemberBean> getMemberData() {
        return mDatas;
    }

    //加头部
    private void addHeaderItemMembers(List<MemberBean> mData, String json, boolean flag, String... object) {
        // Parses the members and, when given, the daily counts; each member is appended as a type
        // 2 row after any header for its day.
        List<MemberBean> list = DataFactory.jsonToArrayList(json, MemberBean.class);
        List<MemberDailyCountBean> hourList = new ArrayList<>();
        if (object.length > 0)
            hourList = DataFactory.jsonToArrayList(object[0], MemberDailyCountBean.class);
        for (MemberBean bean : list) {
            // The day is needed in two forms: yyyy-MM-dd as header text and yyyyMMdd to match a
            // count's createDate.
            if (flag) {//flag加头
                String str = "";
                String strHour = "";
                str = DateUtil.getTimeString(Long.valueOf(bean.getCreateTime()), "yyyy-MM-dd");
                strHour = DateUtil.getTimeString(Long.valueOf(bean.getCreateTime()), "yyyyMMdd");
                // A day gets one header even when its members span pages; the date is recorded
                // even if no count matches, and then no header row is added.
                if (!headstrings.contains(str)) {
                    headstrings.add(str);
                    for (MemberDailyCountBean hour : hourList) {
                        if (("" + hour.getCreateDate()).equals(strHour)) {//包括在headerItem
                            MemberBean headerBean = new MemberBean(3, str);
                            headerBean.setMemberCount("" + hour.getMemberCount());
                            mData.add(headerBean);//包括在headerItem
                        }

                    }
                }
            }
            bean.setIsItem(2);
            mData.add(bean);
        }
    }

    /**
     * Rebuilds tagList in place, skipping entries titled 全部 and gender -1, which stand for no
     * restriction.
     */
    public List<String> filterParams(FilterMemberBean filterMemberBean) {
        tagList.clear();
        if (filterMemberBean.getGender() != -1) {
            if (filterMemberBean.getGender() == 0)
                tagList.add("女性");
            else tagList.add("男性");
        }
        for (FilterBean bean : filterMemberBean.getTimeList()) {
            if (bean.isChecked() && !bean.getTitle().equals("全部")) {
                tagList.add(bean.getTitle());
            }
        }
        if (!filterMemberBean.getCityName().equals("全部"))
            tagList.add(filterMemberBean.getCityName());//地区
        // The date tag stops at the deepest part given: a year and month with an empty day yields
        // only year 年 and month 月.
        if (!TextUtils.isEmpty(filterMemberBean.getCreateDate())) {
            StringBuilder builder = new StringBuilder();
            builder.append(filterMemberBean.getYear()).append("年");
            if (!TextUtils.isEmpty(filterMemberBean.getMonth())) {
                builder.append(filterMemberBean.getMonth()).append("月");
                if (!TextUtils.isEmpty(filterMemberBean.getDay())) {
                    builder.append(filterMemberBean.getDay()).append("日");
                }
            }
            tagList.add(builder.toString());
        }//创建时间
        for (FilterBean bean : filterMemberBean.getSourceList()) {
            if (bean.isChecked() && !bean.getTitle().equals("全部")) {
                tagList.add(bean.getTitle());
            }
        }
        // logonCount,desc gives the most-active tag; any other non-empty value gives the
        // earliest-registered tag.
        if (!filterMemberBean.getSortCondition().equals(""))
        {
            if(filterMemberBean.getSortCondition().equals("logonCount,desc"))
                tagList.add( "活跃度最高");
            else
                tagList.add("最早注册");
        }
        return tagList;
    }

}
