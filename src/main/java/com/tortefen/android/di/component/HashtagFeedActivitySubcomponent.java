package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.hashtag.HashtagFeedActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for HashtagFeedActivity. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface HashtagFeedActivitySubcomponent extends AndroidInjector<HashtagFeedActivity> {
    public static interface Factory extends AndroidInjector.Factory<HashtagFeedActivity> {
    }
}
