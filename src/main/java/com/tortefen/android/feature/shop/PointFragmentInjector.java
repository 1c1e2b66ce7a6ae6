package com.tortefen.android.feature.shop;

import c.MembersInjector;

import com.tortefen.android.api.ApiServiceManager;

/**
 * Writes the ApiServiceManager into PointFragment.
 */
public final class PointFragmentInjector implements MembersInjector<PointFragment> {
  public static void injectFilter(PointFragment instance, ApiServiceManager apiServiceManager) {
    instance.apiServiceManager = apiServiceManager;
  }
}
