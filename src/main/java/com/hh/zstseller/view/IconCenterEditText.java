/*
 * Search box built on ClearEditText that centres its hint and side icons while empty and
 * unfocused, hides the soft keyboard and calls an OnSearchClickListener when Enter is released,
 * and filters a contact list on each text change. startSearch cancels any unfinished SearchTask
 * and runs a new one over a snapshot of mContactList; onPostExecute then refills mFilterList and
 * hands it to OnSearchListener on the main thread.
 */
package com.hh.zstseller.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.hh.zstseller.Member.model.ContactItemInterface;
import com.hh.zstseller.db.MemberBean;

import java.util.ArrayList;
import java.util.List;

public class IconCenterEditText extends ClearEditText implements View.OnFocusChangeListener,View.OnKeyListener{
	private static final String TAG = "IconCenterEditText";
	/**
	 * When true onDraw draws normally; when false it shifts the canvas so icons and hint appear
	 * centred, which is the starting state.
	 */
	private boolean isLeft = false;
	/**
	 * Holds whether the last key event was Enter; while true, focus changes stop moving the icons.
	 */
	private boolean pressSearch = false;
	boolean isSearchMode;
	OnSearchListener onSearchListener;
	SearchTask mSearchTask;
	private String searchKey;
    protected List<ContactItemInterface> mContactList = new ArrayList<>();
	protected List<ContactItemInterface> mFilterList = new ArrayList<>();
    public IconCenterEditText(Context context) {
        this(context, null);
        init();
    }

    public IconCenterEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
        init();

    }



    public IconCenterEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();

    }

    private void init() {
    	setOnFocusChangeListener(this);
		setOnKeyListener(this);
        addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                startSearch();
            }
        });
    }
    
    @Override
	protected void onDraw(Canvas canvas) {
		if(isLeft)
		{
			super.onDraw(canvas);
		}
		else
		{
            Drawable drawableLeft = getCompoundDrawables()[0];
            Drawable drawableRight = getCompoundDrawables()[2];
            translate(drawableLeft, canvas);
            // Both calls translate the same canvas, so when both icons are present their shifts
            // add up.
            translate(drawableRight, canvas);
            super.onDraw(canvas);
		}
			

	}
    
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		Log.d(TAG, "onFocusChange execute");
		// Only an empty field switches layout: gaining focus draws left-aligned and losing it
		// recentres; once Enter has been pressed the layout stays as it is.
		if(!pressSearch &&(TextUtils.isEmpty(getText().toString()) == true))
			this.isLeft = hasFocus;
	}
	
	public void setOnSearchClickListener(OnSearchClickListener l){
		listener = l;
	}
	
	private OnSearchClickListener listener;
	public interface OnSearchClickListener{
		public void onSearchClick(View view);
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		
		// The assignment records Enter for any action, but the keyboard is hidden and the listener
		// called only on key up.
		if((pressSearch = KeyEvent.KEYCODE_ENTER == keyCode) && event.getAction() == KeyEvent.ACTION_UP && listener != null){
			InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			}
			listener.onSearchClick(v);
		}
		return false;
	}
	
    /**
     * 移动图标和提示文字展示到中心位置(EditText居左展示)
     *
     * @param drawable   图标
     * @param canvas     画布
     */
    public void translate(Drawable drawable, Canvas canvas) {
        if (drawable == null) {
            return;
        }
        // 获取提示文字的宽度
        float textWidth = getPaint().measureText(getHint().toString());
        // A hint must be set, since getHint().toString() is measured just above.
        int drawablePadding = getCompoundDrawablePadding();

        // Icon, its padding and hint laid side by side: hint 200 px, icon 40, padding 10 gives
        // 250; in a 600 px view with 20 px side paddings the left icon shifts by (600-250-20-20)/2
        // = 155.
        float bodyWidth = textWidth + drawable.getIntrinsicWidth() + drawablePadding;

        if (drawable == getCompoundDrawables()[0]) {
            canvas.translate((getWidth() - bodyWidth - getPaddingLeft() - getPaddingRight()) / 2, 0);
        } else {
            //设置paddingRight居中
            setPadding(getPaddingLeft(), getPaddingTop(), (int) (getWidth() - bodyWidth - getPaddingLeft()), getPaddingBottom());
            // For the right icon in the same example the right padding is first set to 600-250-20
            // = 330, then the canvas moves by half of that, 165.
            canvas.translate((getWidth() - bodyWidth - getPaddingLeft()) / 2, 0);
        }
    }

	private void startSearch(){
		// Key is trimmed and upper-cased, e.g. " ab " becomes "AB", to compare with upper-cased
		// pinyin and nick.
		searchKey = getText().toString().trim().toUpperCase();
		if(mSearchTask!=null && mSearchTask.getStatus() != AsyncTask.Status.FINISHED){
			try{
				// A cancelled task does not run onPostExecute, so its stale result never replaces
				// mFilterList.
				mSearchTask.cancel(true);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		// The task copies the list now, so later changes to mContactList do not affect a search
		// already running.
		mSearchTask = new SearchTask(mContactList);
		mSearchTask.execute(searchKey);
	}

	public class SearchTask extends AsyncTask<String,Void,String>{

		List<ContactItemInterface> mList = new ArrayList<>();
		List<ContactItemInterface> mResult = new ArrayList<>();
		public SearchTask(List<ContactItemInterface> list){
			mList.clear();
			mList.addAll(list);
		}
		@Override
		protected synchronized String doInBackground(String... params) {
			// Each task collects its matches in its own mResult. mFilterList, which getmFilterList
			// returns, is refilled from it on the main thread, so an empty key leaves it empty.
			mResult.clear();
			String key = params[0];
			isSearchMode = key.length()>0;
			if(isSearchMode){
				for (ContactItemInterface item : mList) {
					// Every item is cast to MemberBean, so mContactList may hold only MemberBean
					// instances.
					MemberBean entity = (MemberBean) item;
					boolean isMatchSearchKey = false;
					if(entity.getPinyin()!=null && entity.getPinyin().toUpperCase().indexOf(key)>-1){
						isMatchSearchKey = true;
					}
					if (entity.getNick() != null && entity.getNick().toUpperCase().indexOf(key) > -1) {
						isMatchSearchKey = true;
					}
					// An item matches if the key occurs in its pinyin, nick or phone; phone is not
					// upper-cased, which does not matter for digits. Example: key "ZH" matches
					// pinyin "zhangsan".
					if (entity.getPhone() != null && entity.getPhone().indexOf(key) > -1) {
						isMatchSearchKey = true;
					}
					if(isMatchSearchKey){
						mResult.add(item);
					}
				}
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			synchronized (getContext()) {
				mFilterList.clear();
				mFilterList.addAll(mResult);
				if (onSearchListener != null)
					onSearchListener.onSearch(mFilterList);
			}
		}
	}
	public boolean isSearchMode(){
		return isSearchMode;
	}

	/**
	 * Returns the same list instance each time, refilled by every finished search.
	 */
	public List<ContactItemInterface> getmFilterList() {
		return mFilterList;
	}

	public void setOnSearchListener(OnSearchListener onSearchListener) {
		this.onSearchListener = onSearchListener;
	}

	public interface OnSearchListener{
		public void onSearch(List<ContactItemInterface> list);
	}

	public void setmContactList(List<ContactItemInterface> mContactList) {
		this.mContactList = mContactList;
	}
}
