/*
 * The factory object itself is a single instance, created when InstanceHolder is first loaded, but
 * each get constructs a new MessageSender through newInstance.
 */
package com.tortefen.android.feature.dm.factory;

import dagger.internal.Factory;

public final class DmMenuFactory implements Factory<MessageSender> {

    private static final class InstanceHolder {
        private static final DmMenuFactory INSTANCE = new DmMenuFactory();
    }

    public static DmMenuFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static MessageSender newInstance() {
        return new MessageSender();
    }

    @Override
    public MessageSender get() {
        return newInstance();
    }
}
