/*
 * Dagger factory that creates a new NotificationRepository from a PushConfigApi provider on every
 * get().
 */
package com.tortefen.android.repository;

import app.api.PushConfigApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RouteFactory
  implements Factory<NotificationRepository>
{
  private final Provider<PushConfigApi> pushConfigApiProvider;

  public RouteFactory(Provider<PushConfigApi> pushConfigApiProvider)
  {
    this.pushConfigApiProvider = pushConfigApiProvider;
  }

  public static RouteFactory create(Provider<PushConfigApi> pushConfigApiProvider)
  {
    return new RouteFactory(pushConfigApiProvider);
  }

  /**
   * Direct construction when a PushConfigApi is already available, without going through a
   * provider.
   */
  public static NotificationRepository newInstance(PushConfigApi pushConfigApi)
  {
    return new NotificationRepository(pushConfigApi);
  }

  @Override
  public NotificationRepository get()
  {
    return newInstance(this.pushConfigApiProvider.get());
  }
}
