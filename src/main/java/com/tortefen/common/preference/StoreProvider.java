/*
 * Supplies LanguageRangeHolder objects for dependency injection through one shared provider
 * instance.
 */
package com.tortefen.common.preference;

import dagger.internal.Factory;

public final class StoreProvider implements Factory<LanguageRangeHolder> {
    private static final class InstanceHolder { private static final StoreProvider INSTANCE = new StoreProvider(); }

    public static StoreProvider getInstance(){
        return InstanceHolder.INSTANCE;
    }

    public static LanguageRangeHolder create(){
        return new LanguageRangeHolder();
    }

    @Override
    public LanguageRangeHolder get() {
        // Nothing is cached, so each get() builds a new LanguageRangeHolder.
        return create();
    }
}
