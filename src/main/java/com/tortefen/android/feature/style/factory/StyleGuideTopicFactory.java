/*
 * Dagger factory that builds a ReactionsUseCase from a FeedsRepository. Every get() call fetches a
 * repository from the stored provider and hands it to the static newInstance, so each call returns
 * a separate use case.
 */
package com.tortefen.android.feature.style.factory;

import dagger.internal.Factory;
import com.tortefen.android.repository.FeedsRepository;
import javax.inject.Provider;

public final class StyleGuideTopicFactory implements Factory<ReactionsUseCase> {
  private final Provider<FeedsRepository> provider;

  public StyleGuideTopicFactory(Provider<FeedsRepository> provider) {
    this.provider = provider;
  }

  public static StyleGuideTopicFactory create(Provider<FeedsRepository> provider) {
    return new StyleGuideTopicFactory(provider);
  }

  public static ReactionsUseCase newInstance(FeedsRepository feedsRepository) {
    return new ReactionsUseCase(feedsRepository);
  }

  @Override
  public ReactionsUseCase get() {
    return newInstance(provider.get());
  }
}
