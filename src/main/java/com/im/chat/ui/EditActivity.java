/*
 * Edits a piece of text and hands it back. The caller passes "title" and "data" extras. Tapping
 * save returns the edited text as "data" with RESULT_OK, while the back button leaves through
 * onBackPressed with no result set.
 */
package com.im.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.zstseller.R;
import com.hh.zstseller.view.ContainsEmojiEditText;

public class EditActivity extends com.hh.zstseller.ui.base.BaseActivity{

	private ContainsEmojiEditText editText;
	ImageView backButton;
	private TextView rightButton;
	private String title;
	private String initialData;
	@Override
	protected void initViews() {
		super.initViews();
		editText = (ContainsEmojiEditText) findViewById(R.id.edittext);
		titleView = (TextView) findViewById(R.id.tv_Title);
		rightButton = (TextView) findViewById(R.id.ivRightBtn);
		backButton = (ImageView) findViewById(R.id.iv_back);
	}
	
	@Override
	protected void initData() {
		super.initData();
		// Without a "title" extra, the group-name title is shown.
		titleView.setText(title != null ? title : "修改群组名称");
		editText.setText(initialData);
		rightButton.setText("保存");
		rightButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch(v.getId()){
		case R.id.iv_back:
			onBackPressed();
			break;
		case R.id.ivRightBtn:
			save();
			break;
		default:
			break;
		}
	}
    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.em_activity_edit);
        
        // The extras are read before initViews and initData because initData puts title and
        // initialData on screen.
        title = getIntent().getStringExtra("title");
        initialData = getIntent().getStringExtra("data");
        
        initViews();
        initData();
    }

    public void save(){
    	// The text is returned as typed, not trimmed, and may be an empty string.
    	setResult(RESULT_OK, new Intent().putExtra("data", editText.getText().toString()));
    	finish();
    }
}
