/*
 * Dagger AndroidInjector for CartFragment, with a nested Factory that builds the injector.
 */
package com.tortefen.android.di.component;

import com.tortefen.android.feature.shop.cart.CartFragment;
import dagger.android.AndroidInjector;

public interface CartFragmentSubcomponent extends AndroidInjector<CartFragment> {

    interface Factory extends AndroidInjector.Factory<CartFragment> {

    }
}
