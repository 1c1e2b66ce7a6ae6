package com.tortefen.android.di.component;

import com.tortefen.android.feature.search.searchresult.tabs.SearchResultHashtagFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for SearchResultHashtagFragment. Its Factory is the AndroidInjector.Factory
 * that creates it.
 */
public interface SearchResultHashtagFragmentSubcomponent extends AndroidInjector<SearchResultHashtagFragment> {
    public static interface Factory extends AndroidInjector.Factory<SearchResultHashtagFragment> {
    }
}
