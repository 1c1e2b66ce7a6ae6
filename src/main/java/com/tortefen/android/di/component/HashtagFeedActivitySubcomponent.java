package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.hashtag.HashtagFeedActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for HashtagFeedActivity. Its Builder is the AndroidInjector.Factory that
 * creates it.
 */
public interface HashtagFeedActivitySubcomponent extends AndroidInjector<HashtagFeedActivity> {
    public static interface Builder extends AndroidInjector.Factory<HashtagFeedActivity> {
    }
}
