/*
 * Static helpers that write dependencies straight into a ProductsActivity's fields: injectRouter
 * stores the AppResources in imageManager, and injectFeatureHelper stores the MapViewModelFactory
 * in koreFactory.
 */
package com.tortefen.android.feature.shop.shared;

import com.tortefen.android.cart.AppResources;
import com.tortefen.android.feature.shared.MapViewModelFactory;

public final class ProductsActivityMembersInjector {
  public static void injectRouter(ProductsActivity instance, AppResources router) {

     instance.imageManager = router;

  }

  public static void injectFeatureHelper(ProductsActivity instance, MapViewModelFactory featureHelper) {

     instance.koreFactory = featureHelper;

  }

}
