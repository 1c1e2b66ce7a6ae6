/*
 * Builds MyReviewPossibleListViewModel from a caller-supplied state plus a ReviewRepository. get
 * asks the Provider again on every call, so whether view models share a repository depends on how
 * that Provider is bound. newMyReviewPossibleListViewModel performs the same construction with a
 * repository passed in directly.
 */
package com.tortefen.android.feature.upload.mvrx.review.mylist.possible;

import com.tortefen.android.repository.ReviewRepository;

public final class MyReviewPossibleListViewModelFactory {
  private final javax.inject.Provider<ReviewRepository> reviewRepositoryProvider;

  public MyReviewPossibleListViewModelFactory(javax.inject.Provider<ReviewRepository> reviewRepositoryProvider) {
    this.reviewRepositoryProvider = reviewRepositoryProvider;
  }

  public MyReviewPossibleListViewModel get(MyReviewPossibleListState state) {
    return newMyReviewPossibleListViewModel(state, reviewRepositoryProvider.get());
  }

  public static MyReviewPossibleListViewModelFactory create(javax.inject.Provider<ReviewRepository> reviewRepositoryProvider) {
    return new MyReviewPossibleListViewModelFactory(reviewRepositoryProvider);
  }

  public static MyReviewPossibleListViewModel newMyReviewPossibleListViewModel(MyReviewPossibleListState state,
      ReviewRepository reviewRepository) {
    return new MyReviewPossibleListViewModel(state, reviewRepository);
  }
}
