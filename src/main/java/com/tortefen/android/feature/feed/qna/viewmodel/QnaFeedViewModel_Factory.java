/*
 * Builds QnaViewModel instances from a caller-supplied QnaState plus two injected dependencies.
 * Each createViewModel call takes fresh values from both providers and passes all three to the
 * constructor through newInstance.
 */
package com.tortefen.android.feature.feed.qna.viewmodel;

import javax.inject.Provider;
import com.tortefen.android.feature.feed.qna.usecase.GetQuestionFeedUseCase;
import com.tortefen.android.repository.MeRepository;

public final class QnaFeedViewModel_Factory {
    /**
     * Supplies the MeRepository passed as the constructor's second argument.
     */
    private final Provider<MeRepository> apiProvider;
    /**
     * Supplies the GetQuestionFeedUseCase passed as the constructor's third argument.
     */
    private final Provider<GetQuestionFeedUseCase> repositoryProvider;

    public QnaFeedViewModel_Factory(Provider<MeRepository> provider, Provider<GetQuestionFeedUseCase> provider2) {
        this.apiProvider = provider;
        this.repositoryProvider = provider2;
    }

    public static QnaFeedViewModel_Factory create(Provider<MeRepository> provider, Provider<GetQuestionFeedUseCase> provider2) {
        return new QnaFeedViewModel_Factory(provider, provider2);
    }

    public static QnaViewModel newInstance(QnaState qnaState, MeRepository meRepository, GetQuestionFeedUseCase repository) {
        return new QnaViewModel(qnaState, meRepository, repository);
    }

    public QnaViewModel createViewModel(QnaState qnaState) {
        return newInstance(qnaState, this.apiProvider.get(), this.repositoryProvider.get());
    }
}
