/*
 * Normalizes a multi-select option list whose entry 0 is skipped when counting and is unchecked on
 * a partial pick, and carries a member filter bean.
 */
package com.hh.zstseller.Member.Controller;

import com.hh.zstseller.Bean.FilterBean;
import com.hh.zstseller.Bean.FilterMemberBean;
import com.hh.zstseller.Member.model.Model;

import java.util.List;

public class FilterCTL {
    FilterMemberBean filterMemberBean;


    public FilterMemberBean getFilterMemberBean() {
        return filterMemberBean;
    }

    public void setFilterMemberBean(FilterMemberBean filterMemberBean) {
        this.filterMemberBean = filterMemberBean;
    }

    public List<FilterBean> getSelsetList(List<FilterBean> mList,int type)
    {
        List<FilterBean> list = mList;
        int count=0;
        for(int i=1;i<list.size();i++)//多选
        {
            if(list.get(i).isChecked()) {
                count++;
            }
        }

        // E.g. 5 entries with 1 to 4 checked gives count 4 == size-1, so the list resets; clear()
        // also empties the caller's list, since list still refers to mList at that point.
        if(count==mList.size()-1||count==0)
        {
            list.clear();
            if(type==0)
                list= Model.getBirthYearData();
            else list= Model.getUserSource();
        }else {
            list.get(0).setChecked(false);
        }
        return list;

    }




}
