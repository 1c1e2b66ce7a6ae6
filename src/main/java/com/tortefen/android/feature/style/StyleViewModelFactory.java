/*
 * Builds ItemTagViewModel instances from an ItemTagState plus a StyleUseCase drawn from an
 * injected Provider.
 */
package com.tortefen.android.feature.style;

import com.tortefen.android.feature.style.factory.StyleUseCase;

import javax.inject.Provider;

public final class StyleViewModelFactory {
  private final Provider<StyleUseCase> provider;

  public StyleViewModelFactory(Provider<StyleUseCase> provider) {
    this.provider = provider;
  }

  public ItemTagViewModel createViewModel(ItemTagState state) {
    // The provider is queried on every call, not at construction, so each view model gets whatever
    // it returns at that moment.
    return newInstance(state, this.provider.get());
  }

  public static StyleViewModelFactory create(Provider<StyleUseCase> provider) {
    return new StyleViewModelFactory(provider);
  }

  public static ItemTagViewModel newInstance(ItemTagState state, StyleUseCase styleUseCase) {
    return new ItemTagViewModel(state, styleUseCase);
  }
}
