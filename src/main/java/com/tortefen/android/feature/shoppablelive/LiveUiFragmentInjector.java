/*
 * Assigns dependencies straight into fields of an existing LiveUiFragment, each static method
 * writing exactly one field with no checks, so a null argument is stored as is. The method names
 * follow a different scheme from the fields: injectNavigator fills analytics, injectHelper fills
 * imageLoader, injectImageLoader fills koreFactory, and injectChatTracker fills liveChatConnector.
 */
package com.tortefen.android.feature.shoppablelive;

import app.auth.session.LiveChatMessenger;
import app.config.FeatureChecker;

import com.tortefen.android.cart.AppResources;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.feature.shared.ActionViewModel.ViewModelFactory;

public final class LiveUiFragmentInjector {
  public static void injectEventLogger(LiveUiFragment instance, FeatureChecker featureChecker) {
    instance.featureChecker = featureChecker;
  }

  public static void injectNavigator(LiveUiFragment instance, RemoteConfigManager analytics) {
    instance.analytics = analytics;
  }

  public static void injectHelper(LiveUiFragment instance, AppResources imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectImageLoader(LiveUiFragment instance,
      ViewModelFactory koreFactory) {
    instance.koreFactory = koreFactory;
  }

  public static void injectChatTracker(LiveUiFragment instance,
      LiveChatMessenger liveChatConnector) {
    instance.liveChatConnector = liveChatConnector;
  }
}
