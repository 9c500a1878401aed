/*
 * Lets the user pick a start date and an end date in a popup and reports the pair over EventBus.
 * Both text fields start at today's date as yyyy-MM-dd. Tapping a field highlights it through
 * setSelectView and opens a DatePickerDialog. The dialog callback formats the chosen date and
 * sends it, with the tapped view's id, as a Message to mHandler, which writes the text into the
 * matching field. The reset button puts today back in both fields, and the OK button posts
 * PopChooseTimeEvent with the two texts.
 */
package com.hh.zstseller.distribution.fragment;

import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.DateUtil;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;

public class PopTimeFragment extends Fragment {
	private View rootView;
	private Unbinder unbinder;
	@BindView(R.id.fragment_pop_time_starttime) TextView starttime;
	@BindView(R.id.fragment_pop_time_endtime) TextView endtime;
	private DatePickerDialog startdatapick;
	private DatePickerDialog enddatapick;

	/**
	 * Message.what code, used both when the date callback sends and when mHandler matches.
	 */
	public final int DAILOG_DATE_RESULT = 2; //选择日期的消息
	/**
	 * Routes the date text by the view id carried in the message bundle. An id of 0 (the default
	 * when the key is missing), or any other id, matches neither field and is ignored.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case DAILOG_DATE_RESULT: {
					String strtime = msg.getData().getString("date", "");
					int viewid = msg.getData().getInt("viewid", 0);
					switch (viewid){
						case R.id.fragment_pop_time_starttime:
							starttime.setText(strtime);
							break;
						case R.id.fragment_pop_time_endtime:
							endtime.setText(strtime);
							break;
					}
				}
				break;
			}
		}
	};
	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_pop_time, null,false);
		unbinder = ButterKnife.bind(this,rootView);

		// Formatted the same way as the reset branch, so both paths give identical strings.
		String time = DateUtil.getTimeString1(System.currentTimeMillis(),"yyyy-MM-dd");
		starttime.setText(time);
		endtime.setText(time);

		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}
	@OnClick({R.id.fragment_pop_time_starttime,R.id.fragment_pop_time_endtime,R.id.fragment_pop_time_resettime,R.id.fragment_pop_time_ok})
	public void clickView(View view){
		switch (view.getId()) {
			case R.id.fragment_pop_time_resettime:
				String time = DateUtil.getTimeString1(System.currentTimeMillis(),"yyyy-MM-dd");
				starttime.setText(time);
				endtime.setText(time);
				break;
			case R.id.fragment_pop_time_ok:
				// The event carries the displayed texts as they are, in start, end order.
				EventBus.getDefault().post(new Event.PopChooseTimeEvent(starttime.getText().toString(),endtime.getText().toString()));
				break;
			case R.id.fragment_pop_time_starttime:
				setSelectView(view);
				// setSelectView runs before the dialog opens, so the highlighted field is the one
				// the result will be written to.
				showDatePicker(view,startdatapick);
				break;
			case R.id.fragment_pop_time_endtime:
				setSelectView(view);
				showDatePicker(view,enddatapick);
				break;
		}
	}

	/**
	 * When dp is null a new dialog is built here, opening on today's date. maview is captured so
	 * the callback can report which field was tapped.
	 */
	private void showDatePicker(final View maview, DatePickerDialog dp){
		if(dp==null){
			Calendar c = Calendar.getInstance();
			dp = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {

					StringBuilder sb = new StringBuilder();
					sb.append(String.valueOf(i));
					sb.append("-");

					// DatePicker months are zero-based, so i1 is shifted. For example, i1 = 2
					// gives month 3, written as 03, while i1 = 10 gives 11 with no padding.
					int month = i1 + 1;
					if(month >=10){
						sb.append(String.valueOf(month));
					}else{
						sb.append("0"+ String.valueOf(month));
					}
					sb.append("-");
					int day = i2 + 1;
					if(day>10){
						sb.append(String.valueOf(i2));
					}else{
						sb.append("0"+ String.valueOf(i2));
					}


					// The result goes through mHandler instead of setting the text directly; the
					// view id in the bundle selects the target field.
					Message msg = new Message();
					msg.what = DAILOG_DATE_RESULT;
					Bundle bundle = new Bundle();
					bundle.putString("date",sb.toString());
					bundle.putInt("viewid",maview.getId());
					msg.setData(bundle);
					mHandler.sendMessage(msg);
				}
			}, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		}
		dp.show();
	}
	/**
	 * Swaps the highlight: the tapped field gets white text on corner_red, and the other gets
	 * #1690E8 on corner_red_nor. Ids other than the two fields change nothing.
	 */
	private void setSelectView(View view){
		switch (view.getId()){
			case R.id.fragment_pop_time_starttime:
				starttime.setTextColor(Color.WHITE);
				starttime.setBackgroundResource(R.drawable.corner_red);
				endtime.setTextColor(Color.parseColor("#1690E8"));
				endtime.setBackgroundResource(R.drawable.corner_red_nor);
				break;
			case R.id.fragment_pop_time_endtime:
				endtime.setTextColor(Color.WHITE);
				endtime.setBackgroundResource(R.drawable.corner_red);
				starttime.setTextColor(Color.parseColor("#1690E8"));
				starttime.setBackgroundResource(R.drawable.corner_red_nor);
				break;
		}
	}
}
