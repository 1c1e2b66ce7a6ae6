package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.following.FollowingFeedFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for FollowingFeedFragment; Builder creates one per instance.
 */
public interface FollowingFeedFragmentSubcomponent extends AndroidInjector<FollowingFeedFragment> {

    public interface Builder extends AndroidInjector.Factory<FollowingFeedFragment> {
    }
}
