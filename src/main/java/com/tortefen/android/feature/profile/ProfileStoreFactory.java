/*
 * Dagger Factory for UserActivityKore: it holds four providers, and get() resolves them and passes
 * the dispatcher, ApiServiceManager, ShopRepository and MeRepository to newInstance, which calls
 * the UserActivityKore constructor. The static create and newInstance let callers build either the
 * factory or the object directly.
 */
package com.tortefen.android.feature.profile;

import com.tortefen.android.api.ApiServiceManager;
import com.tortefen.android.repository.MeRepository;
import com.tortefen.android.repository.ShopRepository;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Produces UserActivityKore.
 */
public final class ProfileStoreFactory implements dagger.internal.Factory<UserActivityKore> {
    /**
     * Kept unresolved; get() reads each once per call, so the UserActivityKore receives whatever
     * the providers return at that moment.
     */
    private final javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider;
    private final javax.inject.Provider<ApiServiceManager> apiServiceManagerProvider;
    private final javax.inject.Provider<ShopRepository> shopRepositoryProvider;
    private final javax.inject.Provider<MeRepository> meRepositoryProvider;

    /**
     * Stores the four providers as given, with no null checks; a null provider fails only later,
     * when get() calls it.
     */
    public ProfileStoreFactory(javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider, javax.inject.Provider<ApiServiceManager> apiServiceManagerProvider, javax.inject.Provider<ShopRepository> shopRepositoryProvider, javax.inject.Provider<MeRepository> meRepositoryProvider) {
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
        this.apiServiceManagerProvider = apiServiceManagerProvider;
        this.shopRepositoryProvider = shopRepositoryProvider;
        this.meRepositoryProvider = meRepositoryProvider;
    }

    /**
     * Forwards to the constructor unchanged; each call gives a separate factory.
     */
    public static ProfileStoreFactory create(javax.inject.Provider<CoroutineDispatcher> coroutineDispatcherProvider, javax.inject.Provider<ApiServiceManager> apiServiceManagerProvider, javax.inject.Provider<ShopRepository> shopRepositoryProvider, javax.inject.Provider<MeRepository> meRepositoryProvider) {
        return new ProfileStoreFactory(coroutineDispatcherProvider, apiServiceManagerProvider, shopRepositoryProvider, meRepositoryProvider);
    }

    /**
     * Constructs UserActivityKore straight from resolved values, so no provider is touched on this
     * path.
     */
    public static UserActivityKore newInstance(CoroutineDispatcher coroutineDispatcher, ApiServiceManager apiServiceManager, ShopRepository shopRepository, MeRepository meRepository) {
        return new UserActivityKore(coroutineDispatcher, apiServiceManager, shopRepository, meRepository);
    }

    @Override
    public UserActivityKore get() {
        // Builds a new UserActivityKore on every call. The argument order must match newInstance:
        // CoroutineDispatcher, ApiServiceManager, ShopRepository, MeRepository.
        return newInstance(this.coroutineDispatcherProvider.get(), this.apiServiceManagerProvider.get(), this.shopRepositoryProvider.get(), this.meRepositoryProvider.get());
    }
}
