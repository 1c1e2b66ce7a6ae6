package com.tortefen.android.feature.profile;

import com.tortefen.android.repository.ShopRepository;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Builds ShoppingStatusKore, not a profile view model. Go by the generic type and newInstance, not
 * the class name.
 */
public final class ProfileViewModelFactory implements dagger.internal.Factory<ShoppingStatusKore> {
    private final javax.inject.Provider<CoroutineDispatcher> scopeProvider;
    private final javax.inject.Provider<ShopRepository> repositoryProvider;

    public ProfileViewModelFactory(javax.inject.Provider<CoroutineDispatcher> scopeProvider, javax.inject.Provider<ShopRepository> repositoryProvider) {
        this.scopeProvider = scopeProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static ProfileViewModelFactory create(javax.inject.Provider<CoroutineDispatcher> scopeProvider, javax.inject.Provider<ShopRepository> repositoryProvider) {
        return new ProfileViewModelFactory(scopeProvider, repositoryProvider);
    }

    public static ShoppingStatusKore newInstance(CoroutineDispatcher coroutineDispatcher, ShopRepository shopRepository) {
        return new ShoppingStatusKore(coroutineDispatcher, shopRepository);
    }

    @Override
    public ShoppingStatusKore get() {
        // Each call constructs a new ShoppingStatusKore. The arguments are read in constructor
        // order: scope first, then repository.
        return newInstance(this.scopeProvider.get(), this.repositoryProvider.get());
    }
}
