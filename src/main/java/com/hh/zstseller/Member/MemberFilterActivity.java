/*
 * Member filter screen: it loads a FilterMemberBean from the launching intent, shows its values in
 * the widgets, and lets the user change gender, birth-year tags, member-type tags, registration
 * year/month/day, region and sort order. Every handler reads and writes the single bean held by
 * control, and the wheel positions are kept both in the yearIndex/monthIndex/dayIndex fields and
 * in the bean. On OK, onSave folds the widget text and tag lists into the bean. Then either the
 * bean is posted as a TransFilterParams event and the screen closes, or, when a news id was
 * passed, onPush queries members. Later, an updateMemberCounts event opens a dialog whose confirm
 * button calls pushMemberNews.
 */
package com.hh.zstseller.Member;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.FilterBean;
import com.hh.zstseller.Bean.FilterMemberBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.Member.Controller.FilterCTL;
import com.hh.zstseller.Member.adapter.ItemAdapter;
import com.hh.zstseller.Member.model.Model;
import com.hh.zstseller.R;
import com.hh.zstseller.db.external.regionCodeBean;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.ui.base.flowlayout.FlowLayoutManager;
import com.hh.zstseller.ui.base.flowlayout.SpaceItemDecoration;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.SelectPopupWindow;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * Depends on BaseActivity for tvTitle, ivRight_view and a base onClick, and registers itself as
 * the click listener for every tappable view.
 */
public class MemberFilterActivity extends BaseActivity {

    @BindView(R.id.time_guid)
    RecyclerView timeGuid;
    @BindView(R.id.type_guid)
    RecyclerView typeGuid;
    @BindView(R.id.gender_all)
    TextView genderAll;
    @BindView(R.id.gender_man)
    TextView genderMan;
    @BindView(R.id.gender_woman)
    TextView genderWoman;
    @BindView(R.id.member_year)
    TextView memberYear;
    @BindView(R.id.member_month)
    TextView memberMonth;
    @BindView(R.id.member_day)
    TextView memberDay;
    @BindView(R.id.filter_city)
    TextView filterCity;
    @BindView(R.id.area_select_filter)
    RelativeLayout areaSelectFilter;
    @BindView(R.id.sort_all)
    TextView sortAll;
    @BindView(R.id.sort_register_ago)
    TextView sortRegisterAgo;
    @BindView(R.id.sort_activity)
    TextView sortActivity;
    @BindView(R.id.filter_reset_btn)
    Button filterResetBtn;
    @BindView(R.id.filter_ok_btn)
    Button filterOkBtn;
    @BindView(R.id.filter_btn_view)
    LinearLayout filterBtnView;
    @BindView(R.id.member_gender)
    TextView memberGender;
    @BindView(R.id.register_time)
    RelativeLayout registerTime;

    /**
     * Intent extra key for the parcelable FilterMemberBean that initData reads and dereferences at
     * once, so the caller must always supply it.
     */
    public static final String FILTER = "filter";
    /**
     * Intent extra key whose presence switches the OK button from returning the filter to running
     * the push flow.
     */
    public static final String NEWS_ID = "news_id";
    ItemAdapter timeAdapter;
    ItemAdapter typeAdapter;

    /**
     * Sort values stored in the bean and matched by updateSortView; onClick only ever sets
     * SORTALL, CREATTIMEDASC or LOGONCOUNTDESC, and any other value leaves the three sort views
     * styled as they were.
     */
    public final static String SORTALL = "";
    public final static String CREATIMEDDESC = "createTime,desc";
    public final static String CREATTIMEDASC = "createTime,asc";
    public final static String LOGONCOUNTDESC = "logonCount,desc";
    public final static String LOGONCOUNTASC = "logonCount,asc";

    /**
     * Last picked position of each wheel, passed to showPopWindow as the starting row and copied
     * into the bean on selection.
     */
    int yearIndex = 0;
    int monthIndex = 0;
    int dayIndex = 0;

    /**
     * Non-null only while a picker is showing; showPopWindow uses this to decide between opening
     * and closing.
     */
    SelectPopupWindow popupWindow;
    /**
     * Captured when OK is pressed so the dialog in updatePushCount can push to the same news id
     * later.
     */
    String newIds;


    /**
     * Owns the FilterMemberBean that every method here reads and mutates.
     */
    FilterCTL control = new FilterCTL();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_filter);
        ButterKnife.bind(this);
        // initData must run before initView, because initView builds the adapters from the time
        // and source lists of the bean that initData installs.
        initData();
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        // Each RecyclerView gets its own FlowLayoutManager, since a layout manager can be attached
        // to only one RecyclerView; items are spaced by 5dp converted through dp2px.
        FlowLayoutManager manager = new FlowLayoutManager();
        timeGuid.addItemDecoration(new SpaceItemDecoration(dp2px(5)));
        timeGuid.setLayoutManager(manager);

        FlowLayoutManager manager2 = new FlowLayoutManager();
        typeGuid.addItemDecoration(new SpaceItemDecoration(dp2px(5)));
        typeGuid.setLayoutManager(manager2);
        // The adapters start on the bean's current lists; the click handlers replace those lists
        // on the bean, so each handler calls setNewData to rebind.
        timeAdapter = new ItemAdapter(R.layout.item_filter_value, control.getFilterMemberBean().getTimeList());
        timeGuid.setAdapter(timeAdapter);
        typeAdapter = new ItemAdapter(R.layout.item_filter_value, control.getFilterMemberBean().getSourceList());
        typeGuid.setAdapter(typeAdapter);
        tvTitle.setText("会员筛选");
        ivRight_view.setVisibility(View.GONE);

        // Toggles the tapped birth-year tag. When index 0 ends up checked, the list is replaced
        // with fresh Model.getBirthYearData(); in every other case it goes through
        // control.getSelsetList with flag 0. onSave later treats a checked index 0 as no year
        // restriction.
        timeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (control.getFilterMemberBean().getTimeList().get(position).isChecked()) {
                    control.getFilterMemberBean().getTimeList().get(position).setChecked(false);
                } else {
                    control.getFilterMemberBean().getTimeList().get(position).setChecked(true);
                }
                if (position == 0 && control.getFilterMemberBean().getTimeList().get(position).isChecked()) {
                    control.getFilterMemberBean().setTimeList(Model.getBirthYearData());
                } else {
                    control.getFilterMemberBean().setTimeList(control.getSelsetList(control.getFilterMemberBean().getTimeList(), 0));
                }
                timeAdapter.setNewData(control.getFilterMemberBean().getTimeList());
            }
        });
        // Same toggle logic for the member-type tags, using Model.getUserSource() for the fresh
        // list and flag 1 for getSelsetList.
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (control.getFilterMemberBean().getSourceList().get(position).isChecked()) {
                    control.getFilterMemberBean().getSourceList().get(position).setChecked(false);
                } else {
                    control.getFilterMemberBean().getSourceList().get(position).setChecked(true);
                }
                if (position == 0 && control.getFilterMemberBean().getSourceList().get(position).isChecked()) {
                    control.getFilterMemberBean().setSourceList(Model.getUserSource());
                } else {
                    control.getFilterMemberBean().setSourceList(control.getSelsetList(control.getFilterMemberBean().getSourceList(), 1));
                }
                typeAdapter.setNewData(control.getFilterMemberBean().getSourceList());
            }
        });
        initListener();

    }

    @Override
    protected void initData() {
        super.initData();
        // The bean is dereferenced right away below, so a missing FILTER extra fails here.
        FilterMemberBean bean = getIntent().getParcelableExtra(FILTER);
        control.setFilterMemberBean(bean);
        setGenderView();
        updateSortView();
        memberYear.setText(bean.getYear());
        memberMonth.setText(bean.getMonth());
        memberDay.setText(bean.getDay());
        // A region code of -1 marks all regions; onResetData and onActivityResult write the same
        // marker together with the 全部 label.
        if (bean.getRegionCode() == -1) {
            filterCity.setText("全部");
        } else {
            filterCity.setText(control.getFilterMemberBean().getCityName());
        }
        // A stored year index of 0 is read as unset, and the year wheel then opens on the last
        // entry of Model.getYears(); with 50 years it would start at index 49.
        if (control.getFilterMemberBean().getYearIndex() == 0) {
            yearIndex = Model.getYears().size() - 1;
        } else
            yearIndex = control.getFilterMemberBean().getYearIndex();

        monthIndex = control.getFilterMemberBean().getMonthIndex();
        dayIndex = control.getFilterMemberBean().getDayIndex();


    }

    /**
     * All of these views are handled by the switch in onClick.
     */
    private void initListener() {
        genderAll.setOnClickListener(this);
        genderMan.setOnClickListener(this);
        genderWoman.setOnClickListener(this);
        memberYear.setOnClickListener(this);
        memberMonth.setOnClickListener(this);
        memberDay.setOnClickListener(this);
        sortAll.setOnClickListener(this);
        sortRegisterAgo.setOnClickListener(this);
        sortActivity.setOnClickListener(this);
        areaSelectFilter.setOnClickListener(this);
        filterOkBtn.setOnClickListener(this);
        filterResetBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Gender codes are -1 for all, 1 for man and 0 for woman; setGenderView maps each code to
        // one highlighted button.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.gender_all:
                control.getFilterMemberBean().setGender(-1);
                setGenderView();
                break;
            case R.id.gender_man:
                control.getFilterMemberBean().setGender(1);
                setGenderView();
                break;
            case R.id.gender_woman:
                control.getFilterMemberBean().setGender(0);
                setGenderView();
                break;
            // Wheel type 0 tells the popup callback to write the year fields; types 1 and 2 below
            // are month and day.
            case R.id.member_year:
                showPopWindow(v, 0, "选择年份", yearIndex, Model.getYears());
                break;
            case R.id.member_month:
                // The month list depends on the chosen year text, so an empty year blocks the
                // month wheel with a toast.
                if (TextUtils.isEmpty(memberYear.getText())) {
                    ToastHelper.showToast("亲！请先输入选择年份");
                    return;
                }
                showPopWindow(v, 1, "选择月份", monthIndex, Model.getMonths(memberYear.getText().toString()));
                break;
            case R.id.member_day:
                // The day list needs both year and month text, so either one being empty stops
                // here before any popup is built.
                if (TextUtils.isEmpty(memberYear.getText())) {
                    ToastHelper.showToast("亲！请先输入选择年份");
                    return;
                }
                if (TextUtils.isEmpty(memberMonth.getText())) {
                    ToastHelper.showToast("亲！请先输入选择月份");
                    return;
                }
                showPopWindow(v, 2, "选择日期", dayIndex, Model.getDays(memberYear.getText().toString(), memberMonth.getText().toString()));
                break;
            case R.id.sort_all:
                control.getFilterMemberBean().setSortCondition(SORTALL);
                updateSortView();
                break;
            case R.id.sort_register_ago:
                control.getFilterMemberBean().setSortCondition(CREATTIMEDASC);
                updateSortView();
                break;
            case R.id.sort_activity:
                control.getFilterMemberBean().setSortCondition(LOGONCOUNTDESC);
                updateSortView();
                break;
            // Request code 555 is the one onActivityResult checks for the region result.
            case R.id.area_select_filter:
                Intent intent = new Intent(MemberFilterActivity.this, getCityInfoActivity.class);
                startActivityForResult(intent, 555);
                break;
            case R.id.filter_reset_btn:
                onResetData();
                break;
            // onSave runs first so both branches use the latest widget values. With a news id, the
            // screen stays open for the query and dialog; without one, the bean is handed back
            // through EventBus and the activity finishes.
            case R.id.filter_ok_btn:
                onSave();
                newIds = getIntent().getStringExtra(NEWS_ID);
                if (newIds != null) {

                    onPush(getIntent().getStringExtra(NEWS_ID));
                } else {
                    EventBus.getDefault().post(new Event.TransFilterParams(control.getFilterMemberBean()));
                    finish();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to request 555 with data is used. A null region extra resets to
        // all regions, with the province and city ids taken from a fresh bean's defaults.
        if (requestCode == 555 && resultCode == RESULT_OK) {
            if (data == null) return;
            regionCodeBean district = (regionCodeBean) data.getParcelableExtra("region");
            if (district == null) {
                control.getFilterMemberBean().setCityName("全部");
                filterCity.setText(control.getFilterMemberBean().getCityName());
                control.getFilterMemberBean().setRegionCode(-1);
                control.getFilterMemberBean().setProvinceid(new FilterMemberBean().getProvinceid());
                control.getFilterMemberBean().setCityid(new FilterMemberBean().getCityid());
                return;
            }
            // With a grade extra the label becomes "grade name + space + region name"; for
            // example, names A and B give "A B". The province id then comes from the region's pid
            // and the city id from its city_num. Without a grade, the region alone is treated as a
            // province and the city id falls back to the default. Integer.valueOf throws
            // NumberFormatException on non-numeric ids.
            regionCodeBean city = (regionCodeBean) data.getParcelableExtra("grade");
            if (city != null) {

                control.getFilterMemberBean().setCityName(city.getCity_name() + " " + district.getCity_name());
                control.getFilterMemberBean().setProvinceid(Integer.valueOf(district.getPid()));
                control.getFilterMemberBean().setCityid(Integer.valueOf(district.getCity_num()));
            } else {
                control.getFilterMemberBean().setCityName(district.getCity_name());
                control.getFilterMemberBean().setProvinceid(Integer.valueOf(district.getCity_num()));
                control.getFilterMemberBean().setCityid(new FilterMemberBean().getCityid());
            }

            filterCity.setText(control.getFilterMemberBean().getCityName());
            // In both non-null cases the region code is the region's city_num, so it always
            // matches the entry chosen last.
            control.getFilterMemberBean().setRegionCode(Integer.valueOf(district.getCity_num()));
        }

    }

    private void onPush(String id) {

        // Queries the member list with the bean's gender, region code, years tag, member type and
        // create date, plus the fixed arguments "", 1, 1 and "". Both callbacks here are empty.
        UrlHandle.getMemberListV2(control.getFilterMemberBean().getGender(), control.getFilterMemberBean().getRegionCode(), control.getFilterMemberBean().getYearsTag(), control.getFilterMemberBean().getMemberType(), "", 1, 1, control.getFilterMemberBean().getCreateDate(), "", new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }


    /**
     * Replaces the bean with a new one and redraws every widget from it. City name and region code
     * are then forced to all regions, and the wheel indices are set the same way initData sets
     * them for an unset bean.
     */
    private void onResetData() {
        FilterMemberBean bean = new FilterMemberBean();
        control.setFilterMemberBean(bean);
        setGenderView();
        updateSortView();
        memberYear.setText(bean.getYear());
        memberMonth.setText(bean.getMonth());
        memberDay.setText(bean.getDay());
        timeAdapter.setNewData(control.getFilterMemberBean().getTimeList());
        typeAdapter.setNewData(control.getFilterMemberBean().getSourceList());
        control.getFilterMemberBean().setCityName("全部");
        filterCity.setText(control.getFilterMemberBean().getCityName());
        control.getFilterMemberBean().setRegionCode(-1);
        yearIndex = Model.getYears().size() - 1;
        monthIndex = 0;
        dayIndex = 0;
    }

    /**
     * Highlights exactly one gender button for the codes -1, 0 and 1; any other code leaves the
     * styles untouched.
     */
    private void setGenderView() {
        switch (control.getFilterMemberBean().getGender()) {
            case -1:
                genderAll.setBackgroundResource(R.drawable.corner_bgblue_filter);
                genderAll.setTextColor(getResources().getColor(R.color.white));
                genderMan.setBackgroundResource(R.color.white);
                genderMan.setTextColor(getResources().getColor(R.color.grey_word));
                genderWoman.setBackgroundResource(R.color.white);
                genderWoman.setTextColor(getResources().getColor(R.color.grey_word));
                break;
            case 0:
                genderAll.setBackgroundResource(R.color.white);
                genderAll.setTextColor(getResources().getColor(R.color.grey_word));
                genderMan.setBackgroundResource(R.color.white);
                genderMan.setTextColor(getResources().getColor(R.color.grey_word));
                genderWoman.setBackgroundResource(R.drawable.corner_bgblue_filter);
                genderWoman.setTextColor(getResources().getColor(R.color.white));
                break;
            case 1:
                genderAll.setBackgroundResource(R.color.white);
                genderAll.setTextColor(getResources().getColor(R.color.grey_word));
                genderMan.setBackgroundResource(R.drawable.corner_bgblue_filter);
                genderMan.setTextColor(getResources().getColor(R.color.white));
                genderWoman.setBackgroundResource(R.color.white);
                genderWoman.setTextColor(getResources().getColor(R.color.grey_word));
                break;
        }
    }

    /**
     * Java's switch on a String throws NullPointerException for null, so the bean's sort condition
     * must be non-null here.
     */
    private void updateSortView() {
        String sort = control.getFilterMemberBean().getSortCondition();
        switch (sort) {
            case CREATTIMEDASC:
                sortRegisterAgo.setBackgroundResource(R.drawable.corner_bgblue_filter);
                sortRegisterAgo.setTextColor(getResources().getColor(R.color.white));
                sortAll.setBackgroundColor(getResources().getColor(R.color.white));
                sortAll.setTextColor(getResources().getColor(R.color.grey_word));
                sortActivity.setBackgroundColor(getResources().getColor(R.color.white));
                sortActivity.setTextColor(getResources().getColor(R.color.grey_word));
                break;
            case LOGONCOUNTDESC:
                sortActivity.setBackgroundResource(R.drawable.corner_bgblue_filter);
                sortActivity.setTextColor(getResources().getColor(R.color.white));
                sortAll.setBackgroundColor(getResources().getColor(R.color.white));
                sortAll.setTextColor(getResources().getColor(R.color.grey_word));
                sortRegisterAgo.setBackgroundColor(getResources().getColor(R.color.white));
                sortRegisterAgo.setTextColor(getResources().getColor(R.color.grey_word));
                break;
            case SORTALL:
                sortAll.setBackgroundResource(R.drawable.corner_bgblue_filter);
                sortAll.setTextColor(getResources().getColor(R.color.white));
                sortActivity.setBackgroundColor(getResources().getColor(R.color.white));
                sortActivity.setTextColor(getResources().getColor(R.color.grey_word));
                sortRegisterAgo.setBackgroundColor(getResources().getColor(R.color.white));
                sortRegisterAgo.setTextColor(getResources().getColor(R.color.grey_word));
                break;

        }
    }

    /**
     * Acts as a toggle. With no picker open, it builds one for the given wheel type, starting row
     * and entries, shows it at the bottom and dims the window; with a picker open, the tap only
     * closes it.
     */
    private void showPopWindow(View v, int type, String title, int position, List<String> data) {
        if (popupWindow == null) {
            popupWindow = new SelectPopupWindow(MemberFilterActivity.this,
                    data, title, type, position,
                    new SelectPopupWindow.onItemSelectListener() {
                        @Override
                        public void onItemSelectListener(int type, int postion, String data) {
                            // Each branch stores the picked row in the field and in the bean, sets
                            // the text, then dismisses. The dismiss listener set below then
                            // restores opacity and clears popupWindow.
                            switch (type) {
                                case 0:
                                    yearIndex = postion;
                                    control.getFilterMemberBean().setYearIndex(yearIndex);
                                    updateSelectView(memberYear, data);
                                    popupWindow.dismiss();
                                    break;
                                case 1:
                                    monthIndex = postion;
                                    updateSelectView(memberMonth, data);
                                    control.getFilterMemberBean().setMonthIndex(monthIndex);
                                    popupWindow.dismiss();
                                    break;
                                case 2:
                                    dayIndex = postion;
                                    updateSelectView(memberDay, data);
                                    control.getFilterMemberBean().setDayIndex(dayIndex);
                                    popupWindow.dismiss();
                                    break;
                            }
                        }
                    });
            popupWindow.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // The window is dimmed while the picker is open, and the dismiss listener restores
            // full opacity and drops the picker, so the next tap opens the wheel it asks for.
            backgroundAlpha(0.5f);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                    popupWindow = null;
                }
            });
        } else {
            // Closing here also fires the dismiss listener, which repeats the same reset, so both
            // paths end with popupWindow null and full opacity.
            popupWindow.dismiss();
            popupWindow = null;
            backgroundAlpha(1f);
        }

    }

    private void updateSelectView(TextView view, String data) {
        // The "--" entry clears the field; an empty year or month then blocks the later wheels
        // through the checks in onClick.
        if (data.equals("--")) view.setText("");
        else view.setText(data);
    }

    /**
     * Rebuilds the query fields from the UI. The tag lists become comma-joined values, and the
     * registration date is built from the three text fields.
     */
    private void onSave() {
        //设置出生年份
        if (control.getFilterMemberBean().getTimeList().get(0).isChecked()) {

            control.getFilterMemberBean().setYearsTag(null);
        } else {
            //提取出非全部数据
            StringBuilder builder = new StringBuilder();
            // Joins the checked values from index 1 on, then trims the trailing comma; for
            // example, checked values a and b give "a,b". This needs at least one checked entry
            // after index 0, since an empty builder makes substring(0, -1) throw
            // StringIndexOutOfBoundsException.
            for (int i = 1; i < control.getFilterMemberBean().getTimeList().size(); i++) {
                if (control.getFilterMemberBean().getTimeList().get(i).isChecked()) {
                    builder.append(control.getFilterMemberBean().getTimeList().get(i).getValue());
                    builder.append(",");
                }
            }

            control.getFilterMemberBean().setYearsTag(builder.toString().substring(0, builder.toString().length() - 1));
        }
        //设置会员类型
        if (control.getFilterMemberBean().getSourceList().get(0).isChecked()) {

            control.getFilterMemberBean().setMemberType(null);
        } else {
            //提取出非全部数据
            StringBuilder builder = new StringBuilder();
            for (int i = 1; i < control.getFilterMemberBean().getSourceList().size(); i++) {
                if (control.getFilterMemberBean().getSourceList().get(i).isChecked()) {
                    builder.append(control.getFilterMemberBean().getSourceList().get(i).getValue());
                    builder.append(",");
                }
            }
            control.getFilterMemberBean().setMemberType(builder.toString().substring(0, builder.toString().length() - 1));
        }

        //设置注册时间
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(memberYear.getText().toString())) {
            builder.append(memberYear.getText().toString());
            control.getFilterMemberBean().setYear(memberYear.getText().toString());

            if (!TextUtils.isEmpty(memberMonth.getText().toString())) {
                // The texts are concatenated with no separator, so a year text and a month text
                // become a single run such as "YM".
                builder.append(memberMonth.getText().toString());
                control.getFilterMemberBean().setMonth(memberMonth.getText().toString());
                if (!TextUtils.isEmpty(memberDay.getText().toString())) {
                    builder.append(memberDay.getText().toString());
                    control.getFilterMemberBean().setDay(memberDay.getText().toString());
                } else
                    control.getFilterMemberBean().setDay("");
            } else {
                control.getFilterMemberBean().setMonth("");
                control.getFilterMemberBean().setDay("");
            }
        } else {
            control.getFilterMemberBean().setYear("");
            control.getFilterMemberBean().setMonth("");
            control.getFilterMemberBean().setDay("");
        }

        // Both branches write the create date, so a stale value from the incoming bean never
        // survives a save.
        if (!TextUtils.isEmpty(builder.toString())) {
            control.getFilterMemberBean().setCreateDate(builder.toString());

        } else control.getFilterMemberBean().setCreateDate("");
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        // The alpha applies to the whole activity window; showPopWindow passes 0.5 while a picker
        // is open and 1 afterwards. FLAG_DIM_BEHIND is added again on every call.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }


    private int dp2px(float dp) {
        // Scales by the display density and truncates toward zero; for example, 5dp at density 2.0
        // gives 10 pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }


    private void pushMemberNews(String newsId) {

        // Sends the push for the given news id with the bean's gender, years tag, province id,
        // city id and member type. On success it toasts and closes the screen; on failure the
        // screen stays open and nothing is shown.
        UrlHandle.pushMembers(newsId, "", control.getFilterMemberBean().getGender(), control.getFilterMemberBean().getYearsTag(), control.getFilterMemberBean().getProvinceid(), control.getFilterMemberBean().getCityid(), control.getFilterMemberBean().getMemberType(), new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                ToastHelper.showToast("推送成功");
                finish();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Runs on the main thread, as the dialog requires. It shows the member count from the event,
     * and the confirm button pushes to the news id captured when OK was pressed. Cancel does
     * nothing beyond closing the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updatePushCount(Event.updateMemberCounts event) {
        int member = event.getMembers();
        new MaterialDialog.Builder(this)
                .title("范围推送")
                .content("共搜索到会员:" + String.valueOf(member) + "人")
                .iconRes(R.mipmap.app_icon)
                .positiveText("马上推送")
                .negativeText("取消")
                .positiveColor(getResources().getColor(R.color.bgBlue))
                .negativeColor(getResources().getColor(R.color.grey_word))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        pushMemberNews(newIds);
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .show();
    }
}
