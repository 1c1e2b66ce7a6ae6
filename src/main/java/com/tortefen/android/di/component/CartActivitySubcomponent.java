/*
 * Dagger AndroidInjector for CartActivity, with a nested Factory that creates the injector.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.cart.CartActivity;
import dagger.android.AndroidInjector;

public interface CartActivitySubcomponent extends AndroidInjector<CartActivity> {

    interface Factory extends AndroidInjector.Factory<CartActivity> {

    }
}
