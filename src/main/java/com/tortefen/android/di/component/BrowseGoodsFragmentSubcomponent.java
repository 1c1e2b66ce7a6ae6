package com.tortefen.android.di.component;

import com.tortefen.android.feature.browse.goods.BrowseGoodsFragment;

import dagger.android.AndroidInjector;

/**
 * Injects BrowseGoodsFragment's members; Factory creates the injector for each fragment instance.
 */
public interface BrowseGoodsFragmentSubcomponent extends AndroidInjector<BrowseGoodsFragment> {

    public interface Factory extends AndroidInjector.Factory<BrowseGoodsFragment> {
    }
}
