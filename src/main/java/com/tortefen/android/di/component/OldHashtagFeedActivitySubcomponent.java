/*
 * Injector type whose inherited inject method fills the injected members of an
 * Old_HashtagFeedActivity.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.oldhashtag.Old_HashtagFeedActivity;

import dagger.android.AndroidInjector;

/**
 * {@link Old_HashtagFeedActivity}에 의존성을 주입하는 Dagger subcomponent입니다.
 */
public interface OldHashtagFeedActivitySubcomponent extends AndroidInjector<Old_HashtagFeedActivity> {
    /**
     * create receives the activity instance and returns the injector for it.
     */
    interface Factory extends AndroidInjector.Factory<Old_HashtagFeedActivity> {
    }
}
