package com.tortefen.android.feature.profile.editprofile;

import com.airbnb.mvrx.n0;
import com.tortefen.android.mavericks.MvRxViewModel;

/**
 * Adapts EditProfileViewModelFactory to MvRxViewModel.Factory, so the initial state is supplied
 * when the view model is created.
 */
public final class EditProfileViewModelAssistedFactory implements MvRxViewModel.Factory {
  private final EditProfileViewModelFactory factory;

  EditProfileViewModelAssistedFactory(EditProfileViewModelFactory factory) {
    this.factory = factory;
  }

  public static f.a.a<?> create(EditProfileViewModelFactory factory) {
    return c.b.e_2.a(new EditProfileViewModelAssistedFactory(factory));
  }

  @Override
  public MvRxViewModel create(n0 initialState) {
    // The state must be an EditProfileState; any other n0 makes this cast throw
    // ClassCastException.
    return createViewModel((EditProfileState) initialState);
  }

  public EditProfileViewModel createViewModel(EditProfileState initialState) {
    return factory.get(initialState);
  }
}
