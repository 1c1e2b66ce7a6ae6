/*
 * Dagger factory that returns a new RemoteConfigManager on every get(). Because the factory holds
 * no state, one instance is shared and is created lazily through Holder on the first instance()
 * call.
 */
package com.tortefen.android.config;

import dagger.internal.Factory;

public final class RemoteConfigManagerFactory implements Factory<RemoteConfigManager> {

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
