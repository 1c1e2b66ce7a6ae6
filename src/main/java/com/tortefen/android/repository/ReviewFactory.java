/*
 * Dagger factory that turns the HomeContentApi provider into a new CommunityRepository on each
 * get().
 */
package com.tortefen.android.repository;

import app.api.HomeContentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewFactory
  implements Factory<CommunityRepository>
{
  private final Provider<HomeContentApi> homeContentApiProvider;

  public ReviewFactory(Provider<HomeContentApi> homeContentApiProvider)
  {
    this.homeContentApiProvider = homeContentApiProvider;
  }

  public static ReviewFactory create(Provider<HomeContentApi> homeContentApiProvider)
  {
    return new ReviewFactory(homeContentApiProvider);
  }

  /**
   * Direct construction when a HomeContentApi is already available, without going through a
   * provider.
   */
  public static CommunityRepository newInstance(HomeContentApi homeContentApi)
  {
    return new CommunityRepository(homeContentApi);
  }

  @Override
  public CommunityRepository get()
  {
    return newInstance(this.homeContentApiProvider.get());
  }
}
