/*
 * Supplies RecommendGoodsUseCase objects built on an UploadRepository. The provider is kept from
 * construction or create. On each call, get fetches a repository from it before newInstance
 * constructs a fresh use case, so nothing is cached here.
 */
package com.tortefen.android.feature.upload.goods;

import dagger.internal.Factory;
import com.tortefen.android.repository.UploadRepository;
import javax.inject.Provider;

public final class ReviewUploadDepsFactory implements Factory<RecommendGoodsUseCase> {
    private final Provider<UploadRepository> provider;

    public ReviewUploadDepsFactory(Provider<UploadRepository> provider) {
        this.provider = provider;
    }

    public static ReviewUploadDepsFactory create(Provider<UploadRepository> provider) {
        return new ReviewUploadDepsFactory(provider);
    }

    public static RecommendGoodsUseCase newInstance(UploadRepository uploadRepository) {
        return new RecommendGoodsUseCase(uploadRepository);
    }

    @Override
    public RecommendGoodsUseCase get() {
        return newInstance(this.provider.get());
    }
}
