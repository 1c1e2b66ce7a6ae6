package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.FollowersFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for FollowersFragment; Factory creates one per instance.
 */
public interface FollowersFragmentSubcomponent extends AndroidInjector<FollowersFragment> {

    public interface Factory extends AndroidInjector.Factory<FollowersFragment> {
    }
}
