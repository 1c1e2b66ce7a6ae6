/*
 * Adapts ProfileScreenFactory to MvRxViewModel.Factory: the static create wraps one factory
 * instance in a Dagger InstanceFactory, and each create(state) call casts the state to
 * ProfileState and asks the screen factory for a new ProfileViewModel.
 */
package com.tortefen.android.feature.profile;

import com.airbnb.mvrx.MavericksState;
import com.tortefen.android.mavericks.MvRxViewModel;

public final class ProfileMavericksViewModelFactory implements MvRxViewModel.Factory {
    private final ProfileScreenFactory screenFactory;

    ProfileMavericksViewModelFactory(ProfileScreenFactory profileScreenFactory) {
        this.screenFactory = profileScreenFactory;
    }

    public static javax.inject.Provider<?> create(ProfileScreenFactory profileScreenFactory) {
        return dagger.internal.InstanceFactory.create(new ProfileMavericksViewModelFactory(profileScreenFactory));
    }

    @Override // com.tortefen.android.mavericks.MvRxViewModel.Factory
    public MvRxViewModel create(MavericksState state) {
        // Passing any MavericksState that is not a ProfileState throws ClassCastException here.
        return createViewModel((ProfileState) state);
    }

    public ProfileViewModel createViewModel(ProfileState profileState) {
        return this.screenFactory.createScreen(profileState);
    }
}
