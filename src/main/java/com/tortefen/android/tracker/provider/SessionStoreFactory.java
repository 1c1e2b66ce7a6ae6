/*
 * Creates a tracker provider from the Application supplied by a held Provider. The Application is
 * fetched anew on each get(), and each call constructs a separate instance through newInstance().
 * create() builds the factory, and newInstance() serves callers that already hold the Application.
 */
package com.tortefen.android.tracker.provider;

import android.app.Application;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SessionStoreFactory implements Factory<FacebookProvider> {
  private final Provider<Application> applicationProvider;

  public SessionStoreFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FacebookProvider get() {
    return newInstance(applicationProvider.get());
  }

  public static SessionStoreFactory create(Provider<Application> applicationProvider) {
    return new SessionStoreFactory(applicationProvider);
  }

  public static FacebookProvider newInstance(Application application) {
    return new FacebookProvider(application);
  }
}
