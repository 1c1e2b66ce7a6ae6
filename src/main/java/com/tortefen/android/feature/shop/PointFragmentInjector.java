/*
 * One static setter that stores an ApiServiceManager in a PointFragment's apiServiceManager field.
 */
package com.tortefen.android.feature.shop;


import com.tortefen.android.api.ApiServiceManager;

public final class PointFragmentInjector {
  public static void injectFilter(PointFragment instance, ApiServiceManager apiServiceManager) {
    instance.apiServiceManager = apiServiceManager;
  }
}
