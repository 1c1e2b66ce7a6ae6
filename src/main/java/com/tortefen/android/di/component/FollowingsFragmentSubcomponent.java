package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.FollowingsFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for FollowingsFragment. Its Factory is the AndroidInjector.Factory that creates
 * it.
 */
public interface FollowingsFragmentSubcomponent extends AndroidInjector<FollowingsFragment> {
    public static interface Factory extends AndroidInjector.Factory<FollowingsFragment> {
    }
}
