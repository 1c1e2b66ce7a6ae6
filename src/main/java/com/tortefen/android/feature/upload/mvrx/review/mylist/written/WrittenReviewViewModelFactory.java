/*
 * Builds a MyReviewWrittenListViewModel from a state given at call time and a ReviewRepository
 * drawn from the injected provider; get is the instance path and newInstance is the static one it
 * calls.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.written;

import com.tortefen.android.repository.ReviewRepository;

public final class WrittenReviewViewModelFactory {
  private final javax.inject.Provider<ReviewRepository> repositoryProvider;

  public WrittenReviewViewModelFactory(javax.inject.Provider<ReviewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static WrittenReviewViewModelFactory create(
      javax.inject.Provider<ReviewRepository> repositoryProvider) {
    return new WrittenReviewViewModelFactory(repositoryProvider);
  }

  public static MyReviewWrittenListViewModel newInstance(MyReviewWrittenListState state,
      ReviewRepository repository) {
    return new MyReviewWrittenListViewModel(state, repository);
  }

  public MyReviewWrittenListViewModel get(MyReviewWrittenListState state) {
    // The provider is asked on every call, so each view model gets whatever repository the
    // provider returns at that moment.
    return newInstance(state, repositoryProvider.get());
  }
}
