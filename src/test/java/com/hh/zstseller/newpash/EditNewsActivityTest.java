/*
 * Exercises the news composer across the screens it starts for a result: the cover picker, the
 * rich text editor, the location picker, and the preview that uploads pictures and publishes
 * through its page bridge. startedFor pops the next result request and checks its code, gallery
 * answers the action sheet and then the picker, and handBack returns a finished screen's result to
 * its caller. Because each helper consumes one start, tests must follow the composer's own order
 * of starts. Drafts are checked through the same preference the news list reads.
 */
package com.hh.zstseller.newpash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.hh.zstseller.Bean.EditNewsBean;
import com.hh.zstseller.Bean.PreViewBean;
import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.newpash.adapter.EditNewsadapter;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.view.activity.ActionSheetActivity;
import com.location.LocationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import server.StubServer;

/** The news composer: cover, title, text, image and location paragraphs, preview and publish, drafts. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // ImageView.setImageURI decodes through ImageDecoder, which only the native graphics have
public class EditNewsActivityTest {
    private final Host host;

    public EditNewsActivityTest() throws Exception {
        host = new Host();
        // The token is stored before any screen launches because no login screen runs here, and
        // the composer's requests read the token from preferences.
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
    }

    @After
    public void close() {
        host.close();
    }

    /**
     * Pops the next start-for-result from SCREEN's shadow, so each call consumes one start; a
     * wrong request code fails here and not in a later result.
     */
    private ShadowActivity.IntentForResult startedFor(Activity screen, int requestCode) {
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertNotNull("nothing started", started);
        assertEquals(requestCode, started.requestCode);
        return started;
    }

    /** Answers the action sheet with the gallery and the gallery with PICTURE. */
    private void gallery(Activity screen, Uri picture) {
        // The action sheet is started with request code 421. Answering it with selected 1001 makes
        // the caller start a pick intent, which is then answered with PICTURE as its data.
        ShadowActivity.IntentForResult sheet = startedFor(screen, 421);
        assertEquals(ActionSheetActivity.class.getName(), sheet.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(sheet.intent, Activity.RESULT_OK, new Intent().putExtra("selected", 1001));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));
        // The idle lets the caller handle the picked URI and show the image.
        host.idle(0);
    }

    private static void handBack(Activity caller, Activity screen) {
        // Only a finishing screen has a result to return; Host.back then delivers it to CALLER.
        assertTrue(screen.isFinishing());
        Host.back(caller, screen);
    }

    /** Taps the add button ADD, then CHOICE in the paragraph-type popup it opens. */
    private void addParagraph(View add, int choice) {
        host.tap(add);
        // The application shadow records the latest popup shown, so no reference to the popup is
        // needed from the composer.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        host.tap(popup.getContentView().findViewById(choice));
    }

    /** Writes HTML in the rich editor as its page reports it, then taps done. */
    private void write(Activity composer, String html) throws Exception {
        // The test launches the intent the composer started with SELECT_FULLTEXT, types through
        // the rich editor test's helper, then taps done. Done finishes the editor, and handBack
        // delivers the HTML to the composer.
        Activity rich = host.launch(startedFor(composer, EditNewsActivity.SELECT_FULLTEXT).intent);
        RicheditDemoActivityTest.typeIn(rich, html);
        host.tap(rich.findViewById(R.id.ivRight_view));
        handBack(composer, rich);
        host.idle(0);
    }

    private static RecyclerView paragraphs(Activity composer) {
        return composer.findViewById(R.id.activity_edit_news_rv);
    }

    @Test
    public void aNewsIsComposedPreviewedAndPublished() throws Exception {
        Activity composer = host.launch(new Intent(RuntimeEnvironment.getApplication(), EditNewsActivity.class));
        View preview = composer.findViewById(R.id.ivRight_text);
        // Preview checks the cover before the title, so the first tap with nothing set shows the
        // cover toast.
        host.tap(preview);
        assertEquals("请选择编辑的封面图！", ShadowToast.getTextOfLatestToast());

        host.tap(composer.findViewById(R.id.activity_edit_news_change_main_img));
        Activity cover = host.launch(startedFor(composer, EditNewsActivity.SETIMGMIAN).intent);
        assertTrue(cover instanceof ChangeMainImgActivity);
        // Confirming without a picture shows a toast and leaves the cover screen open.
        host.tap(cover.findViewById(R.id.ivRight_text));
        assertEquals("请选择图片！", ShadowToast.getTextOfLatestToast());
        host.tap(cover.findViewById(R.id.item_edit_news_add_img));
        gallery(cover, Host.picture("cover.png", 500, 300, Color.GREEN));
        host.tap(cover.findViewById(R.id.ivRight_text));
        handBack(composer, cover);
        // The returned cover must set an image on the composer's crop view.
        assertNotNull(((ImageView) composer.findViewById(R.id.cropView)).getDrawable());

        host.tap(preview);
        assertEquals("请填写新闻的标题！", ShadowToast.getTextOfLatestToast());
        ((EditText) composer.findViewById(R.id.activity_edit_news_title)).setText("新店开业");

        addParagraph(composer.findViewById(R.id.item_edit_news_add), R.id.select_wenzi);
        write(composer, "<b>开业当天全场八折</b>");
        // Row 0 is the header; the composer keeps an empty paragraph last, which it does not show.
        assertEquals(2, paragraphs(composer).getAdapter().getItemCount());
        // Each later paragraph is added from the add button of the last visible row, so the item
        // count grows by one per paragraph: 2, 3, then 4.
        addParagraph(paragraphs(composer).getChildAt(1).findViewById(R.id.item_edit_news_add), R.id.select_img);
        gallery(composer, Host.picture("shop.png", 500, 300, Color.GREEN));
        assertEquals(3, paragraphs(composer).getAdapter().getItemCount());
        addParagraph(paragraphs(composer).getChildAt(2).findViewById(R.id.item_edit_news_add), R.id.select_loc_img);
        Activity place = host.launch(startedFor(composer, EditNewsActivity.LOCATION_MSG).intent);
        assertTrue(place instanceof LocationActivity);
        ((EditText) place.findViewById(R.id.location_latitude)).setText("30.27");
        ((EditText) place.findViewById(R.id.location_longitude)).setText("120.15");
        ((EditText) place.findViewById(R.id.location_address)).setText("西湖大道1号");
        host.tap(place.findViewById(R.id.location_ok));
        handBack(composer, place);
        assertEquals(4, paragraphs(composer).getAdapter().getItemCount());

        // The request count is taken before preview, so the cover and picture uploads can be
        // checked by difference.
        int before = host.server.requests().size();
        // The screens started for a result above stay in the started list; next must find the preview.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        host.tap(preview);
        // The preview starts only after both uploads, so it is awaited instead of read at once.
        Activity shown = host.next(10);
        assertTrue(shown instanceof PreViewNewsActivity);
        assertEquals(before + 2, host.server.requests().size()); // cover and picture uploaded
        WebView page = shown.findViewById(R.id.content_page);
        // The page URL carries the uploaded cover path and the title as query parameters; only
        // their form is checked.
        String url = shadowOf(page).getLastLoadedUrl();
        assertTrue(url, url.startsWith("http://zst-test.vendor.example:10087/sapi/voip/im/push/mobile/"));
        assertTrue(url, url.contains("&coverPhoto=/zstuserinfo/") && url.endsWith("&title=新店开业"));

        // The page asks for the news and then publishes it through its bridge.
        ((PreViewNewsActivity) shown).getAndroidPar();
        host.idle(0);
        String par = shadowOf(page).getLastEvaluatedJavascript();
        // getAndroidPar answers the page with a getAppPar script whose cover is the full media URL
        // built from the uploaded relative path.
        assertTrue(par, par.startsWith("getAppPar('") && par.contains("\"coverPhoto\":\"https://media-bucket.example/zstuserinfo/"));
        ((PreViewNewsActivity) shown).pushEditor();
        // pushEditor sends the edit request. Its body is URL-encoded and must contain both the
        // written text and the uploaded picture path.
        StubServer.Request sent = host.await("voip/push/mobile/news/edit");
        assertEquals("新店开业", sent.params.get("title"));
        assertEquals("1", sent.params.get("mediaType"));
        String body = URLDecoder.decode(sent.params.get("body"), "UTF-8");
        assertTrue(body, body.contains("开业当天全场八折") && body.contains("/zstuserinfo/"));
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
        // After a successful publish, the preview screen finishes itself.
        assertTrue(shown.isFinishing());
    }

    /** Picks LAT, LNG and ADDRESS on the place picker COMPOSER has just started. */
    private void place(Activity composer, String lat, String lng, String address) throws Exception {
        // The composer must already have started the location picker, as the location choice or a
        // located row's image does.
        Activity place = host.launch(startedFor(composer, EditNewsActivity.LOCATION_MSG).intent);
        ((EditText) place.findViewById(R.id.location_latitude)).setText(lat);
        ((EditText) place.findViewById(R.id.location_longitude)).setText(lng);
        ((EditText) place.findViewById(R.id.location_address)).setText(address);
        host.tap(place.findViewById(R.id.location_ok));
        handBack(composer, place);
    }

    @Test
    public void aCoverTakenWhileItsScreenWasRecreatedIsCropped() throws Exception {
        // The screen is built through a controller and not through Host so that the test can
        // recreate it later.
        ActivityController<ChangeMainImgActivity> controller = Robolectric.buildActivity(ChangeMainImgActivity.class).setup();
        Activity cover = controller.get();
        host.tap(cover.findViewById(R.id.item_edit_news_add_img));
        Host.takePhoto(cover, startedFor(cover, 421).intent, Host.picture("shot.png", 500, 300, Color.GREEN));

        // Android recreates the screen while the camera app is open.
        cover = controller.recreate().get();
        // The camera result reaches the recreated instance with request code 1 and no data, so the
        // shot has to come from what the screen kept across recreation; confirming then finishes
        // it.
        shadowOf(cover).callOnActivityResult(1, Activity.RESULT_OK, null);
        host.tap(cover.findViewById(R.id.ivRight_text));
        assertTrue(cover.isFinishing());
    }

    @Test
    public void aLocationPickedAgainReplacesThePlace() throws Exception {
        Activity composer = host.launch(new Intent(RuntimeEnvironment.getApplication(), EditNewsActivity.class));
        addParagraph(composer.findViewById(R.id.item_edit_news_add), R.id.select_loc_img);
        place(composer, "30.27", "120.15", "西湖大道1号");
        // Row 1 is the located paragraph, because row 0 is the header. Picking again must update
        // that paragraph, data index 0, in place instead of adding a second one.
        host.tap(Host.row(paragraphs(composer), 1).findViewById(R.id.item_edit_news_add_img));
        place(composer, "31.23", "121.47", "南京东路2号");
        EditNewsBean located = ((EditNewsadapter) paragraphs(composer).getAdapter()).getData().get(0);
        assertEquals("南京东路2号", located.getAddress());
        // Latitudes are compared within 0.001, since they are parsed from the typed text.
        assertEquals(31.23, located.getLat(), 0.001);
    }

    @Test
    public void aPageAskingTwiceStillPublishesTheCoverOnce() throws Exception {
        // A bean with an already uploaded relative cover path and an empty body list is enough for
        // the preview to publish.
        PreViewBean item = new PreViewBean();
        item.setCoverPhoto("/zstuserinfo/cover.png");
        item.setTitle("新店开业");
        item.setBody("[]");
        PreViewNewsActivity shown = (PreViewNewsActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), PreViewNewsActivity.class).putExtra("previewitem", item));
        // Two getAndroidPar calls in a row must still leave a single full cover URL in the publish
        // request.
        shown.getAndroidPar();
        shown.getAndroidPar();
        host.idle(0);
        shown.pushEditor();
        StubServer.Request sent = host.await("voip/push/mobile/news/edit");
        assertEquals("https://media-bucket.example/zstuserinfo/cover.png", URLDecoder.decode(sent.params.get("coverPhoto"), "UTF-8"));
    }

    @Test
    public void leavingAStartedNewsSavesItAsADraftTheListShows() throws Exception {
        Activity composer = host.launch(new Intent(RuntimeEnvironment.getApplication(), EditNewsActivity.class));
        // Backing out with nothing entered closes the composer without the draft dialog.
        composer.onBackPressed();
        assertTrue("an empty news just closes", composer.isFinishing());

        composer = host.launch(new Intent(RuntimeEnvironment.getApplication(), EditNewsActivity.class));
        ((EditText) composer.findViewById(R.id.activity_edit_news_title)).setText("周末活动");
        addParagraph(composer.findViewById(R.id.item_edit_news_add), R.id.select_wenzi);
        write(composer, "周六周日买一送一");
        composer.onBackPressed();
        // With a title and text entered, back shows the save-draft dialog; its ok button saves the
        // draft and finishes the composer.
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(ask.getWindow().getDecorView()).contains("是否保存为草稿！"));
        host.tap(ask.findViewById(R.id.dialog_uerinfo_vary_ok));
        assertTrue(composer.isFinishing());
        // Drafts are kept as JSON in EDIT_NEWS_CAOGAO_LIST. With no cover chosen, no coverPhoto
        // key is written.
        String drafts = CsipSharedPreferences.getString("EDIT_NEWS_CAOGAO_LIST", "");
        assertTrue(drafts, drafts.contains("周末活动") && drafts.contains("周六周日买一送一"));
        assertFalse(drafts, drafts.contains("coverPhoto"));

        // The news list's draft tab reads the same preference, so the saved draft is its first
        // row. Tapping it reopens the composer with iscaogao true and the title filled in.
        Activity news = host.launch(new Intent(RuntimeEnvironment.getApplication(), NewPushActivity.class));
        host.await("voip/push/list");
        NewPushActivityTest.tab(host, news, "草稿箱");
        RecyclerView list = news.findViewById(R.id.distribution_listview);
        assertTrue(Host.texts(list.getChildAt(0)).contains("周末活动"));
        host.tap(list.getChildAt(0).findViewById(R.id.root_item_member));
        Activity again = host.next(2);
        assertTrue(again instanceof EditNewsActivity);
        assertTrue(again.getIntent().getBooleanExtra("iscaogao", false));
        assertEquals("周末活动", ((EditText) again.findViewById(R.id.activity_edit_news_title)).getText().toString());
    }
}
