package com.tortefen.android.di.component;

import com.tortefen.android.feature.search.searchresult.tabs.WebSearchResultAllFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for WebSearchResultAllFragment. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface WebSearchResultAllFragmentSubcomponent extends AndroidInjector<WebSearchResultAllFragment> {
    public static interface Factory extends AndroidInjector.Factory<WebSearchResultAllFragment> {
    }
}
