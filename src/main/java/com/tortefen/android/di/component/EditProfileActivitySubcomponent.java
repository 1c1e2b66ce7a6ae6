package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.editprofile.EditProfileActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for EditProfileActivity. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface EditProfileActivitySubcomponent extends AndroidInjector<EditProfileActivity> {
    public static interface Factory extends AndroidInjector.Factory<EditProfileActivity> {
    }
}
