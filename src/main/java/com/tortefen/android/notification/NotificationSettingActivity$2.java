/*
 * Prints the stack trace of the Throwable passed to call. The activity passes it as the second
 * handler when it requests the settings list.
 */
package com.tortefen.android.notification;

class NotificationSettingActivity$2 implements g.c.b_2 {

    final NotificationSettingActivity activity;

    NotificationSettingActivity$2(NotificationSettingActivity notificationsettingactivity) {
        super();
        activity = notificationsettingactivity;
    }

    public void onError(Throwable throwable) {
        throwable.printStackTrace();
    }

    @Override
    public void call(Object obj) {
        onError((Throwable)obj);
    }
}
