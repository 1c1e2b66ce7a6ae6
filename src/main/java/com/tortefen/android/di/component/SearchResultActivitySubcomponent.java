package com.tortefen.android.di.component;

import com.tortefen.android.feature.search.searchresult.SearchResultActivity;

import dagger.android.AndroidInjector;

/**
 * Members injector for SearchResultActivity. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface SearchResultActivitySubcomponent extends AndroidInjector<SearchResultActivity> {
    public static interface Factory extends AndroidInjector.Factory<SearchResultActivity> {
    }
}
