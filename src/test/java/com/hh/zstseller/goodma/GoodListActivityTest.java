/*
 * Opens the goods screens and checks only what they show without a login: the list's tabs and
 * sample rows, and the chain from the new-goods form to categories, specs and adding a spec. Each
 * step taps a button and takes the activity it starts through host.next. The cart-activity list is
 * checked to start empty.
 */
package com.hh.zstseller.goodma;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.newpash.NewPushActivityTest;
import com.hh.zstseller.shopcar.ShopCarListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Goods as far as their code goes: the list's sample rows and tabs, the new-goods form, categories and specs. */
@RunWith(RobolectricTestRunner.class)
public class GoodListActivityTest {
    private final Host host;

    public GoodListActivityTest() throws Exception {
        // Unlike the store tests, no login is made here. Every row counted below comes from the
        // screens themselves.
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    private static int rows(Activity screen, int list) {
        return ((RecyclerView) screen.findViewById(list)).getAdapter().getItemCount();
    }

    private static String title(Activity screen) {
        return Host.text(screen, R.id.tvTitle);
    }

    /**
     * Taps a view and returns the activity that the tap started.
     */
    private Activity tap(Activity screen, int id) throws Exception {
        host.tap(screen, id);
        return host.next(2);
    }

    @Test
    public void listTabsAndTheNewGoodsFormWithCategoriesAndSpecs() throws Exception {
        Activity goods = host.launch(new Intent(RuntimeEnvironment.getApplication(), GoodListActivity.class));
        assertEquals("商品列表", title(goods));
        assertTrue(Host.texts(goods.findViewById(R.id.real_tabView)).containsAll(java.util.List.of("在售商品", "待审核", "审核被拒", "草稿箱")));
        assertEquals(10, rows(goods, R.id.recyclerlist));
        // The tab is switched with the helper from NewPushActivityTest. The pending tab then shows
        // no rows.
        NewPushActivityTest.tab(host, goods, "待审核");
        assertEquals(0, rows(goods, R.id.recyclerlist));

        Activity form = tap(goods, R.id.create_good);
        assertTrue(form instanceof NewGoodActivity);
        assertEquals("新增商品", title(form));
        Activity types = tap(form, R.id.activity_new_good_type);
        assertTrue(types instanceof GoodTypeActivity);
        assertEquals(10, rows(types, R.id.grade1));
        assertEquals(10, rows(types, R.id.grade2));
        Activity specs = tap(form, R.id.ivRight_text);
        assertTrue(specs instanceof GuiGeActivity);
        assertEquals("规格管理", title(specs));
        Activity add = tap(specs, R.id.ivRight_text);
        assertTrue(add instanceof AddGuiGeActivity);
        assertEquals("添加规格", title(add));
        assertEquals(10, rows(add, R.id.activity_add_gui_ge_list));
        // The back arrow finishes the add-spec screen, and whatever the helper returns from
        // host.next is ignored.
        tap(add, R.id.ivLeft);
        assertTrue(add.isFinishing());
    }

    @Test
    public void theCartActivityListNothingStartsShowsItsEmptyList() throws Exception {
        Activity cart = host.launch(new Intent(RuntimeEnvironment.getApplication(), ShopCarListActivity.class));
        assertEquals("购物车活动", title(cart));
        assertEquals(0, rows(cart, R.id.listview));
    }
}
