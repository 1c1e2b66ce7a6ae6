package com.tortefen.android.feature.profile;

import com.tortefen.android.repository.ShopRepository;
import kotlinx.coroutines.k0;

/**
 * Builds ShoppingStatusKore, not a profile view model. Go by the generic type and newInstance, not
 * the class name.
 */
public final class ProfileViewModelFactory implements c.b.d_2<ShoppingStatusKore> {
    private final f.a.a<k0> scopeProvider;
    private final f.a.a<ShopRepository> repositoryProvider;

    public ProfileViewModelFactory(f.a.a<k0> provider, f.a.a<ShopRepository> provider2) {
        this.scopeProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static ProfileViewModelFactory create(f.a.a<k0> provider, f.a.a<ShopRepository> provider2) {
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
