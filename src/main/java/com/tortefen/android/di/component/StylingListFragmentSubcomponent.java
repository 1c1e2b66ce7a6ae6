package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.goods.detail.review.styling.StylingListFragment;

import dagger.android.AndroidInjector;

/**
 * Injects StylingListFragment's members; Factory creates the injector for each fragment instance.
 */
public interface StylingListFragmentSubcomponent extends AndroidInjector<StylingListFragment> {

    public interface Factory extends AndroidInjector.Factory<StylingListFragment> {
    }
}
