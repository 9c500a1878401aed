/*
 * Checks that the keyboard popup builds its key layout from the app's compiled resources under
 * Robolectric, and that it can be shown over a real activity. The first test reads the popup's
 * private inflated view before it is shown. The second test shows the popup and finds the same
 * keys through its content view.
 */
package com.hh.zstseller.gather;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.hh.zstseller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The resource path: the app's layout, made into R and the resource APK by aapt, inflates under Robolectric. */
@RunWith(RobolectricTestRunner.class)
public class KeyPopWinTest {
    @Test
    public void inflatesTheKeyboardLayoutWithItsKeys() throws Exception {
        KeyPopWin popup = new KeyPopWin(RuntimeEnvironment.getApplication());
        // The inflated keyboard sits in a private field named "view", so reflection is the only
        // way to reach it before the popup is shown.
        Field field = KeyPopWin.class.getDeclaredField("view");
        field.setAccessible(true);
        View keyboard = (View) field.get(popup);
        // Finding both the first digit key and the OK key as ImageViews shows the whole layout was
        // inflated, not just its root.
        assertTrue(keyboard.findViewById(R.id.key_0) instanceof ImageView);
        assertTrue(keyboard.findViewById(R.id.key_ok) instanceof ImageView);
    }

    @Test
    public void showsTheKeyboardWhenAsked() {
        // A fully set-up activity gives showAtLocation a decor view that is attached to a window,
        // which the application context in the first test does not have.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        KeyPopWin popup = new KeyPopWin(screen);
        popup.showAtLocation(screen.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        assertTrue(popup.isShowing());
        assertTrue(popup.getContentView().findViewById(R.id.key_ok) instanceof ImageView);
    }
}
