package com.tortefen.android.feature.profile.editprofile;

import com.tortefen.android.repository.MeRepository;
import com.tortefen.android.api.ApiServiceManager;

/**
 * Builds an EditProfileViewModel from an initial state given per call, plus three dependencies
 * taken from providers.
 */
public final class EditProfileViewModelFactory {
  private final f.a.a<b.f.a.b_2> serviceProvider;
  private final f.a.a<MeRepository> sessionProvider;
  private final f.a.a<ApiServiceManager> trackerProvider;

  public EditProfileViewModelFactory(f.a.a<b.f.a.b_2> serviceProvider,
      f.a.a<MeRepository> sessionProvider, f.a.a<ApiServiceManager> trackerProvider) {
    this.serviceProvider = serviceProvider;
    this.sessionProvider = sessionProvider;
    this.trackerProvider = trackerProvider;
  }

  public static EditProfileViewModelFactory create(f.a.a<b.f.a.b_2> serviceProvider,
      f.a.a<MeRepository> sessionProvider, f.a.a<ApiServiceManager> trackerProvider) {
    return new EditProfileViewModelFactory(serviceProvider, sessionProvider, trackerProvider);
  }

  public static EditProfileViewModel newInstance(EditProfileState initialState,
      b.f.a.b_2 service, MeRepository session, ApiServiceManager tracker) {
    return new EditProfileViewModel(initialState, service, session, tracker);
  }

  public EditProfileViewModel get(EditProfileState initialState) {
    // Every call asks each provider again instead of reusing an earlier result. The arguments
    // follow the order of the EditProfileViewModel constructor.
    return newInstance(initialState, serviceProvider.get(), sessionProvider.get(), trackerProvider.get());
  }
}
