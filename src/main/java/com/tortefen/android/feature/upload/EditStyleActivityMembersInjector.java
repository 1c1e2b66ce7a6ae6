/*
 * Field injection helpers for EditStyleActivity; each static method writes one dependency straight
 * into a package-visible field of the activity. The method names do not decide the target:
 * injectTagHelper stores its FeatureChecker in eventTracker, and injectRepository stores a
 * RemoteConfigManager in resourceProvider.
 */
package com.tortefen.android.feature.upload;

import app.config.FeatureChecker;
import app.user.store.UserStore;

import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.feature.shared.ActionViewModel;


public final class EditStyleActivityMembersInjector {
  public static void injectTagHelper(EditStyleActivity instance, FeatureChecker tagHelper) {
    instance.eventTracker = tagHelper;
  }

  public static void injectAnalytics(EditStyleActivity instance,
      ActionViewModel.ViewModelFactory analytics) {
    instance.koreFactory = analytics;
  }

  public static void injectRepository(EditStyleActivity instance,
      RemoteConfigManager repository) {
    instance.resourceProvider = repository;
  }

  public static void injectNavigator(EditStyleActivity instance, UserStore navigator) {
    instance.userStore = navigator;
  }
}
