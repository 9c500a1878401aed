package com.hh.zstseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.zstseller.login.LoginActivity;
import com.hh.zstseller.login.Model.ModeUtils;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.im.chat.ChatAppState;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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

    /** Runs the app until it starts another activity (within SECONDS); its intent, not launched, or null if none. */
    public Intent started(double seconds) {
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null
                && System.currentTimeMillis() < end) {
            idle(0);
        }
        return intent;
    }

    /** Hands the result that FROM set back to TO, the screen that started it. */
    public static void back(Activity to, Activity from) {
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Runs the app until the request to PATH reaches the server (within 10 s). */
    public StubServer.Request await(String path) {
        until(() -> server.last(path) != null, 10000);
        idle(200);
        return server.last(path);
    }

    /** Logs in on LoginActivity as the app does; returns the MainActivity intent it starts, not launched. */
    public Intent login(String user, String password) throws Exception {
        enterLogin(launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)), user, password);
        Intent main = started(10);
        assertNotNull("no activity started", main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        return main;
    }

    /** Types USER and PASSWORD on the login screen and taps its login button. */
    public static void enterLogin(Activity screen, String user, String password) {
        ((EditText) screen.findViewById(R.id.user_input)).setText(user);
        ((EditText) screen.findViewById(R.id.pwd_input)).setText(password);
        screen.findViewById(R.id.login_button).performClick();
    }

    /** Logs in through the app's own login call, with no screen, and runs the app until the token is stored (within 10 s). */
    public void loginWithoutScreen(String user, String password) {
        ModeUtils.loginClient(RuntimeEnvironment.getApplication(), user, password, null);
        until(() -> !CsipSharedPreferences.getString("token", "").isEmpty(), 10000);
    }

    /** Logs the merchant in with a stored token, as the start screen does, so the profile and store are saved. */
    public void loginWithToken() throws IOException {
        CsipSharedPreferences.putString("token", server.tokenFor("13800000007"));
        ModeUtils.loginClient(RuntimeEnvironment.getApplication(), null, null, CsipSharedPreferences.getString("token", ""));
        ProfileDo.currentstore = null; // a new process has none; login stores the first store last
        await("voip/login");
        until(() -> ProfileDo.currentstore != null, 10000);
    }

    /** How many requests to PATH the server has had. */
    public int count(String path) {
        int count = 0;
        for (StubServer.Request request : server.requests()) {
            count += request.path.equals(path) ? 1 : 0;
        }
        return count;
    }

    /** Runs the app until a request to PATH comes after the first BEFORE ones (within 10 s); returns the last one. */
    public StubServer.Request awaitNext(String path, int before) {
        until(() -> count(path) > before, 10000);
        idle(200);
        return server.last(path);
    }

    /** Runs the app (up to 5 s) until CONDITION holds, as the server's answer arrives. */
    public void until(BooleanSupplier condition) {
        until(condition, 5000);
    }

    private void until(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            idle(0);
        }
    }

    /** Taps the view ID on SCREEN; ButterKnife takes the next click after the looper turns. */
    public void tap(Activity screen, int id) {
        tap(screen.findViewById(id));
    }

    /** Taps VIEW, then turns the looper once. */
    public void tap(View view) {
        view.performClick();
        idle(0);
    }

    /** Taps the row at POSITION of LIST, then turns the looper once. */
    public void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle(0);
    }

    /** Taps the date field ID on SCREEN and picks YEAR, MONTH (1 to 12) and DAY in the date picker it opens. */
    public void pickDate(Activity screen, int id, int year, int month, int day) {
        tap(screen, id);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month - 1, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    /** Puts USERNAME, called NICK, among the IM's contacts. */
    public static void contact(String username, String nick) {
        EaseUser user = new EaseUser(username);
        user.setNick(nick);
        ChatAppState.getInstance().getContacts().put(username, user);
        EaseUserUtils.getUserInfo(username).setNick(nick);
    }

    /** The name shown in row POSITION of LIST. */
    public static String name(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.name)).getText().toString();
    }

    /** The text of the text view ID on SCREEN. */
    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The text of the text view ID in DIALOG. */
    public static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** The text of the text view ID under ROOT. */
    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first text view under ROOT, in tree order, whose text is TEXT; null if none. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The simple names of the fragments MAIN shows, as a list. */
    public static String shown(FragmentActivity main) {
        List<String> shown = new ArrayList<>();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                shown.add(fragment.getClass().getSimpleName());
            }
        }
        return shown.toString();
    }

    /** The latest dialog, which must be showing. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /** The row view of adapter position POSITION, once LIST holds it, laid out. */
    public static View row(RecyclerView list, int position) {
        awaitRows(list, position + 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Runs the main looper (up to 5 s) until LIST holds COUNT rows, as the answer arrives; returns its row count. */
    public static int awaitRows(RecyclerView list, int count) {
        long end = System.currentTimeMillis() + 5000;
        while (list.getAdapter().getItemCount() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            sleep();
        }
        return list.getAdapter().getItemCount();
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

    /** Answers SCREEN's photo sheet SHEET with the camera, and has the camera write PICTURE where SCREEN asked. */
    public static void takePhoto(Activity screen, Intent sheet, Uri picture) throws IOException {
        shadowOf(screen).receiveResult(sheet, Activity.RESULT_OK, new Intent().putExtra("selected", 1000));
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.copy(new File(picture.getPath()).toPath(), new File(photo.getPath()).toPath());
    }

    /** The server stand-in's own answer for PATH, as its data file holds it. */
    public static String data(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(System.getProperty("stubserver.data", "stubs/server/data"), path + ".json")), "UTF-8");
    }

    /** A PNG called NAME, WIDTH by HEIGHT in COLOR, in the app's cache, as the gallery or the crop hands it over. */
    public static Uri picture(String name, int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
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
