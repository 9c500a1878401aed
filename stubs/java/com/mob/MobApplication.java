// Stand-in for MobSDK's MobApplication (not served by Maven Central): a plain Application the app's Application extends.
package com.mob;

import android.app.Application;

public class MobApplication extends Application {
}
