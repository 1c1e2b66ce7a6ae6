/*
 * Static helpers assign a CartCountManager and an ActionViewModel.ViewModelFactory straight into
 * CartDrawer's fields; each writes a different field, so they may be called in any order.
 */
package com.tortefen.android.feature.shoppablelive.shopping;

import com.tortefen.android.cart.CartCountManager;
import com.tortefen.android.feature.shared.ActionViewModel;

import dagger.MembersInjector;

public final class CartDrawer_MembersInjector {
  public static void injectCartCountManager(CartDrawer instance, CartCountManager cartCountManager) {
    instance.cartCountManager = cartCountManager;
  }

  public static void injectKoreFactory(
      CartDrawer instance, ActionViewModel.ViewModelFactory koreFactory) {
    instance.koreFactory = koreFactory;
  }
}
