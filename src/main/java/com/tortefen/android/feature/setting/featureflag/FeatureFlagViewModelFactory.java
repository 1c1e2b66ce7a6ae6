/*
 * Builds a FeatureFlagViewModel from a caller-supplied initial FeatureFlagState plus three
 * dependencies read from providers. FeatureFlagMavericksFactory delegates to createViewModel, and
 * newInstance fixes the constructor's argument order.
 */
package com.tortefen.android.feature.setting.featureflag;

import app.config.FeatureChecker;
import app.config.FeatureRepository;
import javax.inject.Provider;

public final class FeatureFlagViewModelFactory {
    /**
     * The names do not match the types: stateProvider yields GetFeatureList, repositoryProvider
     * FeatureChecker, and useCaseProvider FeatureRepository.
     */
    private final Provider<GetFeatureList> stateProvider;
    private final Provider<FeatureChecker> repositoryProvider;
    private final Provider<FeatureRepository> useCaseProvider;

    public FeatureFlagViewModelFactory(Provider<GetFeatureList> stateProvider,
                                       Provider<FeatureChecker> repositoryProvider,
                                       Provider<FeatureRepository> useCaseProvider) {
        this.stateProvider = stateProvider;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
    }

    public static FeatureFlagViewModelFactory create(Provider<GetFeatureList> stateProvider, Provider<FeatureChecker> repositoryProvider, Provider<FeatureRepository> useCaseProvider) {
        return new FeatureFlagViewModelFactory(stateProvider, repositoryProvider, useCaseProvider);
    }

    public static FeatureFlagViewModel newInstance(FeatureFlagState initialState, GetFeatureList featureStateList, FeatureChecker checker, FeatureRepository repository) {
        return new FeatureFlagViewModel(initialState, featureStateList, checker, repository);
    }

    public FeatureFlagViewModel createViewModel(FeatureFlagState initialState) {
        // Each provider is read again on every call, so each view model receives whatever
        // instances the providers supply at that moment; only the initial state comes from the
        // caller.
        return newInstance(initialState, this.stateProvider.get(), this.repositoryProvider.get(), this.useCaseProvider.get());
    }
}
