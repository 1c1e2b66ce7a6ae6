package com.tortefen.android.di.component;

import com.tortefen.android.feature.search.searchresult.tabs.SearchResultUserFragment;

import dagger.android.AndroidInjector;

/**
 * Injects SearchResultUserFragment's members; Builder creates the injector for each fragment
 * instance.
 */
public interface SearchResultUserFragmentSubcomponent extends AndroidInjector<SearchResultUserFragment> {

    public interface Builder extends AndroidInjector.Factory<SearchResultUserFragment> {
    }
}
