/*
 * Creates ReviewEditorGuideViewModel instances from a state. It pairs the caller's state with a
 * RemoteConfigManager drawn from the injected provider, and the static newInstance does the
 * construction for both paths.
 */
package com.tortefen.android.feature.upload.mvrx.review.editor.guide;

import com.tortefen.android.config.RemoteConfigManager;

public final class ReviewEditorGuideViewModelFactory {
    private final javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider;

    public ReviewEditorGuideViewModelFactory(javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider) {
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
    }

    /**
     * Static entry equal to the constructor.
     */
    public static ReviewEditorGuideViewModelFactory create(javax.inject.Provider<RemoteConfigManager> remoteConfigManagerProvider) {
        return new ReviewEditorGuideViewModelFactory(remoteConfigManagerProvider);
    }

    /**
     * Builds the view model directly from both arguments, with no provider involved.
     */
    public static ReviewEditorGuideViewModel newInstance(ReviewEditorGuideState reviewEditorGuideState, RemoteConfigManager remoteConfigManager) {
        return new ReviewEditorGuideViewModel(reviewEditorGuideState, remoteConfigManager);
    }

    public ReviewEditorGuideViewModel get(ReviewEditorGuideState reviewEditorGuideState) {
        // Asks the provider for a RemoteConfigManager on every call. Whether that is a new object
        // depends on how the provider is bound.
        return newInstance(reviewEditorGuideState, remoteConfigManagerProvider.get());
    }
}
