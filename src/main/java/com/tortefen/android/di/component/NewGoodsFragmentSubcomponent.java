package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.newgoods.NewGoodsFragment;

import dagger.android.AndroidInjector;

/**
 * Injects NewGoodsFragment's members; Factory creates the injector for each fragment instance.
 */
public interface NewGoodsFragmentSubcomponent extends AndroidInjector<NewGoodsFragment> {

    public interface Factory extends AndroidInjector.Factory<NewGoodsFragment> {
    }
}
