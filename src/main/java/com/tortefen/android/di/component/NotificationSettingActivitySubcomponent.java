/*
 * Dagger AndroidInjector for NotificationSettingActivity, paired with a nested Factory that
 * creates the injector; declares nothing else.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.setting.notification.NotificationSettingActivity;
import dagger.android.AndroidInjector;

public interface NotificationSettingActivitySubcomponent extends AndroidInjector<NotificationSettingActivity> {

    interface Factory extends AndroidInjector.Factory<NotificationSettingActivity> {

    }
}
