package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.editprofile.EditProfileFragment;

import dagger.android.AndroidInjector;

/**
 * Injects EditProfileFragment's members; Builder creates the injector for each fragment instance.
 */
public interface EditProfileFragmentSubcomponent extends AndroidInjector<EditProfileFragment> {

    public interface Builder extends AndroidInjector.Factory<EditProfileFragment> {
    }
}
