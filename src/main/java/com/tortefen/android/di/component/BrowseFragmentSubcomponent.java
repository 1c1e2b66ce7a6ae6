package com.tortefen.android.di.component;

import com.tortefen.android.feature.browse.BrowseFragment;

import dagger.android.AndroidInjector;

/**
 * Injects BrowseFragment's members; Factory creates the injector for each fragment instance.
 */
public interface BrowseFragmentSubcomponent extends AndroidInjector<BrowseFragment> {

    public interface Factory extends AndroidInjector.Factory<BrowseFragment> {
    }
}
