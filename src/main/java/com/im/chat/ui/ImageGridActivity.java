/*
 * Shows ImageGridFragment as the whole content view. The fragment is added under the tag
 * "ImageGridActivity" only when no fragment with that tag exists, so a recreated activity keeps
 * the restored fragment instead of stacking a second one.
 */
package com.im.chat.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;

/**
 * image list
 */
public class ImageGridActivity extends FragmentActivity {

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getSupportFragmentManager().findFragmentByTag("ImageGridActivity") == null) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(android.R.id.content, new ImageGridFragment(), "ImageGridActivity");
			ft.commit();
		}
	}

}
