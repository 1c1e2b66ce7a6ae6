package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.following.FollowingFeedFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for FollowingFeedFragment; Factory creates one per instance.
 */
public interface FollowingFeedFragmentSubcomponent extends AndroidInjector<FollowingFeedFragment> {

    public interface Factory extends AndroidInjector.Factory<FollowingFeedFragment> {
    }
}
