/*
 * Shows a merchant's revenue for a chosen period as a total figure and a one-line chart.
 * onCreateView inflates and binds the layout only once, then builds the period tabs, starts the
 * first request and styles the chart. Later calls return the same rootView after detaching it from
 * its old parent. Each tab sets days and calls initData, whose success callback keeps the returned
 * points in datalist and draws them through setchatData. The chart's touch listener stores the
 * press position so that the value-selected listener can place a popup near the finger and read
 * the tapped point back out of datalist by index.
 */
package com.hh.zstseller.countdata;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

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
import com.hh.zstseller.Bean.MyGainBean;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.main.PayForVipActivity;
import com.hh.zstseller.ui.base.WebViewBlackActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.untils.kyloading.KyLoadingView;
import com.hh.zstseller.view.tagBar.Channel;
import com.hh.zstseller.view.tagBar.CommHorizontalNavigationBar;
import com.hh.zstseller.view.tagBar.HorizontalNavigationBar;

import java.math.BigDecimal;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * 我的收益
 */

public class MyGainCountFragment extends Fragment implements View.OnTouchListener {
    /**
     * Filled by MyGainCountFragment_ViewBinding from the layout ids, so these stay null until
     * ButterKnife.bind runs in onCreateView.
     */
    @BindView(R.id.linechartview)
    LineChart lineChart;
    @BindView(R.id.navigationbar)
    CommHorizontalNavigationBar navigationBar;
    @BindView(R.id.total_meb_text)
    TextView totalmeb;
    @BindView(R.id.no_data_view)
    LinearLayout nodataview;

    private View rootView;
    private Context mContext;
    /**
     * Period passed to getShopRevenue: 7, 30 or 90 from the first three tabs and 0 from the
     * fourth; starts at 7 to match tab 0, which inittab selects.
     */
    private int days=7;
    private ArrayList<Channel> categoryList = new ArrayList<>();
    /**
     * Reused on every refresh; setchatData clears it first so that a new period does not append to
     * the old points.
     */
    ArrayList<Entry> onelinedatalist=new ArrayList<>();//营收折线
    /**
     * Points from the last successful response, null before the first one. Position i here is x
     * index i on the chart, which the popup relies on.
     */
    private ArrayList<MyGainBean.DataBean.EchartsBean> datalist;
    /**
     * Text views inside the popup layout, found once when pop is first built.
     */
    private TextView onemebnum,twomebnum;
    /**
     * Built lazily on the first tapped point and reused after that.
     */
    PopupWindow pop;
    /**
     * Coordinates of the last ACTION_DOWN on the chart, in the chart view's own coordinates.
     */
    private float touchx,touchy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Turns each item into an Entry whose value is getTotalMoneys and whose x index is its list
     * position. It also builds a parallel label list from getConsumeTimeStr, so label i sits under
     * point i. For example, totals 10, 0 and 25 become entries (10,0), (0,1) and (25,2).
     */
    private void setchatData(ArrayList<MyGainBean.DataBean.EchartsBean> datalist){
        onelinedatalist.clear();
        for (int i = 0; i < datalist.size(); i++) {
            Entry entry=new Entry(datalist.get(i).getTotalMoneys(),i);
            onelinedatalist.add(entry);
        }
        LineDataSet lineDataSet=new LineDataSet(onelinedatalist,"营收");
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleSize(1.1f);
        lineDataSet.setColor(0xffffc209);
        lineDataSet.setCircleColor(0xffffc209);
        lineDataSet.setDrawValues(false);//不显示坐标点的数值

        ArrayList<LineDataSet> sets = new ArrayList<>();
        sets.add(lineDataSet);

        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i<datalist .size(); i++) {
            xVals.add(datalist.get(i).getConsumeTimeStr());
        }
        // Replacing the chart data and invalidating makes the chart redraw with the new period at
        // once.
        LineData lineData=new LineData(xVals,sets);
        lineChart.setData(lineData);
        lineChart.invalidate();
    }
    /**
     * When the stored PARTNERSCOUNT is 0, or missing and so defaulting to 0, this opens the
     * recharge screen. Otherwise it opens the stored order URL in WebViewBlackActivity, and it
     * does nothing when no URL is stored.
     */
    @OnClick(R.id.to_gain_detail)
    public void togaindetail(){
        if (CsipSharedPreferences.getInt("PARTNERSCOUNT",0)==0){
            mContext.startActivity(new Intent(mContext, PayForVipActivity.class).putExtra("title", "商家充值"));
        }else {
            String orderAdrssUrl=CsipSharedPreferences.getString("order_adress_url","");
            if (!TextUtils.isEmpty(orderAdrssUrl)){
                // The stored URL is treated as having no query string. With a status bar height of
                // 24, "…/x" becomes "…/x?status_bar_height=24&ispos=1". With height 0, ispos
                // becomes the first parameter: "…/x?ispos=1".
                if (MainActivity.status_bar_height!=0){
                    orderAdrssUrl=orderAdrssUrl+"?status_bar_height="+String.valueOf(MainActivity.status_bar_height);
                }
                mContext.startActivity(new Intent(mContext, WebViewBlackActivity.class).putExtra("web_url", orderAdrssUrl+(MainActivity.status_bar_height!=0?"&":"?")+"ispos=1"));
            }
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // First creation path. Binding has to come before initView and initLineChart because both
        // use the bound views.
        if (rootView == null) {
            rootView  = inflater.inflate(R.layout.fragment_my_count2, container, false);
            mContext=getActivity();
            ButterKnife.bind(this, rootView);
            initView();
            initData();
            initLineChart();
        } else {
            // A View can have only one parent, so a cached view still attached to its previous
            // container must be removed before it is returned.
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
    }
    /**
     * Adds the four period tabs in the order that select() maps by position, and marks tab 0 as
     * current to match the starting days value of 7.
     */
    private void inittab(){
        navigationBar.setIscount(true);
        categoryList.add(new Channel("7天","7天"));
        categoryList.add(new Channel("30天","30天"));
        categoryList.add(new Channel("90天","90天"));
        categoryList.add(new Channel("全部","全部"));
        navigationBar.setChannelSplit(true);//是否需要分割线
        navigationBar.setItems(categoryList);
        navigationBar.setCurrentChannelItem(0);
        navigationBar.addOnHorizontalNavigationSelectListener(new HorizontalNavigationBar.OnHorizontalNavigationSelectListener() {
            @Override
            public void select(int position) {
                // Each known position sets days before refetching, because initData reads the
                // field. Positions beyond 3 are ignored.
                switch (position){
                    case 0:
                        days=7;
                        initData();
                        break;
                    case 1:
                        days=30;
                        initData();
                        break;
                    case 2:
                        days=90;
                        initData();
                        break;
                    case 3:
                        days=0;
                        initData();
                        break;

                }
            }
        });
    }
    /**
     * Styles the chart: empty description, no grid lines, the right axis hidden and the x labels
     * at the bottom. It also installs the touch and selection listeners.
     */
    private void initLineChart() {
        // Lets onTouch record the press position before the chart's own touch handling reports a
        // selection.
        lineChart.setOnTouchListener(this);
        lineChart.setDescription("");
        lineChart.setDrawGridBackground(false);
        lineChart.getAxisLeft().setDrawGridLines(false);
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);//右侧y轴不显示

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);

            lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry entry, int i, Highlight highlight) {
                    // On the first selection the popup is inflated and its first line is hidden,
                    // because revenue has only one series.
                    if (pop==null){
                            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_my_info, null);
                            //初始化PopupWindow
                            pop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            pop.setOutsideTouchable(true);
                            pop.setFocusable(true);
                            onemebnum= (TextView) contentView.findViewById(R.id.one_meb_num);
                            twomebnum= (TextView) contentView.findViewById(R.id.two_meb_num);
                            onemebnum.setVisibility(LinearLayout.GONE);
                            twomebnum.setText("营收"+datalist.get(entry.getXIndex()).getTotalMoneys());

                        }
                        // Tapping a point while the popup shows only dismisses it. Otherwise the
                        // text is refreshed from datalist at the tapped x index and the popup is
                        // shown. With a touch at (200,100) and dip2px returning 80 for 40 and 178
                        // for 89, it appears at (120,278).
                        if (pop.isShowing()){
                            pop.dismiss();
                        }else {
                            twomebnum.setText("营收"+datalist.get(entry.getXIndex()).getTotalMoneys());
                            pop.showAtLocation(lineChart, Gravity.NO_GRAVITY,(int)touchx- KyLoadingView.dip2px(getActivity(),40),KyLoadingView.dip2px(getActivity(),89)+(int)touchy);
                        }
                }

                @Override
                public void onNothingSelected() {

                }
            });

    }
    protected void initData() {
        // Refetches for the current days value. Each tab switch calls this, and a failed request
        // clears the total, hides the chart and says the load failed.
        UrlHandle.getShopRevenue(days, new StringMsgParser() {
            @Override
            public void onSuccess(String response) throws JSONException {
                Log.d("sss", "onSuccess: "+response);
                MyGainBean bean = DataFactory.getInstanceByJson(MyGainBean.class, response);
                // Going through the string form lets toPlainString print without an exponent; a
                // value whose string is 1.0E7 prints as 10000000.
                BigDecimal bigDecimal=new BigDecimal(bean.getData().getTotalIncome()+"");
                totalmeb.setText(bigDecimal.toPlainString());
                // Replaces datalist on each success, so the popup always indexes the latest
                // period's points.
                datalist=(ArrayList<MyGainBean.DataBean.EchartsBean>) bean.getData().getEcharts();
                // An empty list shows the no-data view instead of the chart and leaves the
                // previous chart data in place.
                if (datalist.size()>0){
                    nodataview.setVisibility(View.GONE);
                    setchatData(datalist);
                    lineChart.setVisibility(View.VISIBLE);
                }else {
                    nodataview.setVisibility(View.VISIBLE);
                    lineChart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String error) {
                // On failure, datalist and the no-data view are left as they were.
                totalmeb.setText("");
                lineChart.setVisibility(View.GONE);
                Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Records only ACTION_DOWN positions. Returning false lets the chart still process the gesture
     * and fire its selection callback.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                touchx = event.getX();
                touchy=event.getY();
        }
        return false;
    }
}
