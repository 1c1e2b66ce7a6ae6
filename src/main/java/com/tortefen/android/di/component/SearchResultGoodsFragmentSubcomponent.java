package com.tortefen.android.di.component;

import com.tortefen.android.feature.search.searchresult.tabs.SearchResultGoodsFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for SearchResultGoodsFragment. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface SearchResultGoodsFragmentSubcomponent extends AndroidInjector<SearchResultGoodsFragment> {
    public static interface Factory extends AndroidInjector.Factory<SearchResultGoodsFragment> {
    }
}
