package com.tortefen.android.feature.feed.dailylook;

import com.tortefen.android.feature.feed.dailylook.factory.DailyLookFeedLoader;
import com.tortefen.android.feature.feed.dailylook.factory.DailyLookRepository;
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase;
import com.tortefen.android.feature.style.factory.LikeStyleUseCase;
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase;
import com.tortefen.android.repository.CommunityRepository;
import com.tortefen.android.repository.FeedsRepository;

/**
 * The view state comes from the caller at get() time, while all other dependencies are resolved
 * anew on each call. This means every get() builds a new DailyLookFeedViewModel.
 */
public final class DailylookViewModelFactory {
  private final f.a.a<DailyLookRepository> dailyLookRepository;

  private final f.a.a<DailyLookFeedLoader> dailyLookFeedLoader;

  private final f.a.a<DeleteStyleUseCase> deleteStyleUseCase;

  private final f.a.a<LikeStyleUseCase> likeStyleUseCase;

  private final f.a.a<UnlikeStyleUseCase> unlikeStyleUseCase;

  private final f.a.a<FeedsRepository> feedsRepository;

  private final f.a.a<CommunityRepository> communityRepository;

  /**
   * The repository argument is stored as dailyLookRepository.
   */
  public DailylookViewModelFactory(f.a.a<DailyLookRepository> repository,
      f.a.a<DailyLookFeedLoader> dailyLookFeedLoader,
      f.a.a<DeleteStyleUseCase> deleteStyleUseCase,
      f.a.a<LikeStyleUseCase> likeStyleUseCase,
      f.a.a<UnlikeStyleUseCase> unlikeStyleUseCase,
      f.a.a<FeedsRepository> feedsRepository,
      f.a.a<CommunityRepository> communityRepository) {
    this.dailyLookRepository = repository;
    this.dailyLookFeedLoader = dailyLookFeedLoader;
    this.deleteStyleUseCase = deleteStyleUseCase;
    this.likeStyleUseCase = likeStyleUseCase;
    this.unlikeStyleUseCase = unlikeStyleUseCase;
    this.feedsRepository = feedsRepository;
    this.communityRepository = communityRepository;
  }

  public static DailylookViewModelFactory create(
      f.a.a<DailyLookRepository> repository,
      f.a.a<DailyLookFeedLoader> dailyLookFeedLoader,
      f.a.a<DeleteStyleUseCase> deleteStyleUseCase,
      f.a.a<LikeStyleUseCase> likeStyleUseCase,
      f.a.a<UnlikeStyleUseCase> unlikeStyleUseCase,
      f.a.a<FeedsRepository> feedsRepository,
      f.a.a<CommunityRepository> communityRepository) {
    return new DailylookViewModelFactory(repository, dailyLookFeedLoader, deleteStyleUseCase, likeStyleUseCase, unlikeStyleUseCase, feedsRepository, communityRepository);
  }

  public static DailyLookFeedViewModel newInstance(
      DailyLookFeedState viewState,
      DailyLookRepository repository, DailyLookFeedLoader dailyLookFeedLoader,
      DeleteStyleUseCase deleteStyleUseCase, LikeStyleUseCase likeStyleUseCase,
      UnlikeStyleUseCase unlikeStyleUseCase, FeedsRepository feedsRepository,
      CommunityRepository communityRepository) {
    // Argument order must match the DailyLookFeedViewModel constructor. Several parameters share a
    // type family, so a swap would only show up at compile time if their types differ.
    return new DailyLookFeedViewModel(viewState, repository, dailyLookFeedLoader, deleteStyleUseCase, likeStyleUseCase, unlikeStyleUseCase, feedsRepository, communityRepository);
  }

  public DailyLookFeedViewModel get(DailyLookFeedState viewState) {
    return newInstance(viewState, dailyLookRepository.get(), dailyLookFeedLoader.get(), deleteStyleUseCase.get(), likeStyleUseCase.get(), unlikeStyleUseCase.get(), feedsRepository.get(), communityRepository.get());
  }
}
