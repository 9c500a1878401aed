/*
 * Shows a shop's direct, indirect and total member counts, plus a two-line chart of direct and
 * indirect members over a period picked from four tabs. The view is inflated once and reused
 * across onCreateView calls. On the first pass it binds views, builds the tabs, loads an info page
 * into a WebView, starts the first request and styles the chart. Each tab selection sets days and
 * calls initData(), whose callback fills the counts and, when the response holds points, replots
 * the chart through setchatData(). onTouch records where a touch began, so tapping a chart point
 * can show a popup near it with that point's counts.
 */
package com.hh.zstseller.countdata;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.hh.zstseller.Bean.MyVipMebBean;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.untils.kyloading.KyLoadingView;
import com.hh.zstseller.view.tagBar.Channel;
import com.hh.zstseller.view.tagBar.CommHorizontalNavigationBar;
import com.hh.zstseller.view.tagBar.HorizontalNavigationBar;

import java.util.ArrayList;

import org.json.JSONException;

public class MyVipCountFragment extends Fragment implements View.OnTouchListener {

    /**
     * Cached across view recreation so the layout, tabs and chart setup are built only once per
     * fragment instance.
     */
    private View rootView;
    private Context mContext;
    @BindView(R.id.linechartview)
    LineChart lineChart;
    @BindView(R.id.navigationbar)
    CommHorizontalNavigationBar navigationBar;
    @BindView(R.id.two_meb_text)
    TextView twotext;

    private TextView onemebnum;
    private TextView twomebnum;
    PopupWindow pop;

    @BindView(R.id.total_meb_text)
    TextView totalmeb;
    @BindView(R.id.one_meb_text)
    TextView onetext;
    @BindView(R.id.no_data_view)
    LinearLayout nodataview;
    /**
     * Points from the latest successful response; chart x index i always maps to datalist.get(i),
     * which the tap popup relies on to find its counts.
     */
    private ArrayList<MyVipMebBean.DataBean.EchartsBean> datalist;
    @BindView(R.id.infoweb)
    WebView infoweb;
    /**
     * Period passed to getShopMeb; 7, 30 and 90 come from the first three tabs and 0 is the "all"
     * tab.
     */
    private int days = 7;
    private ArrayList<Channel> categoryList = new ArrayList<>();
    /**
     * touchx and touchy hold the last ACTION_DOWN position in lineChart's coordinates and are used
     * to place the popup.
     */
    private float touchx;
    private float touchy;
    // 两个线条的数据集合
    ArrayList<Entry> oneLinedataList = new ArrayList<>();
    ArrayList<Entry> twoLinedataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // A later call reuses rootView, removing it from its old parent first, because a view with
        // a parent cannot be added to another container.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_my_count, container, false);
            mContext = getActivity();
            ButterKnife.bind(this,rootView);
            initView();
            initData();
            initLineChart();

        }else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Binds the annotated fields to rootView on every call, including the reuse path.
        ButterKnife.bind(this,rootView);
        return rootView;
    }

    protected void initView() {
        inittab();
        infoweb.loadUrl("http://shop.example/wap/freeCard/developVIP.html");
    }

    /**
     * Adds four tabs and selects the first, which matches days' starting value of 7. The listener
     * is registered afterwards, so the first load comes from onCreateView's initData call.
     * Positions 0 to 3 set days to 7, 30, 90 or 0 and reload; any other position does nothing.
     */
    private void inittab() {
        navigationBar.setIscount(true);
        categoryList.add(new Channel("7天","7天"));
        categoryList.add(new Channel("30天","30天"));
        categoryList.add(new Channel("90天","90天"));
        categoryList.add(new Channel("全部","全部"));
        navigationBar.setChannelSplit(true);
        navigationBar.setItems(categoryList);
        navigationBar.setCurrentChannelItem(0);
        navigationBar.addOnHorizontalNavigationSelectListener(new HorizontalNavigationBar.OnHorizontalNavigationSelectListener() {
            @Override
            public void select(int position) {
                switch (position) {
                    case 0:
                        days = 7;
                        initData();
                        break;
                    case 1:
                        days = 30;
                        initData();
                        break;
                    case 2:
                        days = 90;
                        initData();
                        break;
                    case 3:
                        days = 0;//全部
                        initData();
                        break;
                }
            }
        });
    }


    /**
     * Hides the right axis and all grid lines, puts x labels at the bottom, and plots both series
     * on the left axis. The touch listener supplies the position used by the selection callback
     * below.
     */
    private void initLineChart() {


        lineChart.setOnTouchListener(this);
        lineChart.setDescription("");// 数据描述
        lineChart.setDrawGridBackground(false);
        lineChart.getAxisLeft().setDrawGridLines(false);
        YAxis rightAxis = lineChart.getAxisRight();
        // 设置图表右边的y轴禁用
        rightAxis.setDrawGridLines(false);
        rightAxis.setEnabled(false);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int i, Highlight highlight) {
                // The popup and its two text views are built on the first tapped point and reused
                // after that.
                if (pop == null) {
                    View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_my_info, null);
                    pop = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT,
                            WindowManager.LayoutParams.WRAP_CONTENT);
                    pop.setOutsideTouchable(true);// 点击外部可关闭
                    pop.setFocusable(true);
                    onemebnum = (TextView) contentView.findViewById(R.id.one_meb_num);
                    twomebnum= (TextView) contentView.findViewById(R.id.two_meb_num);
                    onemebnum.setText("直属会员" + datalist.get(entry.getXIndex()).getDirectlyMemberCount());
                    twomebnum.setText("间接会员" + datalist.get(entry.getXIndex()).getIndirectMemberCount());
                }
                // Each tapped point toggles the popup: if it is showing it is dismissed, otherwise
                // its texts are refreshed from the tapped point's datalist entry and it is shown.
                // The popup goes at x = touchx minus dip2px(40) and y = touchy plus dip2px(89).
                if (pop.isShowing()) {
                    pop.dismiss();
                } else {
                    onemebnum.setText("直属会员" + datalist.get(entry.getXIndex()).getDirectlyMemberCount());
                    twomebnum.setText("间接会员" + datalist.get(entry.getXIndex()).getIndirectMemberCount());

                    pop.showAtLocation(lineChart, Gravity.NO_GRAVITY, (int) touchx - KyLoadingView.dip2px(getActivity(), 40),
                    KyLoadingView.dip2px(getActivity(),89) + (int)touchy);
                }
            }

            @Override
            public void onNothingSelected() {
            }
        });
    }

    /**
     * Turns each server point into one entry per line, with the count as value and the list
     * position as x index. For direct counts 2, 5 and 4 this gives entries (2, 0), (5, 1) and (4,
     * 2). initData only calls this with a non-empty list.
     */
    private void setchatData(ArrayList<MyVipMebBean.DataBean.EchartsBean> datalist) {
        oneLinedataList.clear();
        twoLinedataList.clear();
        for (int i = 0; i < datalist.size(); i++) {
            Entry entry = new Entry(datalist.get(i).getDirectlyMemberCount(), i);
            oneLinedataList.add(entry);
        }
        for (int i = 0; i < datalist.size(); i++) {
            Entry entry = new Entry(datalist.get(i).getIndirectMemberCount(), i);
            twoLinedataList.add(entry);
        }
        // 得到第一条线条的数据集合
        // 得到第二条线条的数据集合
        LineDataSet goodlinedata = new LineDataSet(oneLinedataList, "直属会员");
        goodlinedata.setAxisDependency(YAxis.AxisDependency.LEFT);
        goodlinedata.setLineWidth(1F);
        goodlinedata.setCircleColor(0xffffc209);// 点的颜色
        goodlinedata.setCircleSize(1.1f);// 点的大小
        goodlinedata.setColor(0xffffc209);// 这是线条的颜色
        goodlinedata.setDrawValues(false);
        LineDataSet timelinedata = new LineDataSet(twoLinedataList, "间接会员");
        timelinedata.setAxisDependency(YAxis.AxisDependency.LEFT);
        timelinedata.setLineWidth(1F);
        timelinedata.setCircleColor(0xff0c8deb);// 点的颜色
        timelinedata.setCircleSize(1.1f);// 点的大小
        timelinedata.setColor(0xff0c8deb);// 这是线条的颜色
        timelinedata.setDrawValues(false);
        // The direct-member set comes first and the indirect set second; their labels are the
        // legend names.
        ArrayList<LineDataSet> sets_one = new ArrayList<>();
        // 封装进集合里面
        sets_one.add(goodlinedata);
        sets_one.add(timelinedata);
        // 动态添加X轴控制
        ArrayList<String> list_xZongzhi = new ArrayList<>();
        // One x label per point, taken from createTimeStr, so the label count equals the entry
        // count of each line.
        for (int i = 0; i < datalist.size(); i++) {
            list_xZongzhi.add(datalist.get(i).getCreateTimeStr());
        }
        LineData linedata = new LineData(list_xZongzhi, sets_one);
        // 设置数据
        lineChart.setData(linedata);
        // Forces a redraw so the new data appears at once.
        lineChart.invalidate();
    }


    /**
     * Requests counts for the current days value. On failure the counts are cleared, the chart
     * is hidden and a toast says the load failed.
     */
    protected void initData() {
        UrlHandle.getShopMeb(days, new StringMsgParser() {
            @Override
            public void onSuccess(String s) throws JSONException {
                Log.d("sss", "onSuccess: " + s);
                // Parses the response JSON into MyVipMebBean and shows the three totals before
                // looking at the chart points.
                MyVipMebBean bean = DataFactory.getInstanceByJson(MyVipMebBean.class, s);
                twotext.setText(bean.getData().getIndirMembers() + "");
                totalmeb.setText(bean.getData().getTotalMembers() + "");
                onetext.setText(bean.getData().getDirMembers() + "");
                // Replacing this field also changes what later popup taps read.
                datalist = (ArrayList<MyVipMebBean.DataBean.EchartsBean>) bean.getData().getEcharts();
                // An empty list shows the no-data view and hides the chart; the chart keeps its
                // previous data while hidden.
                if (datalist.size() > 0) {
                    nodataview.setVisibility(View.GONE);
                    lineChart.setVisibility(View.VISIBLE);
                    setchatData(datalist);
                } else {
                    nodataview.setVisibility(View.VISIBLE);
                    lineChart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailed(String jsonObject) {
                onetext.setText("");
                twotext.setText("");
                totalmeb.setText("");
                lineChart.setVisibility(View.GONE);
                Toast.makeText(mContext, "加载失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Only ACTION_DOWN is recorded; the other actions change nothing.
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                break;
            case MotionEvent.ACTION_DOWN:
                touchx = event.getX();
                touchy = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            default:
                break;
        }
        // Returning false leaves the event to the chart, so it can still highlight points and call
        // onValueSelected.
        return false;
    }


}
