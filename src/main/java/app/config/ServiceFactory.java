/*
 * Dagger factory that wraps the FeatureLocalDataSource from its provider into a new
 * FeatureRepository on every get() call.
 */
package app.config;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory implements Factory<FeatureRepository> {
    private final Provider<FeatureLocalDataSource> provider;

    public ServiceFactory(Provider<FeatureLocalDataSource> provider) {
        this.provider = provider;
    }

    public static ServiceFactory create(Provider<FeatureLocalDataSource> provider) {
        return new ServiceFactory(provider);
    }

    /**
     * Builds the repository from an explicit data source, with no provider.
     */
    public static FeatureRepository newInstance(FeatureLocalDataSource featureLocalDataSource) {
        return new FeatureRepository(featureLocalDataSource);
    }

    @Override
    public FeatureRepository get() {
        return newInstance(provider.get());
    }
}
