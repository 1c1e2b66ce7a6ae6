package com.tortefen.android.config;

import c.b.d_2;

/**
 * The factory is a lazily created singleton through holder-class initialization. Every get() still
 * builds a new RemoteConfigManager.
 */
public final class RemoteConfigManagerFactory implements d_2<RemoteConfigManager> {

    private static final class Holder {
        private static final RemoteConfigManagerFactory INSTANCE = new RemoteConfigManagerFactory();
    }

    public static RemoteConfigManagerFactory instance() {
        return Holder.INSTANCE;
    }

    public static RemoteConfigManager newInstance() {
        return new RemoteConfigManager();
    }

    @Override
    public RemoteConfigManager get() {
        return newInstance();
    }
}
