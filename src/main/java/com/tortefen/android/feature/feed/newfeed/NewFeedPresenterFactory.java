/*
 * Assembles NewFeedViewModel objects. build takes a NewFeedState from the caller and pairs it with
 * the two feed repositories and the delete, like and unlike style use cases, each pulled from its
 * own provider. create bundles the five providers into a factory, and newInstance is the direct
 * constructor call that build forwards to, so both paths produce the same wiring.
 */
package com.tortefen.android.feature.feed.newfeed;

import javax.inject.Provider;
import com.tortefen.android.feature.feed.newfeed.data.NewFeedPageRepository;
import com.tortefen.android.feature.feed.newfeed.data.NewFeedRepository;
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase;
import com.tortefen.android.feature.style.factory.LikeStyleUseCase;
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase;

public final class NewFeedPresenterFactory {
  private final Provider<NewFeedRepository> dataSourceProvider;

  private final Provider<NewFeedPageRepository> cacheProvider;

  private final Provider<DeleteStyleUseCase> actionProvider;

  private final Provider<LikeStyleUseCase> configProvider;

  private final Provider<UnlikeStyleUseCase> formatterProvider;

  public NewFeedPresenterFactory(Provider<NewFeedRepository> dataSourceProvider,
      Provider<NewFeedPageRepository> cacheProvider, Provider<DeleteStyleUseCase> actionProvider,
      Provider<LikeStyleUseCase> configProvider, Provider<UnlikeStyleUseCase> formatterProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.cacheProvider = cacheProvider;
    this.actionProvider = actionProvider;
    this.configProvider = configProvider;
    this.formatterProvider = formatterProvider;
  }

  public static NewFeedPresenterFactory create(Provider<NewFeedRepository> dataSourceProvider,
      Provider<NewFeedPageRepository> cacheProvider, Provider<DeleteStyleUseCase> actionProvider,
      Provider<LikeStyleUseCase> configProvider, Provider<UnlikeStyleUseCase> formatterProvider) {
    return new NewFeedPresenterFactory(dataSourceProvider, cacheProvider, actionProvider, configProvider, formatterProvider);
  }

  public static NewFeedViewModel newInstance(NewFeedState state, NewFeedRepository dataSource,
      NewFeedPageRepository cache, DeleteStyleUseCase action, LikeStyleUseCase config,
      UnlikeStyleUseCase formatter) {
    // Arguments follow the constructor's order: state, NewFeedRepository, NewFeedPageRepository,
    // then the delete, like and unlike use cases.
    return new NewFeedViewModel(state, dataSource, cache, action, config, formatter);
  }

  public NewFeedViewModel build(NewFeedState state) {
    // Each of the five providers is resolved once per call, left to right, before the view model
    // is constructed; if any get throws, no view model is built.
    return newInstance(state, dataSourceProvider.get(), cacheProvider.get(), actionProvider.get(), configProvider.get(), formatterProvider.get());
  }
}
