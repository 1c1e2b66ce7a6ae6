/*
 * Supplies OverviewUnreadUpdater through a lazily held singleton factory that the JVM initializes
 * once, on the first getInstance call; each get returns a new OverviewUnreadUpdater, never a
 * cached one.
 */
package com.tortefen.android.feature.dm.factory;

import dagger.internal.Factory;

public final class DmFilterFactory implements Factory<OverviewUnreadUpdater> {

    private static final class InstanceHolder {
        private static final DmFilterFactory INSTANCE = new DmFilterFactory();
    }

    public static DmFilterFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static OverviewUnreadUpdater newInstance() {
        return new OverviewUnreadUpdater();
    }

    @Override
    public OverviewUnreadUpdater get() {
        return newInstance();
    }
}
