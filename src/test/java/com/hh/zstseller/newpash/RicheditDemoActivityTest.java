/*
 * Drives the rich editor screen under Robolectric. Content reaches its WebView as the page's own
 * callback URLs, toolbar popups are clicked, and each step is judged by the JavaScript the screen
 * last evaluated on that WebView. The link step runs the link screen on its own, then hands that
 * screen's result back with receiveResult. The editor sees the link only after that call. The HTML
 * finally returned must equal the content last reported through typeIn, not the content extra the
 * screen was launched with.
 */
package com.hh.zstseller.newpash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The rich editor: its style, size, list, colour and alignment popups, the link screen, and the HTML it hands back. */
@RunWith(RobolectricTestRunner.class)
public class RicheditDemoActivityTest {
    /**
     * JUnit builds a fresh instance for each test method, so every test gets its own Host, and
     * close() shuts it after the test.
     */
    private final Host host;

    public RicheditDemoActivityTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    /** Loads the editor page and writes HTML into it, reported the way the page reports it. */
    static void typeIn(Activity rich, String html) {
        WebView editor = rich.findViewById(R.id.activity_richedit_text);
        WebViewClient page = shadowOf(editor).getWebViewClient();
        // The page-finished call comes before any content callback, the same order a real load
        // reports in, and it names the editor asset the screen shows.
        page.onPageFinished(editor, "file:///android_asset/editor.html");
        page.shouldOverrideUrlLoading(editor, "re-callback://" + Uri.encode(html));
    }

    /** Taps the toolbar button BUTTON, then OPTION in the popup it opens; returns the editor's command. */
    private String choose(Activity rich, int button, int option) {
        host.tap(rich, button);
        // getLatestPopupWindow gives the popup this tap opened; the isShowing check keeps a stale
        // popup from an earlier step from passing unnoticed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(option).performClick();
        // idle(0) runs before the read so that work the click posted has taken place.
        host.idle(0);
        // The result is the last string evaluated on the editor, so an option that evaluated
        // nothing would return the previous step's command.
        return shadowOf((WebView) rich.findViewById(R.id.activity_richedit_text)).getLastEvaluatedJavascript();
    }

    @Test
    public void popupsStyleTheTextALinkIsInsertedAndTheHtmlGoesBack() throws Exception {
        Activity rich = host.launch(new Intent(RuntimeEnvironment.getApplication(), RicheditDemoActivity.class)
                .putExtra("content", "<p>旧内容</p>"));
        typeIn(rich, "<p>旧内容</p>");
        // Once the page has reported content, the placeholder view is hidden.
        assertEquals(View.GONE, rich.findViewById(R.id.activity_placehode).getVisibility());

        assertEquals("javascript:RE.setBold();", choose(rich, R.id.action_style, R.id.rich_blod));
        assertEquals("javascript:RE.setFontSize('5');", choose(rich, R.id.action_aa, R.id.select_itrik));
        // The numbers popup reuses the id rich_blod for its option, so the same id yields
        // setNumbers here rather than setBold.
        assertEquals("javascript:RE.setNumbers();", choose(rich, R.id.action_insert_numbers, R.id.rich_blod));
        assertEquals("javascript:RE.setTextColor('#FF0000');", choose(rich, R.id.action_insert_color, R.id.text_color_3));
        assertEquals("javascript:RE.setJustifyCenter();", choose(rich, R.id.action_align_left, R.id.text_justify_center));

        host.tap(rich, R.id.action_insert_link);
        ShadowActivity.IntentForResult started = shadowOf(rich).getNextStartedActivityForResult();
        // The link screen is started for a result under ADD_LINK; the test launches that same
        // intent itself and later returns its result to the editor.
        assertEquals(RicheditDemoActivity.ADD_LINK, started.requestCode);
        Activity link = host.launch(started.intent);
        assertTrue(link instanceof RichInsertLinkActivity);
        View done = link.findViewById(R.id.ivRight_text);
        // Done is pressed three times: first with no description, then with no URL, then with
        // both. Each missing field gets its own toast and leaves the screen open; only the third
        // press finishes it.
        done.performClick();
        host.idle(0);
        assertEquals("请填写链接的文字描述", ShadowToast.getTextOfLatestToast());
        ((EditText) link.findViewById(R.id.tips)).setText("活动详情");
        done.performClick();
        host.idle(0);
        assertEquals("请填写链接的网址", ShadowToast.getTextOfLatestToast());
        ((EditText) link.findViewById(R.id.url)).setText("http://shop.example/a.html");
        done.performClick();
        host.idle(0);
        assertTrue(link.isFinishing());
        // The editor turns the returned extras into one insertLink call, with the URL first and
        // the description second.
        shadowOf(rich).receiveResult(started.intent, shadowOf(link).getResultCode(), shadowOf(link).getResultIntent());
        assertEquals("javascript:RE.insertLink('http://shop.example/a.html', '活动详情');",
                shadowOf((WebView) rich.findViewById(R.id.activity_richedit_text)).getLastEvaluatedJavascript());

        String html = "<ol><li><b>旧内容</b></li></ol><a href=\"http://shop.example/a.html\">活动详情</a>";
        typeIn(rich, html);
        // The caret moves into small text (size 3, as setFontSize writes it); done keeps that size.
        WebView editor = rich.findViewById(R.id.activity_richedit_text);
        shadowOf(editor).getWebViewClient().shouldOverrideUrlLoading(editor, "re-state://FONTSIZE:3");
        // Done reapplies the size under the caret, then finishes with RESULT_OK; fulltext holds
        // the HTML last reported through typeIn.
        host.tap(rich, R.id.ivRight_view);
        assertEquals("javascript:RE.setFontSize('3');", shadowOf(editor).getLastEvaluatedJavascript());
        assertTrue(rich.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(rich).getResultCode());
        assertEquals(html, shadowOf(rich).getResultIntent().getStringExtra("fulltext"));
    }
}
