package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.editprofile.EditProfileFragment;

import dagger.android.AndroidInjector;

/**
 * Injects EditProfileFragment's members; Factory creates the injector for each fragment instance.
 */
public interface EditProfileFragmentSubcomponent extends AndroidInjector<EditProfileFragment> {

    public interface Factory extends AndroidInjector.Factory<EditProfileFragment> {
    }
}
