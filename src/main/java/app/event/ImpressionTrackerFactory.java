/*
 * Dagger factory that builds ImpressionTracker instances from an ApiService provider. Each get()
 * constructs a new tracker, and because the tracker's constructor schedules its own flush timer,
 * each call also starts a separate timer.
 */
package app.event;

import app.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImpressionTrackerFactory implements Factory<ImpressionTracker> {
    private final Provider<ApiService> provider;

    public ImpressionTrackerFactory(Provider<ApiService> provider) {
        this.provider = provider;
    }

    public static ImpressionTrackerFactory create(Provider<ApiService> provider) {
        return new ImpressionTrackerFactory(provider);
    }

    public static ImpressionTracker newInstance(ApiService torteFenApi) {
        return new ImpressionTracker(torteFenApi);
    }

    @Override
    public ImpressionTracker get() {
        return newInstance(provider.get());
    }
}
