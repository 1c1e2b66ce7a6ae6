/*
 * Supplies RecommendGoodsListUseCase objects to the dependency graph from a stored
 * UploadRepository provider. Each get call asks the provider for a repository and passes it to the
 * static newInstance, which builds a new use case every time. newInstance can also be called
 * directly with a repository.
 */
package com.tortefen.android.feature.upload.goods;

import dagger.internal.Factory;
import com.tortefen.android.repository.UploadRepository;
import javax.inject.Provider;

public final class MediaUploadDepsFactory implements Factory<RecommendGoodsListUseCase> {
    private final Provider<UploadRepository> provider;

    public MediaUploadDepsFactory(Provider<UploadRepository> provider) {
        this.provider = provider;
    }

    public static MediaUploadDepsFactory create(Provider<UploadRepository> provider) {
        return new MediaUploadDepsFactory(provider);
    }

    public static RecommendGoodsListUseCase newInstance(UploadRepository uploadRepository) {
        return new RecommendGoodsListUseCase(uploadRepository);
    }

    @Override
    public RecommendGoodsListUseCase get() {
        return newInstance(this.provider.get());
    }
}
