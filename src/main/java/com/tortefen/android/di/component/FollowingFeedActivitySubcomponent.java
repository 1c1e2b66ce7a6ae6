package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.following.FollowingFeedActivity;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for FollowingFeedActivity; Factory creates one per instance.
 */
public interface FollowingFeedActivitySubcomponent extends AndroidInjector<FollowingFeedActivity> {

    public interface Factory extends AndroidInjector.Factory<FollowingFeedActivity> {
    }
}
