/*
 * Empty activity subclass that declares no members or behavior.
 */
package com.hh.zstseller.advertisement.activity;

import android.app.Activity;

public class EditAdvertiseActivity extends Activity {

}
