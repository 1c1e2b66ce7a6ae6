package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.goods.detail.review.styling.StylingListFragment;

import dagger.android.AndroidInjector;

/**
 * Injects StylingListFragment's members; Builder creates the injector for each fragment instance.
 */
public interface StylingListFragmentSubcomponent extends AndroidInjector<StylingListFragment> {

    public interface Builder extends AndroidInjector.Factory<StylingListFragment> {
    }
}
