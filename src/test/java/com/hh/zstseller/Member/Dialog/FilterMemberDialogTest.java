/*
 * Drives FilterMemberDialog inside a bare FragmentActivity that receives the dialog's result
 * through Filter_Listener. The test shows the dialog and clicks the gender, device, registration
 * and age choices. It sends the region pick through getCityInfoActivity and replays that screen's
 * result into the host. It then confirms and checks every field of the bean the listener received.
 * The Host supplies looper, launch and tap helpers, and is closed after each test together with
 * the activity controller.
 */
package com.hh.zstseller.Member.Dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.hh.zstseller.Bean.FliterMemberBean;
import com.hh.zstseller.Host;
import com.hh.zstseller.Member.getCityInfoActivity;
import com.hh.zstseller.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The filter dialog nothing in the app shows: a screen that takes its answer shows it, as its interface asks. */
@RunWith(RobolectricTestRunner.class)
public class FilterMemberDialogTest {
    /** A screen that shows the dialog and keeps the filter it hands back. */
    public static class FilterHost extends FragmentActivity implements FilterMemberDialog.Filter_Listener {
        /**
         * Stays null until the dialog's confirm button calls getFilterObject, and the test checks
         * it both before and after that tap.
         */
        FliterMemberBean answer;

        @Override
        public void getFilterObject(FliterMemberBean mFilterBean) {
            answer = mFilterBean;
        }
    }

    private final Host host;
    /**
     * Built inside the test rather than the constructor, so close() relies on the test having set
     * it.
     */
    private ActivityController<FilterHost> controller;

    public FilterMemberDialogTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        // Runs the activity down through its lifecycle before the Host is closed.
        controller.pause().stop().destroy();
        host.close();
    }

    @Test
    public void theChosenGenderDeviceRegistrationAgeAndRegionAreHandedBack() throws Exception {
        controller = Robolectric.buildActivity(FilterHost.class).setup();
        FilterHost screen = controller.get();
        FilterMemberDialog dialog = new FilterMemberDialog();
        dialog.show(screen.getSupportFragmentManager(), "filter");
        // Lets the dialog's fragment transaction run, so that getView returns the inflated layout.
        host.idle(0);
        View view = dialog.getView();
        view.findViewById(R.id.gender_man).performClick();
        view.findViewById(R.id.filter_ios).performClick();
        view.findViewById(R.id.reg_near).performClick();
        GridView ages = view.findViewById(R.id.time_guid);
        // Confirms that adapter item 1 is the "90后" label, so that clicking child 1 selects it;
        // this relies on the grid laying out its items from the first position.
        assertEquals("90后", ages.getAdapter().getItem(1).toString());
        ages.getChildAt(1).performClick();

        view.findViewById(R.id.area_select_filter).performClick();
        // The region link starts the picker itself, so its intent is read from the application's
        // started activities.
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(getCityInfoActivity.class.getName(), pick.getComponent().getClassName());
        Activity region = host.launch(pick);
        ListView regions = region.findViewById(R.id.listview);
        // Province position 1 and then district position 3; RegionPickTest shows this pair yields
        // 上海市 and code 310115.
        regions.performItemClick(null, 1, 0);
        regions.performItemClick(null, 3, 0);
        // Replays the picker's result into the host screen; the city text that then starts with
        // 上海市 shows the result reached the dialog.
        shadowOf(screen).receiveResult(pick, shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        String city = Host.text(view, R.id.filter_city);
        assertTrue(city, city.startsWith("上海市 "));
        assertNull(screen.answer);

        host.tap(view.findViewById(R.id.filter_ok_btn));
        // Man maps to gender index 1, iOS to device index 0 and the near registration choice to
        // index 1; the age map is keyed by the grid position 1.
        assertEquals(1, screen.answer.getGenderIndex());
        assertEquals(0, screen.answer.getDeviceIndex());
        assertEquals(1, screen.answer.getRegIndex());
        assertEquals("90后", screen.answer.getSelectMap().get(1));
        assertEquals(city, screen.answer.getCityname());
        // The region code of the picked district is handed back as the city range, 310115.
        assertEquals(310115, screen.answer.getCityRange());
        // Confirming also dismisses the dialog.
        assertTrue(!dialog.isAdded());
    }
}
