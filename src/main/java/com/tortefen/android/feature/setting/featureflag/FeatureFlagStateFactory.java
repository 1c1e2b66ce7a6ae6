/*
 * Dagger factory that builds a new GetFeatureList on each get, reading the FeatureRepository from
 * its provider at that moment.
 */
package com.tortefen.android.feature.setting.featureflag;

import app.config.FeatureRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FeatureFlagStateFactory implements Factory<GetFeatureList> {
  private final Provider<FeatureRepository> sourceProvider;

  public FeatureFlagStateFactory(Provider<FeatureRepository> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  public static FeatureFlagStateFactory create(Provider<FeatureRepository> sourceProvider) {
    return new FeatureFlagStateFactory(sourceProvider);
  }

  /**
   * Lets callers that already hold a repository build the use case directly, without a provider.
   */
  public static GetFeatureList newInstance(FeatureRepository source) {
    return new GetFeatureList(source);
  }

  @Override
  public GetFeatureList get() {
    return newInstance(sourceProvider.get());
  }
}
