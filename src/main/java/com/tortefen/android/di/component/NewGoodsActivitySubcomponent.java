package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.newgoods.NewGoodsActivity;

import dagger.android.AndroidInjector;

/**
 * Injects NewGoodsActivity's members; Factory is the AndroidInjector factory for that type.
 */
public interface NewGoodsActivitySubcomponent extends AndroidInjector<NewGoodsActivity> {

    public interface Factory extends AndroidInjector.Factory<NewGoodsActivity> {
    }
}
