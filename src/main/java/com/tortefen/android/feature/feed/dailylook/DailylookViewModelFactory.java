/*
 * Builds DailyLookFeedViewModel instances from a view state plus seven dependencies held as
 * providers. get takes one value from every provider on each call and passes them with the state
 * to newInstance, which calls the view model's constructor; DailylookMavericksViewModelFactory
 * forwards its requests to get. create and the constructor only store the providers, so no
 * dependency is fetched until a view model is requested, and each view model receives whatever its
 * providers return at that moment.
 */
package com.tortefen.android.feature.feed.dailylook;

import javax.inject.Provider;
import com.tortefen.android.feature.feed.dailylook.factory.DailyLookFeedLoader;
import com.tortefen.android.feature.feed.dailylook.factory.DailyLookRepository;
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase;
import com.tortefen.android.feature.style.factory.LikeStyleUseCase;
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase;
import com.tortefen.android.repository.CommunityRepository;
import com.tortefen.android.repository.FeedsRepository;

public final class DailylookViewModelFactory {
  /**
   * Filled from the constructor parameter named repository.
   */
  private final Provider<DailyLookRepository> dailyLookRepository;

  private final Provider<DailyLookFeedLoader> dailyLookFeedLoader;

  private final Provider<DeleteStyleUseCase> deleteStyleUseCase;

  private final Provider<LikeStyleUseCase> likeStyleUseCase;

  private final Provider<UnlikeStyleUseCase> unlikeStyleUseCase;

  private final Provider<FeedsRepository> feedsRepository;

  private final Provider<CommunityRepository> communityRepository;

  /**
   * Providers are stored as given without null checks; a null provider fails only later, inside
   * get.
   */
  public DailylookViewModelFactory(Provider<DailyLookRepository> repository,
      Provider<DailyLookFeedLoader> dailyLookFeedLoader,
      Provider<DeleteStyleUseCase> deleteStyleUseCase,
      Provider<LikeStyleUseCase> likeStyleUseCase,
      Provider<UnlikeStyleUseCase> unlikeStyleUseCase,
      Provider<FeedsRepository> feedsRepository,
      Provider<CommunityRepository> communityRepository) {
    this.dailyLookRepository = repository;
    this.dailyLookFeedLoader = dailyLookFeedLoader;
    this.deleteStyleUseCase = deleteStyleUseCase;
    this.likeStyleUseCase = likeStyleUseCase;
    this.unlikeStyleUseCase = unlikeStyleUseCase;
    this.feedsRepository = feedsRepository;
    this.communityRepository = communityRepository;
  }

  public static DailylookViewModelFactory create(
      Provider<DailyLookRepository> repository,
      Provider<DailyLookFeedLoader> dailyLookFeedLoader,
      Provider<DeleteStyleUseCase> deleteStyleUseCase,
      Provider<LikeStyleUseCase> likeStyleUseCase,
      Provider<UnlikeStyleUseCase> unlikeStyleUseCase,
      Provider<FeedsRepository> feedsRepository,
      Provider<CommunityRepository> communityRepository) {
    return new DailylookViewModelFactory(repository, dailyLookFeedLoader, deleteStyleUseCase, likeStyleUseCase, unlikeStyleUseCase, feedsRepository, communityRepository);
  }

  /**
   * Skips the providers for callers that already hold every dependency; the state comes first,
   * then the seven dependencies.
   */
  public static DailyLookFeedViewModel newInstance(
      DailyLookFeedState viewState,
      DailyLookRepository repository, DailyLookFeedLoader dailyLookFeedLoader,
      DeleteStyleUseCase deleteStyleUseCase, LikeStyleUseCase likeStyleUseCase,
      UnlikeStyleUseCase unlikeStyleUseCase, FeedsRepository feedsRepository,
      CommunityRepository communityRepository) {
    return new DailyLookFeedViewModel(viewState, repository, dailyLookFeedLoader, deleteStyleUseCase, likeStyleUseCase, unlikeStyleUseCase, feedsRepository, communityRepository);
  }

  public DailyLookFeedViewModel get(DailyLookFeedState viewState) {
    // Arguments evaluate left to right, so providers are asked in the order repository, feed
    // loader, delete, like, unlike, feeds, community, and a provider that throws stops those after
    // it from being asked.
    return newInstance(viewState, dailyLookRepository.get(), dailyLookFeedLoader.get(), deleteStyleUseCase.get(), likeStyleUseCase.get(), unlikeStyleUseCase.get(), feedsRepository.get(), communityRepository.get());
  }
}
