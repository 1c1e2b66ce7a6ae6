package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.beauty.BeautyFeedFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for BeautyFeedFragment; Factory creates one per instance.
 */
public interface BeautyFeedFragmentSubcomponent extends AndroidInjector<BeautyFeedFragment> {

    public interface Factory extends AndroidInjector.Factory<BeautyFeedFragment> {
    }
}
