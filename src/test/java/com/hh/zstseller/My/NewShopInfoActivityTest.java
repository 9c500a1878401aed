/*
 * Walks the merchant profile from the check page into the editor, which loads the profile detail.
 * The trade and the introduction are then changed on child screens whose results come back through
 * Host.back. Submitting is tried with the address empty and again with the store photo missing,
 * and each try is stopped by a toast without an edit request. A store photo is picked from the
 * gallery and cropped, and two scene photos come from a multi-select. The final submit is checked
 * for three uploads and for an edit request whose photo fields mix loaded addresses with newly
 * uploaded ones.
 */
package com.hh.zstseller.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.view.ClipImgActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The merchant profile: from the check page to the editor, its checks, a photo through the upload, the submit. */
@RunWith(RobolectricTestRunner.class)
public class NewShopInfoActivityTest {
    private final Host host;

    public NewShopInfoActivityTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    /**
     * Returns the first child of the sheet whose subtree texts include the label; the failure
     * message lists the sheet's texts so a missing option shows in the test output.
     */
    private static View row(ViewGroup sheet, String label) {
        for (int i = 0; i < sheet.getChildCount(); i++) {
            if (Host.texts(sheet.getChildAt(i)).contains(label)) {
                return sheet.getChildAt(i);
            }
        }
        throw new AssertionError(label + " not in " + Host.texts(sheet));
    }

    @Test
    public void theProfileIsCheckedGetsItsStorePhotoUploadedAndIsSubmitted() throws Exception {
        host.loginWithoutScreen("13800000007", "seller123");
        Activity check = host.launch(new Intent(RuntimeEnvironment.getApplication(), ShopInfoCheckActivity.class));
        assertEquals("商家信息", Host.text(check, R.id.tvTitle));
        // The check page finishes itself as it opens the editor, so the editor is the next started
        // screen.
        host.tap(check, R.id.activity_shop_info_check_to_shop_info);
        assertTrue(check.isFinishing());
        Activity screen = host.next(2);
        assertTrue(screen instanceof NewShopInfoActivity);
        // Fields are asserted only after the detail request, since they are filled from its reply.
        host.await("voip/shop/userInfo/detail");
        assertEquals("ID:9001", Host.text(screen, R.id.acitivty_new_shop_info_id));
        assertEquals("示例小店", Host.text(screen, R.id.shop_name));
        assertEquals("浙江省杭州市西湖区", Host.text(screen, R.id.activity_new_shop_info_area));
        assertEquals("餐饮美食", Host.text(screen, R.id.activity_new_shop_info_tag_type_text));
        assertEquals("已标注(30.28,120.15)", Host.text(screen, R.id.activity_new_shop_info_tag_location_text));

        // The trade from its list, the introduction in its editor.
        host.tap(screen, R.id.activity_new_shop_info_tag_type);
        // The trade list loads its types from the server before there are rows to click.
        Activity trades = host.next(2);
        host.await("shop/dealcate/type");
        // Picking a row finishes the list, and Host.back hands its result to the editor, which
        // then shows the new trade name.
        row((RecyclerView) trades.findViewById(R.id.recyclerlist), "休闲娱乐").performClick();
        assertTrue(trades.isFinishing());
        Host.back(screen, trades);
        assertEquals("休闲娱乐", Host.text(screen, R.id.activity_new_shop_info_tag_type_text));
        host.tap(screen, R.id.activity_new_shop_info_shop_infomation);
        Activity intro = host.next(2);
        EditText introText = intro.findViewById(R.id.activity_edit_shop_message_enter_info);
        assertEquals("主营面食", introText.getText().toString());
        introText.setText("主营面食和水饺");
        // The right-hand button of the introduction editor saves the text as its result.
        host.tap(intro, R.id.ivRight_view);
        Host.back(screen, intro);
        assertEquals("主营面食和水饺", Host.text(screen, R.id.activity_new_shop_info_shop_infomation_text));

        EditText address = screen.findViewById(R.id.activity_address_info);
        address.setText("");
        // The checks run in order: the empty address is reported first, although the store photo
        // is missing too.
        host.tap(screen, R.id.activity_new_shop_commmit);
        assertEquals("门店详细地址不能为空！", ShadowToast.getTextOfLatestToast());
        address.setText("人民路9号");
        host.tap(screen, R.id.activity_new_shop_commmit);
        assertEquals("请上传门店相关图片！", ShadowToast.getTextOfLatestToast());
        // Neither failed submit reached the server.
        assertNull(host.server.last("voip/shop/userInfo/edit"));

        // The store photo: the action sheet, the gallery, the crop.
        host.tap(screen, R.id.store_photo_layout);
        // The photo row opens an action sheet as its own activity, and its options are found by
        // label under the content view.
        Activity sheet = host.next(2);
        ViewGroup content = sheet.findViewById(android.R.id.content);
        row((ViewGroup) content.getChildAt(0), "从手机相册选择").performClick();
        Host.back(screen, sheet);
        // Choosing the gallery starts an ACTION_PICK intent; the test answers it with a generated
        // picture, which sends the editor on to the crop screen.
        Intent gallery = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Host.picture("shop.png", 120, 200, 0xFF3366CC)));
        Activity clip = host.next(2);
        assertTrue(clip instanceof ClipImgActivity);
        // Confirming the crop finishes it, and its result puts the store photo in place, as the
        // visible delete icon shows.
        clip.findViewById(R.id.ivRight_text).performClick();
        assertTrue(clip.isFinishing());
        Host.back(screen, clip);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.deleteimg3).getVisibility());

        // Two more scene photos through the grid's add tile and the multi-picker.
        RecyclerView grid = screen.findViewById(R.id.activity_good_imglist);
        assertEquals(3, grid.getAdapter().getItemCount()); // two photos and the add tile
        // Child 2 is the add tile that follows the two loaded scene photos.
        grid.getChildAt(2).findViewById(R.id.item_upload_img).performClick();
        sheet = host.next(2);
        content = sheet.findViewById(android.R.id.content);
        row((ViewGroup) content.getChildAt(0), "从手机相册选择").performClick();
        Host.back(screen, sheet);
        // This time the gallery option opens a picker screen, and the chooser intent it starts is
        // answered with both pictures as clip data.
        Activity picker = host.next(2);
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ClipData picked = ClipData.newRawUri("", Host.picture("scene3.png", 120, 200, 0xFF3366CC));
        picked.addItem(new ClipData.Item(Host.picture("scene4.png", 120, 200, 0xFF3366CC)));
        Intent both = new Intent();
        both.setClipData(picked);
        shadowOf(picker).receiveResult(chooser, Activity.RESULT_OK, both);
        // The picked photos are added asynchronously, so the looper is turned until the grid holds
        // four photos plus the tile, giving up after ten seconds.
        long until = System.currentTimeMillis() + 10000;
        while (grid.getAdapter().getItemCount() < 5 && System.currentTimeMillis() < until) {
            host.idle(0);
        }
        assertEquals(5, grid.getAdapter().getItemCount());

        host.tap(screen, R.id.activity_new_shop_commmit);
        StubServer.Request edit = host.await("voip/shop/userInfo/edit");
        int uploads = 0;
        // Uploads are counted over every recorded request: one store photo and two scene photos
        // make three, each sent with the same folder parameter.
        for (StubServer.Request request : host.server.requests()) {
            if (request.path.equals("voip/upload/img")) {
                uploads++;
                assertEquals("zstuserinfo/", request.params.get("path"));
            }
        }
        assertEquals(3, uploads);
        // The uploads come back in any order; each photo gets the address of its own file.
        assertTrue(edit.params.get("storeLogo"), edit.params.get("storeLogo").endsWith("img0.png"));
        // The licence photo was not changed, so it keeps the address from the loaded profile.
        assertEquals("http://zst-test.vendor.example:10087/oss/zstuserinfo/licence.png", edit.params.get("licensePhoto"));
        // The scene list keeps the two loaded photos first and appends the new uploads in picking
        // order; only their file endings are fixed.
        String[] scenes = edit.params.get("supplierImage").split(",");
        assertEquals(4, scenes.length);
        assertEquals("http://zst-test.vendor.example:10087/oss/zstuserinfo/scene2.png", scenes[1]);
        assertTrue(scenes[2], scenes[2].endsWith("img1.png"));
        assertTrue(scenes[3], scenes[3].endsWith("img2.png"));
        assertEquals("人民路9号", edit.params.get("detailAddress"));
        assertEquals("示例小店", edit.params.get("shopName"));
        // The trade id and name both come from the row picked earlier.
        assertEquals("2", edit.params.get("dealCateId"));
        assertEquals("休闲娱乐", edit.params.get("dealCateMatchRow"));
        assertEquals("主营面食和水饺", edit.params.get("remark"));
        assertEquals("13800000007", edit.params.get("contactPhone"));
        // A successful submit shows the waiting-for-review toast and closes the editor.
        assertEquals("上传成功，等待审核通过！", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }
}
