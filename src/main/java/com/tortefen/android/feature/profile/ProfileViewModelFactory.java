/*
 * Dagger Factory producing ShoppingStatusKore objects from a CoroutineDispatcher and a
 * ShopRepository, each taken from its own provider; create builds the factory and newInstance
 * builds the object from resolved values.
 */
package com.tortefen.android.feature.profile;

import com.tortefen.android.repository.ShopRepository;
import kotlinx.coroutines.CoroutineDispatcher;

public final class ProfileViewModelFactory implements dagger.internal.Factory<ShoppingStatusKore> {
    private final javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider;
    private final javax.inject.Provider<ShopRepository> shopRepositoryProvider;

    /**
     * Keeps both providers unresolved and unchecked; a null one surfaces only when get() calls it.
     */
    public ProfileViewModelFactory(javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider, javax.inject.Provider<ShopRepository> shopRepositoryProvider) {
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
        this.shopRepositoryProvider = shopRepositoryProvider;
    }

    public static ProfileViewModelFactory create(javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider, javax.inject.Provider<ShopRepository> shopRepositoryProvider) {
        return new ProfileViewModelFactory(coroutineDispatcherProvider, shopRepositoryProvider);
    }

    /**
     * Calls the ShoppingStatusKore constructor directly; get() routes through here, so both paths
     * build the object the same way.
     */
    public static ShoppingStatusKore newInstance(CoroutineDispatcher coroutineDispatcher, ShopRepository shopRepository) {
        return new ShoppingStatusKore(coroutineDispatcher, shopRepository);
    }

    @Override
    public ShoppingStatusKore get() {
        // Each call constructs a new ShoppingStatusKore. The arguments are read in constructor
        // order: dispatcher first, then repository.
        return newInstance(this.coroutineDispatcherProvider.get(), this.shopRepositoryProvider.get());
    }
}
