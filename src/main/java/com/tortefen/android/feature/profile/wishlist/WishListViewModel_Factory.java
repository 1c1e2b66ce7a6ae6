package com.tortefen.android.feature.profile.wishlist;

import com.tortefen.android.repository.ShopRepository;

import kotlinx.coroutines.k0;

/**
 * Builds a WishListKore from a fresh k0 and ShopRepository on every get().
 */
public final class WishListViewModel_Factory implements dagger.internal.Factory<WishListKore> {
    private final javax.inject.Provider<k0> repositoryProvider;
    private final javax.inject.Provider<ShopRepository> scopeProvider;

    public WishListViewModel_Factory(javax.inject.Provider<k0> provider, javax.inject.Provider<ShopRepository> provider2) {
        this.repositoryProvider = provider;
        this.scopeProvider = provider2;
    }

    public static WishListViewModel_Factory create(javax.inject.Provider<k0> provider, javax.inject.Provider<ShopRepository> provider2) {
        return new WishListViewModel_Factory(provider, provider2);
    }

    public static WishListKore newInstance(k0 scope, ShopRepository shopRepository) {
        return new WishListKore(scope, shopRepository);
    }

    @Override
    public WishListKore get() {
        // repositoryProvider yields the k0 and scopeProvider the ShopRepository, in the
        // constructor's argument order; match by type, not by field name.
        return newInstance(this.repositoryProvider.get(), this.scopeProvider.get());
    }
}
