package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.goods.detail.GoodsDetailFragment;

import dagger.android.AndroidInjector;

/**
 * Members injector for GoodsDetailFragment. Its Factory is the AndroidInjector.Factory that
 * creates it.
 */
public interface GoodsDetailFragmentSubcomponent extends AndroidInjector<GoodsDetailFragment> {
    public static interface Factory extends AndroidInjector.Factory<GoodsDetailFragment> {
    }
}
