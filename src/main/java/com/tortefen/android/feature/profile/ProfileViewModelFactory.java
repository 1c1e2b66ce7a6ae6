package com.tortefen.android.feature.profile;

import com.tortefen.android.repository.ShopRepository;
import kotlinx.coroutines.k0;

/**
 * Builds ShoppingStatusKore, not a profile view model. Go by the generic type and newInstance, not
 * the class name.
 */
public final class ProfileViewModelFactory implements dagger.internal.Factory<ShoppingStatusKore> {
    private final javax.inject.Provider<k0> scopeProvider;
    private final javax.inject.Provider<ShopRepository> repositoryProvider;

    public ProfileViewModelFactory(javax.inject.Provider<k0> provider, javax.inject.Provider<ShopRepository> provider2) {
        this.scopeProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static ProfileViewModelFactory create(javax.inject.Provider<k0> provider, javax.inject.Provider<ShopRepository> provider2) {
        return new ProfileViewModelFactory(provider, provider2);
    }

    public static ShoppingStatusKore newInstance(k0 k0Var, ShopRepository shopRepository) {
        return new ShoppingStatusKore(k0Var, shopRepository);
    }

    @Override
    public ShoppingStatusKore get() {
        // Each call constructs a new ShoppingStatusKore. The arguments are read in constructor
        // order: scope first, then repository.
        return newInstance(this.scopeProvider.get(), this.repositoryProvider.get());
    }
}
