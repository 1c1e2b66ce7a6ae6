/*
 * Supplies SearchGoodsPagingUseCase objects to the dependency graph. create stores a
 * SearchRepository provider. Each get call fetches a repository from it and hands it to
 * newInstance, which constructs a new use case, so no instance is cached or shared between calls.
 */
package com.tortefen.android.feature.upload.goods;

import dagger.internal.Factory;
import com.tortefen.android.repository.SearchRepository;
import javax.inject.Provider;

public final class CategoryUploadFactory implements Factory<SearchGoodsPagingUseCase> {
    private final Provider<SearchRepository> provider;

    public CategoryUploadFactory(Provider<SearchRepository> provider) {
        this.provider = provider;
    }

    public static CategoryUploadFactory create(Provider<SearchRepository> provider) {
        return new CategoryUploadFactory(provider);
    }

    public static SearchGoodsPagingUseCase newInstance(SearchRepository searchRepository) {
        return new SearchGoodsPagingUseCase(searchRepository);
    }

    @Override
    public SearchGoodsPagingUseCase get() {
        return newInstance(this.provider.get());
    }
}
