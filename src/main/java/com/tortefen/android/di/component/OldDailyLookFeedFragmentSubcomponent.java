/*
 * Dagger AndroidInjector for OldDailyLookFeedFragment, with a nested Factory that creates the
 * injector; no other members.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.dailylook.OldDailyLookFeedFragment;
import dagger.android.AndroidInjector;

public interface OldDailyLookFeedFragmentSubcomponent extends AndroidInjector<OldDailyLookFeedFragment> {

    interface Factory extends AndroidInjector.Factory<OldDailyLookFeedFragment> {

    }
}
