/*
 * Builds PageIdsReducer instances from a ShoppableLiveRepository. get takes a repository from the
 * provider stored at construction and passes it to newInstance, the only place that calls the
 * constructor.
 */
package com.tortefen.android.feature.shoppablelive;

import com.tortefen.android.repository.ShoppableLiveRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShoppableLiveViewModelFactory implements Factory<PageIdsReducer> {
    private final Provider<ShoppableLiveRepository> repositoryProvider;

    public ShoppableLiveViewModelFactory(Provider<ShoppableLiveRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static ShoppableLiveViewModelFactory create(Provider<ShoppableLiveRepository> repositoryProvider) {
        return new ShoppableLiveViewModelFactory(repositoryProvider);
    }

    public static PageIdsReducer newInstance(ShoppableLiveRepository shoppableLiveRepository) {
        return new PageIdsReducer(shoppableLiveRepository);
    }

    @Override
    public PageIdsReducer get() {
        // The provider is asked again on every call, so whether reducers share one repository
        // depends on how that binding is scoped.
        return newInstance(repositoryProvider.get());
    }
}
