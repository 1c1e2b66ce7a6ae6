package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.shared.ProductsActivity;

import dagger.android.AndroidInjector;

/**
 * Injects ProductsActivity's members; Factory is the AndroidInjector factory for that type.
 */
public interface ProductsActivitySubcomponent extends AndroidInjector<ProductsActivity> {

    public interface Factory extends AndroidInjector.Factory<ProductsActivity> {
    }
}
