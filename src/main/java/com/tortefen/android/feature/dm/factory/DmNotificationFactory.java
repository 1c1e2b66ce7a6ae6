/*
 * Supplies ReadTimeUpdater through one factory instance that the JVM creates on the first
 * getInstance call; each get or newInstance call returns a new ReadTimeUpdater, so nothing is
 * shared between callers.
 */
package com.tortefen.android.feature.dm.factory;

import dagger.internal.Factory;

public final class DmNotificationFactory implements Factory<ReadTimeUpdater> {

    private static final class InstanceHolder {
        private static final DmNotificationFactory INSTANCE = new DmNotificationFactory();
    }

    public static DmNotificationFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ReadTimeUpdater newInstance() {
        return new ReadTimeUpdater();
    }

    @Override
    public ReadTimeUpdater get() {
        return newInstance();
    }
}
