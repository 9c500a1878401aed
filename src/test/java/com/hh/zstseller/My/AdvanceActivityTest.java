/*
 * Opens advanced settings with default preferences and checks that the volume starts at 50 and
 * push is off. It then moves the volume slider to 80 and toggles push on, which writes 1 under the
 * push key. The host is closed and the same intent relaunched to prove that both values are read
 * back from the preferences. Finally push is toggled off and the stored value is checked to return
 * to 0.
 */
package com.hh.zstseller.My;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.hh.zstseller.AdvanceActivity;
import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Advanced settings: the announcement volume and push on/off, kept in the preferences. */
@RunWith(RobolectricTestRunner.class)
public class AdvanceActivityTest {
    private final Host host;

    public AdvanceActivityTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    /**
     * Tells the push switch's state by the mipmap resource its drawable was created from, since
     * the button shows on and off only through its image.
     */
    private static int icon(Activity screen) {
        return shadowOf(((ImageButton) screen.findViewById(R.id.switch_sound)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void volumeAndPushAreKeptForTheNextVisit() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvanceActivity.class);
        Activity screen = host.launch(intent);
        assertEquals("高级设置", Host.text(screen, R.id.tvTitle));
        assertEquals("50", Host.text(screen, R.id.activity_advance_set_volume_text));
        assertEquals(R.mipmap.btn_slider_off, icon(screen));

        ((SeekBar) screen.findViewById(R.id.activity_advance_set_volume_set)).setProgress(80);
        // Setting the progress from code still fires the slider's change listener, which rewrites
        // the label, so 80 shows without any touch.
        assertEquals("80", Host.text(screen, R.id.activity_advance_set_volume_text));
        screen.findViewById(R.id.switch_sound).performClick();
        assertEquals(R.mipmap.btn_slider_on, icon(screen));
        // The toggle writes at once, so the preference is already 1 while the first screen is
        // still open.
        assertEquals(1, CsipSharedPreferences.getInt("PUSH_STATE", 0));
        // Closing ends the first screen, so the second launch has to rebuild both values from the
        // preferences rather than from the old activity.
        host.close();

        screen = host.launch(intent);
        assertEquals(80, ((SeekBar) screen.findViewById(R.id.activity_advance_set_volume_set)).getProgress());
        assertEquals(R.mipmap.btn_slider_on, icon(screen));
        host.idle(0); // ButterKnife takes the next click after the looper turns
        screen.findViewById(R.id.switch_sound).performClick();
        assertEquals(R.mipmap.btn_slider_off, icon(screen));
        // The read uses a default of 0, so this proves the off state but would pass just the same
        // if the key were removed.
        assertEquals(0, CsipSharedPreferences.getInt("PUSH_STATE", 0));
    }
}
