package com.tortefen.android.feature.profile.wishlist;

import com.tortefen.android.repository.ShopRepository;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds a WishListKore from a fresh CoroutineDispatcher and ShopRepository on every get().
 */
public final class WishListViewModel_Factory implements dagger.internal.Factory<WishListKore> {
    private final javax.inject.Provider<CoroutineDispatcher> repositoryProvider;
    private final javax.inject.Provider<ShopRepository> scopeProvider;

    public WishListViewModel_Factory(javax.inject.Provider<CoroutineDispatcher> provider, javax.inject.Provider<ShopRepository> provider2) {
        this.repositoryProvider = provider;
        this.scopeProvider = provider2;
    }

    public static WishListViewModel_Factory create(javax.inject.Provider<CoroutineDispatcher> provider, javax.inject.Provider<ShopRepository> provider2) {
        return new WishListViewModel_Factory(provider, provider2);
    }

    public static WishListKore newInstance(CoroutineDispatcher scope, ShopRepository shopRepository) {
        return new WishListKore(scope, shopRepository);
    }

    @Override
    public WishListKore get() {
        // repositoryProvider yields the CoroutineDispatcher and scopeProvider the ShopRepository, in the
        // constructor's argument order; match by type, not by field name.
        return newInstance(this.repositoryProvider.get(), this.scopeProvider.get());
    }
}
