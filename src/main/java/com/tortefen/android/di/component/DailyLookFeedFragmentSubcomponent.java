package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.dailylook.DailyLookFeedFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for DailyLookFeedFragment; Builder creates one per instance.
 */
public interface DailyLookFeedFragmentSubcomponent extends AndroidInjector<DailyLookFeedFragment> {

    public interface Builder extends AndroidInjector.Factory<DailyLookFeedFragment> {
    }
}
