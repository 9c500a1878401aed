package com.hh.zstseller.untils.downLoad.upgrade;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Package broadcasts, sent as the system sends them, reach the manifest's ApkStatusBroadcast. */
@RunWith(RobolectricTestRunner.class)
public class ApkStatusBroadcastTest {
    @Test
    public void eachPackageChangeIsAnnounced() throws Exception {
        String[][] cases = {{Intent.ACTION_PACKAGE_ADDED, "有应用被添加"}, {Intent.ACTION_PACKAGE_REMOVED, "有应用被删除"},
                {Intent.ACTION_PACKAGE_REPLACED, "有应用被替换"}};
        for (String[] c : cases) {
            assertEquals("[" + ApkStatusBroadcast.class.getName() + "]", deliverAsSystem(new Intent(c[0], Uri.parse("package:com.example.other"))).toString());
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
        int shown = ShadowToast.shownToastCount();
        assertEquals("[]", deliverAsSystem(new Intent(Intent.ACTION_PACKAGE_CHANGED, Uri.parse("package:com.example.other"))).toString());
        assertEquals(shown, ShadowToast.shownToastCount());
    }

    /**
     * Sends INTENT as the system sends a package broadcast: to the receivers whose manifest filter
     * (actions and the package scheme) matches it. Robolectric registers manifest receivers with
     * their actions only, so its own sendBroadcast never matches an intent that carries data.
     */
    private static List<String> deliverAsSystem(Intent intent) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        List<String> reached = new ArrayList<>();
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(info.activityInfo.name).getConstructor().newInstance();
            receiver.onReceive(app, intent);
            reached.add(info.activityInfo.name);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return reached;
    }
}
