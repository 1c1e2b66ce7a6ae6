/*
 * Receives a Throwable through call and ignores it. It is the second handler passed with the
 * settings update request.
 */
package com.tortefen.android.notification;

class NotificationSettingActivity$5 implements g.c.b_2 {

    final NotificationSettingActivity activity;

    NotificationSettingActivity$5(NotificationSettingActivity notificationsettingactivity) {
        super();
        activity = notificationsettingactivity;
    }

    public void onError(Throwable throwable) {
    }

    @Override
    public void call(Object obj) {
        onError((Throwable)obj);
    }
}
