/*
 * Adapts EditProfileViewModelFactory to the MvRxViewModel.Factory interface. The create override
 * receives a general MavericksState, casts it, and passes it to the wrapped factory, which builds
 * the EditProfileViewModel.
 */
package com.tortefen.android.feature.profile.editprofile;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class EditProfileViewModelAssistedFactory implements MvRxViewModel.Factory {
  private final EditProfileViewModelFactory factory;

  EditProfileViewModelAssistedFactory(EditProfileViewModelFactory factory) {
    this.factory = factory;
  }

  public static javax.inject.Provider<?> create(EditProfileViewModelFactory factory) {
    // Wraps one new adapter in a Dagger Provider that returns that same instance on each get.
    return dagger.internal.InstanceFactory.create(new EditProfileViewModelAssistedFactory(factory));
  }

  @Override
  public MvRxViewModel create(MavericksState initialState) {
    // The state must be an EditProfileState; any other MvRxState makes this cast throw
    // ClassCastException.
    return createViewModel((EditProfileState) initialState);
  }

  public EditProfileViewModel createViewModel(EditProfileState initialState) {
    return factory.get(initialState);
  }
}
