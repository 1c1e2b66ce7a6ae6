/*
 * Builds GetNextHotFeedsStylesUseCase for Dagger: get() fetches a FeedsRepository from the
 * provider, and newInstance wraps it in the use case.
 */
package com.tortefen.android.feature.feed.hot.usecase;

import com.tortefen.android.repository.FeedsRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ItemLabelFactory implements Factory<GetNextHotFeedsStylesUseCase> {

    private final Provider<FeedsRepository> provider;

    public ItemLabelFactory(Provider<FeedsRepository> provider) {
        this.provider = provider;
    }

    public static ItemLabelFactory create(Provider<FeedsRepository> provider) {
        return new ItemLabelFactory(provider);
    }

    /**
     * Can be called without Dagger when a repository is already available; it only invokes the
     * constructor.
     */
    public static GetNextHotFeedsStylesUseCase newInstance(FeedsRepository feedsRepository) {
        return new GetNextHotFeedsStylesUseCase(feedsRepository);
    }

    @Override
    public GetNextHotFeedsStylesUseCase get() {
        // The provider is looked up here, not at construction, so a failing binding shows up on
        // the first get().
        return newInstance(this.provider.get());
    }
}
