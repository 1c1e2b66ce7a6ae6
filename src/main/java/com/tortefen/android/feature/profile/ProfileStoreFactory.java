package com.tortefen.android.feature.profile;

import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.repository.MeRepository;
import com.tortefen.android.repository.ShopRepository;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Produces UserActivityKore. Go by the field types, not the field names: dataSourceProvider holds
 * ApiServiceManager and preferencesProvider holds MeRepository.
 */
public final class ProfileStoreFactory implements dagger.internal.Factory<UserActivityKore> {
    private final javax.inject.Provider<CoroutineDispatcher> scopeProvider;
    private final javax.inject.Provider<ApiServiceManager> dataSourceProvider;
    private final javax.inject.Provider<ShopRepository> repositoryProvider;
    private final javax.inject.Provider<MeRepository> preferencesProvider;

    public ProfileStoreFactory(javax.inject.Provider<CoroutineDispatcher> provider, javax.inject.Provider<ApiServiceManager> provider2, javax.inject.Provider<ShopRepository> provider3, javax.inject.Provider<MeRepository> provider4) {
        this.scopeProvider = provider;
        this.dataSourceProvider = provider2;
        this.repositoryProvider = provider3;
        this.preferencesProvider = provider4;
    }

    public static ProfileStoreFactory create(javax.inject.Provider<CoroutineDispatcher> provider, javax.inject.Provider<ApiServiceManager> provider2, javax.inject.Provider<ShopRepository> provider3, javax.inject.Provider<MeRepository> provider4) {
        return new ProfileStoreFactory(provider, provider2, provider3, provider4);
    }

    public static UserActivityKore newInstance(CoroutineDispatcher k0Var, ApiServiceManager apiServiceManager, ShopRepository shopRepository, MeRepository meRepository) {
        return new UserActivityKore(k0Var, apiServiceManager, shopRepository, meRepository);
    }

    @Override
    public UserActivityKore get() {
        // Builds a new UserActivityKore on every call. The argument order must match newInstance:
        // scope, ApiServiceManager, ShopRepository, MeRepository.
        return newInstance(this.scopeProvider.get(), this.dataSourceProvider.get(), this.repositoryProvider.get(), this.preferencesProvider.get());
    }
}
