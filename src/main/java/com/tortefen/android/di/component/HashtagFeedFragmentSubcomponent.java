package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.hashtag.HashtagFeedFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for HashtagFeedFragment. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface HashtagFeedFragmentSubcomponent extends AndroidInjector<HashtagFeedFragment> {
    public static interface Factory extends AndroidInjector.Factory<HashtagFeedFragment> {
    }
}
