/*
 * Builds a ReviewListViewModel from a given ReviewListState and a ReviewRepository. The instance
 * method takes the repository from the provider on every call, while the static createModel lets
 * callers pass one in directly.
 */
package com.tortefen.android.feature.shop.goods.detail.review.review;

import com.tortefen.android.repository.ReviewRepository;

import javax.inject.Provider;

public final class ReviewViewModelFactory {
  private final Provider<ReviewRepository> provider;

  public ReviewViewModelFactory(Provider<ReviewRepository> provider) {
    this.provider = provider;
  }

  public static ReviewViewModelFactory create(Provider<ReviewRepository> provider) {
    return new ReviewViewModelFactory(provider);
  }

  public static ReviewListViewModel createModel(ReviewListState initialState,
      ReviewRepository repository) {
    return new ReviewListViewModel(initialState, repository);
  }

  public ReviewListViewModel createViewModel(ReviewListState state) {
    return createModel(state, provider.get());
  }
}
