/*
 * Drives the address list screen against the test server. Each test logs in, opens the list and
 * waits for its first list request. Adding and editing go through a separate form screen whose
 * result the test passes back to the list by hand. The list then uploads an edit request and
 * reloads, and the test reads that request's parameters. The other tests click or long-click rows
 * to set the default or to delete through a confirm dialog, and check that the hint replaces the
 * list when a reload comes back empty.
 */
package com.hh.zstseller.My;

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
import android.widget.RadioButton;
import android.widget.TextView;

import com.hh.zstseller.Host;
import com.hh.zstseller.Member.getCityInfoActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.db.AddressBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import server.StubServer;

/** The receiving addresses of the Me tab: list, add, edit, default, delete. */
@RunWith(RobolectricTestRunner.class)
public class MyAddressActivityTest {
    private final Host host;

    public MyAddressActivityTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    /**
     * Every test starts here, so the first list request is already used up, and the later
     * awaitNext counts start from it.
     */
    private Activity open() throws Exception {
        host.loginWithoutScreen("13800000007", "seller123");
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), MyAddressActivity.class));
        host.await("voip/shop/receive/address/list");
        return screen;
    }

    /**
     * Text fields arrive form-encoded, so names and addresses are decoded before comparing, while
     * digit fields such as phone and area code are compared raw.
     */
    private static String decoded(StubServer.Request request, String name) throws Exception {
        return URLDecoder.decode(request.params.get(name), "UTF-8");
    }

    @Test
    public void listsAddsAndEditsAddresses() throws Exception {
        Activity screen = open();
        ListView list = screen.findViewById(R.id.address_list);
        // Row 0 is the default address: its name line joins receiver and phone with a comma, and
        // its radio button is the only checked one.
        assertEquals("店长 , 13800000007", ((TextView) list.getChildAt(0).findViewById(R.id.item_name_txt)).getText().toString());
        assertEquals("浙江省杭州市西湖区人民路2号", ((TextView) list.getChildAt(1).findViewById(R.id.item_address_txt)).getText().toString());
        assertTrue(((RadioButton) list.getChildAt(0).findViewById(R.id.item_radio_button)).isChecked());
        assertFalse(((RadioButton) list.getChildAt(1).findViewById(R.id.item_radio_button)).isChecked());

        screen.findViewById(R.id.ivRight_text).performClick();
        // The add button starts the form, and next returns that started screen as a live activity
        // so its fields can be filled.
        Activity add = host.next(2);
        assertTrue(add instanceof ChangeAdressActivity);
        assertEquals("新增地址", Host.text(add, R.id.tvTitle));
        ((EditText) add.findViewById(R.id.change_adress_name)).setText("李四");
        ((EditText) add.findViewById(R.id.change_adress_phone)).setText("13900001234");
        host.tap(add, R.id.ivRight_text); // ToastHelper posts to the main looper
        // With a name and phone but no region or detail, saving only toasts; the null edit request
        // below shows that nothing was sent.
        assertEquals("请填写完整的收货信息", ShadowToast.getTextOfLatestToast());
        assertNull(host.server.last("voip/shop/receive/address/edit"));

        // Row 1 and then row 2 step down the picker's levels. The second tap sends the sub-area
        // request, whose reply, set just before, supplies the single row 0 picked last.
        add.findViewById(R.id.change_adress_region).performClick();
        Activity region = host.next(2);
        assertTrue(region instanceof getCityInfoActivity);
        ListView regions = region.findViewById(R.id.listview);
        host.server.put("voip/find/subarea", "{\"state\":1,\"msg\":\"获取成功\",\"data\":[{\"code\":310115001,\"name\":\"陆家嘴街道\"}]}");
        regions.performItemClick(null, 1, 0);
        regions.performItemClick(null, 2, 0);
        host.await("voip/find/subarea");
        regions.performItemClick(null, 0, 0);
        // The picker's result code and intent are passed to the form explicitly, so the form's
        // result handling runs and fills in the region field.
        shadowOf(add).receiveResult(region.getIntent(), shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        String picked = Host.text(add, R.id.change_adress_region);
        // Only the two ends are checked, because the middle levels come from the picker's own
        // lists.
        assertTrue(picked, picked.startsWith("上海市") && picked.endsWith("陆家嘴街道"));
        ((EditText) add.findViewById(R.id.change_adress_detail)).setText("世纪大道8号");
        add.findViewById(R.id.ivRight_text).performClick();
        // The form hands the address back; the list screen uploads it.
        assertTrue(add.isFinishing());
        assertNull(host.server.last("voip/shop/receive/address/edit"));
        shadowOf(screen).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // The new address carries no id and a default flag of 0, because the list already has a
        // default; its area code is the street code from the sub-area reply.
        StubServer.Request saved = host.await("voip/shop/receive/address/edit");
        assertNull("a new address has no id yet", saved.params.get("id"));
        assertEquals("李四", decoded(saved, "receiver"));
        assertEquals("13900001234", saved.params.get("receiverPhone"));
        assertEquals(picked, decoded(saved, "regionInfo"));
        assertEquals("310115001", saved.params.get("areaCode"));
        assertEquals("世纪大道8号", decoded(saved, "receiverAddress"));
        assertEquals("0", saved.params.get("isDefault"));
        // The save triggers a reload, and the 1 counts the list request already made in open, so
        // this waits for the second one.
        host.awaitNext("voip/shop/receive/address/list", 1);

        // Editing opens the row's address and saves it under its id.
        list.getChildAt(1).findViewById(R.id.item_more_img).performClick();
        // Row 1's more icon opens the same form in edit mode, prefilled from that row.
        Activity edit = host.next(2);
        assertEquals("编辑地址", Host.text(edit, R.id.tvTitle));
        assertEquals("王经理", ((EditText) edit.findViewById(R.id.change_adress_name)).getText().toString());
        ((EditText) edit.findViewById(R.id.change_adress_detail)).setText("人民路3号");
        host.tap(edit, R.id.ivRight_text);
        shadowOf(screen).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // The edit keeps row 1's id and its loaded area code while only the detail text changes;
        // the 1 skips the edit request made by the add above.
        StubServer.Request changed = host.awaitNext("voip/shop/receive/address/edit", 1);
        assertEquals("2", changed.params.get("id"));
        assertEquals("人民路3号", decoded(changed, "receiverAddress"));
        assertEquals("330102", changed.params.get("areaCode"));
    }

    @Test
    public void setsTheDefaultDeletesAndHandsBackTheDefaultAddress() throws Exception {
        Activity screen = open();
        ListView list = screen.findViewById(R.id.address_list);
        // A plain click on a row that is not the default asks to make it the default, and
        // confirming sends an edit with that row's id and a flag of 1.
        list.getChildAt(1).findViewById(R.id.item_layout_view).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("设置为默认收货地址？", Host.text(confirm, R.id.dialog_msg));
        confirm.findViewById(R.id.dialog_ok_btn).performClick();
        StubServer.Request made = host.await("voip/shop/receive/address/edit");
        assertEquals("2", made.params.get("id"));
        assertEquals("1", made.params.get("isDefault"));
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // The 1 skips the list request made in open.
        host.awaitNext("voip/shop/receive/address/list", 1);

        // A long click asks to delete the row, and confirming sends that row's id, here 1 for row
        // 0.
        list.getChildAt(0).findViewById(R.id.item_layout_view).performLongClick();
        confirm = ShadowDialog.getLatestDialog();
        assertEquals("删除该条记录？", Host.text(confirm, R.id.dialog_msg));
        confirm.findViewById(R.id.dialog_ok_btn).performClick();
        assertEquals("1", host.await("voip/shop/receive/address/delete").params.get("id"));
        // Two list requests came before this one (open, then the reload after the default change),
        // so the 2 makes this wait for the third.
        host.awaitNext("voip/shop/receive/address/list", 2);

        // Back hands on the default address of the list as loaded.
        screen.findViewById(R.id.ivLeft).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("人民路1号", shadowOf(screen).getResultIntent().getStringExtra("address"));
    }

    @Test
    public void theHintStandsForTheListOnlyWhileThereAreNoAddresses() throws Exception {
        Activity screen = open();
        ListView list = screen.findViewById(R.id.address_list);
        // The next list reply is set to empty before the delete, so the reload that follows finds
        // no addresses.
        host.server.put("voip/shop/receive/address/list", "{\"state\":1,\"msg\":\"\",\"data\":[]}");
        list.getChildAt(0).findViewById(R.id.item_layout_view).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
        host.awaitNext("voip/shop/receive/address/list", 1);
        // On an empty reply the list is hidden, its adapter emptied and the hint shown in its
        // place.
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.address_shuoming_view).getVisibility());

        // The reply after the coming upload holds one address, so that reload can bring the list
        // back.
        host.server.put("voip/shop/receive/address/list", "{\"state\":1,\"msg\":\"获取成功\",\"data\":[{\"id\":3,\"receiver\":\"李四\",\"receiverPhone\":\"13900001234\",\"regionInfo\":\"上海市\",\"areaCode\":310115,\"receiverAddress\":\"世纪大道8号\",\"isDefault\":1}]}");
        screen.findViewById(R.id.ivRight_text).performClick();
        Activity add = host.next(2);
        // The result is built here the way the form returns it under the userinfo extra, so the
        // form's own checks are skipped.
        AddressBean first = new AddressBean();
        first.setReceiver("李四");
        first.setReceiverPhone("13900001234");
        first.setRegionInfo("上海市");
        first.setAreaCode(310115);
        first.setReceiverAddress("世纪大道8号");
        first.setPostCode("");
        shadowOf(screen).receiveResult(add.getIntent(), Activity.RESULT_OK, new Intent().putExtra("userinfo", first));
        // The first address of an empty list is uploaded as the default one.
        assertEquals("1", host.await("voip/shop/receive/address/edit").params.get("isDefault"));
        // The list request from open and the empty reload came first, hence the 2.
        host.awaitNext("voip/shop/receive/address/list", 2);
        // With a row present again, both visibilities flip back.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.address_shuoming_view).getVisibility());
    }
}
