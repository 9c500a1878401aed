/*
 * Tests the bargain campaign form CreateCutPriceActivity in create mode, and in the detail mode
 * reached from CutPriceDetailActivity. Each sub-screen the form opens (store list, share cards,
 * coupon form, time picker) is picked up with host.next, and its result is handed back with
 * answer. The photo path is faked instead, with receiveResult on the intents the form started.
 * Submitting uploads the picture before it posts voip/shop/bargain/add, whose parameters are
 * checked one by one. The second test walks the checks in the order the form applies them, and the
 * third loads a campaign and ends it.
 */
package com.hh.zstseller.cutprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.gather.StoreListActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.view.ClipImgActivity;
import com.hh.zstseller.view.activity.ActionSheetActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import server.StubServer;

/** Creating a campaign (image, store, share card, coupon), the form's checks, and a campaign's detail and end. */
@RunWith(RobolectricTestRunner.class)
public class CreateCutPriceActivityTest {
    /**
     * Recreated in setUp for each test and closed in tearDown.
     */
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
        CsipSharedPreferences.putInt("PARTNERSCOUNT", 1); // paid (test code only)
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void createsACampaignWithImageStoreShareCardAndCoupon() throws Exception {
        Activity form = open();
        // The photo slots are made square once the window has focus.
        ImageView img1 = form.findViewById(R.id.img1);
        assertTrue(img1.getMeasuredWidth() > 0);
        // Square means the layout height was set to the measured width; a zero width would make
        // this pass trivially, hence the check above.
        assertEquals(img1.getMeasuredWidth(), img1.getLayoutParams().height);
        assertEquals("创建砍价活动", Host.text(form, R.id.tvTitle));

        // Index 0 of the stub's store list; its id 101 later shows up as shopStoreId.
        pickStore(form, 0);
        assertEquals("示例小店总店", Host.text(form, R.id.activity_create_shop_select_text));

        // Prize side: a share card of the store.
        host.tap(form, R.id.choose_share_card_text);
        Activity cards = host.next(2);
        assertTrue(cards instanceof ChooseShareCardActivity);
        // The card list is asked for by the chosen store's id, which is why the share-card button
        // refuses to open before a store is picked.
        assertEquals("101", host.await("voip/shop/svipcard/share/list").params.get("shopStoreId"));
        RecyclerView cardRows = cards.findViewById(R.id.fragment_svip_list);
        // Both stub cards must appear as rows before the first one is read and clicked.
        assertEquals(2, Host.awaitRows(cardRows, 2));
        assertTrue(Host.texts(Host.row(cardRows, 0)).containsAll(java.util.Arrays.asList("小张", "9.0折", "余额：8.6")));
        Host.row(cardRows, 0).performClick();
        // Clicking a row finishes the card screen with its choice, and answer passes that result
        // back to the form.
        answer(form, cards);
        assertEquals("推送共享卡（会员折扣9.0折）", Host.text(form, R.id.activity_create_cut_price_select_share_card));
        host.tap(form, R.id.activity_create_cut_price_select_share_card);
        // Choosing again shows the card chosen before; going back keeps it.
        host.tap(form, R.id.choose_share_card_text);
        cards = host.next(2);
        // The form sends its current card number, 3001, back into the chooser, which marks only
        // that row as selected.
        assertEquals(3001, cards.getIntent().getIntExtra("sharecardno", 0));
        cardRows = cards.findViewById(R.id.fragment_svip_list);
        assertEquals(View.VISIBLE, Host.row(cardRows, 0).findViewById(R.id.item_choose_share_card_select).getVisibility());
        assertEquals(View.GONE, Host.row(cardRows, 1).findViewById(R.id.item_choose_share_card_select).getVisibility());
        // Leaving by the back arrow still finishes the chooser, and the form keeps the card chosen
        // earlier.
        host.tap(cards, R.id.ivLeft);
        answer(form, cards);
        assertEquals("推送共享卡（会员折扣9.0折）", Host.text(form, R.id.activity_create_cut_price_select_share_card));

        // Non-prize side: a discount coupon, its push type chosen in the dialog, its dates in ChooseTimeActivity.
        host.tap(form, R.id.choose_dicount_card_text_nodraw);
        // type_3 in the push-type dialog opens the coupon form titled for a discount coupon.
        ShadowDialog.getLatestDialog().findViewById(R.id.type_3).performClick();
        Activity quan = host.next(2);
        assertTrue(quan instanceof AddQuanActivity);
        assertEquals("编辑折扣券", Host.text(quan, R.id.tvTitle));
        host.tap(quan, R.id.time_select);
        Activity time = host.next(2);
        assertTrue(time instanceof ChooseTimeActivity);
        host.pickDate(time, R.id.activity_choose_start_time, 2026, 12, 20);
        // The start is before the end here, so the time screen finishes on the first confirm.
        host.pickDate(time, R.id.activity_choose_end_time, 2027, 1, 5);
        assertEquals("2026-12-20", Host.text(time, R.id.activity_choose_start_time));
        host.tap(time, R.id.activity_shop_car_list_create_new);
        answer(quan, time);
        assertEquals("2026-12-20至2027-01-05", Host.text(quan, R.id.activity_add_quan_select_time_text));
        ((EditText) quan.findViewById(R.id.activty_add_quan_text)).setText("8.5");
        host.tap(quan, R.id.activity_add_card_commit_btn);
        answer(form, quan);
        assertEquals("赠送优惠券(消费折扣8.5折)", Host.text(form, R.id.activity_create_cut_price_outselect_quan));
        host.tap(form, R.id.activity_create_cut_price_outselect_quan);

        // The main image: gallery, then the crop screen's result.
        pickPhoto(form, R.id.store_photo_layout1, photo("gallery.png"));
        // A filled slot shows its delete button.
        assertEquals(View.VISIBLE, form.findViewById(R.id.deleteimg1).getVisibility());

        fill(form, "招牌牛肉面砍价", "一起来砍价", "原价28元，砍到3.5折", "28", "3.5", "50", "5", "9.9");
        ((EditText) form.findViewById(R.id.activity_create_cut_price_draw_rule)).setText("到店出示核销码领取");
        // Commit uploads the picture first, so the add request can carry its uploaded URL as
        // mainImg.
        host.tap(form, R.id.activity_add_card_commit_btn);
        StubServer.Request upload = host.await("voip/upload/img");
        assertEquals("zstuserinfo/", upload.params.get("path"));
        StubServer.Request add = host.await("voip/shop/bargain/add");
        assertEquals("POST", add.method);
        assertEquals("招牌牛肉面砍价", add.params.get("title"));
        assertEquals("101", add.params.get("shopStoreId"));
        assertEquals("1", add.params.get("bargainType"));
        // The message argument shows the actual URL if the pattern fails; the URL must lie under
        // the zstuserinfo/ path sent with the upload.
        assertTrue(add.params.get("mainImg"), add.params.get("mainImg").matches("http://.*/zstuserinfo/.*img0\\.png"));
        assertEquals("一起来砍价", add.params.get("copywritingTitle"));
        // A price typed as 28 is sent as 28.0, so it passes through a floating-point conversion;
        // the discount and counts go as typed.
        assertEquals("28.0", add.params.get("price"));
        assertEquals("3.5", add.params.get("discount"));
        assertEquals("50", add.params.get("shareNum"));
        assertEquals("5", add.params.get("inNumber"));
        assertEquals("9.9", add.params.get("requirement"));
        assertEquals("到店出示核销码领取", add.params.get("winRule"));
        // The share card was chosen on the prize side (In) and the coupon on the non-prize side
        // (Out); the unused side of each is left out of the request.
        assertEquals("3001", add.params.get("shareCardNOByIn"));
        assertNull(add.params.get("shareCardNOByOut"));
        assertNull(add.params.get("pushCouponActiveByInJSON"));
        JSONObject coupon = new JSONObject(add.params.get("pushCouponActiveByOutJSON"));
        assertEquals("3", coupon.getString("couponType"));
        assertEquals("8.5", coupon.getString("discountRate"));
        // The coupon JSON carries its dates as yyyyMMdd, the same form as the coupon bean.
        assertEquals("20261220", coupon.getString("startDate"));
        assertEquals("20270105", coupon.getString("endDate"));
        host.idle(100);
        // Waits for the form to finish after the add answer, then checks the success toast.
        host.until(form::isFinishing);
        assertEquals("创建砍价活动成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
    }

    @Test
    public void theFormStopsAtTheFirstMistake() throws Exception {
        Activity form = open();
        // Nothing is filled in, so the title check comes first.
        host.tap(form, R.id.activity_add_card_commit_btn);
        assertEquals("活动标题不能为空！", toast());
        // Emoji are refused as they are typed.
        ((EditText) form.findViewById(R.id.activity_create_cut_price_title)).setText("砍价\u2600");
        assertEquals("不支持输入表情", toast());
        // The whole text typed with the emoji is dropped, leaving the field empty.
        assertEquals("", Host.text(form, R.id.activity_create_cut_price_title));
        host.tap(form, R.id.choose_share_card_text);
        assertEquals("请先选择门店！", toast());

        // Everything is filled except store and pictures, and the price has three decimals. The
        // store refusal still comes first, so the store check runs before the price checks.
        fill(form, "招牌牛肉面砍价", "一起来砍价", "原价28元", "12.345", "3.5", "50", "5", "9.9");
        host.tap(form, R.id.activity_add_card_commit_btn);
        assertEquals("请选择门店！", toast());
        // A store whose cashier is not open takes no coupon.
        host.server.put("voip/shop/store/records", "{\"state\":1,\"msg\":\"\",\"data\":[{\"id\":\"103\",\"storeName\":\"未开通收银店\",\"isEffect\":\"1\",\"isOpenPayChannel\":0,\"auditState\":1,\"isMain\":\"0\",\"address\":\"人民路3号\",\"storeLogo\":\"\"}]}");
        // The store list answer was replaced before pickStore opens the list, so index 0 is the
        // store with isOpenPayChannel 0.
        pickStore(form, 0);
        host.tap(form, R.id.choose_dicount_card_text);
        assertEquals("当前选择的门店尚未开通收银，无法创建优惠券！", toast());
        // Passes when no dialog was ever shown or the latest one is not showing; either way no
        // coupon dialog is open.
        assertNull(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() ? "coupon dialog" : null);

        ((EditText) form.findViewById(R.id.activity_create_good_price_text)).setText(".");
        host.tap(form, R.id.activity_add_card_commit_btn);
        assertEquals("产品原价格式不正确", toast());
        ((EditText) form.findViewById(R.id.activity_create_good_price_text)).setText("12.345");
        host.tap(form, R.id.activity_add_card_commit_btn);
        assertEquals("产品原价小数不能多于2位", toast());
        ((EditText) form.findViewById(R.id.activity_create_good_price_text)).setText("12");
        // With a price of 12 the people limit reads 2 to 24, so 30 is refused and 24 passes.
        assertEquals("设置范围（2~24)", Host.text(form, R.id.activity_create_cut_aoe));
        ((EditText) form.findViewById(R.id.activity_create_good_people_num_text)).setText("30");
        host.tap(form, R.id.activity_add_card_commit_btn);
        assertEquals("砍价参与人数不能超过限制！", toast());
        ((EditText) form.findViewById(R.id.activity_create_good_people_num_text)).setText("24");
        host.tap(form, R.id.activity_add_card_commit_btn);
        // Every field is now valid, so the last check left is for at least one picture.
        assertEquals("请选择至少一张图片！", toast());

        // Two new pictures, and the first can't be uploaded: nothing is created without it.
        File gone = photo("gone.png");
        pickPhoto(form, R.id.store_photo_layout1, gone);
        pickPhoto(form, R.id.shop_logo_layout, photo("kept.png"));
        // The first picture's file is deleted after it was picked, so its upload fails with a
        // missing-file toast.
        assertTrue(gone.delete());
        host.tap(form, R.id.activity_add_card_commit_btn);
        assertEquals("文件不存在", toast());
        host.await("voip/upload/img");
        host.idle(300);
        // After the idle, which leaves time for a late request, no add request was recorded: the
        // campaign is not created when one upload fails.
        assertNull(host.server.last("voip/shop/bargain/add"));
    }

    @Test
    public void theDetailShowsTheCampaignAndEndsIt() throws Exception {
        // Two pictures: the empty third slot is hidden, the second one stays.
        host.server.put("voip/shop/bargain/detail", Host.data("voip/shop/bargain/detail").replace("\"mainImg\":\"\"",
                "\"mainImg\":\"http://zst-test.vendor.example:10087/oss/a.png,http://zst-test.vendor.example:10087/oss/b.png\""));
        // Opens the detail screen for bargain 801. Its extend_view then starts the form in detail
        // mode, with that id.
        Activity detail = host.launch(new Intent(RuntimeEnvironment.getApplication(), CutPriceDetailActivity.class).putExtra("bargainId", 801));
        host.await("voip/shop/bargain/statics");
        host.tap(detail, R.id.extend_view);
        Activity form = host.next(2);
        assertTrue(form instanceof CreateCutPriceActivity);
        // Focus is given by hand, as in open(), so the photo slots get their size.
        form.onWindowFocusChanged(true);
        assertEquals("801", host.await("voip/shop/bargain/detail").params.get("bargainId"));
        // Polls until the loaded detail has filled both the button label and the title.
        host.until(() -> Host.text(form, R.id.activity_add_card_commit_btn).equals("结束活动")
                && Host.text(form, R.id.activity_create_cut_price_title).length() > 0);
        assertEquals("砍价活动详情", Host.text(form, R.id.tvTitle));
        assertEquals(View.VISIBLE, form.findViewById(R.id.shop_logo_layout).getVisibility());
        // INVISIBLE rather than GONE, so the hidden third slot keeps its room in the layout.
        assertEquals(View.INVISIBLE, form.findViewById(R.id.store_photo_layout).getVisibility());
        assertEquals("招牌牛肉面砍价", Host.text(form, R.id.activity_create_cut_price_title));
        assertEquals("示例小店总店", Host.text(form, R.id.activity_create_shop_select_text));
        assertEquals("28.0", Host.text(form, R.id.activity_create_good_price_text));
        assertEquals("线下推广活动", Host.text(form, R.id.activity_type_on_line));
        // Fields are disabled in detail mode.
        assertFalse(form.findViewById(R.id.activity_create_cut_price_title).isEnabled());
        assertEquals("赠送优惠劵（满100减10）", Host.text(form, R.id.activity_create_cut_price_outselect_quan));
        assertEquals("推送共享卡（9折）", Host.text(form, R.id.activity_create_cut_price_select_share_card));
        // Nothing can be chosen in the detail.
        host.tap(form, R.id.activity_create_cut_price_choosestore_layout);
        // next finds no activity within 0.5, so the store list was not started.
        assertNull(host.next(0.5));

        TextView end = form.findViewById(R.id.activity_add_card_commit_btn);
        assertEquals("结束活动", end.getText().toString());
        // The commit button now ends the campaign and posts its id to voip/shop/bargain/over.
        host.tap(form, R.id.activity_add_card_commit_btn);
        assertEquals("801", host.await("voip/shop/bargain/over").params.get("bargainId"));
        host.until(form::isFinishing);
        assertEquals("结束活动成功！", toast());
        assertTrue(form.isFinishing());
        // The statistics screen reloads on the end.
        host.until(() -> host.count("voip/shop/bargain/statics") == 2);
        // One statistics request was made at launch and one after the end.
        assertEquals(2, host.count("voip/shop/bargain/statics"));

        // Until the detail has loaded there is nothing to end.
        host.server.put("voip/shop/bargain/detail", "{\"state\":0,\"msg\":\"活动不存在\"}");
        // Launched directly with type 1 and a second id. The detail answer has state 0, so no
        // campaign loads.
        Activity unloaded = host.launch(new Intent(RuntimeEnvironment.getApplication(), CreateCutPriceActivity.class).putExtra("type", 1).putExtra("bargainId", 802));
        host.until(() -> "802".equals(host.server.last("voip/shop/bargain/detail").params.get("bargainId")));
        host.tap(unloaded, R.id.activity_add_card_commit_btn);
        // Only the earlier end request is counted, because the tap on the unloaded form sends
        // none.
        assertEquals(1, host.count("voip/shop/bargain/over"));
    }

    /**
     * Launches the form in create mode, with no extras.
     */
    private Activity open() throws Exception {
        Activity form = host.launch(new Intent(RuntimeEnvironment.getApplication(), CreateCutPriceActivity.class));
        // Without this call, the photo slots are not given their square size.
        form.onWindowFocusChanged(true); // as a phone gives the window focus
        return form;
    }

    /** Picks store I in StoreListActivity, as the user does, and hands its result back. */
    private void pickStore(Activity form, int i) throws Exception {
        host.tap(form, R.id.activity_create_cut_price_choosestore_layout);
        Activity stores = host.next(2);
        assertTrue(stores instanceof StoreListActivity);
        // The list is opened with store_mode 1.
        assertEquals(1, stores.getIntent().getIntExtra("store_mode", 0));
        host.await("voip/shop/store/records");
        ListView list = stores.findViewById(R.id.list);
        // Builds the row view from the list's adapter and clicks its store_view. The OK button of
        // the confirm dialog then finishes the list.
        list.getAdapter().getView(i, null, list).findViewById(R.id.store_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
        host.idle(300);
        answer(form, stores);
    }

    /**
     * The request intent found by the latest started() call; pickPhoto passes it to receiveResult.
     */
    private Intent last;

    /** The intent of the last activity the app started (not launched); it stays the request for receiveResult. */
    private Intent started() {
        // Idles first so any start queued by the last tap has been recorded.
        host.idle(0);
        Intent started = null;
        // Drains the queue and keeps only the last intent, so earlier intents left by other steps
        // are not mistaken for this one.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started = next;
        }
        assertNotNull(started);
        last = started;
        return started;
    }

    /** Hands CALLEE's result back to CALLER, as Android does when CALLEE finishes. */
    private void answer(Activity caller, Activity callee) {
        host.idle(0);
        // Fails if the callee has not finished, since it then has no result to hand back.
        assertTrue(callee.isFinishing());
        Host.back(caller, callee);
        host.idle(0);
    }

    /**
     * Sets the eight text fields from the arguments, in their order, without committing.
     */
    private void fill(Activity form, String title, String copy, String remark, String price, String discount, String prizes, String people, String minimum) {
        ((EditText) form.findViewById(R.id.activity_create_cut_price_title)).setText(title);
        ((EditText) form.findViewById(R.id.activity_create_cut_price_copyright_title)).setText(copy);
        ((EditText) form.findViewById(R.id.activity_create_cut_price_copyright_remark)).setText(remark);
        ((EditText) form.findViewById(R.id.activity_create_good_price_text)).setText(price);
        ((EditText) form.findViewById(R.id.activity_create_good_cutprice_discuntrate)).setText(discount);
        ((EditText) form.findViewById(R.id.activity_create_good_draw_num_text)).setText(prizes);
        ((EditText) form.findViewById(R.id.activity_create_good_people_num_text)).setText(people);
        ((EditText) form.findViewById(R.id.activity_create_good_minmoney_num_text)).setText(minimum);
    }

    /** Picks PHOTO for the picture slot SLOT: the gallery, then the crop screen's result. */
    private void pickPhoto(Activity form, int slot, File photo) {
        host.tap(form, slot);
        // The slot first opens the action sheet; answering it with selected 1001 makes the form
        // start an ACTION_PICK.
        assertEquals(ActionSheetActivity.class.getName(), started().getComponent().getClassName());
        shadowOf(form).receiveResult(last, Activity.RESULT_OK, new Intent().putExtra("selected", 1001));
        assertEquals(Intent.ACTION_PICK, started().getAction());
        // Answering the pick with the file's URI makes the form start ClipImgActivity on that same
        // URI.
        shadowOf(form).receiveResult(last, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        Intent clip = started();
        assertEquals(ClipImgActivity.class.getName(), clip.getComponent().getClassName());
        assertEquals(Uri.fromFile(photo), clip.getData());
        // The crop result hands back the same file, which fills the slot.
        shadowOf(form).receiveResult(last, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /**
     * Writes a real 200 by 200 PNG of one colour into the cache dir, so an upload can read it, or
     * fail once the file is deleted.
     */
    private File photo(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Idles first so a toast posted by the last action is the one read.
     */
    private String toast() {
        host.idle(0);
        return ShadowToast.getTextOfLatestToast();
    }
}
