/*
 * Shows an advanced-settings screen with a volume slider and a push-notification toggle, both kept
 * in CsipSharedPreferences. initView restores the slider from the "VOLUME" string and the toggle
 * image from the "PUSH_STATE" int. The slider listener and clickbtn write those values back as the
 * user changes them, and clickbtn also turns the push SDK on or off. When the system
 * write-settings screen returns with permission granted, the push state is copied into the system
 * sound-effects setting.
 */
package com.hh.zstseller;

import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.view.WaittingDialog;
import com.igexin.sdk.PushManager;

public class AdvanceActivity extends BaseActivity {
    private AudioManager audioManager;
    @BindView(R.id.activity_advance_set_volume_set)
    SeekBar volumeset;
    @BindView(R.id.activity_advance_set_volume_text)
    TextView volumetext;
    @BindView(R.id.ivRight_view)
    LinearLayout ivRight;
    private LinearLayout mNoticeView;
    @BindView(R.id.switch_sound)
    ImageButton switch_sound;
    /**
     * Request code that onActivityResult matches to recognise the return from the system
     * write-settings screen.
     */
    private static final int REQUEST_CODE_WRITE_SETTINGS = 2;
    /**
     * Mirrors the stored "PUSH_STATE" value, where 1 means on and 0 means off; clickbtn treats any
     * nonzero value as on.
     */
    private int PUSH_STATE = 0;
    private int SHOW_CALL_NUMBER = 0;
    private  int CALL_WAITTING = 0;
    private  int DialConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advance_set);
        ButterKnife.bind(this);
        initView();
    }
    @Override
    protected void initView() {
        super.initView();
        // The volume is stored as a string, so it is parsed here. With nothing saved, the default
        // "50" sets progress 50 and label "50". A non-numeric stored value throws
        // NumberFormatException.
        volumeset.setProgress(Integer.parseInt(CsipSharedPreferences.getString("VOLUME", "50")));
        volumetext.setText(CsipSharedPreferences.getString("VOLUME", "50"));
        volumeset.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            //拖动中
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Saves every progress step, not only the end of a drag, so leaving the screen
                // mid-drag keeps the last value.
                CsipSharedPreferences.putString("VOLUME", "" + progress);
                volumetext.setText(progress + "");

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                //拖动开始

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                //拖动结束

            }
        });
        tvTitle.setText("高级设置");
        ivRight.setVisibility(View.GONE);



        try {
            audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();}
        PUSH_STATE = CsipSharedPreferences.getInt("PUSH_STATE", 0);
        // Only the exact value 1 shows the "on" image; any other stored value shows "off".
        if (PUSH_STATE == 1) {
            switch_sound.setImageResource(R.mipmap.btn_slider_on);
        } else {
            switch_sound.setImageResource(R.mipmap.btn_slider_off);
        }




    }
    @OnClick(R.id.switch_sound)
    public void clickbtn(){
        // Flips the state: nonzero becomes 0 and push is turned off, 0 becomes 1 and push is
        // turned on. The preference, the field, the push SDK and the image are all updated in the
        // same branch so they stay in step.
        if (PUSH_STATE != 0) {

            CsipSharedPreferences.putInt("PUSH_STATE", 0);
            PUSH_STATE = 0;
            PushManager.getInstance().turnOffPush(AdvanceActivity.this);
            switch_sound.setImageResource(R.mipmap.btn_slider_off);
        } else {
            PUSH_STATE = 1;
            CsipSharedPreferences.putInt("PUSH_STATE", 1);
            PushManager.getInstance().turnOnPush(AdvanceActivity.this);
            switch_sound.setImageResource(R.mipmap.btn_slider_on);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_WRITE_SETTINGS) {
            // The check is strictly above 23, so on API 23 itself the sound setting is not written
            // even when permission is granted.
            if (Build.VERSION.SDK_INT > 23) {
                if (Settings.System.canWrite(this)) {
                    // Writes PUSH_STATE (0 or 1) as SOUND_EFFECTS_ENABLED, so push on means system
                    // key sounds on.
                    settingKeySounds(PUSH_STATE);
                }
            }
        }
    }

    private void requestWriteSettings() {
        Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
        // The "package:" data URI opens the write-settings page for this app only; its result
        // comes back through onActivityResult with REQUEST_CODE_WRITE_SETTINGS.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, REQUEST_CODE_WRITE_SETTINGS);
    }

    private void settingKeySounds(int state_push) {
        Settings.System.putInt(getContentResolver(), Settings.System.SOUND_EFFECTS_ENABLED, state_push);
    }

    @Override
    protected void onDestroy() {
        // Closes any waiting dialog through WaittingDialog's static call before the base teardown
        // runs.
        WaittingDialog.closeDialog();
        super.onDestroy();
    }
}
