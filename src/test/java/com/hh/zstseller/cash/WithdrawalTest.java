/*
 * Tests the balance screen, withdrawal with its SMS code, and the payout accounts. Unlike the
 * other tests, the constructor does not log in; each test calls loginWithoutScreen itself.
 * Accounts are added through addAlipay, which saves one and returns to the account list. Saved
 * accounts and the chosen main account are still there after host.close() and a reopened screen.
 * The withdrawal amount is entered only through the app's keypad, which is read from the
 * application's latest popup window.
 */
package com.hh.zstseller.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.WebViewBlackActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The balance, withdrawal with its SMS code, and the payout accounts kept on the phone. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalTest {
    private final Host host;

    public WithdrawalTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    private Activity open(Class<? extends Activity> screen) throws Exception {
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /**
     * Clicks each key id in the order given, as a user typing on the keypad.
     */
    private static void type(View keypad, int... keys) {
        for (int key : keys) {
            keypad.findViewById(key).performClick();
        }
    }

    /** Adds an account through the title bar's add icon and the Alipay screen. */
    private Activity addAlipay(Activity accounts, String account, String name) throws Exception {
        // Taps the add icon, fills both fields and saves, checks that the Alipay screen finished,
        // then returns to ACCOUNTS with Host.back and idles before the caller reads the list.
        accounts.findViewById(R.id.ivRight).performClick();
        Activity alipay = host.next(2);
        assertTrue(alipay instanceof AdAliPayActivity);
        ((EditText) alipay.findViewById(R.id.activity_account_text)).setText(account);
        ((EditText) alipay.findViewById(R.id.activity_name_text)).setText(name);
        host.tap(alipay, R.id.activity_ad_ali_pay_ok);
        assertTrue(alipay.isFinishing());
        Host.back(accounts, alipay);
        host.idle(100);
        return alipay;
    }

    @Test
    public void balanceThenWithdrawToANewAlipayAccountWithTheSmsCode() throws Exception {
        host.loginWithoutScreen("13800000007", "seller123");
        Activity cash = open(CashActivity.class);
        host.await("staffinfo/balance");
        // The shown balance is the amount from the staffinfo/balance reply.
        assertEquals("356.8", Host.text(cash, R.id.account_value));
        // The records and the income sources are the login's H5 pages.
        cash.findViewById(R.id.cash_list_button).performClick();
        String records = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra(WebViewBlackActivity.WEBURL);
        // The records page URL carries a status_bar_height query, whereas the income page URL is
        // compared whole.
        assertTrue(records, records.startsWith("http://zst-test.vendor.example:10087/zst-wap/applycash.html?status_bar_height="));
        cash.findViewById(R.id.payfrom_btn).performClick();
        assertEquals("http://zst-test.vendor.example:10087/zst-wap/profit.html",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra(WebViewBlackActivity.WEBURL));

        cash.findViewById(R.id.cash_button).performClick();
        Activity withdraw = host.next(2);
        assertTrue(withdraw instanceof WithdrawCashActivity);
        // Opening the withdrawal finishes the balance screen.
        assertTrue(cash.isFinishing());
        assertEquals("可提现金额356.8元", Host.text(withdraw, R.id.input_range));
        withdraw.findViewById(R.id.pay_btn).performClick();
        assertEquals("请选择提现账户!", ShadowToast.getTextOfLatestToast());

        withdraw.findViewById(R.id.add_pay).performClick();
        Activity accounts = host.next(2);
        assertTrue(accounts instanceof AccountIdActivity);
        accounts.findViewById(R.id.activity_add_account).performClick();
        Activity alipay = host.next(2);
        // An empty Alipay account is refused and the screen stays open. The host is then closed so
        // the next part starts from a freshly opened withdraw screen.
        host.tap(alipay, R.id.activity_ad_ali_pay_ok);
        assertEquals("请填写支付宝账号！", ShadowToast.getTextOfLatestToast());
        assertFalse(alipay.isFinishing());
        host.close();

        // The account screen again, as the withdraw screen opens it, with a complete entry this time.
        withdraw = open(WithdrawCashActivity.class);
        withdraw.findViewById(R.id.add_pay).performClick();
        accounts = host.next(2);
        addAlipay(accounts, "seller@example.com", "王店长");
        ListView list = accounts.findViewById(R.id.list);
        assertEquals("seller@example.com", ((TextView) list.getChildAt(0).findViewById(R.id.accound_id)).getText().toString());
        accounts.findViewById(R.id.ivLeft).performClick();
        assertTrue(accounts.isFinishing());
        Host.back(withdraw, accounts);
        host.idle(0);
        // After returning from the list, the withdraw screen shows the newly added account.
        assertEquals("seller@example.com", Host.text(withdraw, R.id.pay_accound));

        // The amount is typed on the app's own keypad: two decimals at most.
        EditText amount = withdraw.findViewById(R.id.input_content);
        amount.performClick();
        View keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Keys 3, 5, 6, ., 8, 1, 9 give "356.81": the third decimal digit 9 is dropped because at
        // most two decimals are kept.
        type(keypad, R.id.key_3, R.id.key_5, R.id.key_6, R.id.key_dot, R.id.key_8, R.id.key_1, R.id.key_9);
        assertEquals("356.81", amount.getText().toString());
        withdraw.findViewById(R.id.pay_btn).performClick();
        // 356.81 exceeds the 356.8 balance, so the withdrawal is refused.
        assertEquals("可提现余额不足!", ShadowToast.getTextOfLatestToast());
        // A long press on delete clears the whole field before 100 is typed.
        keypad.findViewById(R.id.key_del).performLongClick();
        type(keypad, R.id.key_1, R.id.key_0, R.id.key_0, R.id.key_ok);
        assertEquals("100", amount.getText().toString());
        withdraw.findViewById(R.id.pay_btn).performClick();
        Dialog sms = ShadowDialog.getLatestDialog();
        // The SMS dialog shows the login phone with its middle four digits masked.
        assertEquals("验证码将发送至138****0007", Host.text(sms, R.id.dialog_title));
        sms.findViewById(R.id.tvVerify).performClick();
        assertEquals("13800000007", host.await("voip/v2/smsSecurityCode").params.get("userName"));
        ((EditText) sms.findViewById(R.id.et_msg)).setText("246810");
        sms.findViewById(R.id.dialog_ok_btn).performClick();
        StubServer.Request apply = host.await("shop/applycash");
        assertEquals("100", apply.params.get("money"));
        assertEquals("seller@example.com", apply.params.get("receiveAccount"));
        // The apply request carries the amount, the account, account type 1, the name and the
        // typed SMS code.
        assertEquals("1", apply.params.get("receiveAccountType"));
        assertEquals("王店长", apply.params.get("realName"));
        assertEquals("246810", apply.params.get("smsCode"));
        assertEquals("提现成功！", ShadowToast.getTextOfLatestToast());
        // A successful withdrawal clears the amount field.
        assertEquals("", amount.getText().toString());
    }

    @Test
    public void theCallFeeBalanceIsKeptBesideTheTrafficOne() throws Exception {
        host.loginWithoutScreen("13800000007", "seller123");
        // The reply carries both the call-fee and traffic balances.
        host.server.put("staffinfo/balance", "{\"state\":1,\"msg\":\"\",\"data\":{\"callFeeAccount\":12.5,\"trafficAccount\":3,\"virtualTraffic\":0,\"zstAmounts\":356.8}}");
        open(CashActivity.class);
        host.await("staffinfo/balance");
        // The test waits until the reply has been stored. The traffic balance of 3 is stored as
        // "3.0", while 12.5 stays "12.5".
        host.until(() -> !CsipSharedPreferences.getString("trafficAccount", "").isEmpty());
        assertEquals("12.5", CsipSharedPreferences.getString("callFeeAccount", ""));
        assertEquals("3.0", CsipSharedPreferences.getString("trafficAccount", ""));
    }

    @Test
    public void aBalanceWithNoAmountRefusesTheWithdrawal() throws Exception {
        host.loginWithoutScreen("13800000007", "seller123");
        // With no zstAmounts in the reply, the balance shows "0".
        host.server.put("staffinfo/balance", "{\"state\":1,\"msg\":\"\",\"data\":{\"callFeeAccount\":0,\"trafficAccount\":0,\"virtualTraffic\":0}}");
        Activity cash = open(CashActivity.class);
        host.await("staffinfo/balance");
        assertEquals("0", Host.text(cash, R.id.account_value));
        cash.findViewById(R.id.cash_button).performClick();
        Activity withdraw = host.next(2);
        withdraw.findViewById(R.id.add_pay).performClick();
        Activity accounts = host.next(2);
        addAlipay(accounts, "seller@example.com", "王店长");
        accounts.findViewById(R.id.ivLeft).performClick();
        Host.back(withdraw, accounts);
        host.idle(0);
        EditText amount = withdraw.findViewById(R.id.input_content);
        amount.performClick();
        type(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), R.id.key_1, R.id.key_ok);
        withdraw.findViewById(R.id.pay_btn).performClick();
        // Even 1 is over the balance, so the withdrawal stops before any SMS code is requested.
        assertEquals("可提现余额不足!", ShadowToast.getTextOfLatestToast());
        assertNull(host.server.last("voip/v2/smsSecurityCode"));
    }

    @Test
    public void accountsAreChosenMadeMainAndDeleted() throws Exception {
        host.loginWithoutScreen("13800000007", "seller123");
        Activity withdraw = open(WithdrawCashActivity.class);
        withdraw.findViewById(R.id.add_pay).performClick();
        Activity accounts = host.next(2);
        addAlipay(accounts, "first@example.com", "甲");
        addAlipay(accounts, "second@example.com", "乙");
        ListView list = accounts.findViewById(R.id.list);
        // The first account saved is the main one, marked by the tick.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.seletico).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.seletico).getVisibility());

        // Choosing the second returns it.
        list.getChildAt(1).findViewById(R.id.accound_view).performClick();
        assertTrue(accounts.isFinishing());
        Host.back(withdraw, accounts);
        host.idle(0);
        assertEquals("second@example.com", Host.text(withdraw, R.id.pay_accound));
        host.close();
        // The choice is kept as the main account for the next withdrawal.
        withdraw = open(WithdrawCashActivity.class);
        assertEquals("second@example.com", Host.text(withdraw, R.id.pay_accound));

        // A long press deletes after the confirmation; the first left becomes main.
        withdraw.findViewById(R.id.add_pay).performClick();
        accounts = host.next(2);
        list = accounts.findViewById(R.id.list);
        host.idle(0);
        // Footer views are subtracted so that only account rows are counted.
        assertEquals(2, list.getAdapter().getCount() - list.getFooterViewsCount());
        // A long press on row 0 (the first account) asks for confirmation, and OK deletes it,
        // leaving only the second account.
        list.getChildAt(0).findViewById(R.id.accound_view).performLongClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("删除该条记录?", Host.text(confirm, R.id.dialog_msg));
        host.tap(confirm.findViewById(R.id.dialog_ok_btn));
        assertEquals(1, list.getAdapter().getCount() - list.getFooterViewsCount());
        assertEquals("second@example.com", ((TextView) list.getChildAt(0).findViewById(R.id.accound_id)).getText().toString());
        list.getChildAt(0).findViewById(R.id.accound_view).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
        host.idle(0);
        // With every account deleted, the add-account view is shown.
        assertEquals(View.VISIBLE, accounts.findViewById(R.id.activity_add_account).getVisibility());
        accounts.findViewById(R.id.ivLeft).performClick();
        Host.back(withdraw, accounts);
        host.idle(0);
        // The withdraw screen then has no account, and no withdrawal was ever applied for.
        assertEquals("", Host.text(withdraw, R.id.pay_accound));
        assertNull(host.server.last("shop/applycash"));
    }
}
