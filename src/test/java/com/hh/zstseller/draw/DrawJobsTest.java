/*
 * Drives the lottery-prize screens against the stub server, with a seller token stored before each
 * test. One test loads the redemption records, loads a second page holding an unredeemed prize,
 * and searches by code. The others pass raw scan results to the scanner in prize mode and follow
 * them into the redeem screen. They check the exchange request, the success and record screens,
 * and the refused cases: a product barcode, a code of the wrong length and a code the server
 * rejects. host.await returns the request the stub server received on a path, so assertions read
 * the exact parameters the app sent.
 */
package com.hh.zstseller.draw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.Qr.QrScanActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.StubServer;

/** Lottery prizes: the redemption records and their search, and redeeming a scanned or typed code. */
@RunWith(RobolectricTestRunner.class)
public class DrawJobsTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        // A fresh host for each test. The token is written to shared preferences, so the screens
        // find a seller session without a login step.
        host = new Host();
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theRecordsPageAndAreSearchedByCode() throws Exception {
        Activity records = host.launch(new Intent(RuntimeEnvironment.getApplication(), DrawListActivity.class));
        StubServer.Request request = host.await("voip/lotteryactive/prize/exchange/record");
        // The first load sends an empty search condition and page 1.
        assertEquals("", request.params.get("searchCondition"));
        assertEquals("1", request.params.get("pageNum"));
        assertEquals("兑奖记录", Host.text(records, R.id.tvTitle));
        RecyclerView list = records.findViewById(R.id.activity_draw_list_list);
        List<String> first = Host.texts(Host.row(list, 0));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("精美水杯", "兑奖码:DJ880001", "用户ID:13900002001")));
        // The third text in the row is the redemption time built from the served record. Only its
        // prefix is compared, so the time of day does not matter.
        assertTrue(first.toString(), first.get(2).startsWith("兑奖时间:2024-05-1"));

        // A prize not yet redeemed shows so.
        host.server.put("voip/lotteryactive/prize/exchange/record", "{\"state\":1,\"msg\":\"\",\"data\":[{\"img\":\"\",\"name\":\"保温杯\","
                + "\"exchangeCode\":\"DJ880003\",\"exchangeTime\":\"-1\",\"username\":\"13900002003\"}]}");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) records.findViewById(R.id.fragment_main_list_refreshlayout)).autoLoadmore();
        // autoLoadmore makes the list request page 2. That page's single stubbed record is
        // appended after the two rows of page 1, giving three rows.
        assertEquals("2", host.await("voip/lotteryactive/prize/exchange/record").params.get("pageNum"));
        assertEquals(3, Host.awaitRows(list, 3));
        // The appended record has exchangeTime -1, so it shows the not-redeemed label instead of a
        // time.
        assertTrue(Host.texts(Host.row(list, 2)).containsAll(Arrays.asList("保温杯", "未兑奖")));

        records.findViewById(R.id.ivRight).performClick();
        Activity search = host.next(2);
        assertTrue(search instanceof DrawSertchActivity);
        host.tap(search, R.id.search_canel);
        // With the field empty, the search button only shows a toast saying the text cannot be
        // empty.
        assertEquals("搜索的内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.img_mendian_txt)).setText("DJ880003");
        search.findViewById(R.id.search_canel).performClick();
        request = host.await("voip/lotteryactive/prize/exchange/record");
        assertEquals("DJ880003", request.params.get("searchCondition"));
        // A search starts paging again at page 1, with the typed code as the condition.
        assertEquals("1", request.params.get("pageNum"));
        assertTrue(Host.texts(Host.row(search.findViewById(R.id.activity_draw_list_list), 0)).contains("兑奖码:DJ880003"));
    }

    @Test
    public void aScannedPrizeCodeIsRedeemedAndLeadsToTheRecords() throws Exception {
        // qrScan_type 2 puts the scanner in prize-code mode. The payment tests in this document
        // use 1.
        QrScanActivity scan = (QrScanActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), QrScanActivity.class).putExtra("qrScan_type", 2));
        // The scanned text is a prefix followed by JSON. Its exchangeCode and userId reach the
        // redeem screen and later the POST.
        scan.onScanQRCodeSuccess("tenZhaoZSTApp:{\"exchangeCode\":\"DJ88000004\",\"userId\":\"2004\"}"); // as the scanner view's delegate hands it over
        Activity redeem = host.next(2);
        assertTrue(redeem instanceof DrawRecodeCodeActivity);
        assertEquals("抽奖核销", Host.text(redeem, R.id.tvTitle));
        assertEquals("DJ88000004", Host.text(redeem, R.id.acitivty_draw_recode_code));
        redeem.findViewById(R.id.activity_draw_recode_code_okbtn).performClick();
        StubServer.Request request = host.await("voip/lotteryactive/prize/exchange");
        // Redeeming is a POST that carries both values taken from the scan.
        assertEquals("POST", request.method);
        assertEquals("DJ88000004", request.params.get("exchangeCode"));
        assertEquals("2004", request.params.get("userId"));
        Activity success = host.next(2);
        assertTrue(success instanceof DrawRecodeSuccessActivity);
        assertEquals("抽奖兑换", Host.text(success, R.id.tvTitle));
        assertEquals("DJ88000004", Host.text(success, R.id.acitivty_draw_recode_code));
        success.findViewById(R.id.activity_draw_recode_see_record).performClick();
        // The success screen's see-records button opens the record list.
        assertTrue(host.next(2) instanceof DrawListActivity);
    }

    @Test
    public void aShortOrRefusedCodeIsNotRedeemed() throws Exception {
        QrScanActivity scan = (QrScanActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), QrScanActivity.class).putExtra("qrScan_type", 2));
        scan.onScanQRCodeSuccess("6901234567892"); // a product bar code
        // A plain product barcode lacks the prize-code form. It is refused with a toast, and
        // host.next returning null shows that no screen opened.
        assertEquals("本次扫描只支持兑奖码，请重新扫描", ShadowToast.getTextOfLatestToast());
        assertNull(host.next(0.5));

        // Typed by hand, as the scanner's hand-entry button opens the screen.
        Activity redeem = host.launch(new Intent(RuntimeEnvironment.getApplication(), DrawRecodeCodeActivity.class));
        EditText code = redeem.findViewById(R.id.acitivty_draw_recode_code);
        // A six-character code is refused on the device: the toast appears and the stub server
        // never sees an exchange request. The ten-character code used below is sent.
        code.setText("DJ8800");
        host.tap(redeem, R.id.activity_draw_recode_code_okbtn);
        assertEquals("核销码长度错误", ShadowToast.getTextOfLatestToast());
        assertNull(host.server.last("voip/lotteryactive/prize/exchange"));

        // state 0 marks a refusal. The tips view later shows the message without its trailing
        // parenthesised code.
        host.server.put("voip/lotteryactive/prize/exchange", "{\"state\":0,\"msg\":\"兑奖码已使用(E1002)\"}");
        code.setText("DJ88000001");
        host.idle(0); // ButterKnife takes the next click after the looper turns
        redeem.findViewById(R.id.activity_draw_recode_code_okbtn).performClick();
        StubServer.Request request = host.await("voip/lotteryactive/prize/exchange");
        assertEquals("DJ88000001", request.params.get("exchangeCode"));
        // A typed code has no scanned payload, so no userId is sent.
        assertNull(request.params.get("userId"));
        TextView tips = redeem.findViewById(R.id.acitivty_draw_recode_tips);
        // Waits until the response has been handled and the tips view is shown.
        host.until(() -> tips.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tips.getVisibility());
        assertEquals("兑奖码已使用", tips.getText().toString());
        // After a refusal the user stays on the redeem screen.
        assertNull(host.next(0.5));
    }
}
