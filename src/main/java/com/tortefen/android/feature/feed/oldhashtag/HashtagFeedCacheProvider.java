/*
 * Dagger factory that produces a HashtagUnfollowUseCase wrapping a HashtagRepository; get resolves
 * the repository provider and newInstance constructs the use case from it.
 */
package com.tortefen.android.feature.feed.oldhashtag;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.tortefen.android.repository.HashtagRepository;

public final class HashtagFeedCacheProvider implements Factory<HashtagUnfollowUseCase> {
  private final Provider<HashtagRepository> sourceProvider;

  public HashtagFeedCacheProvider(Provider<HashtagRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static HashtagFeedCacheProvider create(Provider<HashtagRepository> sourceProvider) {
    return new HashtagFeedCacheProvider(sourceProvider);
  }

  public static HashtagUnfollowUseCase newInstance(HashtagRepository source) {
    return new HashtagUnfollowUseCase(source);
  }

  @Override
  public HashtagUnfollowUseCase get() {
    // Each call builds a new use case, though the repository inside may be shared if its provider
    // is scoped.
    return newInstance(sourceProvider.get());
  }
}
