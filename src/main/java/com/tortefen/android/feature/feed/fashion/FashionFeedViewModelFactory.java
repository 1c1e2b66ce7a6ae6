/*
 * Creates FashionFeedViewModel instances from a given FashionFeedState and a CommunityRepository.
 * get asks the provider for the repository on every call and passes both values to newInstance.
 * newInstance builds the view model directly without a factory instance, and create is a static
 * alternative to the constructor.
 */
package com.tortefen.android.feature.feed.fashion;

import javax.inject.Provider;
import com.tortefen.android.repository.CommunityRepository;

public final class FashionFeedViewModelFactory {
  private final Provider<CommunityRepository> provider;

  public FashionFeedViewModelFactory(Provider<CommunityRepository> provider) {
    this.provider = provider;
  }

  public static FashionFeedViewModelFactory create(
      Provider<CommunityRepository> provider) {
    return new FashionFeedViewModelFactory(provider);
  }

  public static FashionFeedViewModel newInstance(FashionFeedState state,
      CommunityRepository communityRepository) {
    return new FashionFeedViewModel(state, communityRepository);
  }

  public FashionFeedViewModel get(FashionFeedState state) {
    return newInstance(state, provider.get());
  }
}
