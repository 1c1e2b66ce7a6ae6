/*
 * One factory instance, held in InstanceHolder and created when getInstance is first called, hands
 * out MessageStreamer; each get builds a new one with the no-argument constructor.
 */
package com.tortefen.android.feature.dm.factory;

import dagger.internal.Factory;

public final class DmOptionsFactory implements Factory<MessageStreamer> {

    private static final class InstanceHolder {
        private static final DmOptionsFactory INSTANCE = new DmOptionsFactory();
    }

    public static DmOptionsFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static MessageStreamer newInstance() {
        return new MessageStreamer();
    }

    @Override
    public MessageStreamer get() {
        return newInstance();
    }
}
