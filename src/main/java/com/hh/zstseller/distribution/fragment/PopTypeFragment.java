/*
 * Shows a popup type filter of up to five rows and reports the choice over EventBus. Clicking a
 * row sets type to 0, 1, 2, 3 or 9, restyles every row through settype and posts
 * PopChooseTypeEvent with that value. Setters or the static isbuycard flag can change the labels
 * of the second and third rows and hide the last two rows. initView applies the stored settings
 * each time the view is created.
 */
package com.hh.zstseller.distribution.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;

import org.greenrobot.eventbus.EventBus;

public class PopTypeFragment extends Fragment {
	private View rootView;
	private Unbinder unbinder;
	@BindView(R.id.fragment_pop_type_all) TextView alltext;
	@BindView(R.id.fragment_pop_type_all_selected) ImageView allselect;
	@BindView(R.id.fragment_pop_type_taobao) TextView taobaotext;
	@BindView(R.id.fragment_pop_type_taobao_selected) ImageView taobaoselect;
	@BindView(R.id.fragment_pop_type_jingdong) TextView jingdongtext;
	@BindView(R.id.fragment_pop_type_jingdong_selected) ImageView jingdongselect;
	@BindView(R.id.fragment_pop_type_vip_layout) RelativeLayout viplayout;
	@BindView(R.id.fragment_pop_type_vip) TextView viptext;
	@BindView(R.id.fragment_pop_type_vip_selected) ImageView vipselect;
	@BindView(R.id.fragment_pop_type_pinduoduo_layout)	RelativeLayout pinduoduolayout;
	@BindView(R.id.fragment_pop_type_pinduoduo_vip)TextView pinduoduotext;
	@BindView(R.id.fragment_pop_type_vip_pinduoduo_selected)ImageView pinduoduoselect;
	/**
	 * Values in use are 0, 1, 2, 3 and 9, each tied to one row in clicklayout and settype.
	 */
	private  int type = 0;
	/**
	 * Stored so initView can reapply custom labels when the view is rebuilt; both stay empty until
	 * the setters run.
	 */
	private String tab1text = "";
	private String tab2text = "";
	private boolean isviplayout = true;
	/**
	 * Static, so every instance shares it. initView reads it once and resets it, so setting it
	 * affects only the next view created.
	 */
	static public boolean isbuycard = false;

	/**
	 * Writes straight into the bound view, so onCreateView must have run first. initView reapplies
	 * the stored text on later views only when tab2text is also non-empty.
	 */
	public void setTab1text(String tab1textx){
		tab1text = tab1textx;
		taobaotext.setText(tab1text);
	}
	public void setTab2text(String tab2textx){
		tab2text = tab2textx;
		jingdongtext.setText(tab2text);
	}
	/**
	 * Only hides the last two rows; passing true records the flag but does not make hidden rows
	 * visible again.
	 */
	public void setIsviplayout(boolean isviplayx){
		isviplayout = isviplayx;
		if (!isviplayx){
			viplayout.setVisibility(View.GONE);
			pinduoduolayout.setVisibility(View.GONE);
		}
	}

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_pop_type, null,false);
		unbinder = ButterKnife.bind(this,rootView);
		initView();

		return rootView;
	}

	/**
	 * Order matters: the card labels are set first and the stored tab texts afterwards, so when
	 * both tab texts are non-empty they override the fixed labels.
	 */
	private void initView(){
		if (isbuycard){
			viplayout.setVisibility(View.GONE);
			taobaotext.setText("通用卡");
			jingdongtext.setText("定制卡");
			pinduoduolayout.setVisibility(View.GONE);
			// Cleared here so the labels apply to one view only; later views fall back to the
			// layout defaults unless the flag is set again.
			isbuycard = false;
		}
		if (!isviplayout){
			viplayout.setVisibility(View.GONE);
			pinduoduolayout.setVisibility(View.GONE);
		}

		// Both texts must be non-empty; with only one set, neither is applied here.
		if (!tab1text.isEmpty()&&!tab2text.isEmpty()){
			taobaotext.setText(tab1text);
			jingdongtext.setText(tab2text);
		}

	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}
	@OnClick({R.id.fragment_pop_type_all_layout,R.id.fragment_pop_type_taobao_layout,R.id.fragment_pop_type_jingdong_layout,R.id.fragment_pop_type_vip_layout,R.id.fragment_pop_type_pinduoduo_layout})
	public void clicklayout(View view){
		switch (view.getId()) {
			case R.id.fragment_pop_type_all_layout:
				type = 0;
				settype();
				EventBus.getDefault().post(new Event.PopChooseTypeEvent(type));
				break;
			case R.id.fragment_pop_type_taobao_layout:
				type = 1;
				settype();
				EventBus.getDefault().post(new Event.PopChooseTypeEvent(type));
				break;
			case R.id.fragment_pop_type_jingdong_layout:
				type = 2;
				settype();
				EventBus.getDefault().post(new Event.PopChooseTypeEvent(type));
				break;
			case R.id.fragment_pop_type_vip_layout:
				type = 3;
				settype();
				EventBus.getDefault().post(new Event.PopChooseTypeEvent(type));
				break;
			case R.id.fragment_pop_type_pinduoduo_layout:
				// The last row uses 9, not 4, and subscribers receive this value as it is.
				type = 9;
				settype();
				EventBus.getDefault().post(new Event.PopChooseTypeEvent(type));
				break;
		}
	}

	/**
	 * Each case highlights one of the five rows with #060606 and its check image, and greys the
	 * other four with #C8C8C8. A type outside 0, 1, 2, 3 and 9 leaves every row unchanged.
	 */
	private void settype(){
		switch (type) {
			case 0:
				alltext.setTextColor(Color.parseColor("#060606"));
				allselect.setVisibility(View.VISIBLE);
				taobaotext.setTextColor(Color.parseColor("#C8C8C8"));
				taobaoselect.setVisibility(View.GONE);
				jingdongtext.setTextColor(Color.parseColor("#C8C8C8"));
				jingdongselect.setVisibility(View.GONE);
				viptext.setTextColor(Color.parseColor("#C8C8C8"));
				vipselect.setVisibility(View.GONE);
				pinduoduotext.setTextColor(Color.parseColor("#C8C8C8"));
				pinduoduoselect.setVisibility(View.GONE);
				break;
			case  1:
				alltext.setTextColor(Color.parseColor("#C8C8C8"));
				allselect.setVisibility(View.GONE);
				taobaotext.setTextColor(Color.parseColor("#060606"));
				taobaoselect.setVisibility(View.VISIBLE);
				jingdongtext.setTextColor(Color.parseColor("#C8C8C8"));
				jingdongselect.setVisibility(View.GONE);
				viptext.setTextColor(Color.parseColor("#C8C8C8"));
				vipselect.setVisibility(View.GONE);
				pinduoduotext.setTextColor(Color.parseColor("#C8C8C8"));
				pinduoduoselect.setVisibility(View.GONE);
				break;
			case  2:
				alltext.setTextColor(Color.parseColor("#C8C8C8"));
				allselect.setVisibility(View.GONE);
				taobaotext.setTextColor(Color.parseColor("#C8C8C8"));
				taobaoselect.setVisibility(View.GONE);
				jingdongtext.setTextColor(Color.parseColor("#060606"));
				jingdongselect.setVisibility(View.VISIBLE);
				viptext.setTextColor(Color.parseColor("#C8C8C8"));
				vipselect.setVisibility(View.GONE);
				pinduoduotext.setTextColor(Color.parseColor("#C8C8C8"));
				pinduoduoselect.setVisibility(View.GONE);
				break;
			case 3:
				alltext.setTextColor(Color.parseColor("#C8C8C8"));
				allselect.setVisibility(View.GONE);
				taobaotext.setTextColor(Color.parseColor("#C8C8C8"));
				taobaoselect.setVisibility(View.GONE);
				jingdongtext.setTextColor(Color.parseColor("#C8C8C8"));
				jingdongselect.setVisibility(View.GONE);
				viptext.setTextColor(Color.parseColor("#060606"));
				vipselect.setVisibility(View.VISIBLE);
				pinduoduotext.setTextColor(Color.parseColor("#C8C8C8"));
				pinduoduoselect.setVisibility(View.GONE);
				break;
			case 9:
				alltext.setTextColor(Color.parseColor("#C8C8C8"));
				allselect.setVisibility(View.GONE);
				taobaotext.setTextColor(Color.parseColor("#C8C8C8"));
				taobaoselect.setVisibility(View.GONE);
				jingdongtext.setTextColor(Color.parseColor("#C8C8C8"));
				jingdongselect.setVisibility(View.GONE);
				viptext.setTextColor(Color.parseColor("#C8C8C8"));
				vipselect.setVisibility(View.GONE);
				pinduoduotext.setTextColor(Color.parseColor("#060606"));
				pinduoduoselect.setVisibility(View.VISIBLE);
				break;
		}
	}
}
