/*
 * Static helpers that set NotificationSettingActivity's dependencies after construction: the
 * ApiServiceManager goes into trackingHelper and the ActionViewModel factory into koreFactory.
 */
package com.tortefen.android.feature.setting.notification;

import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.feature.shared.ActionViewModel;

import dagger.MembersInjector;

public final class NotificationSettingActivity_MembersInjector {
  public static void injectSettingsLogger(NotificationSettingActivity instance,
      ApiServiceManager settingsLogger) {
    instance.trackingHelper = settingsLogger;
  }

  public static void injectSharedCallback(
      NotificationSettingActivity instance,
      ActionViewModel.ViewModelFactory sharedCallback) {
    instance.koreFactory = sharedCallback;
  }
}
