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

    public ProfileStoreFactory(javax.inject.Provider<CoroutineDispatcher> scopeProvider, javax.inject.Provider<ApiServiceManager> dataSourceProvider, javax.inject.Provider<ShopRepository> repositoryProvider, javax.inject.Provider<MeRepository> preferencesProvider) {
        this.scopeProvider = scopeProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.repositoryProvider = repositoryProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ProfileStoreFactory create(javax.inject.Provider<CoroutineDispatcher> scopeProvider, javax.inject.Provider<ApiServiceManager> dataSourceProvider, javax.inject.Provider<ShopRepository> repositoryProvider, javax.inject.Provider<MeRepository> preferencesProvider) {
        return new ProfileStoreFactory(scopeProvider, dataSourceProvider, repositoryProvider, preferencesProvider);
    }

    public static UserActivityKore newInstance(CoroutineDispatcher coroutineDispatcher, ApiServiceManager apiServiceManager, ShopRepository shopRepository, MeRepository meRepository) {
        return new UserActivityKore(coroutineDispatcher, apiServiceManager, shopRepository, meRepository);
    }

    @Override
    public UserActivityKore get() {
        // Builds a new UserActivityKore on every call. The argument order must match newInstance:
        // scope, ApiServiceManager, ShopRepository, MeRepository.
        return newInstance(this.scopeProvider.get(), this.dataSourceProvider.get(), this.repositoryProvider.get(), this.preferencesProvider.get());
    }
}
