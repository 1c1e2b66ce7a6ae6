package com.tortefen.android.di.component;

import com.tortefen.android.feature.search.searchresult.tabs.SearchResultStyleFragment;

import dagger.android.AndroidInjector;

/**
 * Injects SearchResultStyleFragment's members; Factory creates the injector for each fragment
 * instance.
 */
public interface SearchResultStyleFragmentSubcomponent extends AndroidInjector<SearchResultStyleFragment> {

    public interface Factory extends AndroidInjector.Factory<SearchResultStyleFragment> {
    }
}
