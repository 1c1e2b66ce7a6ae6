package com.tortefen.android.feature.upload.mvrx.review.mylist.written;

import com.tortefen.android.repository.ReviewRepository;

/**
 * Builds MyReviewWrittenListViewModel instances from a caller-given state plus a repository drawn
 * from repositoryProvider.
 */
public final class WrittenReviewViewModelFactory {
  private final f.a.a<ReviewRepository> repositoryProvider;

  public WrittenReviewViewModelFactory(f.a.a<ReviewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static WrittenReviewViewModelFactory create(
      f.a.a<ReviewRepository> repositoryProvider) {
    return new WrittenReviewViewModelFactory(repositoryProvider);
  }

  public static MyReviewWrittenListViewModel newInstance(MyReviewWrittenListState state,
      ReviewRepository repository) {
    return new MyReviewWrittenListViewModel(state, repository);
  }

  public MyReviewWrittenListViewModel get(MyReviewWrittenListState state) {
    // Calls repositoryProvider.get() again on every call, so nothing is cached here.
    return newInstance(state, repositoryProvider.get());
  }
}
