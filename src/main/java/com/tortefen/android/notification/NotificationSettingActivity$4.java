/*
 * Shows the "changed" toast and finishes the settings activity; the condition argument itself is
 * never read.
 */
package com.tortefen.android.notification;

import android.widget.Toast;

import com.tortefen.android.R;
import com.tortefen.android.rest.model.NotificationSettingList;

class NotificationSettingActivity$4 implements g.c.b_2 {

    final NotificationSettingActivity activity;

    NotificationSettingActivity$4(NotificationSettingActivity notificationsettingactivity) {
        super();
        activity = notificationsettingactivity;
    }

    public void onSaved(NotificationSettingList.Condition condition) {
        // The literal 0 is Toast.LENGTH_SHORT, and the toast stays visible even though finish runs
        // right after it.
        Toast.makeText(activity, R.string.changed, 0).show();
        activity.finish();
    }

    @Override
    public void call(Object obj) {
        onSaved((NotificationSettingList.Condition)obj);
    }
}
