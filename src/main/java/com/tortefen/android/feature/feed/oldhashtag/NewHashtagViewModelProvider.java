/*
 * Builds HashtagFeedViewModel by field injection rather than constructor injection: the
 * no-argument constructor runs first, then NewHashtagMembersInjector assigns the repository
 * resolved from the provider.
 */
package com.tortefen.android.feature.feed.oldhashtag;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.tortefen.android.repository.HashtagRepository;

public final class NewHashtagViewModelProvider implements Factory<HashtagFeedViewModel> {
  private final Provider<HashtagRepository> sourceProvider;

  public NewHashtagViewModelProvider(Provider<HashtagRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static NewHashtagViewModelProvider create(Provider<HashtagRepository> sourceProvider) {
    return new NewHashtagViewModelProvider(sourceProvider);
  }

  public static HashtagFeedViewModel newInstance() {
    return new HashtagFeedViewModel();
  }

  @Override
  public HashtagFeedViewModel get() {
    HashtagFeedViewModel instance = newInstance();
    // newInstance alone skips this step, leaving the repository field as the constructor left it.
    NewHashtagMembersInjector.injectRepository(instance, sourceProvider.get());
    return instance;
  }
}
