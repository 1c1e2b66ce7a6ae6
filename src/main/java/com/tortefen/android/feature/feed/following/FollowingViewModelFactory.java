/*
 * Builds FollowingFeedViewModel instances from an initial state plus eleven injected dependencies.
 * The constructor only stores the Provider for each dependency and resolves none of them. Each
 * createViewModel call asks every provider for a value at that moment and passes the values, in
 * order, with the state to newInstance, which calls the view model constructor. Whether two view
 * models share a dependency depends on how its provider is bound. The static create method does
 * the same job as the constructor, and newInstance can be called directly when the dependencies
 * are already in hand.
 */
package com.tortefen.android.feature.feed.following;

import javax.inject.Provider;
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

public final class FollowingViewModelFactory {
  /**
   * Each field below holds the Provider for one constructor argument of the view model, and only
   * createViewModel reads them.
   */
  private final Provider<MeRepository> sessionProvider;

  private final Provider<FollowingFeedLoader> feedHeaderProvider;

  private final Provider<FollowingFeedLoader2> feedCardProvider;

  private final Provider<LikeStyleUseCase> styleProvider;

  private final Provider<UnlikeStyleUseCase> styleListProvider;

  private final Provider<FollowBrandUseCase> followProvider;

  private final Provider<UnfollowBrandUseCase> followListProvider;

  private final Provider<FollowUser> followItemProvider;

  private final Provider<UnfollowUserUseCase> followerProvider;

  private final Provider<DeleteStyleUseCase> styleItemProvider;

  private final Provider<StyleRemovalUseCase> styleRepositoryProvider;

  /**
   * The constructor only stores the providers and calls get on none of them, so building this
   * factory does not build any dependency.
   */
  public FollowingViewModelFactory(
      Provider<MeRepository> sessionProvider,
      Provider<FollowingFeedLoader> feedHeaderProvider,
      Provider<FollowingFeedLoader2> feedCardProvider,
      Provider<LikeStyleUseCase> styleProvider,
      Provider<UnlikeStyleUseCase> styleListProvider,
      Provider<FollowBrandUseCase> followProvider,
      Provider<UnfollowBrandUseCase> followListProvider,
      Provider<FollowUser> followItemProvider,
      Provider<UnfollowUserUseCase> followerProvider,
      Provider<DeleteStyleUseCase> styleItemProvider,
      Provider<StyleRemovalUseCase> styleRepositoryProvider) {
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
   * This does exactly what the constructor does, passing the providers through in the same order.
   */
  public static FollowingViewModelFactory create(
      Provider<MeRepository> sessionProvider,
      Provider<FollowingFeedLoader> feedHeaderProvider,
      Provider<FollowingFeedLoader2> feedCardProvider,
      Provider<LikeStyleUseCase> styleProvider,
      Provider<UnlikeStyleUseCase> styleListProvider,
      Provider<FollowBrandUseCase> followProvider,
      Provider<UnfollowBrandUseCase> followListProvider,
      Provider<FollowUser> followItemProvider,
      Provider<UnfollowUserUseCase> followerProvider,
      Provider<DeleteStyleUseCase> styleItemProvider,
      Provider<StyleRemovalUseCase> styleRepositoryProvider) {
    return new FollowingViewModelFactory(sessionProvider, feedHeaderProvider, feedCardProvider, styleProvider, styleListProvider, followProvider, followListProvider, followItemProvider, followerProvider, styleItemProvider, styleRepositoryProvider);
  }

  /**
   * The arguments are passed on by position, so their order here must match the
   * FollowingFeedViewModel constructor.
   */
  public static FollowingFeedViewModel newInstance(FollowingFeedState initialState,
      MeRepository session, FollowingFeedLoader feedHeader, FollowingFeedLoader2 feedCard,
      LikeStyleUseCase style, UnlikeStyleUseCase styleList, FollowBrandUseCase follow,
      UnfollowBrandUseCase followList, FollowUser followItem, UnfollowUserUseCase follower,
      DeleteStyleUseCase styleItem, StyleRemovalUseCase styleRepository) {
    return new FollowingFeedViewModel(initialState, session, feedHeader, feedCard, style, styleList, follow, followList, followItem, follower, styleItem, styleRepository);
  }

  public FollowingFeedViewModel createViewModel(FollowingFeedState state) {
    // Every provider is asked for one value per call, in argument order, and the state comes
    // first; each new view model gets whatever the providers return at that moment.
    return newInstance(state, sessionProvider.get(), feedHeaderProvider.get(), feedCardProvider.get(), styleProvider.get(), styleListProvider.get(), followProvider.get(), followListProvider.get(), followItemProvider.get(), followerProvider.get(), styleItemProvider.get(), styleRepositoryProvider.get());
  }
}
