package com.hh.zstseller.ui.base;

import android.os.Bundle;

/**
 * Base of the home screens: BaseNoActivity with the press-back-twice exit switched on (a subclass
 * may switch it off with setPressBackToExit(false)).
 */
public class BaseStyleActivity extends BaseNoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPressBackToExit(true);
    }
}
