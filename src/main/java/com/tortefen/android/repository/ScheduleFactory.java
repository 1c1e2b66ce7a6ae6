/*
 * Dagger factory for MeRepository, which takes an ApiService, an UploadRepository and a UserStore.
 * get() resolves all three providers and passes them to newInstance in the order the constructor
 * expects.
 */
package com.tortefen.android.repository;

import app.api.ApiService;
import app.user.store.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScheduleFactory
  implements Factory<MeRepository>
{
  private final Provider<ApiService> torteFenApiProvider;
  private final Provider<UploadRepository> uploadRepositoryProvider;
  private final Provider<UserStore> userStoreProvider;

  public ScheduleFactory(Provider<ApiService> torteFenApiProvider, Provider<UploadRepository> uploadRepositoryProvider, Provider<UserStore> userStoreProvider)
  {
    this.torteFenApiProvider = torteFenApiProvider;
    this.uploadRepositoryProvider = uploadRepositoryProvider;
    this.userStoreProvider = userStoreProvider;
  }

  public static ScheduleFactory create(Provider<ApiService> torteFenApiProvider, Provider<UploadRepository> uploadRepositoryProvider, Provider<UserStore> userStoreProvider)
  {
    return new ScheduleFactory(torteFenApiProvider, uploadRepositoryProvider, userStoreProvider);
  }

  public static MeRepository newInstance(ApiService torteFenApi, UploadRepository uploadRepository, UserStore userStore)
  {
    // Argument order matches the MeRepository constructor: the API, then the upload repository,
    // then the user store.
    return new MeRepository(torteFenApi, uploadRepository, userStore);
  }

  @Override
  public MeRepository get()
  {
    // The providers are asked in order on each call, which builds a new MeRepository every time.
    // An unscoped UploadRepository or UserStore binding is rebuilt for each one as well.
    return newInstance(this.torteFenApiProvider.get(), this.uploadRepositoryProvider.get(), this.userStoreProvider.get());
  }
}
