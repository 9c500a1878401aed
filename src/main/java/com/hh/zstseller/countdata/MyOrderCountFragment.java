/*
 * Shows a merchant's order figures for a chosen period: three counts and a two-line chart of
 * recharge and shopping income. onCreateView inflates and binds the layout only once, builds the
 * period tabs, starts the first request and styles the chart. Later calls reuse rootView after
 * detaching it. Each tab sets days and calls initData, which fills the counts and passes the
 * returned points to setchatData. A touch listener stores the press position so that the
 * value-selected listener can place a popup there showing both incomes for the tapped index.
 */
package com.hh.zstseller.countdata;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.hh.zstseller.Bean.MyOrderBean;
import com.hh.zstseller.R;
import com.hh.zstseller.order.MyOrderActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.untils.kyloading.KyLoadingView;
import com.hh.zstseller.view.tagBar.Channel;
import com.hh.zstseller.view.tagBar.CommHorizontalNavigationBar;
import com.hh.zstseller.view.tagBar.HorizontalNavigationBar;

import java.util.ArrayList;

import org.json.JSONException;

/**
 * 我的订单
 */

public class MyOrderCountFragment extends Fragment implements View.OnTouchListener {
    @BindView(R.id.linechartview)
    LineChart lineChart;
    @BindView(R.id.navigationbar)
    CommHorizontalNavigationBar navigationBar;
    @BindView(R.id.one_meb_text)
    TextView onetext;
    @BindView(R.id.two_meb_text)
    TextView twotext;
    @BindView(R.id.total_meb_text)
    TextView totalmeb;
    @BindView(R.id.no_data_view)
    LinearLayout nodataview;

    private View rootView;
    private Context mContext;
    private int days=7;
    private ArrayList<Channel> categoryList = new ArrayList<>();
    /**
     * The two lists share x indexes: entry i in each comes from the same datalist item.
     */
    ArrayList<Entry> onelinedatalist=new ArrayList<>();//充值收益折线
    ArrayList<Entry> twolinedatalist=new ArrayList<>();//购物收益折线
    /**
     * Points from the last successful response, null before it. The popup reads both incomes from
     * here by x index.
     */
    private ArrayList<MyOrderBean.DataBean.EchartsBean> datalist;
    private TextView onemebnum,twomebnum;
    PopupWindow pop;
    private float touchx,touchy;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    /**
     * Builds two series from the same list. Each item at position i gives a recharge entry and a
     * shopping entry at x index i; an item with recharge 5 and shopping 12 at position 0 gives
     * (5,0) and (12,0).
     */
    private void setchatData(ArrayList<MyOrderBean.DataBean.EchartsBean> datalist){
        onelinedatalist.clear();
        twolinedatalist.clear();
        for (int i = 0; i < datalist.size(); i++) {
            Entry entry=new Entry(datalist.get(i).getRechargeMoney(),i);
            onelinedatalist.add(entry);
        }
        for (int i = 0; i < datalist.size(); i++) {
            Entry entry=new Entry(datalist.get(i).getShopMoney(),i);
            twolinedatalist.add(entry);
        }
        LineDataSet lineDataSet=new LineDataSet(onelinedatalist,"充值收益");
        lineDataSet.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet.setLineWidth(1f);
        lineDataSet.setCircleSize(1.1f);
        lineDataSet.setColor(0xffffc209);
        lineDataSet.setCircleColor(0xffffc209);
        lineDataSet.setDrawValues(false);//不显示坐标点的数值
        LineDataSet lineDataSet2=new LineDataSet(twolinedatalist,"购物收益");
        lineDataSet2.setAxisDependency(YAxis.AxisDependency.LEFT);
        lineDataSet2.setLineWidth(1f);
        lineDataSet2.setCircleSize(1.1f);
        lineDataSet2.setColor(0xff0c8deb);
        lineDataSet2.setCircleColor(0xff0c8deb);
        lineDataSet2.setDrawValues(false);//不显示坐标点的数值
        // The recharge set is added first and the shopping set second, both on the left axis, so
        // one y scale covers both lines.
        ArrayList<LineDataSet> sets = new ArrayList<>();
        sets.add(lineDataSet);
        sets.add(lineDataSet2);

        // One label per item from getTransTimeStr, so label i sits under both points at index i.
        ArrayList<String> xVals = new ArrayList<>();
        for (int i = 0; i<datalist.size(); i++) {
            xVals.add(datalist.get(i).getTransTimeStr());
        }
        LineData lineData=new LineData(xVals,sets);
        lineChart.setData(lineData);
        lineChart.invalidate();
    }
    /**
     * Opens the order list screen with no extras.
     */
    @OnClick(R.id.to_orderdetail)
    public void toorderdetail(){
        Intent intent=new Intent(getActivity(),MyOrderActivity.class);
        startActivity(intent);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // First creation path. Views are bound before initView, initData and initLineChart use
        // them.
        if (rootView == null) {
            rootView  = inflater.inflate(R.layout.fragment_my_count1, container, false);
            mContext=getActivity();
            ButterKnife.bind(this, rootView);
            initView();
            initData();
            initLineChart();
        } else {
            // A cached view must leave its old parent before it is returned, because a View can
            // have only one parent.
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
     * Four tabs whose positions select() maps to a period. Tab 0 is marked current, matching the
     * starting days value of 7.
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
                // days is set before the refetch because initData reads it. Positions beyond 3
                // change nothing.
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
     * Chart styling: empty description, no grid lines, right axis hidden, x labels at the bottom,
     * plus the touch and selection listeners.
     */
    private void initLineChart() {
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
                    // The first selection inflates the popup. Both of its lines stay visible here,
                    // one for each series.
                    if (pop==null){
                            View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_my_info, null);
                            //初始化PopupWindow
                            pop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            pop.setOutsideTouchable(true);
                            pop.setFocusable(true);
                            onemebnum= (TextView) contentView.findViewById(R.id.one_meb_num);
                            twomebnum= (TextView) contentView.findViewById(R.id.two_meb_num);
                            onemebnum.setText("充值收益"+datalist.get(entry.getXIndex()).getRechargeMoney());
                            twomebnum.setText("购物收益"+datalist.get(entry.getXIndex()).getShopMoney());

                        }
                        // Tapping while the popup shows only dismisses it. Otherwise both texts
                        // are set from datalist at the tapped x index, whichever line was hit, and
                        // the popup opens offset from the press by dip2px of 40 to the left and 89
                        // downward.
                        if (pop.isShowing()){
                            pop.dismiss();
                        }else {
                            onemebnum.setText("充值收益"+datalist.get(entry.getXIndex()).getRechargeMoney());
                            twomebnum.setText("购物收益"+datalist.get(entry.getXIndex()).getShopMoney());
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
        // clears the counts, hides the chart and says the load failed.
        UrlHandle.getShopOrder(days, new StringMsgParser() {
            @Override
            public void onSuccess(String response) throws JSONException {
                Log.d("sss", "onSuccess: "+response);
                MyOrderBean bean = DataFactory.getInstanceByJson(MyOrderBean.class, response);
                // onetext shows the refund order count, twotext the total income and totalmeb the
                // completed order count.
                onetext.setText(bean.getData().getRefundOrder()+"");
                twotext.setText(bean.getData().getTotalIncome()+"");
                totalmeb.setText(bean.getData().getCompleteOrder()+"");
                // Replacing datalist here keeps the popup on the current period's points.
                datalist=(ArrayList<MyOrderBean.DataBean.EchartsBean>) bean.getData().getEcharts();
                // An empty list swaps the chart for the no-data view without clearing the old
                // chart data.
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
                // On failure, all three counts and the chart are cleared or hidden, but datalist
                // keeps the previous points.
                onetext.setText("");
                twotext.setText("");
                totalmeb.setText("");
                lineChart.setVisibility(View.GONE);
                Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only ACTION_DOWN positions are stored. Returning false leaves the gesture to the chart, so
     * selection still fires.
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
