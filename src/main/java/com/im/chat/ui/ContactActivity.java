/*
 * Hosts the contact list fragment and keeps it current: a local broadcast with action
 * "action_contact_changed" makes the fragment refresh, and the receiver is registered in onCreate
 * and removed in onDestroy.
 */
package com.im.chat.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.hh.zstseller.R;

public class ContactActivity extends BaseActivity {

	private ContactListFragment contactFragment;
	private BroadcastReceiver changeReceiver;
	private LocalBroadcastManager broadcastManager;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		
		broadcastManager = LocalBroadcastManager.getInstance(this);
		// 注册广播
		IntentFilter changeFilter = new IntentFilter();
		changeFilter.addAction("action_contact_changed");	// 联系人列表发生改变
		// The receiver is registered before the fragment is created, so a broadcast that arrives
		// first finds contactFragment null and is skipped.
		changeReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if(action.equals("action_contact_changed")) {
					if(contactFragment != null){
						contactFragment.refresh();
					}
				}
			}
		};
		broadcastManager.registerReceiver(changeReceiver, changeFilter);

		setContentView(R.layout.activity_contact);
		
		// Instantiate a new fragment.
        contactFragment = new ContactListFragment();
		getSupportFragmentManager().beginTransaction().add(R.id.container, contactFragment).commit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregisters the same receiver instance registered in onCreate; otherwise the local
		// broadcast manager would keep holding it and, through it, this activity.
		if(changeReceiver != null)
			broadcastManager.unregisterReceiver(changeReceiver);
	}
	
}
