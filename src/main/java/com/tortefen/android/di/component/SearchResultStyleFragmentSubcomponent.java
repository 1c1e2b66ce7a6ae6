package com.tortefen.android.di.component;

import com.tortefen.android.feature.search.searchresult.tabs.SearchResultStyleFragment;

import dagger.android.AndroidInjector;

/**
 * Injects SearchResultStyleFragment's members; Builder creates the injector for each fragment
 * instance.
 */
public interface SearchResultStyleFragmentSubcomponent extends AndroidInjector<SearchResultStyleFragment> {

    public interface Builder extends AndroidInjector.Factory<SearchResultStyleFragment> {
    }
}
