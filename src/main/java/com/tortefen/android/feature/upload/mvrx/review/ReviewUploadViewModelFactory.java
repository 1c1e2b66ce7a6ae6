/*
 * Builds ReviewUploadViewModel from a runtime ReviewUploadState and an injected ReviewRepository.
 * The stored provider is queried on every createFor call, and its repository is combined with the
 * caller's state through newInstance, so each call yields a new view model.
 * ReviewUploadViewModelFactoryImpl is the caller in this code.
 */
package com.tortefen.android.feature.upload.mvrx.review;

import com.tortefen.android.repository.ReviewRepository;
import javax.inject.Provider;

public final class ReviewUploadViewModelFactory {
    private final Provider<ReviewRepository> provider;

    public ReviewUploadViewModelFactory(Provider<ReviewRepository> provider) {
        this.provider = provider;
    }

    public static ReviewUploadViewModelFactory create(Provider<ReviewRepository> provider) {
        return new ReviewUploadViewModelFactory(provider);
    }

    public static ReviewUploadViewModel newInstance(ReviewUploadState reviewUploadState, ReviewRepository reviewRepository) {
        return new ReviewUploadViewModel(reviewUploadState, reviewRepository);
    }

    public ReviewUploadViewModel createFor(ReviewUploadState reviewUploadState) {
        return newInstance(reviewUploadState, this.provider.get());
    }
}
