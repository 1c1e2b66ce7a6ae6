/*
 * Dagger factory that produces a fresh SharedPrefFeatureDataSource on each get(), built from the
 * Context the provider supplies at that time.
 */
package app.config;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextFactory implements Factory<SharedPrefFeatureDataSource> {
    private final Provider<Context> provider;

    public ContextFactory(Provider<Context> provider) {
        this.provider = provider;
    }

    public static ContextFactory create(Provider<Context> provider) {
        return new ContextFactory(provider);
    }

    /**
     * Lets callers pass a Context directly, skipping the provider.
     */
    public static SharedPrefFeatureDataSource newInstance(Context context) {
        return new SharedPrefFeatureDataSource(context);
    }

    @Override
    public SharedPrefFeatureDataSource get() {
        return newInstance(provider.get());
    }
}
