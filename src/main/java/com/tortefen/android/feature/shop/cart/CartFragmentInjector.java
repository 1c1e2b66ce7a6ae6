/*
 * Sets a CartFragment's cartCountManager field to the given CartCountManager and does nothing
 * else.
 */
package com.tortefen.android.feature.shop.cart;

import com.tortefen.android.cart.CartCountManager;

public final class CartFragmentInjector {
  public static void injectViewModelFactory(CartFragment instance,
      CartCountManager cartCountManager) {
    instance.cartCountManager = cartCountManager;
  }
}
