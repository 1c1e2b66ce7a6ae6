/*
 * Builds QnaFeedPresenter instances for dependency injection. The two providers are held, and each
 * get() call asks both for a value and passes them to the presenter constructor. newInstance skips
 * the providers for callers that already hold the dispatcher and the use case.
 */
package com.tortefen.android.feature.feed.qna;

import javax.inject.Provider;
import dagger.internal.Factory;
import com.tortefen.android.feature.feed.qna.usecase.GetQuestionFeedUseCase;
import kotlinx.coroutines.CoroutineDispatcher;

public final class QnaFeedPresenter_Factory implements Factory<QnaFeedPresenter> {
    private final Provider<CoroutineDispatcher> scopeProvider;
    private final Provider<GetQuestionFeedUseCase> useCaseProvider;

    public QnaFeedPresenter_Factory(Provider<CoroutineDispatcher> provider, Provider<GetQuestionFeedUseCase> provider2) {
        this.scopeProvider = provider;
        this.useCaseProvider = provider2;
    }

    public static QnaFeedPresenter_Factory create(Provider<CoroutineDispatcher> provider, Provider<GetQuestionFeedUseCase> provider2) {
        return new QnaFeedPresenter_Factory(provider, provider2);
    }

    public static QnaFeedPresenter newInstance(CoroutineDispatcher scope, GetQuestionFeedUseCase useCase) {
        return new QnaFeedPresenter(scope, useCase);
    }

    @Override
    public QnaFeedPresenter get() {
        // The dispatcher provider is read before the use case provider, matching the constructor's
        // argument order.
        return newInstance(this.scopeProvider.get(), this.useCaseProvider.get());
    }
}
