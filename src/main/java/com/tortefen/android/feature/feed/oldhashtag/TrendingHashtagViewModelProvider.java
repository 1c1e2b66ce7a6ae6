package com.tortefen.android.feature.feed.oldhashtag;

import com.tortefen.android.repository.HashtagRepository;
import com.tortefen.android.repository.MeRepository;

public final class TrendingHashtagViewModelProvider implements c.b.d_2<TrendingHashtagViewModel> {
  private final f.a.a<HashtagRepository> repositoryProvider;

  /**
   * Supplies the MeRepository that ends up in meRepository.
   */
  private final f.a.a<MeRepository> cacheProvider;

  public TrendingHashtagViewModelProvider(f.a.a<HashtagRepository> repositoryProvider,
      f.a.a<MeRepository> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  public static TrendingHashtagViewModelProvider create(
      f.a.a<HashtagRepository> repositoryProvider, f.a.a<MeRepository> cacheProvider) {
    return new TrendingHashtagViewModelProvider(repositoryProvider, cacheProvider);
  }

  /**
   * Leaves hashtagFeedRepository and meRepository unset, so a direct caller must inject both.
   */
  public static TrendingHashtagViewModel newInstance() {
    return new TrendingHashtagViewModel();
  }

  @Override
  public TrendingHashtagViewModel get() {
    // Construction comes first and both fields are set after it, so neither repository is
    // available inside the no-argument constructor.
    TrendingHashtagViewModel instance = newInstance();
    TrendingHashtagMembersInjector.injectRepository(instance, repositoryProvider.get());
    TrendingHashtagMembersInjector.injectPreferences(instance, cacheProvider.get());
    return instance;
  }
}
