/*
 * Static setters that each write one dependency directly into a field of a given TorteFenApp
 * instance. The setters are independent of one another, do no null checks and can run in any
 * order. Several method names differ from the field they write, so match each setter to its field
 * by parameter type.
 */
package com.tortefen.android.app;

import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.shared.utils.ScreenshotDetector;
import com.tortefen.common.DimensionCache;
import com.tortefen.common.preference.PreferenceStore;

import dagger.android.DispatchingAndroidInjector;

public final class TorteFenAppMembersInjector {
  public static void injectAndroidInjector(TorteFenApp instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectSessionHelper(TorteFenApp instance,
      PreferenceStore preferenceManager) {
    instance.preferenceManager = preferenceManager;
  }

  public static void injectComponentHelper(TorteFenApp instance,
      RemoteConfigManager remoteConfigManager) {
    instance.remoteConfigManager = remoteConfigManager;
  }

  public static void injectUtils(TorteFenApp instance,
      ScreenshotDetector screenshotDetectionManager) {
    instance.screenshotDetectionManager = screenshotDetectionManager;
  }

  public static void injectCommon(TorteFenApp instance, DimensionCache videoPlayStatus) {
    instance.videoPlayStatus = videoPlayStatus;
  }
}
