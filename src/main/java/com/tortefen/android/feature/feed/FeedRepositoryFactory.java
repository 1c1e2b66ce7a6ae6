/*
 * Supplies BrandFollowLoader instances to Dagger from one BrandRepository provider. get resolves
 * that provider and hands its value to newInstance, which calls the constructor directly.
 */
package com.tortefen.android.feature.feed;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.tortefen.android.repository.BrandRepository;

public final class FeedRepositoryFactory implements Factory<BrandFollowLoader> {
    private final Provider<BrandRepository> repositoryProvider;

    public FeedRepositoryFactory(Provider<BrandRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static FeedRepositoryFactory create(Provider<BrandRepository> repositoryProvider) {
        return new FeedRepositoryFactory(repositoryProvider);
    }

    public static BrandFollowLoader newInstance(BrandRepository repository) {
        return new BrandFollowLoader(repository);
    }

    @Override
    public BrandFollowLoader get() {
        // Builds a new BrandFollowLoader on every get call; nothing is cached here.
        return newInstance(repositoryProvider.get());
    }
}
