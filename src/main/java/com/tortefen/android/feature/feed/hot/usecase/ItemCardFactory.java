/*
 * Dagger factory whose get() resolves a FeedsRepository and passes it through newInstance to build
 * a GetHotFeedUseCase.
 */
package com.tortefen.android.feature.feed.hot.usecase;

import com.tortefen.android.repository.FeedsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ItemCardFactory implements Factory<GetHotFeedUseCase> {

    private final Provider<FeedsRepository> provider;

    public ItemCardFactory(Provider<FeedsRepository> provider) {
        this.provider = provider;
    }

    public static ItemCardFactory create(Provider<FeedsRepository> provider) {
        return new ItemCardFactory(provider);
    }

    public static GetHotFeedUseCase newInstance(FeedsRepository feedsRepository) {
        return new GetHotFeedUseCase(feedsRepository);
    }

    /**
     * Returns a new use case on each call; whether the repository is shared depends on how the
     * provider is bound.
     */
    @Override
    public GetHotFeedUseCase get() {
        return newInstance(this.provider.get());
    }
}
