/*
 * Builds a StylingListViewModel from a given StylingListState and an ApiServiceManager. The
 * instance method fetches the manager from the provider on every call, while the static
 * createModel takes one passed in directly.
 */
package com.tortefen.android.feature.shop.goods.detail.review.styling;

import com.tortefen.android.api.ApiServiceManager;

import javax.inject.Provider;

public final class StylingListViewModelFactory {
  private final Provider<ApiServiceManager> provider;

  public StylingListViewModelFactory(Provider<ApiServiceManager> provider) {
    this.provider = provider;
  }

  public static StylingListViewModelFactory create(Provider<ApiServiceManager> provider) {
    return new StylingListViewModelFactory(provider);
  }

  public static StylingListViewModel createModel(StylingListState initialState,
      ApiServiceManager apiServiceManager) {
    return new StylingListViewModel(initialState, apiServiceManager);
  }

  public StylingListViewModel createViewModel(StylingListState state) {
    return createModel(state, provider.get());
  }
}
