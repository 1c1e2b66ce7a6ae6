/*
 * Dagger factory that builds a SearchStore from eight dependencies. It keeps one Provider per
 * SearchStore constructor argument. get() pulls a value from each provider and hands them to
 * newInstance, which calls the constructor directly. The static create and newInstance let callers
 * build the factory, or the store, without going through get(). Field names do not follow their
 * types, so match providers by type rather than by name.
 */
package com.tortefen.android.feature.search;

import com.tortefen.android.cart.AppPreferences;
import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.repository.FeedsRepository;
import com.tortefen.android.repository.SearchRepository;
import com.tortefen.android.repository.SearchRepository2;

import app.user.store.UserStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Creates store for search.
 */
public final class SearchViewModelFactory implements Factory<SearchStore> {
  /**
   * Providers are held instead of their values, so no dependency is resolved until get() runs.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Despite its name, this supplies the ApiServiceManager, which is the second argument to
   * SearchStore.
   */
  private final Provider<ApiServiceManager> repositoryProvider;

  private final Provider<FeedsRepository> stateProvider;

  private final Provider<SearchRepository2> sessionProvider;

  private final Provider<SearchRepository> configProvider;

  private final Provider<AppPreferences> routerProvider;

  private final Provider<RemoteConfigManager> analyticsProvider;

  private final Provider<UserStore> brandProvider;

  public SearchViewModelFactory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ApiServiceManager> repositoryProvider,
      Provider<FeedsRepository> stateProvider,
      Provider<SearchRepository2> sessionProvider,
      Provider<SearchRepository> configProvider, Provider<AppPreferences> routerProvider,
      Provider<RemoteConfigManager> analyticsProvider, Provider<UserStore> brandProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.repositoryProvider = repositoryProvider;
    this.stateProvider = stateProvider;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.brandProvider = brandProvider;
  }

  public static SearchViewModelFactory create(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<ApiServiceManager> repositoryProvider,
      Provider<FeedsRepository> stateProvider,
      Provider<SearchRepository2> sessionProvider,
      Provider<SearchRepository> configProvider, Provider<AppPreferences> routerProvider,
      Provider<RemoteConfigManager> analyticsProvider, Provider<UserStore> brandProvider) {
    return new SearchViewModelFactory(dispatcherProvider, repositoryProvider, stateProvider, sessionProvider, configProvider, routerProvider, analyticsProvider, brandProvider);
  }

  public static SearchStore newInstance(CoroutineDispatcher dispatcher, ApiServiceManager repository,
      FeedsRepository state, SearchRepository2 session, SearchRepository config,
      AppPreferences router, RemoteConfigManager analytics, UserStore brand) {
    return new SearchStore(dispatcher, repository, state, session, config, router, analytics, brand);
  }

  @Override
  public SearchStore get() {
    // Each call builds a new SearchStore and calls get() once on all eight providers; whether
    // those return shared instances depends on how each provider is bound. The argument order
    // mirrors newInstance's parameters, which in turn mirror the SearchStore constructor.
    return newInstance(dispatcherProvider.get(), repositoryProvider.get(), stateProvider.get(), sessionProvider.get(), configProvider.get(), routerProvider.get(), analyticsProvider.get(), brandProvider.get());
  }
}
