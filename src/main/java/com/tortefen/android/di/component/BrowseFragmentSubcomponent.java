package com.tortefen.android.di.component;

import com.tortefen.android.feature.browse.BrowseFragment;

import dagger.android.AndroidInjector;

/**
 * Injects BrowseFragment's members; Builder creates the injector for each fragment instance.
 */
public interface BrowseFragmentSubcomponent extends AndroidInjector<BrowseFragment> {

    public interface Builder extends AndroidInjector.Factory<BrowseFragment> {
    }
}
