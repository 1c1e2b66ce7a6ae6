package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.FeedsFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for FeedsFragment; Factory creates one per instance.
 */
public interface FeedsFragmentSubcomponent extends AndroidInjector<FeedsFragment> {

    public interface Factory extends AndroidInjector.Factory<FeedsFragment> {
    }
}
