package com.tortefen.android.di.component;

import com.tortefen.android.feature.feed.FeedsFragment;
import dagger.android.AndroidInjector;

/**
 * Dagger Android injector for FeedsFragment; Builder creates one per instance.
 */
public interface FeedsFragmentSubcomponent extends AndroidInjector<FeedsFragment> {

    public interface Builder extends AndroidInjector.Factory<FeedsFragment> {
    }
}
