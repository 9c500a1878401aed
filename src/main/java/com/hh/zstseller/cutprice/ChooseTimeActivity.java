/*
 * Lets the user pick a start day and an end day with date dialogs, then returns both as result
 * extras. Tapping either text field opens a DatePickerDialog that is created on first use and kept
 * for reuse. Its listener formats the choice as a zero-padded year-month-day string and posts it
 * to mHandler. The handler uses the tapped view's id to choose which TextView and which parsed
 * timestamp field to update. The confirm button checks that both texts are filled and in order,
 * then sets RESULT_OK with the texts under "startvalue" and "endvalue".
 */
package com.hh.zstseller.cutprice;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DateUtil;
import com.hh.zstseller.untils.helper.ToastHelper;

import java.text.ParseException;
import java.util.Calendar;

public class ChooseTimeActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView titletext;
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    @BindView(R.id.activity_choose_start_time)
    TextView starttime;
    @BindView(R.id.activity_choose_end_time)
    TextView endtime;

    /**
     * Message code that the date listener sends and mHandler checks; the handler ignores any other
     * what value.
     */
    public final int DAILOG_DATE_RESULT = 2;
    /**
     * Processes messages on the looper of the thread that created it, so the TextView updates
     * happen there. Each bundle carries "date" and "viewid"; a view id matching neither field
     * leaves both views and timestamps unchanged.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case DAILOG_DATE_RESULT:
                    String date = msg.getData().getString("date", "");
                    switch(msg.getData().getInt("viewid", 0)) {
                        case R.id.activity_choose_start_time:
                            // If the text cannot be parsed, the exception is only printed and the
                            // previous timestamp is kept, but the text below is still shown.
                            try {
                                starttimestr = DateUtil.getTimestamp3(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            starttime.setText(date);
                            break;
                        case R.id.activity_choose_end_time:
                            try {
                                endtimestr = DateUtil.getTimestamp3(date);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            endtime.setText(date);
                            break;
                    }
                    break;
            }
        }
    };
    /**
     * Each dialog is built lazily in showDatePicker and then reused, so reopening a field shows
     * the day last picked in it.
     */
    private DatePickerDialog enddia;
    private DatePickerDialog startdia;
    /**
     * Filled from DateUtil.getTimestamp3 in mHandler; each stays 0 until a picked date parses.
     */
    private long starttimestr = 0;
    private long endtimestr = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_time);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.activity_choose_end_time, R.id.activity_choose_start_time})
    public void choosetime(View view){
        switch (view.getId()){
            case R.id.activity_choose_end_time:
                showDatePicker(endtime, enddia);
                break;
            case R.id.activity_choose_start_time:
                showDatePicker(starttime, startdia);
                break;
        }
    }

    /**
     * dateDialog is only a local copy of the field, so a newly built dialog must be written back
     * to startdia or enddia. The choice is made by comparing timeView with starttime; any other
     * view is stored as enddia.
     */
    private void showDatePicker(final View timeView, DatePickerDialog dateDialog) {
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                StringBuilder sb = new StringBuilder();
                sb.append(String.valueOf(year)).
                        append("-");
                // monthOfYear is zero-based, hence the +1, and single digits get a leading zero:
                // index 2 becomes "03" and day 7 becomes "07". This gives every string the fixed
                // year-MM-dd layout that selecttimeok relies on.
                if (monthOfYear+1 >= 10) {
                    sb.append(String.valueOf(monthOfYear+1));
                } else {
                    sb.append("0" + String.valueOf(monthOfYear+1));
                }
                sb.append("-");

                if (dayOfMonth >= 10) {
                    sb.append(String.valueOf(dayOfMonth));
                } else {
                    sb.append("0" + String.valueOf(dayOfMonth));
                }
                // Rather than setting the text here, the result is handed to mHandler, which picks
                // the target field by view id.
                Message msg = new Message();
                msg.what = DAILOG_DATE_RESULT;
                Bundle bundle = new Bundle();
                bundle.putString("date", sb.toString());
                bundle.putInt("viewid", timeView.getId());
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            }
        };
        // Only the first call builds the dialog, seeded with today's date. The listener captured
        // then stays attached, tied to that same timeView.
        if(dateDialog == null) {
            Calendar calendar = Calendar.getInstance();
            dateDialog = new DatePickerDialog(this, dateListener, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            if (timeView == starttime) {
                startdia = dateDialog;
            } else {
                enddia = dateDialog;
            }
        }
        dateDialog.show();
    }

    @Override
    protected void initView() {
        titletext.setText("选择时间");
        rightview.setVisibility(View.GONE);
    }

    @OnClick(R.id.ivLeft)
    public void close(){
        finish();
    }

    @OnClick(R.id.activity_shop_car_list_create_new)
    public void selecttimeok(){
        // The empty checks must come first, because Long.parseLong on an empty string throws
        // NumberFormatException.
        if (starttime.getText().toString().isEmpty()) {
            ToastHelper.showToast("开始时间不能为空！");
            return;
        }
        if (endtime.getText().toString().isEmpty()) {
            ToastHelper.showToast("结束时间不能为空！");
            return;
        }
        // dates are compared as yyyyMMdd numbers
        if (Long.parseLong(starttime.getText().toString().replace("-", ""))
                > Long.parseLong(endtime.getText().toString().replace("-", ""))) {
            // Equal days pass, so a one-day range is allowed. Within the same year and month, day
            // 05 yields a smaller number than day 12, so that order is accepted.
            ToastHelper.showToast("开始时间不能大于结束时间！");
            return;
        }
        // The caller receives the displayed strings, not the parsed timestamps.
        Intent intent = new Intent();
        intent.putExtra("startvalue", starttime.getText().toString());
        intent.putExtra("endvalue", endtime.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }
}
