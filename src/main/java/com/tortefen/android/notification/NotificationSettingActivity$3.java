/*
 * Handles a tap on the toolbar's navigation icon by navigating up to GNBMainActivity, using a
 * main-launcher intent built for that component.
 */
package com.tortefen.android.notification;

import android.content.ComponentName;
import android.support.v4.content.IntentCompat;
import android.view.View;

import com.tortefen.android.gnb.GNBMainActivity;

class NotificationSettingActivity$3
	implements android.view.View.OnClickListener {

	final NotificationSettingActivity activity;

	NotificationSettingActivity$3(NotificationSettingActivity notificationsettingactivity) {
		super();
		activity = notificationsettingactivity;
	}

	@Override
	public void onClick(View view) {
		activity.navigateUpToFromChild(activity, IntentCompat.makeMainActivity(new ComponentName(activity, GNBMainActivity.class)));
        // Passing 0 for both enter and exit turns off the transition animation for the return.
        activity.overridePendingTransition(0, 0);
	}
}
