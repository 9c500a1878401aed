package com.im.chat.ui;

import android.view.View;

/**
 * The app's base screen plus back(View), the handler that the chat layouts' back buttons name.
 */
public class BaseActivity extends com.hh.zstseller.ui.base.BaseActivity {

    public void back(View view) {
        finish();
    }
}
