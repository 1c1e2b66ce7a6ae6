package com.tortefen.android.feature.profile;

import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.repository.MeRepository;
import com.tortefen.android.repository.ShopRepository;
import kotlinx.coroutines.k0;

/**
 * Produces UserActivityKore. Go by the field types, not the field names: dataSourceProvider holds
 * ApiServiceManager and preferencesProvider holds MeRepository.
 */
public final class ProfileStoreFactory implements c.b.d_2<UserActivityKore> {
    private final f.a.a<k0> scopeProvider;
    private final f.a.a<ApiServiceManager> dataSourceProvider;
    private final f.a.a<ShopRepository> repositoryProvider;
    private final f.a.a<MeRepository> preferencesProvider;

    public ProfileStoreFactory(f.a.a<k0> provider, f.a.a<ApiServiceManager> provider2, f.a.a<ShopRepository> provider3, f.a.a<MeRepository> provider4) {
        this.scopeProvider = provider;
        this.dataSourceProvider = provider2;
        this.repositoryProvider = provider3;
        this.preferencesProvider = provider4;
    }

    public static ProfileStoreFactory create(f.a.a<k0> provider, f.a.a<ApiServiceManager> provider2, f.a.a<ShopRepository> provider3, f.a.a<MeRepository> provider4) {
        return new ProfileStoreFactory(provider, provider2, provider3, provider4);
    }

    public static UserActivityKore newInstance(k0 k0Var, ApiServiceManager apiServiceManager, ShopRepository shopRepository, MeRepository meRepository) {
        return new UserActivityKore(k0Var, apiServiceManager, shopRepository, meRepository);
    }

    @Override
    public UserActivityKore get() {
        // Builds a new UserActivityKore on every call. The argument order must match newInstance:
        // scope, ApiServiceManager, ShopRepository, MeRepository.
        return newInstance(this.scopeProvider.get(), this.dataSourceProvider.get(), this.repositoryProvider.get(), this.preferencesProvider.get());
    }
}
