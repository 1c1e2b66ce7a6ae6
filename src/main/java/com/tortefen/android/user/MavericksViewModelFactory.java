/*
 * Builds UserViewModel instances whose UserState comes from the caller while the UserStore and
 * MeRepository come from providers. It implements no Dagger interface, so callers reach it through
 * createViewModel, as the adapter in this package does.
 */
package com.tortefen.android.user;

import app.user.store.UserStore;
import com.tortefen.android.repository.MeRepository;
import javax.inject.Provider;

public final class MavericksViewModelFactory {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<MeRepository> meRepositoryProvider;

  public MavericksViewModelFactory(Provider<UserStore> userStoreProvider,
      Provider<MeRepository> meRepositoryProvider) {
    this.userStoreProvider = userStoreProvider;
    this.meRepositoryProvider = meRepositoryProvider;
  }

  public UserViewModel createViewModel(UserState state) {
    // Both providers are resolved on every call, so each view model gets whatever they return
    // then, paired with the given state.
    return newInstance(state, userStoreProvider.get(), meRepositoryProvider.get());
  }

  public static MavericksViewModelFactory create(Provider<UserStore> userStoreProvider,
      Provider<MeRepository> meRepositoryProvider) {
    return new MavericksViewModelFactory(userStoreProvider, meRepositoryProvider);
  }

  public static UserViewModel newInstance(UserState state, UserStore userStore,
      MeRepository meRepository) {
    // The state is passed through unchanged, with no null check on any argument.
    return new UserViewModel(state, userStore, meRepository);
  }
}
