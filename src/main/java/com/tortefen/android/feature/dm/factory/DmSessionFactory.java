/*
 * Supplies ParticipantFetcher through a singleton factory that the JVM initializes on the first
 * getInstance call; each get constructs a separate ParticipantFetcher with no arguments.
 */
package com.tortefen.android.feature.dm.factory;

import dagger.internal.Factory;

public final class DmSessionFactory implements Factory<ParticipantFetcher> {

    private static final class InstanceHolder {
        private static final DmSessionFactory INSTANCE = new DmSessionFactory();
    }

    public static DmSessionFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static ParticipantFetcher newInstance() {
        return new ParticipantFetcher();
    }

    @Override
    public ParticipantFetcher get() {
        return newInstance();
    }
}
