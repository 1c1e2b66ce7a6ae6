/*
 * Injects a BaseDiActivity with a DispatchingAndroidInjector and the TorteFenApp instance.
 * injectMembers resolves each provider once per call and hands the results to two static setters,
 * which write the activity's fields directly. The two writes touch separate fields, so their order
 * changes nothing here.
 */
package com.tortefen.android.di;

import dagger.MembersInjector;
import com.tortefen.android.app.TorteFenApp;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class ActivityMembersInjector implements MembersInjector<BaseDiActivity> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<TorteFenApp> applicationContextProvider;

  public ActivityMembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<TorteFenApp> applicationContextProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public void injectMembers(BaseDiActivity instance) {
    // Both setters are plain assignments with no null checks, so whatever either provider returns,
    // null included, lands on the activity.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectApplicationContext(instance, applicationContextProvider.get());
  }

  public static void injectAndroidInjector(BaseDiActivity instance,
      DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectApplicationContext(BaseDiActivity instance,
      TorteFenApp applicationContext) {
    instance.applicationContext = applicationContext;
  }
}
