package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.FollowerFollowingActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for FollowerFollowingActivity; Factory creates one per instance.
 */
public interface FollowerFollowingActivitySubcomponent extends AndroidInjector<FollowerFollowingActivity> {

    public interface Factory extends AndroidInjector.Factory<FollowerFollowingActivity> {
    }
}
