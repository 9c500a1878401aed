package com.hh.zstseller;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (mvn -q test -Dtest=StartApp): the host plays the phone. It starts the server stand-in,
 * points the app at it, grants the manifest's permissions and launches the LAUNCHER activity, then
 * follows each activity the app starts, printing its class and visible texts and writing a PNG
 * under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        Host host = new Host();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = host.launch(launcher);
        for (int n = 1; screen != null; n++) {
            host.idle(1000);
            System.out.println("screen " + n + ": " + screen.getClass().getName());
            System.out.println("  texts: " + Host.texts(screen.getWindow().getDecorView()));
            File png = new File("target/screens/" + n + "-" + screen.getClass().getSimpleName() + ".png");
            Host.png(screen, png);
            System.out.println("  picture: " + png);
            screen = host.next(10);
        }
    }
}
