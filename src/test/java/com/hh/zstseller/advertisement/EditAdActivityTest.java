/*
 * Covers EditAdActivity with its image pages AdImgSetActivity and AdImgSetLargerActivity. Each
 * page started for a result is launched by next(), filled by picking through the action sheet and
 * gallery, and its result is handed back to the editor by handBack(). Submit checks the carousel,
 * the call-page image and the scroll text in that order, then uploads new images and sends the
 * edit request. An ad loaded from the server keeps its existing image URLs unless they are
 * replaced.
 */
package com.hh.zstseller.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.advertisement.activity.AdImgSetActivity;
import com.hh.zstseller.advertisement.activity.AdImgSetLargerActivity;
import com.hh.zstseller.advertisement.activity.EditAdActivity;
import com.hh.zstseller.advertisement.activity.PreViewAdActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.view.activity.ActionSheetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import server.StubServer;

/** Creating an ad from picked and cropped images, and editing one the server holds. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageView.setImageURI decodes through ImageDecoder, which only the native graphics have
public class EditAdActivityTest {
    /**
     * Each test has its own Host with the account's token stored, closed after the test.
     */
    private final Host host;

    public EditAdActivityTest() throws Exception {
        host = new Host();
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
    }

    @After
    public void close() {
        host.close();
    }

    /** The screen's next activity started for a result, launched as Android would. */
    private Activity next(Activity screen, int requestCode) throws Exception {
        // Takes the screen's next for-result start, checks its request code and launches that
        // intent as a separate activity.
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        return host.launch(started.intent);
    }

    /** Picks PICTURE on the screen's action sheet and gallery, as the user would. */
    private void pickFromGallery(Activity screen, Uri picture) {
        // The action sheet's result with selected 1001 must make the screen start an ACTION_PICK;
        // the picked picture's URI comes back as that result's data.
        host.tap(screen, R.id.activity_ad_img_set_add_img);
        ShadowActivity.IntentForResult sheet = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ActionSheetActivity.class.getName(), sheet.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(sheet.intent, Activity.RESULT_OK, new Intent().putExtra("selected", 1001));
        ShadowActivity.IntentForResult gallery = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(screen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));
    }

    /** Hands the result SCREEN set back to CALLER. */
    private static void handBack(Activity caller, Activity screen, Intent started) {
        // The screen must have finished. Its result code and intent are delivered to the caller
        // against the intent that started it.
        assertTrue(screen.isFinishing());
        shadowOf(caller).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void newAdTakesCroppedImagesAndScrollTextThenUploadsAndSubmits() throws Exception {
        // A new ad has no sn, so nothing is loaded and the first submit must stop on the empty
        // carousel.
        Activity edit = host.launch(new Intent(RuntimeEnvironment.getApplication(), EditAdActivity.class));
        host.tap(edit.findViewById(R.id.activity_edit_ad_submit));
        assertEquals("轮播图不能为空！", ShadowToast.getTextOfLatestToast());

        RecyclerView images = edit.findViewById(R.id.activity_good_imglist);
        host.tap(images.getChildAt(0).findViewById(R.id.item_upload_img));
        Activity carousel = next(edit, EditAdActivity.SETIMGSMALL);
        assertTrue(carousel instanceof AdImgSetActivity);
        host.tap(carousel.findViewById(R.id.actity_ad_img_set_save_btn));
        assertEquals("请选择图片！", ShadowToast.getTextOfLatestToast());
        pickFromGallery(carousel, Host.picture("banner.png", 650, 400, Color.BLUE));
        ((EditText) carousel.findViewById(R.id.url_content)).setText("http://shop.example/sale.html");
        host.tap(carousel.findViewById(R.id.actity_ad_img_set_save_btn));
        // carousel.getIntent() is the intent the editor started, so the result matches its
        // request.
        handBack(edit, carousel, carousel.getIntent());
        host.idle(0);
        // The list holds one entry more than there are images: one image gives 2 here, and the
        // server ad with two banners gives 3.
        assertEquals(2, images.getAdapter().getItemCount());

        host.tap(edit.findViewById(R.id.activity_edit_ad_submit));
        assertEquals("通话页广告不能为空！", ShadowToast.getTextOfLatestToast());
        host.tap(edit.findViewById(R.id.edit_larger_img));
        Activity callPage = next(edit, EditAdActivity.SETIMGLARGER);
        assertTrue(callPage instanceof AdImgSetLargerActivity);
        pickFromGallery(callPage, Host.picture("call.png", 360, 640, Color.BLUE));
        host.tap(callPage.findViewById(R.id.activity_ad_img_set_larger_commit));
        handBack(edit, callPage, callPage.getIntent());
        // After the call-page result, the image and its delete button must show.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.deleteimg2).getVisibility());
        assertNotNull(((ImageView) edit.findViewById(R.id.img2)).getDrawable());

        host.tap(edit.findViewById(R.id.preview_advertise));
        Activity preview = host.next(2);
        assertTrue(preview instanceof PreViewAdActivity);
        assertNotNull(((ImageView) preview.findViewById(R.id.iv_background)).getDrawable());

        host.tap(edit.findViewById(R.id.activity_edit_ad_submit));
        // Both images are set, so submit now stops on the empty scroll text.
        assertEquals("轮播文字不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.activity_edit_ad_adtext)).setText("新店开业全场八折");
        // Tapping this switch makes isAutoPublish "0"; left alone it is "1", as the server-ad test
        // shows.
        host.tap(edit.findViewById(R.id.activity_edit_ad_not_auto_publish));
        host.tap(edit.findViewById(R.id.activity_edit_ad_submit));
        StubServer.Request sent = host.await("voip/shopadvert/edit");
        // No sn is sent for a new ad.
        assertNull(sent.params.get("sn"));
        assertEquals("新店开业全场八折", sent.params.get("scrollText"));
        assertEquals("0", sent.params.get("isAutoPublish"));
        String banners = URLDecoder.decode(sent.params.get("banners"), "UTF-8");
        // Each banner is sent as uploaded URL, "$$", link and ";". Here there is one banner,
        // uploaded under /zstuserinfo/.
        assertTrue(banners, banners.matches("http://\\S+/zstuserinfo/\\S+\\.png\\$\\$http://shop.example/sale.html;"));
        assertTrue(sent.params.get("bgImg"), sent.params.get("bgImg").contains("/zstuserinfo/"));
        assertEquals("提交审核成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());
    }

    @Test
    public void saveReturnsTheImagesQueuedWithSaveAndNext() throws Exception {
        // Save-and-next queues the picked image, and save then returns itemlist with that one
        // image.
        Activity carousel = host.launch(new Intent(RuntimeEnvironment.getApplication(), AdImgSetActivity.class));
        pickFromGallery(carousel, Host.picture("banner.png", 650, 400, Color.BLUE));
        host.tap(carousel.findViewById(R.id.actity_ad_img_set_save_andsetnext_btn));
        host.tap(carousel.findViewById(R.id.actity_ad_img_set_save_btn));
        assertTrue(carousel.isFinishing());
        assertEquals(1, ((java.util.List<?>) shadowOf(carousel).getResultIntent().getSerializableExtra("itemlist")).size());
    }

    @Test
    public void aPhotoTakenWhileTheCallPageWasRecreatedIsCropped() throws Exception {
        // The page is built through a controller so it can be recreated partway through.
        ActivityController<AdImgSetLargerActivity> controller = Robolectric.buildActivity(AdImgSetLargerActivity.class).setup();
        Activity callPage = controller.get();
        host.tap(callPage, R.id.activity_ad_img_set_add_img);
        // Answers the page's camera intent with a red picture.
        Host.takePhoto(callPage, shadowOf(callPage).getNextStartedActivityForResult().intent, Host.picture("shot.png", 360, 640, Color.RED));

        // Android recreates the page while the camera app is open.
        callPage = controller.recreate().get();
        // The result comes with no data intent and reaches the recreated instance, so commit must
        // still find the photo for the page to end with RESULT_OK.
        shadowOf(callPage).callOnActivityResult(1, Activity.RESULT_OK, null);
        host.tap(callPage.findViewById(R.id.activity_ad_img_set_larger_commit));
        assertTrue(callPage.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(callPage).getResultCode());
    }

    @Test
    public void anAdFromTheServerFillsTheFormRefusesEmojiAndSubmitsUnderItsNumber() throws Exception {
        // With sn and isModifyLog set, the editor must ask for the detail with both values.
        Activity edit = host.launch(new Intent(RuntimeEnvironment.getApplication(), EditAdActivity.class)
                .putExtra("sn", 1).putExtra("isModifyLog", 1));
        StubServer.Request detail = host.await("voip/shopadvert/detail");
        assertEquals("1", detail.params.get("sn"));
        assertEquals("1", detail.params.get("isModifyLog"));
        EditText text = edit.findViewById(R.id.activity_edit_ad_adtext);
        assertEquals("欢迎光临示例小店", text.getText().toString());
        // The server ad has two banners, plus the extra entry.
        assertEquals(3, ((RecyclerView) edit.findViewById(R.id.activity_good_imglist)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, edit.findViewById(R.id.deleteimg2).getVisibility());

        // The text ends in a surrogate pair. After idling, the field must be emptied and a toast
        // shown.
        text.setText("今日特价\uD83D\uDE00");
        host.idle(0);
        assertEquals("不支持输入表情", ShadowToast.getTextOfLatestToast());
        assertEquals("", text.getText().toString());
        text.setText("今日特价");

        // The server refuses it: its message is shown and the form stays open.
        host.server.put("voip/shopadvert/edit", "{\"state\":0,\"msg\":\"轮播文字含违规内容\"}");
        host.tap(edit.findViewById(R.id.activity_edit_ad_submit));
        StubServer.Request sent = host.await("voip/shopadvert/edit");
        assertEquals("1", sent.params.get("sn"));
        assertEquals("1", sent.params.get("isAutoPublish"));
        String img = "http://zst-test.vendor.example:10087/img/x.png$$http://zst-test.vendor.example:10087/zst-wap/page.html;";
        // The banners not replaced are resent as the server's URLs, so no upload request is made.
        assertEquals(img + img, URLDecoder.decode(sent.params.get("banners"), "UTF-8"));
        assertNull(host.server.last("voip/upload/img"));
        assertEquals("轮播文字含违规内容", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());

        // Deleting the call-page image makes the next submit stop on that check again.
        host.tap(edit.findViewById(R.id.deleteimg2));
        host.tap(edit.findViewById(R.id.activity_edit_ad_submit));
        assertEquals("通话页广告不能为空！", ShadowToast.getTextOfLatestToast());
    }

    /** Runs the app until the screen's crop view holds the picture it downloads (within 10 s). */
    private void downloaded(Activity screen) {
        // Polls for up to 10 s of wall time, running the app each round, until the crop view has
        // output.
        com.oginotihiro.cropview.CropView crop = screen.findViewById(R.id.cropView);
        long end = System.currentTimeMillis() + 10000;
        while (crop.getOutput() == null && System.currentTimeMillis() < end) {
            host.idle(0);
        }
        assertNotNull("picture not downloaded", crop.getOutput());
    }

    @Test
    public void theServersImagesAreCroppedAgainAndUploaded() throws Exception {
        Activity edit = host.launch(new Intent(RuntimeEnvironment.getApplication(), EditAdActivity.class)
                .putExtra("sn", 1).putExtra("isModifyLog", 1));
        host.await("voip/shopadvert/detail");
        RecyclerView images = edit.findViewById(R.id.activity_good_imglist);
        host.tap(images.getChildAt(0).findViewById(R.id.item_upload_img));
        Activity carousel = next(edit, EditAdActivity.SETIMGSMALL);
        EditText link = carousel.findViewById(R.id.url_content);
        assertEquals("http://zst-test.vendor.example:10087/zst-wap/page.html", link.getText().toString());
        // When an existing image is opened, save-and-next is hidden.
        assertEquals(View.GONE, carousel.findViewById(R.id.actity_ad_img_set_save_andsetnext_btn).getVisibility());
        downloaded(carousel);
        link.setText("http://shop.example/new.html");
        host.tap(carousel.findViewById(R.id.actity_ad_img_set_save_btn));
        handBack(edit, carousel, carousel.getIntent());
        host.idle(0);
        // The image was replaced, not added, so the count stays 3.
        assertEquals(3, images.getAdapter().getItemCount());

        host.tap(edit.findViewById(R.id.edit_larger_img));
        Activity callPage = next(edit, EditAdActivity.SETIMGLARGER);
        downloaded(callPage);
        host.tap(callPage.findViewById(R.id.activity_ad_img_set_larger_preview));
        Activity preview = host.next(2);
        assertTrue(preview instanceof PreViewAdActivity);
        // The preview is given the downloaded picture as its data URI.
        assertNotNull(preview.getIntent().getData());
        host.tap(callPage.findViewById(R.id.activity_ad_img_set_larger_commit));
        handBack(edit, callPage, callPage.getIntent());

        // The requests are counted before submit: the replaced banner and the call-page image are
        // each uploaded, then the ad is sent, which makes three.
        int before = host.server.requests().size();
        host.tap(edit.findViewById(R.id.activity_edit_ad_submit));
        StubServer.Request sent = host.await("voip/shopadvert/edit");
        assertEquals(before + 3, host.server.requests().size()); // two uploads, then the ad
        String[] banners = URLDecoder.decode(sent.params.get("banners"), "UTF-8").split(";");
        // The first banner is the new upload with the new link; the second keeps the server's URL
        // and link.
        assertTrue(banners[0], banners[0].matches("http://\\S+/zstuserinfo/\\S+\\$\\$http://shop.example/new.html"));
        assertEquals("http://zst-test.vendor.example:10087/img/x.png$$http://zst-test.vendor.example:10087/zst-wap/page.html", banners[1]);
        assertTrue(sent.params.get("bgImg"), sent.params.get("bgImg").contains("/zstuserinfo/"));
    }
}
