package com.tortefen.android.feature.feed;

import com.tortefen.android.repository.BrandRepository;

public final class FeedRepositoryFactory implements c.b.d_2<BrandFollowLoader> {
    private final f.a.a<BrandRepository> repositoryProvider;

    public FeedRepositoryFactory(f.a.a<BrandRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static FeedRepositoryFactory create(f.a.a<BrandRepository> repositoryProvider) {
        return new FeedRepositoryFactory(repositoryProvider);
    }

    public static BrandFollowLoader newInstance(BrandRepository repository) {
        return new BrandFollowLoader(repository);
    }

    @Override
    public BrandFollowLoader get() {
        return newInstance(repositoryProvider.get());
    }
}
