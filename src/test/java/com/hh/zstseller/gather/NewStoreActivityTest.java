/*
 * Drives the store form through whole user journeys against a stub server, with one logged-in Host
 * per test. The first test adds a store from the store list: it trips each validation toast in
 * turn, then fills industry, region, location, intro, hours and photos on child screens, and
 * checks every field of the add request. The other tests edit a served store, reopen the hours
 * dialog and rebind the speaker. Child screens are answered by intents and results handed back
 * through the helpers at the bottom. This keeps the test in the same order as the screen's own
 * checks.
 */
package com.hh.zstseller.gather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.hh.zstseller.Host;
import com.hh.zstseller.My.ChooseShopTypeActivity;
import com.hh.zstseller.My.EditShopMessageActivity;
import com.hh.zstseller.My.ShopInfoCheckActivity;
import com.hh.zstseller.Member.getCityInfoActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.view.ClipImgActivity;
import com.hh.zstseller.view.activity.ActionSheetActivity;
import com.location.LocationActivity;
import com.weigan.loopview.LoopView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** A store created from the store list, and a served store edited: type, intro, region, location, hours, photos. */
@RunWith(RobolectricTestRunner.class)
public class NewStoreActivityTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own Host and
     * stub server and shares nothing with the others.
     */
    private final Host host;

    public NewStoreActivityTest() throws Exception {
        host = new Host();
        host.login("13800000007", "seller123");
    }

    @After
    public void close() {
        // Closes the Host after each test so the next test's Host starts from a fresh state.
        host.close();
    }

    @Test
    public void aNewStoreIsFilledInUploadedAndSubmitted() throws Exception {
        Activity list = host.launch(new Intent(RuntimeEnvironment.getApplication(), StoreListActivity.class));
        list.findViewById(R.id.activity_store_list_add).performClick();
        Activity store = host.next(2);
        assertTrue(store instanceof NewStoreActivity);
        assertEquals("新增门店", Host.text(store, R.id.tvTitle));
        // Submitting the empty form first shows that the industry is the first field the form
        // checks.
        commit(store);
        assertEquals("所属行业不能为空！", ShadowToast.getTextOfLatestToast());

        host.tap(store, R.id.activity_new_shop_info_tag_type);
        Activity types = host.next(2);
        assertTrue(types instanceof ChooseShopTypeActivity);
        // The type list fills only when this request comes back, so the row count is read after
        // waiting for it.
        host.await("shop/dealcate/type");
        RecyclerView rows = types.findViewById(R.id.recyclerlist);
        assertEquals(3, rows.getAdapter().getItemCount());
        // The served type list has three rows, and row 1 is 休闲娱乐. The add request later carries
        // this row as dealCateId 2.
        rows.getChildAt(1).performClick(); // 休闲娱乐
        returns(store, types);
        assertEquals("休闲娱乐", Host.text(store, R.id.activity_new_shop_info_tag_type_text));

        type(store, R.id.shop_name, "示例小店西湖店");
        type(store, R.id.connect_people_phone, "13800000008");
        type(store, R.id.connect_people_name, "李店长");
        type(store, R.id.connect_store_phone, "0571-80000001");
        type(store, R.id.activity_address_info, "西湖大道8号");

        host.tap(store, R.id.activity_new_shop_info_change_area);
        Activity region = host.next(2);
        assertTrue(region instanceof getCityInfoActivity);
        ListView regions = region.findViewById(R.id.listview);
        // The region screen steps down through levels in one list. Item 1 picks the city, item 2
        // loads the sub-areas, and item 0 then picks the single street.
        regions.performItemClick(null, 1, 0); // 上海市
        // The sub-area answer is registered before the click that requests it, so the request
        // finds this response waiting.
        host.server.put("voip/find/subarea", "{\"state\":1,\"msg\":\"获取成功\",\"data\":[{\"code\":310115001,\"name\":\"陆家嘴街道\"}]}");
        regions.performItemClick(null, 2, 0);
        host.await("voip/find/subarea");
        regions.performItemClick(null, 0, 0);
        returns(store, region);
        assertTrue(Host.text(store, R.id.activity_new_shop_info_area).startsWith("上海市") && Host.text(store, R.id.activity_new_shop_info_area).endsWith("陆家嘴街道"));

        host.tap(store, R.id.activity_new_shop_info_tag_location);
        Activity location = host.next(2);
        assertTrue(location instanceof LocationActivity);
        type(location, R.id.location_latitude, "31.2304166");
        type(location, R.id.location_longitude, "121.4737");
        type(location, R.id.location_area_code, "310115");
        location.findViewById(R.id.location_ok).performClick();
        returns(store, location);
        // The typed 31.2304166 shows as 31.230417 while 121.4737 shows unchanged. So the label
        // rounds to six decimals and does not pad with trailing zeros.
        assertEquals("已标注(31.230417,121.4737)", Host.text(store, R.id.activity_new_shop_info_tag_location_text));

        intro(store, "江景包间，可停车");

        host.tap(store, R.id.activity_new_shop_open_time);
        Dialog hours = Host.dialog();
        // Both wheels start at 00:00, so saving before moving either one gives equal start and end
        // times, and the save is refused.
        host.tap(hours.findViewById(R.id.dialog_store_list_save));
        assertEquals("开始时间不能等于结束时间", ShadowToast.getTextOfLatestToast());
        host.tap(store, R.id.activity_new_shop_open_time);
        hours = Host.dialog();
        hours.findViewById(R.id.starttime).performClick();
        // Each wheel starts at hour 0, so dragging nine rows sets the start to 09 and dragging 21
        // rows sets the end to 21.
        drag(hours.findViewById(R.id.select_hour), 9);
        hours.findViewById(R.id.endtime).performClick();
        drag(hours.findViewById(R.id.select_hour), 21);
        hours.findViewById(R.id.dialog_store_list_save).performClick();
        assertEquals("09:00-21:00", Host.text(store, R.id.activity_new_shop_open_time_text));

        commit(store);
        // After the text fields pass, the next check is the count of scene photos, which needs at
        // least two.
        assertEquals("门店场景照片不能少于2张！", ShadowToast.getTextOfLatestToast());
        RecyclerView photos = store.findViewById(R.id.activity_good_imglist);
        // The add tile is always the last item in the photo grid, after any photos.
        photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.item_upload_img).performClick(); // the add tile
        // For scene photos the sheet leads to an explicitly named picker activity rather than an
        // implicit album intent, so fromSheet returns null here (checked below).
        Intent pickScene = fromSheet(store);
        Activity picker = host.next(2); // the multi-picker
        // The picker itself asks the system for images for a result. Two ClipData items answer it,
        // as a multi-select would.
        Intent system = shadowOf(picker).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        picked.setClipData(new ClipData("photos", new String[]{"image/png"}, new ClipData.Item(Host.picture("scene1.png", 120, 80, 0xFF3366AA))));
        picked.getClipData().addItem(new ClipData.Item(Host.picture("scene2.png", 120, 80, 0xFF3366AA)));
        shadowOf(picker).receiveResult(system, Activity.RESULT_OK, picked);
        // The picked photos reach the grid asynchronously. The loop polls for up to five seconds
        // until the grid holds two photos plus the add tile.
        long end = System.currentTimeMillis() + 5000;
        while (photos.getAdapter().getItemCount() < 3 && System.currentTimeMillis() < end) {
            host.idle(50);
        }
        assertNull(pickScene);
        assertEquals(3, photos.getAdapter().getItemCount()); // two photos and the add tile

        commit(store);
        assertEquals("请上传门店相关图片！", ShadowToast.getTextOfLatestToast());
        // The licence crop ratio is 5 / 3.5 ≈ 1.4286 and the logo crop ratio is 1. photo() checks
        // each one against the crop intent.
        photo(store, R.id.business_licence_layout, 5f / 3.5f, "licence.png");
        photo(store, R.id.shop_logo_layout, 1f, "logo.png");

        commit(store);
        StubServer.Request add = host.await("voip/shop/store/add");
        // Four uploads are made at submit: two scene photos, the licence and the logo.
        assertEquals(4, host.count("voip/upload/img"));
        assertEquals("示例小店西湖店", add.params.get("storeName"));
        assertEquals("13800000008", add.params.get("mobilePhone"));
        assertEquals("李店长", add.params.get("contact"));
        assertEquals("0571-80000001", add.params.get("tel"));
        assertEquals("西湖大道8号", add.params.get("detailAddress"));
        assertEquals("休闲娱乐", add.params.get("dealCateMatchRow"));
        assertEquals("2", add.params.get("dealCateId"));
        assertEquals("310115", add.params.get("areaCode"));
        assertEquals("09:00-21:00", add.params.get("openHours"));
        assertEquals("江景包间，可停车", add.params.get("remark"));
        // The licence and logo URLs carry the img0 and img1 suffixes, while the two scene URLs are
        // sent joined by a comma.
        assertTrue(add.params.get("licensePhoto").endsWith("img0.png"));
        assertTrue(add.params.get("storeLogo").endsWith("img1.png"));
        assertEquals(2, add.params.get("supplierImage").split(",").length);
        // The add and edit paths share one endpoint. A new store is told apart by sending no
        // shopStoreId.
        assertNull(add.params.get("shopStoreId"));
        Activity check = host.next(5);
        assertTrue(check instanceof ShopInfoCheckActivity);
        // Store id 103 comes from the stub's add response and is passed on to the review screen.
        assertEquals("103", check.getIntent().getStringExtra("storeid"));
        assertTrue(store.isFinishing());
    }

    @Test
    public void theHoursDialogOpensAgainOnTheStartTime() throws Exception {
        Activity list = host.launch(new Intent(RuntimeEnvironment.getApplication(), StoreListActivity.class));
        list.findViewById(R.id.activity_store_list_add).performClick();
        Activity store = host.next(2);
        host.tap(store, R.id.activity_new_shop_open_time);
        Dialog hours = Host.dialog();
        hours.findViewById(R.id.endtime).performClick();
        hours.cancel();
        host.tap(store, R.id.activity_new_shop_open_time);
        hours = Host.dialog();
        drag(hours.findViewById(R.id.select_hour), 9);
        assertEquals("09:00", Host.text(hours, R.id.starttime));
        assertEquals("00:00", Host.text(hours, R.id.endtime));
    }

    @Test
    public void aServedStoreIsEditedWithANewIntroAndLogo() throws Exception {
        Activity list = host.launch(new Intent(RuntimeEnvironment.getApplication(), StoreListActivity.class));
        // The rows appear only after the records request is answered, so the test waits before
        // tapping the first row's edit button.
        host.await("voip/shop/store/records");
        ((ListView) list.findViewById(R.id.list)).getChildAt(0).findViewById(R.id.item_store_manage_edit).performClick();
        Activity store = host.next(2);
        // The list opens the form in edit mode by passing addoredit 2.
        assertEquals(2, store.getIntent().getIntExtra("addoredit", 0));
        StubServer.Request detail = host.await("voip/shop/store/detail");
        assertEquals("101", detail.params.get("shopStoreId"));
        // Idling lets the detail response bind to the form before the fields are read.
        host.idle(300);
        assertEquals("门店详情", Host.text(store, R.id.tvTitle));
        assertEquals("示例小店总店", ((EditText) store.findViewById(R.id.shop_name)).getText().toString());
        assertEquals("本店招牌牛肉面，欢迎光临", Host.text(store, R.id.activity_new_shop_info_shop_infomation_text));
        assertEquals("已开通", Host.text(store, R.id.activity_add_new_store_is_open));
        // Three items here means the store's two served scene photos plus the add tile.
        assertEquals(3, ((RecyclerView) store.findViewById(R.id.activity_good_imglist)).getAdapter().getItemCount());

        intro(store, "本店招牌牛肉面，新增早餐");
        // Removing the logo leaves that slot empty, so the next submit is refused with the photo
        // message.
        host.tap(store, R.id.deleteimg3); // the logo goes
        commit(store);
        assertEquals("请上传门店相关图片！", ShadowToast.getTextOfLatestToast());
        photo(store, R.id.shop_logo_layout, 1f, "newlogo.png");

        commit(store);
        StubServer.Request edit = host.await("voip/shop/store/add");
        // Only the new logo is uploaded. The licence and scene photos keep their served URLs,
        // which end in the timestamped names checked below.
        assertEquals(1, host.count("voip/upload/img"));
        assertEquals("101", edit.params.get("shopStoreId"));
        assertEquals("本店招牌牛肉面，新增早餐", edit.params.get("remark"));
        assertEquals("330106", edit.params.get("areaCode"));
        assertTrue(edit.params.get("licensePhoto").endsWith("1715990400000img0.png"));
        // The logo URL ends with a dash and then the name the last upload request sent. This ties
        // the stored URL to that upload.
        assertTrue(edit.params.get("storeLogo"), edit.params.get("storeLogo").endsWith("-" + host.server.last("voip/upload/img").params.get("name")));
        assertTrue(edit.params.get("supplierImage").endsWith("1715990400000img3.png"));
        host.idle(200);
        assertEquals("上传成功，等待审核通过！", ShadowToast.getTextOfLatestToast());
        assertTrue(store.isFinishing());
    }

    @Test
    public void anEditedStoreKeepsItsSavedPosition() throws Exception {
        // Opening the form directly with a store id and mode 2 is the same as tapping edit in the
        // list.
        Activity store = host.launch(new Intent(RuntimeEnvironment.getApplication(), NewStoreActivity.class)
                .putExtra("storeid", "101").putExtra("addoredit", 2));
        host.await("voip/shop/store/detail");
        host.idle(300);
        // Binding the speaker reloads the store; its two scene photos stay two.
        host.tap(store, R.id.clod_laba_title_bind);
        ((EditText) Host.dialog().findViewById(R.id.dialog_user_info_varfy_info)).setText("LT20240518");
        Host.dialog().findViewById(R.id.dialog_uerinfo_vary_ok).performClick();
        host.awaitNext("voip/shop/store/detail", 1);
        assertEquals(3, ((RecyclerView) store.findViewById(R.id.activity_good_imglist)).getAdapter().getItemCount());
        commit(store);
        StubServer.Request edit = host.await("voip/shop/store/add");
        assertEquals(2, edit.params.get("supplierImage").split(",").length);
        // The position saved on the served store is sent back unchanged when the user never opens
        // the location screen.
        assertEquals("30.28", edit.params.get("latitude"));
        assertEquals("120.15", edit.params.get("longitude"));
    }

    /** Edits the intro on EditShopMessageActivity and brings it back. */
    private void intro(Activity store, String intro) throws Exception {
        host.tap(store, R.id.activity_new_shop_info_shop_infomation);
        Activity editor = host.next(2);
        assertTrue(editor instanceof EditShopMessageActivity);
        type(editor, R.id.activity_edit_shop_message_enter_info, intro);
        editor.findViewById(R.id.ivRight_view).performClick();
        returns(store, editor);
        assertEquals(intro, Host.text(store, R.id.activity_new_shop_info_shop_infomation_text));
        // Runs any work still queued on the main looper, so the next step sees the returned intro
        // in place.
        host.idle(0);
    }

    /** Picks a picture from the album for SLOT, crops it as ClipImgActivity returns its crop. */
    private void photo(Activity store, int slot, float ratio, String name) throws Exception {
        host.tap(store, slot);
        Intent album = fromSheet(store);
        // Answering the sheet with the album choice must produce an ACTION_PICK intent, which the
        // test answers with a generated picture.
        assertEquals(Intent.ACTION_PICK, album.getAction());
        shadowOf(store).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Host.picture(name, 120, 80, 0xFF3366AA)));
        Intent clip = started();
        assertEquals(ClipImgActivity.class.getName(), clip.getComponent().getClassName());
        // Each slot asks the cropper for its own width-to-height ratio, for example 1 for the
        // logo.
        assertEquals(ratio, clip.getFloatExtra("xyscale", 0), 0.001);
        // The nanoTime suffix gives each crop a unique name, so two crops in one test never share
        // a file.
        shadowOf(store).receiveResult(clip, Activity.RESULT_OK, new Intent().setData(Host.picture("cropped" + System.nanoTime(), 120, 80, 0xFF3366AA)));
        host.idle(300);
    }

    /** Answers the camera/album sheet with "从手机相册选择" as it returns it; the next intent, not launched. */
    private Intent fromSheet(Activity store) {
        Intent sheet = started();
        assertEquals(ActionSheetActivity.class.getName(), sheet.getComponent().getClassName());
        // Selection 1001 is the value the form reads as the album choice.
        shadowOf(store).receiveResult(sheet, Activity.RESULT_OK, new Intent().putExtra("selected", 1001));
        // The next intent is only peeked, not taken. An implicit intent with no component is taken
        // and returned. An explicitly named activity is left in place for host.next to launch.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next != null && next.getComponent() == null ? started() : null;
    }

    private void commit(Activity store) {
        host.tap(store, R.id.activity_new_shop_commmit);
    }

    /** Hands the result ACTIVITY set back to CALLER, as Android does when it finishes. */
    private void returns(Activity caller, Activity activity) {
        // The child must already be finishing, which shows it set its result before the test hands
        // that result back.
        assertTrue(activity.isFinishing());
        Host.back(caller, activity);
        host.idle(0);
    }

    /** Drags the wheel ROWS items on, as a finger does. */
    private static void drag(LoopView wheel, int rows) {
        // One row is taken as twice 16sp. At density 1 that is 32 px, so nine rows is a 288 px
        // upward drag.
        float row = 2 * TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, wheel.getResources().getDisplayMetrics());
        // Down, move and up with the same negative y form a single drag. The move and up events
        // use later times than the down event.
        wheel.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 0, -rows * row, 0));
        wheel.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 0, -rows * row, 0));
    }

    private Intent started() {
        // Takes the next started intent and fails the test at once if there is none.
        Intent intent = host.started(5);
        assertNotNull(intent);
        return intent;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
