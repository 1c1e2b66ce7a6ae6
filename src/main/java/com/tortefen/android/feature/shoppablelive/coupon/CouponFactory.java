/*
 * Produces LiveCouponRepositoryWrapper objects that wrap a ShoppableLiveRepository taken from the
 * injected provider. The static create and newInstance methods mirror the constructor and get for
 * callers that hold a provider or a ready repository.
 */
package com.tortefen.android.feature.shoppablelive.coupon;

import com.tortefen.android.repository.ShoppableLiveRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CouponFactory implements Factory<LiveCouponRepositoryWrapper> {
    private final Provider<ShoppableLiveRepository> repositoryProvider;

    public CouponFactory(Provider<ShoppableLiveRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static CouponFactory create(Provider<ShoppableLiveRepository> repositoryProvider) {
        return new CouponFactory(repositoryProvider);
    }

    public static LiveCouponRepositoryWrapper newInstance(ShoppableLiveRepository shoppableLiveRepository) {
        return new LiveCouponRepositoryWrapper(shoppableLiveRepository);
    }

    @Override
    public LiveCouponRepositoryWrapper get() {
        // A new wrapper is built on every call, and only the repository inside it may be shared
        // between wrappers.
        return newInstance(repositoryProvider.get());
    }
}
