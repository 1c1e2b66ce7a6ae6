/*
 * Dagger factory that builds a SearchStylesUseCase from a SearchRepository. get() reads a
 * repository from the stored provider on each call and passes it to newInstance, so every call
 * yields its own use case.
 */
package com.tortefen.android.feature.style.factory;

import dagger.internal.Factory;
import com.tortefen.android.repository.SearchRepository;
import javax.inject.Provider;

public final class StyleTagFactory implements Factory<SearchStylesUseCase> {
  private final Provider<SearchRepository> provider;

  public StyleTagFactory(Provider<SearchRepository> provider) {
    this.provider = provider;
  }

  public static StyleTagFactory create(Provider<SearchRepository> provider) {
    return new StyleTagFactory(provider);
  }

  public static SearchStylesUseCase newInstance(SearchRepository searchRepository) {
    return new SearchStylesUseCase(searchRepository);
  }

  @Override
  public SearchStylesUseCase get() {
    return newInstance(provider.get());
  }
}
