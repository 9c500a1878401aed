/*
 * Shows a group notice together with its author's name, avatar and time, and lets only the
 * administrator change and save it. Everyone else sees a disabled text box and no save button, so
 * they leave without setting a result.
 */
package com.im.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hh.zstseller.AppSession;
import com.hh.zstseller.R;
import com.hyphenate.easeui.utils.TimeUtil;

/**
 * The group notice ("groupDesc", set at "groupDescTime" by the administrator "admin_id", shown with
 * "admin_nick" and "admin_avatar"). Only the administrator may edit it; saving returns the text
 * under "groupdesc" with RESULT_OK.
 */
public class GroupDescEditActivity extends BaseActivity {
    private EditText descEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_activity_group_desc_edit);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tv_title)).setText("群公告");
        ((TextView) findViewById(R.id.tv_nick)).setText(intent.getStringExtra("admin_nick"));
        Glide.with(this).load(intent.getStringExtra("admin_avatar")).placeholder(R.mipmap.default_avatar)
                .into((ImageView) findViewById(R.id.iv_avatar));
        // A missing or zero time leaves the time view untouched.
        long time = intent.getLongExtra("groupDescTime", 0);
        if (time > 0) {
            ((TextView) findViewById(R.id.tv_time)).setText(TimeUtil.convertTimeToFormat(time));
        }
        descEdit = (EditText) findViewById(R.id.et_desc);
        descEdit.setText(intent.getStringExtra("groupDesc"));
        // Compares the logged-in user's id with "admin_id". When they differ, the text box is
        // disabled and no save button is shown.
        boolean isAdmin = AppSession.getInstance().getUserId().equals(intent.getStringExtra("admin_id"));
        descEdit.setEnabled(isAdmin);
        if (isAdmin) {
            TextView saveView = (TextView) findViewById(R.id.tv_right);
            saveView.setText("保存");
            saveView.setVisibility(View.VISIBLE);
            saveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns the raw text, so a box that was emptied returns an empty string.
                    setResult(RESULT_OK, new Intent().putExtra("groupdesc", descEdit.getText().toString()));
                    finish();
                }
            });
        }
    }
}
