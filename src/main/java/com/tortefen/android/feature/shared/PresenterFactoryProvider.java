/*
 * Supplies MapViewModelFactory instances to Dagger. get() reads the map of ActionViewModel classes
 * to Providers from the held Provider on each call and passes it to newInstance, which builds a
 * new factory. The static create and newInstance let callers use either step without an instance.
 */
package com.tortefen.android.feature.shared;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PresenterFactoryProvider implements Factory<MapViewModelFactory> {
    private final Provider<Map<Class<? extends ActionViewModel<?, ? extends SharedFeatureMarker>>, Provider<ActionViewModel<?, ?>>>> providers;

    public PresenterFactoryProvider(Provider<Map<Class<? extends ActionViewModel<?, ? extends SharedFeatureMarker>>, Provider<ActionViewModel<?, ?>>>> providers) {
        this.providers = providers;
    }

    public static PresenterFactoryProvider create(Provider<Map<Class<? extends ActionViewModel<?, ? extends SharedFeatureMarker>>, Provider<ActionViewModel<?, ?>>>> providers) {
        return new PresenterFactoryProvider(providers);
    }

    public static MapViewModelFactory newInstance(Map<Class<? extends ActionViewModel<?, ? extends SharedFeatureMarker>>, Provider<ActionViewModel<?, ?>>> providers) {
        // The raw Map cast drops the generic types, so the compiler does not check the key type
        // against the constructor.
        return new MapViewModelFactory((Map) providers);
    }

    @Override
    public MapViewModelFactory get() {
        return newInstance(providers.get());
    }
}
