package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.dailylook.DailyLookFeedFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for DailyLookFeedFragment; Factory creates one per instance.
 */
public interface DailyLookFeedFragmentSubcomponent extends AndroidInjector<DailyLookFeedFragment> {

    public interface Factory extends AndroidInjector.Factory<DailyLookFeedFragment> {
    }
}
