/*
 * Builds StyleCommentRepositoryViewModel instances from a StyleCommentsState and a
 * BaseApiRepository taken from an injected Provider.
 */
package com.tortefen.android.feature.style.comment;

import com.tortefen.android.repository.BaseApiRepository;

import javax.inject.Provider;

public final class StyleCommentsFactory {
    private final Provider<BaseApiRepository> provider;

    public StyleCommentsFactory(Provider<BaseApiRepository> provider) {
        this.provider = provider;
    }

    public StyleCommentRepositoryViewModel createViewModel(StyleCommentsState styleCommentsState) {
        // The repository is fetched from the provider on each call, not when the factory is built,
        // so a failing provider surfaces only when a view model is created.
        return newInstance(styleCommentsState, this.provider.get());
    }

    public static StyleCommentsFactory create(Provider<BaseApiRepository> provider) {
        return new StyleCommentsFactory(provider);
    }

    public static StyleCommentRepositoryViewModel newInstance(StyleCommentsState styleCommentsState, BaseApiRepository baseApiRepository) {
        return new StyleCommentRepositoryViewModel(styleCommentsState, baseApiRepository);
    }
}
