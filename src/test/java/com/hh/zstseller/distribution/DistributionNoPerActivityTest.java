/*
 * Launches the no-permission page through the host and follows the customer-service call twice.
 * The first time the call permission is held, so confirming the dialog starts a call intent. The
 * second time CALL_PHONE has been denied, so the same confirmation starts only the permission
 * request. A tap on the back arrow then closes the page.
 */
package com.hh.zstseller.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;


/** The no-permission page nothing starts, opened by the host: customer service by phone. */
@RunWith(RobolectricTestRunner.class)
public class DistributionNoPerActivityTest {
    /**
     * JUnit builds a new test instance for each test method, so every test gets its own host,
     * which close() releases afterwards.
     */
    private final Host host;

    public DistributionNoPerActivityTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void customerServiceIsCalledOnlyWithThePhonePermission() throws Exception {
        Activity page = host.launch(new Intent(RuntimeEnvironment.getApplication(), DistributionNoPerActivity.class));
        // This page hides the right-hand toolbar icon.
        assertEquals(View.GONE, page.findViewById(R.id.ivRight).getVisibility());
        page.findViewById(R.id.distribution_call_phone).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's texts are gathered from its whole decor view, so the check does not depend
        // on which child view holds the hotline text.
        assertTrue(Host.texts(dialog.getWindow().getDecorView()).contains("拨打客服热线：400-1234-567"));
        dialog.findViewById(R.id.dialog_ok_btn).performClick();
        Intent call = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The dialled URI holds only the digits, without the dashes that the dialog shows.
        assertEquals("tel:4001234567", call.getDataString());

        Application app = RuntimeEnvironment.getApplication();
        // The denial takes effect for the next check. Idling the looper once lets pending work
        // from the first call finish before the second attempt.
        shadowOf(app).denyPermissions(android.Manifest.permission.CALL_PHONE);
        host.idle(0);
        page.findViewById(R.id.distribution_call_phone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
        // Without it, the permission is asked for instead of calling.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(app).getNextStartedActivity().getAction());
        // The permission request is the only activity started. No call intent is queued behind it.
        assertNull(shadowOf(app).getNextStartedActivity());
        page.findViewById(R.id.left_img).performClick();
        // The left arrow finishes the page.
        assertTrue(page.isFinishing());
    }
}
