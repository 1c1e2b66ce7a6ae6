/*
 * Builds UploadTypeSelectViewModel instances that need a state known only at runtime plus an
 * injected ReviewRepository. The provider is stored at construction, and each createWith call
 * combines a fresh repository lookup with the caller's state.
 */
package com.tortefen.android.feature.upload.mvrx;

import com.tortefen.android.repository.ReviewRepository;
import javax.inject.Provider;

public final class UploadViewModelFactory {
    private final Provider<ReviewRepository> provider;

    public UploadViewModelFactory(Provider<ReviewRepository> provider) {
        this.provider = provider;
    }

    public static UploadViewModelFactory create(Provider<ReviewRepository> provider) {
        return new UploadViewModelFactory(provider);
    }

    public static UploadTypeSelectViewModel newInstance(UploadTypeSelectState uploadTypeSelectState, ReviewRepository reviewRepository) {
        return new UploadTypeSelectViewModel(uploadTypeSelectState, reviewRepository);
    }

    public UploadTypeSelectViewModel createWith(UploadTypeSelectState uploadTypeSelectState) {
        // The repository is looked up on each call rather than once at construction, and
        // newInstance builds a new view model every time.
        return newInstance(uploadTypeSelectState, this.provider.get());
    }
}
