/*
 * Asks the user to confirm leaving a group. logout returns RESULT_OK, while cancel, or a touch
 * that reaches the activity, closes it with no result set.
 */
package com.im.chat.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hh.zstseller.R;

public class ExitGroupDialog extends BaseActivity{
	
    private TextView textView;
    private Button exitBtn;


	public void cancel(View view){
		finish();
	}
	
	public void logout(View view){
		setResult(RESULT_OK);
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.em_logout_actionsheet);
		textView = (TextView) findViewById(R.id.tv_text);
		exitBtn = (Button) findViewById(R.id.btn_exit);
		textView.setText(R.string.exit_group_hint);
		// When present, a "deleteToast" extra replaces the default hint text set just above.
		String hint = getIntent().getStringExtra("deleteToast");
		if(hint != null) {
			textView.setText(hint);
		}
		exitBtn.setText(R.string.exit_group);
	}

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

}
