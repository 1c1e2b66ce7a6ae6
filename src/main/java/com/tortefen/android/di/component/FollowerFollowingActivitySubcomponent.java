package com.tortefen.android.di.component;

import com.tortefen.android.feature.profile.FollowerFollowingActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for FollowerFollowingActivity; Builder creates one per instance.
 */
public interface FollowerFollowingActivitySubcomponent extends AndroidInjector<FollowerFollowingActivity> {

    public interface Builder extends AndroidInjector.Factory<FollowerFollowingActivity> {
    }
}
