/*
 * Builds EditProfileViewModel instances from an initial state plus three dependencies drawn from
 * injected providers. get pulls a value from each provider on every call, in the order UserStore,
 * MeRepository, ApiServiceManager. It passes them with the state to newInstance, which calls the
 * constructor. newInstance can also be called directly with ready values.
 */
package com.tortefen.android.feature.profile.editprofile;

import com.tortefen.android.repository.MeRepository;
import com.tortefen.android.api.ApiServiceManager;

public final class EditProfileViewModelFactory {
  /**
   * serviceProvider supplies the UserStore, sessionProvider the MeRepository and trackerProvider
   * the ApiServiceManager, matching the constructor's argument order.
   */
  private final javax.inject.Provider<app.user.store.UserStore> serviceProvider;
  private final javax.inject.Provider<MeRepository> sessionProvider;
  private final javax.inject.Provider<ApiServiceManager> trackerProvider;

  public EditProfileViewModelFactory(javax.inject.Provider<app.user.store.UserStore> serviceProvider,
      javax.inject.Provider<MeRepository> sessionProvider, javax.inject.Provider<ApiServiceManager> trackerProvider) {
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
  }

  public static EditProfileViewModelFactory create(javax.inject.Provider<app.user.store.UserStore> serviceProvider,
      javax.inject.Provider<MeRepository> sessionProvider, javax.inject.Provider<ApiServiceManager> trackerProvider) {
    return new EditProfileViewModelFactory(serviceProvider, sessionProvider, trackerProvider);
  }

  public static EditProfileViewModel newInstance(EditProfileState initialState,
      app.user.store.UserStore service, MeRepository session, ApiServiceManager tracker) {
    return new EditProfileViewModel(initialState, service, session, tracker);
  }

  public EditProfileViewModel get(EditProfileState initialState) {
    return newInstance(initialState, serviceProvider.get(), sessionProvider.get(), trackerProvider.get());
  }
}
