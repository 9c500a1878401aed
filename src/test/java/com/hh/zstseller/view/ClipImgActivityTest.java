/*
 * Opens ClipImgActivity through Host with a generated 800 by 600 red picture and a proportion of
 * 0.5, taps the title bar's buttons and reads the outcome from Robolectric's activity shadow.
 * Confirming should write the crop into the app's cache directory and return its file Uri with
 * RESULT_OK. Going back, or a picture that cannot be decoded, ends in RESULT_CANCELED.
 */
package com.hh.zstseller.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The crop screen shows the picked picture and hands back the cropped one in the caller's proportion. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the picture is decoded and saved as the phone would
public class ClipImgActivityTest {
    private final Host host;

    /**
     * JUnit creates a new instance for each test, so each test gets its own Host, which close()
     * releases.
     */
    public ClipImgActivityTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    /** Opened as the bargain and store screens open it: the picked picture as data, the frame's proportion as xyscale. */
    private Activity open(Uri picture) throws Exception {
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), ClipImgActivity.class)
                .setData(picture).putExtra("xyscale", 0.5f));
    }

    @Test
    public void thePickedPictureIsCroppedAndHandedBack() throws Exception {
        Activity clip = open(Host.picture("picked.png", 800, 600, Color.RED));
        // A positive height shows the crop view was laid out before the confirm tap.
        assertTrue(clip.findViewById(R.id.cropView).getHeight() > 0);
        clip.findViewById(R.id.ivRight_text).performClick();
        assertTrue(clip.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(clip).getResultCode());
        Uri cropped = shadowOf(clip).getResultIntent().getData();
        assertEquals(RuntimeEnvironment.getApplication().getCacheDir().getPath(), new File(cropped.getPath()).getParent());
        Bitmap saved = BitmapFactory.decodeFile(cropped.getPath());
        assertNotNull(saved);
        // Height over width must be near 0.5, for example 600 wide and 300 tall; the 0.02 leaves
        // room for whole-pixel rounding.
        assertEquals(0.5, saved.getHeight() / (double) saved.getWidth(), 0.02);
        int middle = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2); // saved as a JPEG of quality 90
        // Only near-pure red is required, because compression shifts colours; the hex value is the
        // failure message.
        assertTrue(Integer.toHexString(middle), Color.red(middle) > 240 && Color.green(middle) < 16 && Color.blue(middle) < 16);
    }

    @Test
    public void backCancelsAndAPictureThatCannotBeReadSavesNothing() throws Exception {
        Activity clip = open(Host.picture("picked.png", 800, 600, Color.RED));
        clip.findViewById(R.id.ivLeft).performClick();
        assertTrue(clip.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(clip).getResultCode());

        // No code here creates this file, so decoding the picture fails and saving has nothing to
        // write.
        clip = open(Uri.fromFile(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png")));
        host.tap(clip, R.id.ivRight_text);
        assertEquals("保存图片失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(clip.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(clip).getResultCode());
    }
}
