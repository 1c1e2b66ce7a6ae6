/*
 * Produces TrendingHashtagViewModel through field injection. get constructs the view model with no
 * arguments, then sets its HashtagRepository and MeRepository through
 * TrendingHashtagMembersInjector, each pulled fresh from its provider.
 */
package com.tortefen.android.feature.feed.oldhashtag;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.tortefen.android.repository.HashtagRepository;
import com.tortefen.android.repository.MeRepository;

public final class TrendingHashtagViewModelProvider implements Factory<TrendingHashtagViewModel> {
  private final Provider<HashtagRepository> repositoryProvider;

  private final Provider<MeRepository> cacheProvider;

  public TrendingHashtagViewModelProvider(Provider<HashtagRepository> repositoryProvider,
      Provider<MeRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  public static TrendingHashtagViewModelProvider create(
      Provider<HashtagRepository> repositoryProvider, Provider<MeRepository> cacheProvider) {
    return new TrendingHashtagViewModelProvider(repositoryProvider, cacheProvider);
  }

  public static TrendingHashtagViewModel newInstance() {
    // Returns the view model before either field is set; only get performs the injection.
    return new TrendingHashtagViewModel();
  }

  @Override
  public TrendingHashtagViewModel get() {
    TrendingHashtagViewModel instance = newInstance();
    TrendingHashtagMembersInjector.injectRepository(instance, repositoryProvider.get());
    // Both fields are set before the instance is returned, so callers of get receive a view model
    // with both repositories assigned.
    TrendingHashtagMembersInjector.injectPreferences(instance, cacheProvider.get());
    return instance;
  }
}
