/*
 * Creates ReviewReactionsViewModel instances by pairing a caller-supplied ReviewReactionsState
 * with a ReviewRepository taken from the injected provider.
 */
package com.tortefen.android.feature.upload.mvrx.shared;

import com.tortefen.android.repository.ReviewRepository;

public final class UploadMediaViewModelFactory {
  private final javax.inject.Provider<ReviewRepository> repositoryProvider;

  public UploadMediaViewModelFactory(javax.inject.Provider<ReviewRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static UploadMediaViewModelFactory create(
      javax.inject.Provider<ReviewRepository> repositoryProvider) {
    return new UploadMediaViewModelFactory(repositoryProvider);
  }

  /**
   * Static, so the view model can be built from a repository already in hand, without a factory
   * instance.
   */
  public static ReviewReactionsViewModel newInstance(ReviewReactionsState state,
      ReviewRepository repository) {
    return new ReviewReactionsViewModel(state, repository);
  }

  public ReviewReactionsViewModel get(ReviewReactionsState state) {
    // Looks the repository up in the provider again on each call.
    return newInstance(state, repositoryProvider.get());
  }
}
