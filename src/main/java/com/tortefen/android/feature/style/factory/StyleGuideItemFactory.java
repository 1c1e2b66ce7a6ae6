/*
 * Dagger factory that builds a CommentsUseCase from a FeedsRepository. get() reads the repository
 * from the held provider on each call and passes it to newInstance, which constructs a new
 * CommentsUseCase each time.
 */
package com.tortefen.android.feature.style.factory;

import dagger.internal.Factory;
import com.tortefen.android.repository.FeedsRepository;
import javax.inject.Provider;

public final class StyleGuideItemFactory implements Factory<CommentsUseCase> {
  private final Provider<FeedsRepository> provider;

  public StyleGuideItemFactory(Provider<FeedsRepository> provider) {
    this.provider = provider;
  }

  public static StyleGuideItemFactory create(Provider<FeedsRepository> provider) {
    return new StyleGuideItemFactory(provider);
  }

  public static CommentsUseCase newInstance(FeedsRepository feedsRepository) {
    return new CommentsUseCase(feedsRepository);
  }

  @Override
  public CommentsUseCase get() {
    return newInstance(provider.get());
  }
}
