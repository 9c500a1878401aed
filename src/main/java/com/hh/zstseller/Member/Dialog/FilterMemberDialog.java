/*
 * Lets the user choose member filter criteria (gender, device, registration range, age groups,
 * member source and region) in a dialog, then returns them to the host. A FliterMemberBean comes
 * from the "filter" argument, or a new one is made. The dialog paints the bean's state onto the
 * views and updates the bean as each option is tapped. Confirming passes the bean to the host
 * through Filter_Listener. The region comes from getCityInfoActivity, started with request code
 * 555. initView must run before initData, and both need mContext, which the attach callbacks set
 * before onCreateView.
 */
package com.hh.zstseller.Member.Dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hh.zstseller.Bean.FliterMemberBean;
import com.hh.zstseller.Bean.MemberAttrBean;
import com.hh.zstseller.Member.adapter.GuidFilterAdapter;
import com.hh.zstseller.Member.getCityInfoActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.db.external.regionCodeBean;
import com.hh.zstseller.view.EaseExpandGridView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each option row is a set of TextViews painted one way when chosen (blue corner background, white
 * text) and another way when not (white background, grey text). The age-group and source grids
 * also have an "all" tab, which is highlighted whenever no item in its grid is picked.
 */
public class FilterMemberDialog extends DialogFragment implements View.OnClickListener {

    private Context         mContext;
    /**
     * Set by casting the attaching context, so the host must implement Filter_Listener or the cast
     * throws ClassCastException; it is only called when the user confirms.
     */
    Filter_Listener         mListen;
    /**
     * Holds the criteria being edited; resetInit swaps in a new instance, so a reference taken
     * before a reset no longer tracks the dialog.
     */
    FliterMemberBean        mFilterBean;

    //获取性别
    private TextView gender_all, gender_man, gender_woman;
    //设备
    private TextView  device_all, filter_android, filter_ios;
    //获取区域
    private TextView filter_city;
    // 地区选择框
    private RelativeLayout area_select_filter;
    // 注册
    private TextView reg_all, reg_near, reg_far;

    //重置
    Button          resetBtn;
    Button          enterBtn;
    //选择的时间范围
    private Map<Integer, String> selectList = new HashMap<>();

    //会员类型,指引
    private TextView              time_range_all, type_range_all;
    private GuidFilterAdapter timeAdapter,typeAdapter;
    private EaseExpandGridView    timegridView,sourceGridView;
    //6组
    List<String> timeList = Arrays.asList("00后", "90后", "80后", "70后", "60后", "50后");
    /**
     * Source picks, kept the same way as selectList but for the source grid.
     */
    private Map<Integer, String> typeSelectList = new HashMap<>();
    //4组
    List<String>                 typeList       = Arrays.asList("卡充值", "被邀请注册", "领取活动券", "积分消费");
    private View rootView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows; the
        // size comes from dimension resources and is applied once the dialog window exists.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.dialog_Width), getResources().getDimensionPixelSize(R.dimen.dialog_Height));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.item_filter, container);
        // The title must be removed before the dialog's content is set, which is why this happens
        // while the view is being created.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mFilterBean = bundle.getParcelable("filter");
        } else{
            mFilterBean = new FliterMemberBean();
        }
        // initView looks up the views that initData then wires up and paints, so this order is
        // required.
        initView();
        initData();
        return rootView;
    }

    private void initView() {

        timegridView = (EaseExpandGridView) rootView.findViewById(R.id.time_guid);
        // After each tap the "all" tab is re-derived from the adapter's map. Example: with 3 of 6
        // groups picked, "all" turns grey. With 6 of 6, the picks are cleared and "all" lights up,
        // so choosing every group means the same as no age filter.
        timeAdapter = new GuidFilterAdapter(mContext, timeList, new GuidFilterAdapter.onClickItem() {
            @Override
            public void doOnClickItem(int position) {
                //获取所选的年龄时间范围
                selectList = timeAdapter.getSelectMap();
                if (selectList != null && selectList.size() > 0) {
                    // Reaching the full count wipes the individual picks; a later tap starts again
                    // from one item.
                    if (selectList.size() >= timeList.size()) {
                        time_range_all.setTextColor(getResources().getColor(R.color.white));
                        time_range_all.setBackgroundResource(R.drawable.corner_bgblue_filter);
                        timeAdapter.clearSelectList();
                    } else {
                        time_range_all.setTextColor(getResources().getColor(R.color.grey_word));
                        time_range_all.setBackgroundResource(R.color.white);
                    }
                } else {
                    // An empty or null map means nothing is picked, so the "all" tab is shown as
                    // chosen.
                    time_range_all.setTextColor(getResources().getColor(R.color.white));
                    time_range_all.setBackgroundResource(R.drawable.corner_bgblue_filter);
                }
                // Redraws the grid so cleared or changed picks show up at once.
                timeAdapter.notifyDataSetChanged();
            }
        });
        timegridView.setAdapter(timeAdapter);

        sourceGridView = (EaseExpandGridView) rootView.findViewById(R.id.type_guid);
        // Same rule as the age grid, with 4 items: picking all 4 sources clears them and
        // highlights the "all" source tab.
        typeAdapter = new GuidFilterAdapter(mContext, typeList, new GuidFilterAdapter.onClickItem() {
            @Override
            public void doOnClickItem(int position) {
                //获取所选的来源范围
                typeSelectList = typeAdapter.getSelectMap();
                if (typeSelectList != null && typeSelectList.size() > 0) {
                    if (typeSelectList.size() >= typeList.size()) {
                        type_range_all.setTextColor(getResources().getColor(R.color.white));
                        type_range_all.setBackgroundResource(R.drawable.corner_bgblue_filter);
                        typeAdapter.clearSelectList();
                    } else {
                        type_range_all.setTextColor(getResources().getColor(R.color.grey_word));
                        type_range_all.setBackgroundResource(R.color.white);
                    }
                } else {
                    type_range_all.setTextColor(getResources().getColor(R.color.white));
                    type_range_all.setBackgroundResource(R.drawable.corner_bgblue_filter);
                }
                typeAdapter.notifyDataSetChanged();
            }
        });
        sourceGridView.setAdapter(typeAdapter);


        gender_all = (TextView) rootView.findViewById(R.id.gender_all);
        gender_man = (TextView) rootView.findViewById(R.id.gender_man);
        gender_woman = (TextView) rootView.findViewById(R.id.gender_woman);

        device_all = (TextView) rootView.findViewById(R.id.device_all);
        filter_android = (TextView) rootView.findViewById(R.id.filter_android);
        filter_ios = (TextView) rootView.findViewById(R.id.filter_ios);

        time_range_all = (TextView) rootView.findViewById(R.id.time_range_all);
        type_range_all = (TextView) rootView.findViewById(R.id.type_range_all);

        reg_all = (TextView) rootView.findViewById(R.id.reg_all);
        reg_near = (TextView) rootView.findViewById(R.id.reg_near);
        // The far-registration view uses the id reg_farx, and onClick matches on that same id.
        reg_far = (TextView) rootView.findViewById(R.id.reg_farx);

        area_select_filter = (RelativeLayout) rootView.findViewById(R.id.area_select_filter);
        resetBtn = (Button) rootView.findViewById(R.id.filter_reset_btn);
        enterBtn = (Button) rootView.findViewById(R.id.filter_ok_btn);

        filter_city = (TextView) rootView.findViewById(R.id.filter_city);
    }

    /**
     * Registers this dialog as the click handler for every option, then paints the current bean.
     * The set*Value helpers return their tag, but here the return value is ignored and they only
     * repaint.
     */
    public void initData() {
        gender_all.setOnClickListener(this);
        gender_man.setOnClickListener(this);
        gender_woman.setOnClickListener(this);

        device_all.setOnClickListener(this);
        filter_android.setOnClickListener(this);
        filter_ios.setOnClickListener(this);

        time_range_all.setOnClickListener(this);
        type_range_all.setOnClickListener(this);

        reg_all.setOnClickListener(this);
        reg_far.setOnClickListener(this);
        reg_near.setOnClickListener(this);

        area_select_filter.setOnClickListener(this);
        resetBtn.setOnClickListener(this);
        enterBtn.setOnClickListener(this);

        //传递参数初始化
        setGenderValue(mFilterBean.getGenderIndex());
        setDeviceValue(mFilterBean.getDeviceIndex());
        setRegisterValue(mFilterBean.getRegIndex());

        // An empty age map from the bean shows "all" as chosen; any entry greys it out.
        timeAdapter.setSelectList(mFilterBean.getSelectMap());
        if (mFilterBean.getSelectMap().size() == 0) {
            time_range_all.setTextColor(getResources().getColor(R.color.white));
            time_range_all.setBackgroundResource(R.drawable.corner_bgblue_filter);
        } else {
            time_range_all.setTextColor(getResources().getColor(R.color.grey_word));
            time_range_all.setBackgroundResource(R.color.white);
        }

        typeAdapter.setSelectList(mFilterBean.getTypeSelectMap());
        if (mFilterBean.getTypeSelectMap().size() == 0) {
            type_range_all.setTextColor(getResources().getColor(R.color.white));
            type_range_all.setBackgroundResource(R.drawable.corner_bgblue_filter);
        } else {
            type_range_all.setTextColor(getResources().getColor(R.color.grey_word));
            type_range_all.setBackgroundResource(R.color.white);
        }
        filter_city.setText(mFilterBean.getCityname());
    }

    /**
     * Copies each MemberAttrBean's pos and attr into maplist as key and value. A later bean with
     * the same pos overwrites the earlier one, and a null list leaves the map untouched.
     */
    private void ChangeUnitAttr(List<MemberAttrBean> list, Map<Integer, String> maplist, int pos) {
        if (list != null) {
            for (MemberAttrBean bean : list) {
                maplist.put(bean.getPos(), bean.getAttr());
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        // The stored context is used to build both grid adapters and the region Intent, so it must
        // be set before onCreateView.
        mContext = activity;
        super.onAttach(activity);
    }

    @Override
    public void onClick(View v) {
        // Each option case repaints its row and stores the returned index in the bean. Gender and
        // device use 2 for all, 1 and 0 for the two choices, while registration uses 0 for all, 1
        // for near and 2 for far.
        switch (v.getId()) {
            case R.id.gender_all://全部性别
                mFilterBean.setGenderIndex(setGenderValue(2));
                break;

            case R.id.gender_man: //男性
                mFilterBean.setGenderIndex(setGenderValue(1));
                break;

            case R.id.gender_woman://女性
                mFilterBean.setGenderIndex(setGenderValue(0));
                break;

            case R.id.device_all://全部设备
                mFilterBean.setDeviceIndex(setDeviceValue(2));
                break;

            case R.id.filter_android://安卓设备
                mFilterBean.setDeviceIndex(setDeviceValue(1));
                break;

            case R.id.filter_ios://苹果设备
                mFilterBean.setDeviceIndex(setDeviceValue(0));
                break;

            case R.id.area_select_filter://区域选择
                // The request code must match the one checked in onActivityResult, or the chosen
                // region is ignored.
                startActivityForResult(new Intent(mContext, getCityInfoActivity.class), 555);
                break;

            case R.id.filter_reset_btn://重置
                resetInit();
                break;

            case R.id.filter_ok_btn://提交
                // Hands over the bean instance itself, not a copy made here, then closes the
                // dialog.
                mListen.getFilterObject(mFilterBean);
                dismiss();
                break;

            case R.id.reg_farx: //远距离
                mFilterBean.setRegIndex(setRegisterValue(2));
                break;

            case R.id.reg_all: //注册全部
                mFilterBean.setRegIndex(setRegisterValue(0));
                break;

            case R.id.reg_near: //近距离
                mFilterBean.setRegIndex(setRegisterValue(1));
                break;

            //单独来管理全部tab
            case R.id.time_range_all:  //所属时代 全部
                setTimeRanagValue();
                break;

            case R.id.type_range_all: // 会员来源 全部
                setTypeSelectValue();
                break;

        }
    }

    /**
     * Implemented by the host; it receives the edited criteria only when the user confirms.
     */
    public interface Filter_Listener {
        void getFilterObject(FliterMemberBean mFilterBean);
    }

    @Override
    public void onAttach(Context context) {
        mListen = (Filter_Listener) context;
        super.onAttach(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 555 is handled, so a cancelled region pick leaves
        // the filter unchanged.
        if (requestCode == 555 && resultCode == Activity.RESULT_OK) {

            if (data == null) {
                return;
            }
            regionCodeBean cityBt = data.getParcelableExtra("region");

            //赋值全部
            if (cityBt == null) {
                mFilterBean.setCityname("全部");
                filter_city.setText(mFilterBean.getCityname());
                mFilterBean.setCityRange(0);

            } else {
                // An optional "grade" extra is prefixed to the city name with a space, e.g. names
                // "A" and "B" give "A B".
                regionCodeBean personBt = data.getParcelableExtra("grade");
                if (personBt != null) {
                    mFilterBean.setCityname(personBt.getCity_name() + " " + cityBt.getCity_name());
                } else {
                    mFilterBean.setCityname(cityBt.getCity_name());
                }

                filter_city.setText(mFilterBean.getCityname());
                // city_num is parsed with Integer.valueOf, so a non-numeric value throws
                // NumberFormatException and the range is not updated.
                mFilterBean.setCityRange(Integer.valueOf(cityBt.getCity_num()));
            }
        }
    }

    /**
     * 初始化全部的重置
     */
    private void resetInit() {
        // Starts over from a new bean's defaults; the bean passed in the arguments is no longer
        // changed by this dialog after a reset.
        mFilterBean = new FliterMemberBean();
        filter_city.setText(mFilterBean.getCityname());
        setGenderValue(mFilterBean.getGenderIndex());
        setDeviceValue(mFilterBean.getDeviceIndex());
        setRegisterValue(mFilterBean.getRegIndex());
        // Gives both adapters the new bean's maps; the null check only matters if a reset runs
        // before initView.
        if (timeAdapter != null && typeAdapter != null) {
            timeAdapter.setSelectList(mFilterBean.getSelectMap());
            typeAdapter.setSelectList(mFilterBean.getTypeSelectMap());
        }

        // Then clears both grids and highlights their "all" tabs, whatever the default maps held.
        setTimeRanagValue();
        setTypeSelectValue();

    }

    /**
     * Clears every source pick in the adapter, redraws the grid, empties the local map and
     * highlights the "all" source tab. Nothing happens if the adapter has not been created.
     */
    private void setTypeSelectValue() {

        if(typeAdapter!=null){
            typeAdapter.clearSelectList();
            typeAdapter.notifyDataSetChanged();
            typeSelectList.clear();
            type_range_all.setTextColor(getResources().getColor(R.color.white));
            type_range_all.setBackgroundResource(R.drawable.corner_bgblue_filter);
        }

    }

    /**
     * Age-group counterpart of setTypeSelectValue: clears the picks, redraws, empties selectList
     * and highlights the "all" age tab.
     */
    private void setTimeRanagValue() {

        if(timeAdapter!=null){
            timeAdapter.clearSelectList();
            timeAdapter.notifyDataSetChanged();
            selectList.clear();
            time_range_all.setTextColor(getResources().getColor(R.color.white));
            time_range_all.setBackgroundResource(R.drawable.corner_bgblue_filter);
        }
    }

    /**
     * Highlights the gender view for tag (0 woman, 1 man, 2 all) and resets the other two, then
     * returns tag so callers can store it in one step. Any other tag leaves the views as they were
     * but is still returned.
     */
    private int setGenderValue(int tag) {
        switch (tag) {
            case 0:
                gender_all.setBackgroundResource(R.color.white);
                gender_all.setTextColor(getResources().getColor(R.color.grey_word));
                gender_man.setBackgroundResource(R.color.white);
                gender_man.setTextColor(getResources().getColor(R.color.grey_word));
                gender_woman.setBackgroundResource(R.drawable.corner_bgblue_filter);
                gender_woman.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                gender_all.setBackgroundResource(R.color.white);
                gender_all.setTextColor(getResources().getColor(R.color.grey_word));
                gender_man.setBackgroundResource(R.drawable.corner_bgblue_filter);
                gender_man.setTextColor(getResources().getColor(R.color.white));
                gender_woman.setBackgroundResource(R.color.white);
                gender_woman.setTextColor(getResources().getColor(R.color.grey_word));
                break;
            case 2:
                gender_all.setBackgroundResource(R.drawable.corner_bgblue_filter);
                gender_all.setTextColor(getResources().getColor(R.color.white));
                gender_man.setBackgroundResource(R.color.white);
                gender_man.setTextColor(getResources().getColor(R.color.grey_word));
                gender_woman.setBackgroundResource(R.color.white);
                gender_woman.setTextColor(getResources().getColor(R.color.grey_word));
                break;
        }
        return tag;
    }

    /**
     * Same pattern for devices: 0 iOS, 1 Android, 2 all. An unknown tag changes no view and is
     * returned as is.
     */
    private int setDeviceValue(int tag) {
        switch (tag) {
            case 0:
                device_all.setBackgroundResource(R.color.white);
                device_all.setTextColor(getResources().getColor(R.color.grey_word));
                filter_android.setBackgroundResource(R.color.white);
                filter_android.setTextColor(getResources().getColor(R.color.grey_word));
                filter_ios.setBackgroundResource(R.drawable.corner_bgblue_filter);
                filter_ios.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                device_all.setBackgroundResource(R.color.white);
                device_all.setTextColor(getResources().getColor(R.color.grey_word));
                filter_android.setBackgroundResource(R.drawable.corner_bgblue_filter);
                filter_android.setTextColor(getResources().getColor(R.color.white));
                filter_ios.setBackgroundResource(R.color.white);
                filter_ios.setTextColor(getResources().getColor(R.color.grey_word));
                break;

            case 2:
                device_all.setBackgroundResource(R.drawable.corner_bgblue_filter);
                device_all.setTextColor(getResources().getColor(R.color.white));
                filter_android.setBackgroundResource(R.color.white);
                filter_android.setTextColor(getResources().getColor(R.color.grey_word));
                filter_ios.setBackgroundResource(R.color.white);
                filter_ios.setTextColor(getResources().getColor(R.color.grey_word));
                break;
        }
        return tag;
    }

    /**
     * Same pattern for registration, but here 0 is all, 1 near and 2 far. An unknown tag changes
     * no view and is returned as is.
     */
    private int setRegisterValue(int tag) {
        switch (tag) {
            case 0:
                reg_all.setBackgroundResource(R.drawable.corner_bgblue_filter);
                reg_all.setTextColor(getResources().getColor(R.color.white));
                reg_near.setBackgroundResource(R.color.white);
                reg_near.setTextColor(getResources().getColor(R.color.grey_word));
                reg_far.setBackgroundResource(R.color.white);
                reg_far.setTextColor(getResources().getColor(R.color.grey_word));
                break;

            case 1:
                reg_all.setBackgroundResource(R.color.white);
                reg_all.setTextColor(getResources().getColor(R.color.grey_word));
                reg_near.setBackgroundResource(R.drawable.corner_bgblue_filter);
                reg_near.setTextColor(getResources().getColor(R.color.white));
                reg_far.setBackgroundResource(R.color.white);
                reg_far.setTextColor(getResources().getColor(R.color.grey_word));
                break;

            case 2:
                reg_all.setBackgroundResource(R.color.white);
                reg_all.setTextColor(getResources().getColor(R.color.grey_word));
                reg_near.setBackgroundResource(R.color.white);
                reg_near.setTextColor(getResources().getColor(R.color.grey_word));
                reg_far.setBackgroundResource(R.drawable.corner_bgblue_filter);
                reg_far.setTextColor(getResources().getColor(R.color.white));
                break;
        }
        return tag;
    }
}
