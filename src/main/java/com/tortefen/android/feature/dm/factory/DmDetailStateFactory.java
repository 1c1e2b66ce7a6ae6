/*
 * Supplies MessageHistoryLoader through one shared factory object, which JVM class initialization
 * creates on the first getInstance call; each get builds a new MessageHistoryLoader with its
 * no-argument constructor.
 */
package com.tortefen.android.feature.dm.factory;

import dagger.internal.Factory;

public final class DmDetailStateFactory implements Factory<MessageHistoryLoader> {

    private static final class InstanceHolder {
        private static final DmDetailStateFactory INSTANCE = new DmDetailStateFactory();
    }

    public static DmDetailStateFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static MessageHistoryLoader newInstance() {
        return new MessageHistoryLoader();
    }

    @Override
    public MessageHistoryLoader get() {
        return newInstance();
    }
}
