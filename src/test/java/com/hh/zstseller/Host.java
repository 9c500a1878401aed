package com.hh.zstseller;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hh.zstseller.untils.CsipSharedPreferences;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** The host's part for tests and the start: server up, test-server setting, permissions, activities started as Android would. */
public final class Host {
    private final List<ActivityController<? extends Activity>> started = new ArrayList<>();
    public final StubServer server;

    public Host() throws Exception {
        server = StubServer.start();
        // The app keeps one preferences object for its process; a new phone starts with it empty.
        CsipSharedPreferences.getInstance().edit().clear().commit();
        CsipSharedPreferences.putBoolean(CsipSharedPreferences.AGENT_SEVERS, false);
        // ButterKnife ignores taps until a posted runnable turns its one static guard back on; a test
        // that ended right after a tap never ran it.
        Field guard = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        guard.setAccessible(true);
        guard.setBoolean(null, true);
        Application app = RuntimeEnvironment.getApplication();
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        shadowOf(app).grantPermissions(permissions);
    }

    /** Creates, starts and resumes the activity the intent names, as Android would. */
    public Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle(0);
        return controller.get();
    }

    /** Pauses, stops and destroys the activities launched so far, as Android would when the task ends. */
    public void close() {
        for (ActivityController<? extends Activity> controller : started) {
            controller.pause().stop().destroy();
        }
        started.clear();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Runs the main looper for MILLIS of its clock while the app's network threads work. */
    public void idle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep();
        } while (System.currentTimeMillis() < end);
    }

    /** Runs the app until it starts another activity (within SECONDS), then launches that one; null if none. */
    public Activity next(double seconds) throws ClassNotFoundException {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        while (true) {
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent != null && intent.getComponent() != null) {
                return launch(intent);
            }
            if (System.currentTimeMillis() > end) {
                return null;
            }
            idle(0);
        }
    }

    /** Runs the app until the request to PATH reaches the server (within 10 s). */
    public StubServer.Request await(String path) {
        long end = System.currentTimeMillis() + 10000;
        while (server.last(path) == null && System.currentTimeMillis() < end) {
            idle(0);
        }
        idle(200);
        return server.last(path);
    }

    /** The texts of the visible text views under VIEW, in tree order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Draws the activity's window into a PNG. */
    public static void png(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
