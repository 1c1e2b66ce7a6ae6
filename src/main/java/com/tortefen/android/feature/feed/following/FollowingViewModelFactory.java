package com.tortefen.android.feature.feed.following;

import com.tortefen.android.feature.feed.following.di.FollowingFeedLoader;
import com.tortefen.android.feature.feed.following.di.FollowingFeedLoader2;
import com.tortefen.android.feature.follows.FollowBrandUseCase;
import com.tortefen.android.feature.follows.FollowUser;
import com.tortefen.android.feature.follows.UnfollowBrandUseCase;
import com.tortefen.android.feature.follows.UnfollowUserUseCase;
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase;
import com.tortefen.android.feature.style.factory.LikeStyleUseCase;
import com.tortefen.android.feature.style.factory.StyleRemovalUseCase;
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase;
import com.tortefen.android.repository.MeRepository;

/**
 * Holds one provider per FollowingFeedViewModel dependency. The initial state is not provided;
 * each call to createViewModel supplies it.
 */
public final class FollowingViewModelFactory {
  private final f.a.a<MeRepository> sessionProvider;

  private final f.a.a<FollowingFeedLoader> feedHeaderProvider;

  private final f.a.a<FollowingFeedLoader2> feedCardProvider;

  private final f.a.a<LikeStyleUseCase> styleProvider;

  private final f.a.a<UnlikeStyleUseCase> styleListProvider;

  private final f.a.a<FollowBrandUseCase> followProvider;

  private final f.a.a<UnfollowBrandUseCase> followListProvider;

  private final f.a.a<FollowUser> followItemProvider;

  private final f.a.a<UnfollowUserUseCase> followerProvider;

  private final f.a.a<DeleteStyleUseCase> styleItemProvider;

  private final f.a.a<StyleRemovalUseCase> styleRepositoryProvider;

  /**
   * Providers are only stored here. get() is not called until createViewModel.
   */
  public FollowingViewModelFactory(
      f.a.a<MeRepository> sessionProvider,
      f.a.a<FollowingFeedLoader> feedHeaderProvider,
      f.a.a<FollowingFeedLoader2> feedCardProvider,
      f.a.a<LikeStyleUseCase> styleProvider,
      f.a.a<UnlikeStyleUseCase> styleListProvider,
      f.a.a<FollowBrandUseCase> followProvider,
      f.a.a<UnfollowBrandUseCase> followListProvider,
      f.a.a<FollowUser> followItemProvider,
      f.a.a<UnfollowUserUseCase> followerProvider,
      f.a.a<DeleteStyleUseCase> styleItemProvider,
      f.a.a<StyleRemovalUseCase> styleRepositoryProvider) {
    this.sessionProvider = sessionProvider;
    this.feedHeaderProvider = feedHeaderProvider;
    this.feedCardProvider = feedCardProvider;
    this.styleProvider = styleProvider;
    this.styleListProvider = styleListProvider;
    this.followProvider = followProvider;
    this.followListProvider = followListProvider;
    this.followItemProvider = followItemProvider;
    this.followerProvider = followerProvider;
    this.styleItemProvider = styleItemProvider;
    this.styleRepositoryProvider = styleRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same providers in the same order.
   */
  public static FollowingViewModelFactory create(
      f.a.a<MeRepository> sessionProvider,
      f.a.a<FollowingFeedLoader> feedHeaderProvider,
      f.a.a<FollowingFeedLoader2> feedCardProvider,
      f.a.a<LikeStyleUseCase> styleProvider,
      f.a.a<UnlikeStyleUseCase> styleListProvider,
      f.a.a<FollowBrandUseCase> followProvider,
      f.a.a<UnfollowBrandUseCase> followListProvider,
      f.a.a<FollowUser> followItemProvider,
      f.a.a<UnfollowUserUseCase> followerProvider,
      f.a.a<DeleteStyleUseCase> styleItemProvider,
      f.a.a<StyleRemovalUseCase> styleRepositoryProvider) {
    return new FollowingViewModelFactory(sessionProvider, feedHeaderProvider, feedCardProvider, styleProvider, styleListProvider, followProvider, followListProvider, followItemProvider, followerProvider, styleItemProvider, styleRepositoryProvider);
  }

  /**
   * Argument order must match the FollowingFeedViewModel constructor, with initialState first.
   */
  public static FollowingFeedViewModel newInstance(FollowingFeedState initialState,
      MeRepository session, FollowingFeedLoader feedHeader, FollowingFeedLoader2 feedCard,
      LikeStyleUseCase style, UnlikeStyleUseCase styleList, FollowBrandUseCase follow,
      UnfollowBrandUseCase followList, FollowUser followItem, UnfollowUserUseCase follower,
      DeleteStyleUseCase styleItem, StyleRemovalUseCase styleRepository) {
    return new FollowingFeedViewModel(initialState, session, feedHeader, feedCard, style, styleList, follow, followList, followItem, follower, styleItem, styleRepository);
  }

  /**
   * Calls get() on every provider each time, so each view model receives whatever the providers
   * yield at that moment. Any of them throwing aborts creation.
   */
  public FollowingFeedViewModel createViewModel(FollowingFeedState state) {
    return newInstance(state, sessionProvider.get(), feedHeaderProvider.get(), feedCardProvider.get(), styleProvider.get(), styleListProvider.get(), followProvider.get(), followListProvider.get(), followItemProvider.get(), followerProvider.get(), styleItemProvider.get(), styleRepositoryProvider.get());
  }
}
