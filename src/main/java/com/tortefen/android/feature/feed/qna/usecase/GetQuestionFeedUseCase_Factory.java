/*
 * Supplies GetQuestionFeedUseCase objects by taking a FeedsRepository and a ReactionsUseCase from
 * two injected providers and passing them to the use case's constructor. get resolves both
 * providers on every call and hands the results to newInstance, so each call builds a new use
 * case. create is a static shortcut for the constructor.
 */
package com.tortefen.android.feature.feed.qna.usecase;

import com.tortefen.android.feature.style.factory.ReactionsUseCase;
import com.tortefen.android.repository.FeedsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetQuestionFeedUseCase_Factory implements Factory<GetQuestionFeedUseCase> {
    private final Provider<FeedsRepository> feedsRepositoryProvider;
    private final Provider<ReactionsUseCase> reactionsUseCaseProvider;

    public GetQuestionFeedUseCase_Factory(Provider<FeedsRepository> feedsRepositoryProvider, Provider<ReactionsUseCase> reactionsUseCaseProvider) {
        this.feedsRepositoryProvider = feedsRepositoryProvider;
        this.reactionsUseCaseProvider = reactionsUseCaseProvider;
    }

    @Override
    public GetQuestionFeedUseCase get() {
        // The repository is taken before the reactions use case, which is the order the
        // constructor expects.
        return newInstance(this.feedsRepositoryProvider.get(), this.reactionsUseCaseProvider.get());
    }

    public static GetQuestionFeedUseCase_Factory create(Provider<FeedsRepository> feedsRepositoryProvider, Provider<ReactionsUseCase> reactionsUseCaseProvider) {
        return new GetQuestionFeedUseCase_Factory(feedsRepositoryProvider, reactionsUseCaseProvider);
    }

    public static GetQuestionFeedUseCase newInstance(FeedsRepository feedsRepository, ReactionsUseCase reactionsUseCase) {
        return new GetQuestionFeedUseCase(feedsRepository, reactionsUseCase);
    }
}
