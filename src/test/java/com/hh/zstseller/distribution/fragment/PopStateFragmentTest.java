/*
 * Hosts the state filter fragment inside the no-permission activity, which serves only as a
 * FragmentActivity, and checks its three labels. The test then registers itself on the default
 * EventBus while tapping two options. It records the type carried by each PopChooseStateEvent, and
 * the recorded order plus the selection marks show which option ends up current.
 */
package com.hh.zstseller.distribution.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.distribution.DistributionNoPerActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The state filter panel nothing creates, added by the host to an income screen. */
@RunWith(RobolectricTestRunner.class)
public class PopStateFragmentTest {
    private final Host host;
    /**
     * Filled by onState in the order events are posted. Only events posted while this instance is
     * registered are collected.
     */
    private final List<Integer> states = new ArrayList<>();

    public PopStateFragmentTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    /**
     * EventBus finds this handler through the annotation once register(this) has run. With the
     * default thread mode, it is called on the thread that posts.
     */
    @Subscribe
    public void onState(Event.PopChooseStateEvent event) {
        states.add(event.getType());
    }

    @Test
    public void statePanelPostsTheChosenState() throws Exception {
        FragmentActivity host2 = (FragmentActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), DistributionNoPerActivity.class));
        PopStateFragment panel = new PopStateFragment();
        // commitNow attaches the fragment synchronously, so getView on the next line already
        // returns the inflated layout.
        host2.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        View root = panel.getView();
        // The labels are read from the fragment's root in layout order.
        assertEquals("[全部, 已结算, 未结算]", Host.texts(root).toString());
        // Registration waits until the layout checks pass. The finally block always unregisters,
        // so this instance never stays on the shared default bus after the test.
        EventBus.getDefault().register(this);
        try {
            host.tap(root.findViewById(R.id.fragment_pop_type_jingdong_layout));
            root.findViewById(R.id.fragment_pop_type_all_layout).performClick();
        } finally {
            EventBus.getDefault().unregister(this);
        }
        // Types arrive in tap order: the second layout posts 2, then the "all" layout posts 0.
        assertEquals("[2, 0]", states.toString());
        // After the last tap only the "all" option shows its selected mark, and the earlier
        // choice's mark is hidden again.
        assertEquals(View.VISIBLE, root.findViewById(R.id.fragment_pop_type_all_selected).getVisibility());
        assertEquals(View.GONE, root.findViewById(R.id.fragment_pop_type_jingdong_selected).getVisibility());
    }
}
