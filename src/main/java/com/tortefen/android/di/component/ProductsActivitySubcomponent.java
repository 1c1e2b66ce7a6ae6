package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.shared.ProductsActivity;

import dagger.android.AndroidInjector;

/**
 * Injects ProductsActivity's members; Builder is the AndroidInjector factory for that type.
 */
public interface ProductsActivitySubcomponent extends AndroidInjector<ProductsActivity> {

    public interface Builder extends AndroidInjector.Factory<ProductsActivity> {
    }
}
