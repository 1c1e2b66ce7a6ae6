package com.tortefen.android.feature.feed.fashion;

import com.tortefen.android.repository.CommunityRepository;

/**
 * Builds a FashionFeedViewModel from a state the caller passes in and a repository taken from the
 * provider.
 */
public final class FashionFeedViewModelFactory {
  private final f.a.a<CommunityRepository> provider;

  public FashionFeedViewModelFactory(f.a.a<CommunityRepository> provider) {
    this.provider = provider;
  }

  public static FashionFeedViewModelFactory create(
      f.a.a<CommunityRepository> provider) {
    return new FashionFeedViewModelFactory(provider);
  }

  public static FashionFeedViewModel newInstance(FashionFeedState state,
      CommunityRepository communityRepository) {
    return new FashionFeedViewModel(state, communityRepository);
  }

  public FashionFeedViewModel get(FashionFeedState state) {
    // The provider is asked on every call, not once at construction.
    return newInstance(state, provider.get());
  }
}
