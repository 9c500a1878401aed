/*
 * Shows a three-row state filter in a popup and reports the choice over EventBus. Clicking one of
 * the three row layouts sets type to 0, 1 or 2, restyles the rows through settype, and posts a
 * PopChooseStateEvent with that value to the default bus. ButterKnife binds the views in
 * onCreateView, and onDestroyView releases them.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;

import org.greenrobot.eventbus.EventBus;

public class PopStateFragment extends Fragment {
	private View rootView;
	private Unbinder unbinder;
	@BindView(R.id.fragment_pop_type_all) TextView alltext;
	@BindView(R.id.fragment_pop_type_all_selected) ImageView allselect;
	@BindView(R.id.fragment_pop_type_taobao) TextView taobaotext;
	@BindView(R.id.fragment_pop_type_taobao_selected) ImageView taobaoselect;
	@BindView(R.id.fragment_pop_type_jingdong) TextView jingdongtext;
	@BindView(R.id.fragment_pop_type_jingdong_selected) ImageView jingdongselect;

	/**
	 * Index of the selected row: 0 for the first, 1 for the second, 2 for the third. It starts at
	 * 0, but settype is not run at creation, so the layout file sets the first look.
	 */
	private  int type = 0;

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflated without a parent, so layout params from container are not applied; the fragment
		// host attaches the returned view.
		rootView = inflater.inflate(R.layout.fragment_pop_state, null,false);
		unbinder = ButterKnife.bind(this,rootView);

		return rootView;
	}
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears the bound views and click listeners. After this, settype must not run, because
		// the view fields are null.
		unbinder.unbind();
	}
	@OnClick({R.id.fragment_pop_type_all_layout,R.id.fragment_pop_type_taobao_layout,R.id.fragment_pop_type_jingdong_layout})
	public void clicklayout(View view){
		// Each branch stores the index first because settype reads the field, then posts the same
		// value. For example, tapping the third layout gives type 2 and PopChooseStateEvent(2).
		switch (view.getId()) {
			case R.id.fragment_pop_type_all_layout:
				type = 0;
				settype();
				EventBus.getDefault().post(new Event.PopChooseStateEvent(type));
				break;
			case R.id.fragment_pop_type_taobao_layout:
				type = 1;
				settype();
				EventBus.getDefault().post(new Event.PopChooseStateEvent(type));
				break;
			case R.id.fragment_pop_type_jingdong_layout:
				type = 2;
				settype();
				EventBus.getDefault().post(new Event.PopChooseStateEvent(type));
				break;
		}
	}

	/**
	 * Marks exactly one row: its text gets #060606 and its check image shows, while the other two
	 * get #C8C8C8 and hidden images. A type outside 0–2 matches no case and leaves the views as
	 * they were.
	 */
	private void settype(){
		switch (type){
			case  0:
				alltext.setTextColor(Color.parseColor("#060606"));
				allselect.setVisibility(View.VISIBLE);
				taobaotext.setTextColor(Color.parseColor("#C8C8C8"));
				taobaoselect.setVisibility(View.GONE);
				jingdongtext.setTextColor(Color.parseColor("#C8C8C8"));
				jingdongselect.setVisibility(View.GONE);
				break;
			case  1:
				alltext.setTextColor(Color.parseColor("#C8C8C8"));
				allselect.setVisibility(View.GONE);
				taobaotext.setTextColor(Color.parseColor("#060606"));
				taobaoselect.setVisibility(View.VISIBLE);
				jingdongtext.setTextColor(Color.parseColor("#C8C8C8"));
				jingdongselect.setVisibility(View.GONE);
				break;
			case  2:
				alltext.setTextColor(Color.parseColor("#C8C8C8"));
				allselect.setVisibility(View.GONE);
				taobaotext.setTextColor(Color.parseColor("#C8C8C8"));
				taobaoselect.setVisibility(View.GONE);
				jingdongtext.setTextColor(Color.parseColor("#060606"));
				jingdongselect.setVisibility(View.VISIBLE);
				break;

		}
	}
}
