/*
 * Supplies SearchGoodsUseCase objects built on a SearchRepository. get reads the stored provider
 * on every call and passes the result to newInstance, which constructs a new use case each time.
 * create and the public constructor are equivalent ways to build the factory.
 */
package com.tortefen.android.feature.upload.goods;

import dagger.internal.Factory;
import com.tortefen.android.repository.SearchRepository;
import javax.inject.Provider;

public final class UploadDepsFactory implements Factory<SearchGoodsUseCase> {
    private final Provider<SearchRepository> provider;

    public UploadDepsFactory(Provider<SearchRepository> provider) {
        this.provider = provider;
    }

    public static UploadDepsFactory create(Provider<SearchRepository> provider) {
        return new UploadDepsFactory(provider);
    }

    public static SearchGoodsUseCase newInstance(SearchRepository searchRepository) {
        return new SearchGoodsUseCase(searchRepository);
    }

    @Override
    public SearchGoodsUseCase get() {
        return newInstance(this.provider.get());
    }
}
