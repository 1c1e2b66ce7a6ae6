/*
 * Dagger factory that supplies a new ShoppableLiveRepository on each get(), built from the
 * LiveService provider's current value.
 */
package com.tortefen.android.repository;

import app.api.LiveService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoticeFactory
  implements Factory<ShoppableLiveRepository>
{
  private final Provider<LiveService> liveServiceProvider;

  public NoticeFactory(Provider<LiveService> liveServiceProvider)
  {
    this.liveServiceProvider = liveServiceProvider;
  }

  public static NoticeFactory create(Provider<LiveService> liveServiceProvider)
  {
    return new NoticeFactory(liveServiceProvider);
  }

  /**
   * Direct construction for callers that already hold a LiveService.
   */
  public static ShoppableLiveRepository newInstance(LiveService liveService)
  {
    return new ShoppableLiveRepository(liveService);
  }

  @Override
  public ShoppableLiveRepository get()
  {
    return newInstance(this.liveServiceProvider.get());
  }
}
