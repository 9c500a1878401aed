/*
 * Drives ShowBigImageActivity, a ViewPager over the image messages of one conversation that opens
 * on the image whose local path matches localUrl. Real PNG files are written to the app's files
 * folder and saved as image messages with text messages between them. The page count therefore
 * shows that only images become pages. Saving a page writes its picture into a zst folder on
 * external storage and toasts the outcome, and a tap on a page closes the pager.
 */
package com.im.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The big-image pager over a chat's pictures: it opens on the tapped one, pages through all, and saves one.
 * Saving puts the picture into the media store, which decodes it with ImageDecoder: only the native graphics mode has it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShowBigImageActivityTest {
    private final Host host;

    public ShowBigImageActivityTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
        EMClient.getInstance().chatManager().getAllConversations().clear();
    }

    @Test
    public void pagesThroughTheChatsImagesAndSavesOne() throws Exception {
        // Three images, each followed by a text message: six messages, but the pager should hold
        // three pages.
        String[] paths = new String[3];
        for (int i = 0; i < 3; i++) {
            // The red part differs per index (0, 40, 80), so each file holds a different picture.
            paths[i] = picture("shop" + i + ".png", Color.rgb(40 * i, 120, 200));
            EMClient.getInstance().chatManager().saveMessage(EMMessage.createImageSendMessage(paths[i], false, "im_13900000001"));
            EMClient.getInstance().chatManager().saveMessage(EMMessage.createTxtSendMessage("第" + i + "张", "im_13900000001"));
        }
        // currentname names the conversation and localUrl is the second path, so the pager opens
        // on page 1.
        Activity pager = host.launch(new Intent(RuntimeEnvironment.getApplication(), ShowBigImageActivity.class)
                .putExtra("currentname", "im_13900000001").putExtra("localUrl", paths[1]));
        ViewPager viewPager = pager.findViewById(R.id.viewpager);
        assertEquals(3, viewPager.getAdapter().getCount());
        assertEquals(1, viewPager.getCurrentItem());
        viewPager.setCurrentItem(2);
        assertEquals(2, viewPager.getCurrentItem());

        // Pages carry their position as a view tag, so tag 2 finds the third page.
        View page = viewPager.findViewWithTag(2);
        assertEquals(View.GONE, page.findViewById(R.id.showimage_btn).getVisibility()); // the picture is on the phone
        // Exactly one file is expected in zst after saving, named .jpg although the source was a
        // PNG.
        File saved = new File(Environment.getExternalStorageDirectory(), "zst");
        page.findViewById(R.id.save).performClick();
        // Saving runs off the click, so the looper is idled before the toast and folder are
        // checked.
        host.idle(1000);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, saved.listFiles().length);
        assertTrue(saved.listFiles()[0].getName().endsWith(".jpg"));

        page.performClick();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void savingAPictureThatIsNotOnThePhoneIsToldAsFailed() throws Exception {
        // Points at a file that is never written, so saving it has nothing to copy.
        String path = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.png").getAbsolutePath();
        EMClient.getInstance().chatManager().saveMessage(EMMessage.createImageSendMessage(path, false, "im_13900000001"));
        Activity pager = host.launch(new Intent(RuntimeEnvironment.getApplication(), ShowBigImageActivity.class)
                .putExtra("currentname", "im_13900000001").putExtra("localUrl", path));
        View page = ((ViewPager) pager.findViewById(R.id.viewpager)).findViewWithTag(0);
        page.findViewById(R.id.save).performClick();
        // Waits for any toast to appear, since the failure is reported only after the save attempt
        // runs.
        host.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Writes a 64 by 48 bitmap filled with one colour as a PNG (lossless, so quality 100 changes
     * nothing); the stream is closed before the path is returned.
     */
    private static String picture(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
