package com.tortefen.android.tracker.provider;

import android.app.Application;

/**
 * Needs only the Application. Each get() returns a new FacebookProvider rather than a shared one.
 */
public final class SessionStoreFactory implements c.b.d_2<FacebookProvider> {
  private final f.a.a<Application> applicationProvider;

  public SessionStoreFactory(f.a.a<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FacebookProvider get() {
    return newInstance(applicationProvider.get());
  }

  public static SessionStoreFactory create(f.a.a<Application> applicationProvider) {
    return new SessionStoreFactory(applicationProvider);
  }

  public static FacebookProvider newInstance(Application application) {
    return new FacebookProvider(application);
  }
}
