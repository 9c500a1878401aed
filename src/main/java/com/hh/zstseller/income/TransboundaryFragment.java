/*
 * Shows an earnings screen made of three parts: totals, a three-line chart of earning series, and
 * a paged list of earning records below them. A tab bar chooses today, 7 days, 30 days or a custom
 * month. Each choice sets days and selectmonth and calls getchartdata, which fills the totals and
 * redraws the chart. The list is loaded by getincomedetail. It uses begintime and endtime, taken
 * from an EventBus time-range event, and the time of the last loaded row as a cursor. The next
 * page loads when the outer scroll view reaches its bottom. The flags isloading and isloadmore
 * keep list requests from overlapping, and the last touch point recorded by onTouch places the
 * value popup over the chart.
 */
package com.hh.zstseller.income;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.hh.zstseller.Bean.TranProfitListBean;
import com.hh.zstseller.Bean.TransBoundaryChatBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.income.adapter.TransBoundaryGainadapter;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.NumberFormatUtils;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.untils.kyloading.KyLoadingView;
import com.hh.zstseller.view.tagBar.Channel;
import com.hh.zstseller.view.tagBar.CommHorizontalNavigationBar;
import com.hh.zstseller.view.tagBar.HorizontalNavigationBar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 跨境赚
 */

public class TransboundaryFragment extends Fragment implements View.OnTouchListener {
    /**
     * Bound to the inflated layout by ButterKnife.bind in onCreateView. getchartdata writes the
     * total income here as a plain decimal string and clears it on failure.
     */
    @BindView(R.id.total_meb_text)
    TextView totalmeb;
    @BindView(R.id.navigationbar)
    CommHorizontalNavigationBar navigationBar;

    @BindView(R.id.linechartview)
    LineChart lineChart;
    @BindView(R.id.store_gain_text)
    TextView payback;
    @BindView(R.id.pay_reward_text)
    TextView payreward;
    @BindView(R.id.fragment_transboundary_cost_back)
    TextView costback;
    /**
     * Value popup for the chart. It is built on the first chart selection and reused after that,
     * and onemebnum, twomebnum and threeenum point into its content view.
     */
    PopupWindow pop;
    /**
     * Period sent to getTranProfit: 0, 7 or 30 from the preset tabs, or -1 once the custom tab is
     * chosen, in which case selectmonth carries the picked month.
     */
    private int days=0;
    private TextView onemebnum;
    private TextView twomebnum;
    private TextView threeenum;
    /**
     * The three series from the last chart response. The chart popup reads all three with the same
     * x index, so a position in one list matches the same position in the others.
     */
    private ArrayList<TransBoundaryChatBean.DataBean.LstSetteleProfitBean> datalist;
    private ArrayList<TransBoundaryChatBean.DataBean.LstRechargeProfitBean> datalist2;
    private ArrayList<TransBoundaryChatBean.DataBean.LstBiZstamuntslogVOBean> datalist3;
    /**
     * Empty for the preset tabs. After a month pick it holds the year, a dash and an unpadded
     * month number, so March ends in "-3".
     */
    private String selectmonth="";
    @BindView(R.id.fragment_opration_gain_data)
    TextView gaindata;
    /**
     * Position of the last ACTION_DOWN on the chart, in chart-local pixels. It is recorded by
     * onTouch and used to place the value popup.
     */
    private float touchx;
    private float touchy;
    /**
     * Cached across view recreation, so inflation, binding, EventBus registration and the first
     * loads happen only once per fragment instance.
     */
    private View rootView;
    /**
     * Tab entries. Their order fixes the positions handled in the navigation bar's select switch.
     */
    private ArrayList<Channel> categoryList = new ArrayList<>();
    @BindView(R.id.no_data_view)
    LinearLayout nodataview;


    @BindView(R.id.frament_opration_gain_list)
    RecyclerView gainlist;
    /**
     * Backed by profitdatalist. getincomedetail reads its last row to build the paging cursor and
     * appends each new page to it.
     */
    private TransBoundaryGainadapter adapter;
    @BindView(R.id.activity_gain_main_scroll_view)
    NestedScrollView scrollview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Time-range popup, created on the first call to showtime and dismissed by onUserEvent once a
     * range arrives.
     */
    private PopupWindow timepop2;

    private void initLister() {
        // Loads the next page of the list when the user scrolls to the end of the outer scroll
        // view. Both isloading and isloadmore must be false, so one bottom hit starts at most one
        // request until its callback clears the flag.
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The bottom is reached when the scroll offset plus the viewport height equals the
                // full content height. For example, scrollY 1200 plus height 800 equals a range of
                // 2000.
                if (v.getScrollY() + v.getHeight() == v.computeVerticalScrollRange()) {//滑动到底部，加载更多数据
                    if (!isloading) {
                        if (!isloadmore) {
                            isloadmore = true;
                            getincomedetail();
                        }
                    }
                }

            }
        });
    }

    /**
     * Restarts the list from its first page. The adapter must be emptied first because
     * getincomedetail rebuilds lastTransTimeStr from the adapter's last row, and stale rows would
     * turn the request into a next-page request.
     */
    public void refresh() {
        adapter.setNewData(null);
        pageNum=1;
        lastTransTimeStr="";
        getincomedetail();
    }




    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Chart entry lists reused by every setchatData call and cleared at its start, so a redraw
     * never keeps points from the previous period.
     */
    ArrayList<Entry> onelinedatalist = new ArrayList<>();
    ArrayList<Entry> onelinedatalist2 = new ArrayList<>();
    ArrayList<Entry> onelinedatalist3 = new ArrayList<>();

    /**
     * Turns each item into an Entry whose x index is its position in its list and whose value is
     * its total. It builds three coloured, label-free line sets on the left axis and replaces the
     * chart data with them.
     */
    private void setchatData(ArrayList<TransBoundaryChatBean.DataBean.LstSetteleProfitBean> datalist, ArrayList<TransBoundaryChatBean.DataBean.LstRechargeProfitBean> datalist2, ArrayList<TransBoundaryChatBean.DataBean.LstBiZstamuntslogVOBean> datalist3) {
        onelinedatalist.clear();
        onelinedatalist2.clear();
        onelinedatalist3.clear();
        Entry entry;
        for (int i = 0; i < datalist.size(); i++) {
            entry = new Entry(datalist.get(i).getTotalMoney(), i);
            onelinedatalist.add(entry);
        }


        for (int i = 0; i < datalist2.size(); i++) {
            entry = new Entry(datalist2.get(i).getTotalMoney(), i);

            onelinedatalist2.add(entry);
        }


        for (int i = 0; i < datalist3.size(); i++) {

            entry = new Entry(datalist3.get(i).getTotalMoney(), i);

            onelinedatalist3.add(entry);
        }
        LineDataSet dataSet = new LineDataSet(onelinedatalist, "购物返佣");        // 第一个参数entries为数据
        dataSet.setAxisDependency(YAxis.AxisDependency.LEFT);       //设置折线图依赖左边的坐标轴
        dataSet.setLineWidth(1f);
        dataSet.setCircleColor(0xFFFFC209);
        dataSet.setCircleSize(1.1f);
        dataSet.setColor(0xFFFFC209);
        dataSet.setDrawValues(false);     //不在点上面显示数值

        LineDataSet dataSet1 = new LineDataSet(onelinedatalist2, "充值奖励");        // 第一个参数entries为数据
        dataSet1.setAxisDependency(YAxis.AxisDependency.LEFT);       //设置折线图依赖左边的坐标轴
        dataSet1.setLineWidth(1f);
        dataSet1.setCircleColor(0xFF0C8DEB);
        dataSet1.setCircleSize(1.1f);
        dataSet1.setColor(0xFF0C8DEB);
        dataSet1.setDrawValues(false);     //不在点上面显示数值

        LineDataSet dataSet2 = new LineDataSet(onelinedatalist3, "消费返佣");        // 第一个参数entries为数据
        dataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);       //设置折线图依赖左边的坐标轴
        dataSet2.setLineWidth(1f);
        dataSet2.setCircleColor(0xFF32B16C);
        dataSet2.setCircleSize(1.1f);
        dataSet2.setColor(0xFF32B16C);
        dataSet2.setDrawValues(false);     //不在点上面显示数值

        ArrayList<LineDataSet> dataSets = new ArrayList<>();      //三条折线的数据集
        dataSets.add(dataSet); //添加数据
        dataSets.add(dataSet1); //添加数据
        dataSets.add(dataSet2); //添加数据

        // 设置x值
        ArrayList<String> xValues = new ArrayList<String>();

        // The x-axis labels come only from the first series. The other two series line up with
        // them by index, so a point beyond the first list's length would have no label.
        for (int i = 0; i < datalist.size(); i++) {
            xValues.add(datalist.get(i).getTransTimeStr());
        }
        // This MPAndroidChart constructor pairs a list of string x labels with entries addressed
        // by x index, not by numeric x values.
        LineData lineData = new LineData(xValues, dataSets);

        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    /**
     * Matches the single register call in onCreateView's first-inflate branch. Because rootView is
     * cached, the fragment stays registered while only its view is recreated.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Range bounds sent with the list request, with every dash removed by onUserEvent. They stay
     * empty until a range event arrives.
     */
    private String begintime="";
    private String endtime="";

    //点击选择时间
    @OnClick({R.id.fragment_opration_gain_data})
    public void selectdata(View view) {
        showtime(view);
    }
    private Context mContext;
    /**
     * On the first call it inflates, binds, registers with EventBus and starts both loads. On
     * later calls it detaches the cached view from its old parent, because a View can belong to
     * only one parent, and returns the same view. The second bind re-points the fields at it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_transboundary_gain, container, false);
            mContext=getActivity();
            ButterKnife.bind(this, rootView);
            EventBus.getDefault().register(this);
            initView();
            initData();
            initLineChart();
            initLister();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        ButterKnife.bind(this, rootView);
        return rootView;
    }
    protected void initView() {
        inittab();
        initRcycler();
    }

    /**
     * Nested scrolling is turned off so the list scrolls with the outer NestedScrollView. That
     * scroll view's bottom detection drives paging.
     */
    private void initRcycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        gainlist.setLayoutManager(manager);
        gainlist.setNestedScrollingEnabled(false);
        adapter = new TransBoundaryGainadapter(R.layout.item_transboun_gain, profitdatalist);
        adapter.bindToRecyclerView(gainlist);
    }


    /**
     * Positions 0 to 3 in the switch below follow the order in which these four channels are
     * added.
     */
    private void inittab() {
        //加载tab
        Channel channel5 = new Channel("今天", "今天");
        Channel channel6 = new Channel("7天", "7天");
        Channel channel7 = new Channel("30天", "30天");
        Channel channelselect = new Channel("自定义", "自定义");
        categoryList.add(channel5);
        categoryList.add(channel6);
        categoryList.add(channel7);
        categoryList.add(channelselect);
        navigationBar.setChannelSplit(false);
        navigationBar.setItems(categoryList);
        // The select listener is added after this call, so the initial selection does not go
        // through it; initData has already requested the first chart.
        navigationBar.setCurrentChannelItem(0);
        navigationBar.addOnHorizontalNavigationSelectListener(new HorizontalNavigationBar.OnHorizontalNavigationSelectListener() {
            @Override
            public void select(int selectedPosition) {
                switch (selectedPosition) {
                    case 0:

                        days = 0;
                        selectmonth = "";
                        getchartdata();
                        // Preset tabs hide the month label, which is shown only after a custom
                        // month is picked.
                        gaindata.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        days = 7;
                        selectmonth = "";
                        getchartdata();
                        gaindata.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        days = 30;
                        selectmonth = "";
                        getchartdata();
                        gaindata.setVisibility(View.INVISIBLE);
                        break;
                    case 3:
                        // No request is sent here. The chart reloads only when a month is
                        // confirmed in onDateSet, so cancelling the dialog leaves days at -1 and
                        // selectmonth unchanged.
                        days = -1;
                        showDatePicker();
                        break;
                }
            }
        });
    }

    /**
     * Toggles a full-screen popup that is built on first use. Tapping its backdrop view dismisses
     * it. A chosen range comes back as a PopChooseTimeEvent handled by onUserEvent.
     */
    public void showtime(View view) {
        if (timepop2 == null) {
            View contentview = LayoutInflater.from(getActivity()).inflate(R.layout.popup_my_earning_new2, null);
            View linearLayout = contentview.findViewById(R.id.activity_goods_dingdan_tab_layout);
            View tab = contentview.findViewById(R.id.activity_goods_tab);
            tab.setVisibility(View.GONE);
            contentview.findViewById(R.id.pop_my_earning_transview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timepop2.dismiss();
                }
            });
            timepop2 = new PopupWindow(contentview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            timepop2.setOutsideTouchable(true);
            timepop2.setFocusable(true);
            // Posted only when the popup is first built, not on each later show.
            EventBus.getDefault().post(new Event.PopChooseEvent(1));
            linearLayout.setVisibility(View.GONE);
        }
        if (timepop2.isShowing()) {
            timepop2.dismiss();
        } else {

            timepop2.showAtLocation(view, Gravity.BOTTOM, 0, 50);

        }
    }

    /**
     * Opens a month picker built from DatePickerDialog. The Holo dialog theme gives spinner-style
     * NumberPickers, which onCreate can find by their android ids and rearrange.
     */
    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

                StringBuilder sb = new StringBuilder();
                // DatePicker months are zero-based, so one is added. For example, month 2 gives
                // the suffix "-3" for March.
                sb.append(String.valueOf(year)).append("-").append(String.valueOf(month + 1));
                gaindata.setVisibility(View.VISIBLE);
                gaindata.setText(sb.toString());
                selectmonth = sb.toString();
                getchartdata();
            }
        }, year, month, day) {
            @SuppressLint("ResourceType")
            @Override
            protected void onCreate(Bundle savedInstanceState) {
                super.onCreate(savedInstanceState);

                // 只保留年、月两个选择器，隐藏日
                int dividerId = getContext().getResources().getIdentifier("android:id/pickers", null, null);
                LinearLayout linearLayout = (LinearLayout) findViewById(dividerId);
                if (linearLayout != null) {
                    int monthid = getContext().getResources().getIdentifier("android:id/month", null, null);
                    NumberPicker numberPicker_month = (NumberPicker) findViewById(monthid);
                    int yearid = getContext().getResources().getIdentifier("android:id/year", null, null);
                    NumberPicker numberPicker_year = (NumberPicker) findViewById(yearid);
                    linearLayout.removeAllViews();
                    if (numberPicker_year != null) {
                        linearLayout.addView(numberPicker_year);
                    }
                    if (numberPicker_month != null) {
                        linearLayout.addView(numberPicker_month);
                    }
                }
                // Also hides the day picker directly, which covers the case where the pickers
                // container was not found.
                int daySpinnerId = getContext().getResources().getIdentifier("android:id/day", null, null);
                View daySpinner = findViewById(daySpinnerId);
                if (daySpinner != null) {
                    daySpinner.setVisibility(View.GONE);
                }

            }

            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                super.onDateChanged(view, year, month, day);
                // Puts the fixed prompt back on each change, because DatePickerDialog rewrites its
                // title to the selected date.
                setTitle("请选择自定义的月份");
            }
        };
        dialog.setTitle("请选择自定义的月份");
        dialog.show();
    }

    /**
     * Runs on the main thread for a range chosen in the time popup. It acts only while the
     * fragment is visible and no event-triggered load is running. It sets isloading, which the
     * callbacks in getincomedetail clear on success and failure, strips dashes from both bounds
     * and reloads the list from the start.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.PopChooseTimeEvent event) {
        if (!isHidden()) {
            if (!isloading) {
                isloading=true;
                Log.d("", "onUserEvent: ");
                String starttime = event.getStarttime();
                begintime = starttime.replace("-", "");
                String endtim = event.getEndtime();
                endtime = endtim.replace("-", "");
                timepop2.dismiss();
                lastTransTimeStr="";
                refresh();
            }
        }
    }

    /**
     * Turns off double-tap zoom, the description and the grid lines, shows only the left axis, and
     * puts the x axis at the bottom.
     */
    private void initLineChart() {
        lineChart.setDoubleTapToZoomEnabled(false);//双击不能缩放
        // onTouch returns false, so recording the touch point does not stop the chart's own
        // gesture handling.
        lineChart.setOnTouchListener(this);
        lineChart.setDescription("");
        lineChart.setDrawGridBackground(false);
        lineChart.getAxisLeft().setDrawGridLines(false);
        YAxis yAxis = lineChart.getAxisRight();
        yAxis.setDrawGridLines(false);
        yAxis.setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // On selection it shows all three series' totals at the selected x index in a popup near
        // the last touch point. If the popup is already showing, the selection dismisses it
        // instead.
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                if (pop == null) {
                    View contentview = LayoutInflater.from(getActivity()).inflate(R.layout.popup_my_info, null);
                    pop = new PopupWindow(contentview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    pop.setOutsideTouchable(true);
                    pop.setFocusable(true);
                    onemebnum = (TextView) contentview.findViewById(R.id.one_meb_num);
                    twomebnum = (TextView) contentview.findViewById(R.id.two_meb_num);
                    threeenum = (TextView) contentview.findViewById(R.id.three_meb_num);
                    threeenum.setVisibility(View.VISIBLE);
                    onemebnum.setText("购物返佣" + (datalist.get(e.getXIndex()).getTotalMoney()));
                    twomebnum.setText("充值奖励" + (datalist2.get(e.getXIndex()).getTotalMoney()));
                    threeenum.setText("消费返佣" + datalist3.get(e.getXIndex()).getTotalMoney());
                }
                if (pop.isShowing()) {
                    pop.dismiss();
                } else {
                    onemebnum.setText("购物返佣" + (datalist.get(e.getXIndex()).getTotalMoney()));
                    twomebnum.setText("充值奖励" + (datalist2.get(e.getXIndex()).getTotalMoney()));
                    threeenum.setText("消费返佣" + datalist3.get(e.getXIndex()).getTotalMoney());
                    pop.setFocusable(false);
                    // Placed relative to the chart's window position: 40dp left of and 89dp below
                    // the touch point, with KyLoadingView.dip2px converting dp to pixels.
                    pop.showAtLocation(lineChart, Gravity.NO_GRAVITY, (int) touchx - KyLoadingView.dip2px(getActivity(), 40), (int) touchy + KyLoadingView.dip2px(getActivity(), 89));
                }

            }

            @Override
            public void onNothingSelected() {

            }
        });
    }

    /**
     * Starts the chart request and the first page of the list together.
     */
    protected void initData() {
        getchartdata();
        getincomedetail();
    }
    /**
     * Paging cursor: the time string of the last row in the adapter. When it is empty, the request
     * fetches from the start of the range.
     */
    private String lastTransTimeStr="";
    private boolean isloading=false;
    private boolean isloadmore=false;
    private ArrayList<TranProfitListBean.DataBean> profitdatalist=new ArrayList<>();
    int pageNum=1;
    /**
     * Builds the cursor from the adapter's last row, requests the next page for begintime and
     * endtime, and appends the returned rows. An empty page adds nothing, and later bottom hits
     * send the same cursor again. Both flags are cleared on success and on failure, so paging can
     * retry.
     */
    private void getincomedetail() {
        if (adapter.getData()!=null) {
            if (adapter.getData().size()>0) {
                lastTransTimeStr = adapter.getData().get(adapter.getData().size() - 1).getTransTimeStr();
            }
        }
        UrlHandle.gettranprofitList(begintime, endtime, lastTransTimeStr, new StringMsgParser() {
            @Override
            public void onSuccess(String rspstr) throws JSONException {

                TranProfitListBean bean= DataFactory.getInstanceByJson(TranProfitListBean.class,rspstr);
                isloadmore=false;
                if (bean.getData().size()>0) {
                    pageNum++;
                }
                    adapter.addData(bean.getData());
                isloading=false;
            }

            @Override
            public void onFailed(String errorMsg) {
                isloadmore=false;
                isloading=false;
            }
        });
    }

    /**
     * Requests totals and series for the current days and selectmonth. Totals above 10000 are cut
     * to int and shown through NumberFormatUtils.formatNum, so 12345.6 is passed as 12345. Smaller
     * totals are shown as plain string concatenation. On failure the totals are cleared and the
     * placeholder replaces the chart.
     */
    private void getchartdata() {
        UrlHandle.getTranProfit(days, selectmonth, new StringMsgParser() {
            @Override
            public void onSuccess(String rspstr) throws JSONException {
                Log.d("sss", "onSuccess: "+rspstr);
                TransBoundaryChatBean bean= DataFactory.getInstanceByJson(TransBoundaryChatBean.class,rspstr);
                // The total is rebuilt as a BigDecimal from its string form so toPlainString can
                // print it without an exponent. For example, "1.0E7" prints as 10000000.
                BigDecimal incomebig=new BigDecimal(bean.getData().getTotalIncome()+"");//    用toPlainString避免科学计数法显示
                String str = incomebig.toPlainString();
                totalmeb.setText(str);
                if (bean.getData().getTotalSetteMentProfit()>10000) {
                    payback.setText(NumberFormatUtils.formatNum((int) bean.getData().getTotalSetteMentProfit(), false));
                }else {
                    payback.setText(bean.getData().getTotalSetteMentProfit()+"");
                }
                if (bean.getData().getTotalRechargeProfit()>10000) {
                    payreward.setText(NumberFormatUtils.formatNum((int) bean.getData().getTotalRechargeProfit(), false));
                }else {
                    payreward.setText(bean.getData().getTotalRechargeProfit()+"");
                }
                if (bean.getData().getTotalSvipConsumeProfit()>10000) {
                    costback.setText(NumberFormatUtils.formatNum((int) bean.getData().getTotalSvipConsumeProfit(), false));
                }else {
                    costback.setText(bean.getData().getTotalSvipConsumeProfit()+"");
                }
                // These casts require the parsed bean to hold ArrayList instances. The results are
                // kept in fields so the chart popup can read values by index later.
                datalist = (ArrayList<TransBoundaryChatBean.DataBean.LstSetteleProfitBean>) bean.getData().getLstSetteleProfit();
                datalist2 = (ArrayList<TransBoundaryChatBean.DataBean.LstRechargeProfitBean>) bean.getData().getLstRechargeProfit();
                datalist3 = (ArrayList<TransBoundaryChatBean.DataBean.LstBiZstamuntslogVOBean>) bean.getData().getLstBiZstamuntslogVO();
                // The chart is drawn only when all three series have data. If any one is empty,
                // the no-data view is shown and the chart is hidden.
                if (datalist.size()>0&&datalist2.size()>0&&datalist3.size()>0) {
                    nodataview.setVisibility(View.GONE);
                    setchatData(datalist,datalist2,datalist3);
                    lineChart.setVisibility(View.VISIBLE);
                }else {
                    nodataview.setVisibility(View.VISIBLE);
                    lineChart.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailed(String errorMsg) {
                totalmeb.setText("");
                payback.setText("");
                payreward.setText("");
                costback.setText("");
                nodataview.setVisibility(View.VISIBLE);
                lineChart.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Records only the press position. Returning false lets the chart still handle the full
     * gesture, including the selection that opens the value popup.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchx = event.getX();
                touchy = event.getY();
                break;
        }
        return false;
    }
}
