package com.tortefen.android.di.component;

import com.tortefen.android.feature.search.searchresult.tabs.SearchResultUserFragment;

import dagger.android.AndroidInjector;

/**
 * Injects SearchResultUserFragment's members; Factory creates the injector for each fragment
 * instance.
 */
public interface SearchResultUserFragmentSubcomponent extends AndroidInjector<SearchResultUserFragment> {

    public interface Factory extends AndroidInjector.Factory<SearchResultUserFragment> {
    }
}
