/*
 * Dagger factory that produces a HashtagFollowChecker around a HashtagRepository; get resolves the
 * repository provider and newInstance performs the construction.
 */
package com.tortefen.android.feature.feed.oldhashtag;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.tortefen.android.repository.HashtagRepository;

public final class OldHashtagLoaderProvider implements Factory<HashtagFollowChecker> {
  private final Provider<HashtagRepository> sourceProvider;

  public OldHashtagLoaderProvider(Provider<HashtagRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static OldHashtagLoaderProvider create(Provider<HashtagRepository> sourceProvider) {
    return new OldHashtagLoaderProvider(sourceProvider);
  }

  public static HashtagFollowChecker newInstance(HashtagRepository source) {
    return new HashtagFollowChecker(source);
  }

  @Override
  public HashtagFollowChecker get() {
    // A new checker is constructed on every call; no instance is reused between calls.
    return newInstance(sourceProvider.get());
  }
}
