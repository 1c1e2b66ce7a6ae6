/*
 * Builds a BeautyContentLoader from an ApiServiceManager and a BeautyRepository; get asks both
 * providers for a value on every call and hands them to newInstance, which calls the constructor
 * directly.
 */
package com.tortefen.android.feature.feed.beauty.data;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.tortefen.android.api.ApiServiceManager;

public final class BeautyPresenterWithDataFactory implements Factory<BeautyContentLoader> {
  private final Provider<ApiServiceManager> apiServiceManager;
  private final Provider<BeautyRepository> repository;

  public BeautyPresenterWithDataFactory(Provider<ApiServiceManager> apiServiceManager, Provider<BeautyRepository> repository) {
    this.apiServiceManager = apiServiceManager;
    this.repository = repository;
  }

  public static BeautyPresenterWithDataFactory create(Provider<ApiServiceManager> apiServiceManager, Provider<BeautyRepository> repository) {
    return new BeautyPresenterWithDataFactory(apiServiceManager, repository);
  }

  public static BeautyContentLoader newInstance(ApiServiceManager apiServiceManager, BeautyRepository repository) {
    return new BeautyContentLoader(apiServiceManager, repository);
  }

  @Override
  public BeautyContentLoader get() {
    // Java evaluates arguments left to right, so the manager provider is asked before the
    // repository provider, and a BeautyRepository provider may itself be a BeautyPresenterFactory
    // that pulls another manager.
    return newInstance(this.apiServiceManager.get(), this.repository.get());
  }
}
