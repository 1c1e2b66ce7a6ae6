/*
 * Dagger factory that makes a new FeatureChecker on each get(), backed by the FeatureRepository
 * the injected provider returns at that call.
 */
package app.config;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigFactory implements Factory<FeatureChecker> {
    private final Provider<FeatureRepository> provider;

    public ConfigFactory(Provider<FeatureRepository> provider) {
        this.provider = provider;
    }

    public static ConfigFactory create(Provider<FeatureRepository> provider) {
        return new ConfigFactory(provider);
    }

    /**
     * Static entry point for building a FeatureChecker without a provider.
     */
    public static FeatureChecker newInstance(FeatureRepository featureRepository) {
        return new FeatureChecker(featureRepository);
    }

    @Override
    public FeatureChecker get() {
        return newInstance(provider.get());
    }
}
