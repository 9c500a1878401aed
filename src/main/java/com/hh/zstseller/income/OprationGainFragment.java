/*
 * Shows a store's operating income: summary totals, a two-line chart of store and online receipts,
 * and a paged list of income records. onCreateView inflates the view once. On that first pass it
 * binds views, registers with EventBus, builds the period tabs and the list, requests the chart
 * and the first page, sets up the chart and starts the scroll listener. Picking a tab or a month
 * sets days/selectmonth and calls getchartdata. A time range from the popup, or scrolling to the
 * bottom, calls getincomedetail. getincomedetail uses the last loaded record's time as its cursor,
 * and the isloading/isloadmore flags keep requests from piling up.
 */
package com.hh.zstseller.income;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.hh.zstseller.Bean.OprationGainBean;
import com.hh.zstseller.Bean.ProfitListBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.income.adapter.OprationGainadapter;
import com.hh.zstseller.main.PayForVipActivity;
import com.hh.zstseller.ui.base.WebViewBlackActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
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
 * Implements OnTouchListener only to record where a finger lands on the chart, so the point-detail
 * popup can be placed near it.
 */
public class OprationGainFragment extends Fragment implements View.OnTouchListener {

    @BindView(R.id.total_meb_text)
    TextView totalmeb;
    @BindView(R.id.fragment_opration_gain_vip)
    TextView viptext;
    @BindView(R.id.store_gain_text)
    TextView storegaintext;
    @BindView(R.id.online_gain_text)
    TextView gaintext;
    @BindView(R.id.vip_cosunme)
    TextView consume;
    @BindView(R.id.linechartview)
    LineChart lineChart;
    /**
     * Taken from getActivity() on the first onCreateView and used to start the detail and recharge
     * activities.
     */
    private Context mContext;
    PopupWindow pop;
    private TextView onemebnum;
    private TextView twomebnum;
    @BindView(R.id.no_data_view)
    LinearLayout nodataview;
    /**
     * Rows behind the store-receipt line and the online-receipt line; the chart popup reads both
     * at the same x index, so they are expected to line up by position.
     */
    private ArrayList<OprationGainBean.DataBean.LstBiOfflineorderVOBean> datalist;
    private ArrayList<OprationGainBean.DataBean.LstBiZstamuntslogVOBean> datalist2;
    @BindView(R.id.navigationbar)
    CommHorizontalNavigationBar navigationBar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //初始化监听
    private void initLister() {
        // The inner RecyclerView has nested scrolling turned off, so reaching the end of the outer
        // NestedScrollView is the trigger for loading the next page.
        scrollview.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // True only when the visible bottom edge equals the full content height, i.e. the
                // view is scrolled exactly to the end.
                if (v.getScrollY() + v.getHeight() == v.computeVerticalScrollRange()) {
                    // Skips the request while a range reload (isloading) or an earlier page
                    // request (isloadmore) is still pending; both are cleared in getincomedetail's
                    // callbacks.
                    if (!isloading && !isloadmore) {
                        isloadmore = true;
                        getincomedetail();
                    }
                }

            }
        });
    }

    //重新刷新
    public void refresh() {
        // Emptying the adapter first matters: getincomedetail takes its cursor from the adapter's
        // last item, so with no items the cursor stays empty and the first page is requested.
        adapter.setNewData(null);
        pageNum = 1;
        lastTransTimeStr = "";
        getincomedetail();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    /**
     * Rebuilds both chart series from scratch; the shared entry lists are cleared so earlier
     * periods don't linger in the chart.
     */
    private void setchatData(ArrayList<OprationGainBean.DataBean.LstBiOfflineorderVOBean> datalist,
                             ArrayList<OprationGainBean.DataBean.LstBiZstamuntslogVOBean> datalist2) {
        onelinedatalist.clear();
        onelinedatalist2.clear();
        for (int i = 0; i < datalist.size(); i++) {
            // Each entry's x index is its position in the list, so point i of both lines maps to
            // row i of datalist and datalist2.
            Entry entry = new Entry(datalist.get(i).getTotalMoneys(), i);
            onelinedatalist.add(entry);
        }
        for (int i = 0; i < datalist2.size(); i++) {
            Entry entry = new Entry(datalist2.get(i).getTotalMoney(), i);
            onelinedatalist2.add(entry);
        }

        // Both series use the left axis, so store and online amounts share one scale; values are
        // not drawn on the points.
        LineDataSet dataset1 = new LineDataSet(onelinedatalist, "门店收款");
        dataset1.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataset1.setLineWidth(1f);
        dataset1.setCircleColor(0xFFFFC209);
        dataset1.setCircleSize(1.1f);
        dataset1.setColor(0xFFFFC209);
        dataset1.setDrawValues(false);
        LineDataSet dataset2 = new LineDataSet(onelinedatalist2, "线上收款");
        dataset2.setAxisDependency(YAxis.AxisDependency.LEFT);
        dataset2.setLineWidth(1f);
        dataset2.setCircleColor(0xFF0C8DEB);
        dataset2.setCircleSize(1.1f);
        dataset2.setColor(0xFF0C8DEB);
        dataset2.setDrawValues(false);
        ArrayList<LineDataSet> sets = new ArrayList<>();
        sets.add(dataset1);
        sets.add(dataset2);
        // X-axis labels come only from the store-receipt rows, so the online series lines up with
        // them only when both lists have the same order and length.
        ArrayList<String> xValue = new ArrayList<>();
        // 创建X轴显示的数据值们
        for (int i = 0; i < datalist.size(); i++) {
            xValue.add(datalist.get(i).getConsumeTimeStr());
        }

        // Built from the label list plus the data sets, the x-index style LineData; invalidate()
        // makes the chart redraw with the new data.
        LineData lineData = new LineData(xValue, sets);
        lineChart.setData(lineData);
        lineChart.invalidate();

    }

    @OnClick(R.id.fragment_opration_gain_more_detail)
    public void togaindetail() {
        // A stored partner count of 0, or no stored value, sends the user to the recharge page
        // instead of the detail web page.
        if (CsipSharedPreferences.getInt("PARTNERSCOUNT", 0) == 0) {
            mContext.startActivity(new Intent(mContext, PayForVipActivity.class).putExtra("title", "商家充值"));
        } else {
            String url = CsipSharedPreferences.getString("order_adress_url", "");
            if (!TextUtils.isEmpty(url)) {
                // Example: with a status bar height of 72 the URL becomes
                // base?status_bar_height=72&ispos=1; with 0 it becomes base?ispos=1, which is why
                // the ispos separator depends on the same test.
                if(MainActivity.status_bar_height!=0){
                    url = url + "?status_bar_height=" + String.valueOf(MainActivity.status_bar_height);
                }
                mContext.startActivity(new Intent(mContext, WebViewBlackActivity.class).putExtra("web_url", url + (MainActivity.status_bar_height != 0 ? "&ispos=1" : "?ispos=1")));
            }
        }
    }

        @Override
        public void onDestroy () {
            // Paired with the single register call in the first-inflation branch of onCreateView.
            EventBus.getDefault().unregister(this);
            super.onDestroy();
        }
        /**
         * 选择时间
         *
         * @param view
         */
        @OnClick(R.id.iv_message_datepick)
        public void selectdata (View view){
            // Anchors the time-range popup on the cached root view.
            showtime(rootView);
        }

        /**
         * Created lazily on the first showtime call and kept for later toggles; onUserEvent
         * dismisses it after a range is chosen.
         */
        private PopupWindow timepop;
        private View rootView;

        @Nullable
        @Override
        public View onCreateView (LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
        savedInstanceState){
            // The view is inflated and initialized only once per fragment instance, so EventBus
            // registration and the first data requests also happen only once.
            if (rootView == null) {
                rootView = inflater.inflate(R.layout.fragment_opration_gain, container, false);
                mContext = getActivity();
                ButterKnife.bind(this, rootView);
                EventBus.getDefault().register(this);
                initView();
                initData();
                initLineChart();
                initLister();
            } else {
                // A cached view may still be attached to its previous container, and adding a view
                // that already has a parent throws an IllegalStateException, so it is detached
                // first.
                ViewGroup parent = (ViewGroup) rootView.getParent();
                if (parent != null) {
                    parent.removeView(rootView);
                }
            }
            // Rebinds on every call so the annotated fields point at views in the returned root.
            ButterKnife.bind(this, rootView);
            return rootView;
        }


        protected void initView () {
            inittab();
            initRcycler();
        }

        @BindView(R.id.frament_opration_gain_list)
        RecyclerView gainlist;

    /**
     * 初始化列表
     */
    private void initRcycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        gainlist.setLayoutManager(linearLayoutManager);
        // Turning nested scrolling off hands scrolling to the outer NestedScrollView, which is
        // where the load-more check runs.
        gainlist.setNestedScrollingEnabled(false);
        // The adapter is created over profitdatalist; later pages are appended with addData, and
        // refresh replaces the data with setNewData(null).
        adapter = new OprationGainadapter(R.layout.item_opration_gain, profitdatalist);
        adapter.bindToRecyclerView(gainlist);
    }

    /**
     * Period sent to getShopProfit: 0 for today, 7 or 30 for those tabs, and -1 for a custom month
     * given in selectmonth.
     */
    private int days = 0;
    //选择的月份
    private String selectmonth = "";
    //图表数据：门店收款、线上收款
    ArrayList<Entry> onelinedatalist = new ArrayList<>();
    ArrayList<Entry> onelinedatalist2 = new ArrayList<>();

    private void inittab() {
        categoryList.add(new Channel("今天", "今天"));
        categoryList.add(new Channel("7天", "7天"));
        categoryList.add(new Channel("30天", "30天"));
        categoryList.add(new Channel("自定义", "自定义"));
        navigationBar.setChannelSplit(false);
        navigationBar.setItems(categoryList);
        navigationBar.setCurrentChannelItem(0);
        // Each preset tab clears selectmonth so only days decides the period, requests the chart
        // and hides the month label; the custom tab only opens the picker, and the chart is
        // requested after a month is set.
        navigationBar.addOnHorizontalNavigationSelectListener(new HorizontalNavigationBar.OnHorizontalNavigationSelectListener() {
            @Override
            public void select(int position) {
                switch (position) {
                    case 0:
                        days = 0;
                        selectmonth = "";
                        getchartdata();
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
                        // The -1 set here stays in place until the dialog's date listener calls
                        // getchartdata with the chosen month.
                        days = -1;
                        showDatePicker();
                        break;
                }

            }
        });
    }
    private boolean isloadmore = false;
    public void showtime(View view) {
        // The popup is built only once; the first time it also posts PopChooseEvent(1) and hides
        // the tab layout and status view inside it.
        if (timepop == null) {
            View popview = LayoutInflater.from(getActivity()).inflate(R.layout.popup_my_earning_new, null);
            View tablayout = popview.findViewById(R.id.activity_goods_dingdan_tab_layout);
            View status = popview.findViewById(R.id.activity_goods_tab);
            status.setVisibility(View.GONE);
            View topLayout = popview.findViewById(R.id.pop_my_earning_transview);
            // The full-screen popup has a transparent area, and tapping it closes the popup.
            topLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    timepop.dismiss();
                }
            });
            timepop = new PopupWindow(popview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            timepop.setOutsideTouchable(true);
            timepop.setFocusable(true);
            EventBus.getDefault().post(new Event.PopChooseEvent(1));
            tablayout.setVisibility(View.GONE);
        }
        // Acts as a toggle: a second call while the popup is showing closes it.
        if (timepop.isShowing()) {
            timepop.dismiss();
        } else {
            timepop.showAtLocation(view, Gravity.CENTER, 0, 50);
        }

    }
        @BindView(R.id.fragment_opration_gain_data)
        TextView gaindata;
        /**
         * The picker starts at today's date, but onCreate below strips the day column so only a
         * year and a month can be chosen.
         */
        private void showDatePicker () {
            Calendar cal = Calendar.getInstance();
            int year = cal.get(Calendar.YEAR);
            int month = cal.get(Calendar.MONTH);
            int dayOfMonth = cal.get(Calendar.DATE);
            DatePickerDialog dateDlg = new DatePickerDialog(
                    new ContextThemeWrapper(getActivity(), android.R.style.Theme_Holo_Light_Dialog_NoActionBar),
                    new DatePickerDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                            StringBuilder time = new StringBuilder();
                            time.append(String.valueOf(year));
                            time.append("-");
                            // monthOfYear is zero-based, so picking the third month adds "3", with
                            // no zero padding.
                            time.append(String.valueOf(monthOfYear + 1));
                            gaindata.setVisibility(View.VISIBLE);
                            gaindata.setText(time.toString());
                            // The same "year-month" text is shown in gaindata and sent as the
                            // custom period.
                            selectmonth = time.toString();
                            getchartdata();
                        }
                    }, year, month, dayOfMonth) {
                @Override
                protected void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    // Looks up the platform DatePicker's internal spinner container and spinners
                    // by resource name; each step is null-checked, so layouts without them keep
                    // the default picker.
                    LinearLayout dialog_layout = (LinearLayout) findViewById(getContext().getResources().getIdentifier("android:id/pickers", null, null));
                    if (dialog_layout != null) {
                        NumberPicker monthPicker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/month", null, null));
                        NumberPicker yearPicker = (NumberPicker) findViewById(getContext().getResources().getIdentifier("android:id/year", null, null));
                        // Clearing the container and adding year before month puts the spinners in
                        // year-month order whatever the locale order was.
                        dialog_layout.removeAllViews();
                        if (yearPicker != null) {
                            dialog_layout.addView(yearPicker);
                        }
                        if (monthPicker != null) {
                            dialog_layout.addView(monthPicker);
                        }
                    }

                    // The day spinner is hidden rather than removed, so the dialog still reports a
                    // day but the user can't change it.
                    View dpDay = findViewById(getContext().getResources().getIdentifier("android:id/day", null, null));
                    if (dpDay != null) {
                        dpDay.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onDateChanged(DatePicker view, int year, int month, int day) {
                    super.onDateChanged(view, year, month, day);
                    // Resets the title after every change, since the base dialog would otherwise
                    // retitle itself with the selected date.
                    setTitle("请选择自定义的月份");
                }
            };

            dateDlg.setTitle("请选择自定义的月份");
            dateDlg.show();
        }

        /**
         * 日期选择跳转当前界面
         *
         * @param event
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onUserEvent (Event.PopChooseTimeEvent event){
            // Ignored while the fragment is hidden or a range reload is still pending, so two
            // range requests never overlap.
            if (!isHidden() && !isloading) {
                Log.d("", "onUserEvent: ");
                event.getStarttime();
                isloading = true;
                // Hyphens are stripped from both range ends before they are sent, so a value like
                // "a-b" is sent as "ab".
                begintime = event.getStarttime().replace("-", "");
                endtime = event.getEndtime().replace("-", "");
                timepop.dismiss();
                lastTransTimeStr = "";
                // refresh empties the list and reloads from the first page for the new range;
                // isloading stays true until that request returns.
                refresh();
            }
        }

        /**
         * Last ACTION_DOWN position on the chart, in chart coordinates, used to place the value
         * popup.
         */
        private float touchx;
        private float touchy;

        private void initLineChart () {
            lineChart.setDoubleTapToZoomEnabled(false);
            // onTouch always returns false, so recording the touch never stops the chart's own tap
            // handling and highlighting.
            lineChart.setOnTouchListener(this);
            lineChart.setDescription("");  //设置描述
            lineChart.setDrawGridBackground(false);  //不绘制网格背景
            YAxis axisLeft = lineChart.getAxisLeft();
            axisLeft.setDrawGridLines(false);
            YAxis axisRight = lineChart.getAxisRight();// 获取右边的轴线
            axisRight.setDrawGridLines(false);
            axisRight.setEnabled(false);//设置右边不显示
            XAxis xAxis = lineChart.getXAxis();// 获取X轴线
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//设置X轴线在底部
            xAxis.setDrawGridLines(false);// 不绘制网格线
            lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, int dataSetIndex, Highlight h) {
                    // The popup is inflated on the first selected value and reused for later ones.
                    if (pop == null) {
                        View view = LayoutInflater.from(getActivity()).inflate(R.layout.popup_my_info, null);
                        pop = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        pop.setOutsideTouchable(true);
                        pop.setFocusable(true);
                        onemebnum = (TextView) view.findViewById(R.id.one_meb_num);
                        twomebnum = (TextView) view.findViewById(R.id.two_meb_num);
                        twomebnum.setText("门店收款" + datalist.get(e.getXIndex()).getTotalMoneys());
                        onemebnum.setText("线上收款" + datalist2.get(e.getXIndex()).getTotalMoney());
                    }
                    // Tapping a point while the popup is showing only closes it; the next tap
                    // shows it with that point's store and online amounts.
                    if (pop.isShowing()) {
                        pop.dismiss();
                    } else {
                        //显示该点的收款详情
                        twomebnum.setText("门店收款" + datalist.get(e.getXIndex()).getTotalMoneys());
                        onemebnum.setText("线上收款" + datalist2.get(e.getXIndex()).getTotalMoney());
                        pop.setFocusable(false);
                        // Placed 40dp left of and 89dp below the touch point, with both offsets
                        // converted from dp to pixels.
                        pop.showAtLocation(lineChart, Gravity.NO_GRAVITY, (int) touchx - KyLoadingView.dip2px(getActivity(), 40), (int) touchy + KyLoadingView.dip2px(getActivity(), 89));
                    }
                }

                @Override
                public void onNothingSelected() {

                }
            });
        }


        /**
         * Set when a range reload starts from onUserEvent and cleared in both getincomedetail
         * callbacks; the scroll listener also checks it.
         */
        private boolean isloading = false;
        /**
         * 门店经营收入详情
         */
        private ArrayList<ProfitListBean.DataBean> profitdatalist = new ArrayList<>();

        /**
         * The chart and the first page of details are requested separately, and their replies
         * update separate views.
         */
        protected void initData () {
            getchartdata();
            getincomedetail();
        }

        private OprationGainadapter adapter;
        int pageNum = 1;
        private String begintime = "";
        private String endtime = "";
        /**
         * Paging cursor: the transaction time of the last loaded record, sent so the server
         * returns the next records; empty means the first page.
         */
        private String lastTransTimeStr = "";


        /**
         * 获取经营收入明细
         */
        private synchronized void getincomedetail () {

            // The cursor is always read from the current adapter contents, so an empty adapter
            // leaves it as it was, which refresh and onUserEvent have set to empty.
            if (adapter.getData() != null && adapter.getData().size() > 0) {
                lastTransTimeStr = adapter.getData().get(adapter.getData().size() - 1).getTransTimeStr();
            }

            UrlHandle.getprofitList(begintime, endtime, lastTransTimeStr, new StringMsgParser() {
                @Override
                public void onSuccess(String data) throws JSONException {
                    ProfitListBean listBean = DataFactory.getInstanceByJson(ProfitListBean.class, data);
                    // isloadmore is cleared when the request succeeds or fails.
                    isloadmore = false;
                    // pageNum only advances when the page returned rows.
                    if (listBean.getData().size() > 0) {
                        pageNum++;
                    }
                    // Rows are appended, so results accumulate across scroll loads until refresh
                    // clears the adapter.
                    adapter.addData(listBean.getData());
                    isloading = false;
                }

                @Override
                public void onFailed(String faileMes) {
                    isloadmore = false;
                    isloading = false;
                }
            });
        }

        private void getchartdata () {
            UrlHandle.getShopProfit(days, selectmonth, new StringMsgParser() {
                @Override
                public void onSuccess(String data) throws JSONException {
                    Log.d("sss", "onSuccess: " + data);
                    OprationGainBean chartBeean = DataFactory.getInstanceByJson(OprationGainBean.class, data);
                    // Building the BigDecimal from the number's string form and printing it plain
                    // drops exponent notation; for example a float printed as 1.0E7 is shown as
                    // 10000000.
                    BigDecimal totalIncome = new BigDecimal(chartBeean.getData().getTotalIncome() + "");
                    totalmeb.setText(totalIncome.toPlainString());
                    // Amounts above 10000 are cast to int, which drops the fraction, and passed to
                    // NumberFormatUtils.formatNum; smaller amounts are shown in full with the
                    // plain BigDecimal form.
                    if (chartBeean.getData().getTotalOfflineOrderIncome() > 10000) {
                        storegaintext.setText(NumberFormatUtils.formatNum((int) chartBeean.getData().getTotalOfflineOrderIncome(),false));
                    }else{
                        storegaintext.setText(new BigDecimal(chartBeean.getData().getTotalOfflineOrderIncome() + "").toPlainString() );
                    }
                    if (chartBeean.getData().getTotalSvipCardRechareMoney() > 10000) {
                        viptext.setText(NumberFormatUtils.formatNum((int) chartBeean.getData().getTotalSvipCardRechareMoney(),false));
                    }else{
                        viptext.setText(new BigDecimal(chartBeean.getData().getTotalSvipCardRechareMoney() + "").toPlainString() );
                    }

                    if (chartBeean.getData().getTotalOnlineOrderIncome() > 10000) {
                        gaintext.setText(NumberFormatUtils.formatNum((int) chartBeean.getData().getTotalOnlineOrderIncome(),false));
                    }else{
                        gaintext.setText(new BigDecimal(chartBeean.getData().getTotalOnlineOrderIncome() + "").toPlainString() );
                    }
                    consume.setText(new BigDecimal(chartBeean.getData().getTotalSvipConsumeMoney() + "").toPlainString());
                    // Kept in fields because the chart popup reads these rows by x index after the
                    // chart is drawn.
                    datalist = (ArrayList<OprationGainBean.DataBean.LstBiOfflineorderVOBean>) chartBeean.getData().getLstBiOfflineorderVO();
                    datalist2 = (ArrayList<OprationGainBean.DataBean.LstBiZstamuntslogVOBean>) chartBeean.getData().getLstBiZstamuntslogVO();
                    // The chart appears only when both series have rows; if either list is empty,
                    // the no-data view replaces the whole chart.
                    if (datalist.size() > 0 && datalist2.size() > 0) {
                        nodataview.setVisibility(View.GONE);
                        setchatData(datalist, datalist2);
                        lineChart.setVisibility(View.VISIBLE);
                    } else {
                        nodataview.setVisibility(View.VISIBLE);
                        lineChart.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailed(String faileMes) {
                    // On failure every total is blanked and the chart is hidden, so figures from
                    // an earlier period are not left showing.
                    totalmeb.setText("");
                    storegaintext.setText("");
                    viptext.setText("");
                    gaintext.setText("");
                    consume.setText("");
                    nodataview.setVisibility(View.VISIBLE);
                    lineChart.setVisibility(View.GONE);
                }
            });
        }


        private ArrayList<Channel> categoryList = new ArrayList<>();

        @Override
        public boolean onTouch (View v, MotionEvent event){
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Only the down position is recorded; moves and releases do not change the
                    // popup's anchor point.
                    touchx = event.getX();
                    touchy = event.getY();
                    break;
                default:
                    break;
            }
            return false;
        }

        @BindView(R.id.activity_gain_main_scroll_view)
        NestedScrollView scrollview;
    }
