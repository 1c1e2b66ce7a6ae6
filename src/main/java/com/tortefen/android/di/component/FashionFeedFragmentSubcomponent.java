/*
 * Dagger AndroidInjector for FashionFeedFragment, with a nested Factory that creates it; no other
 * members.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.fashion.FashionFeedFragment;
import dagger.android.AndroidInjector;

public interface FashionFeedFragmentSubcomponent extends AndroidInjector<FashionFeedFragment> {

    interface Factory extends AndroidInjector.Factory<FashionFeedFragment> {

    }
}
