/*
 * Builds DormantAccountViewModel objects from a state supplied by the caller and an
 * ApiServiceManager taken from a provider when the view model is built.
 */
package com.tortefen.android.feature.intro.dormant;

import com.tortefen.android.api.ApiServiceManager;

import javax.inject.Provider;

public final class DormantAccountViewModelFactory {
    private final Provider<ApiServiceManager> repositoryProvider;

    public DormantAccountViewModelFactory(Provider<ApiServiceManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static DormantAccountViewModelFactory create(Provider<ApiServiceManager> repositoryProvider) {
        return new DormantAccountViewModelFactory(repositoryProvider);
    }

    public static DormantAccountViewModel newInstance(DormantAccountState dormantAccountState, ApiServiceManager apiServiceManager) {
        return new DormantAccountViewModel(dormantAccountState, apiServiceManager);
    }

    public DormantAccountViewModel get(DormantAccountState dormantAccountState) {
        // The provider is queried on every call rather than once in the constructor, so each view
        // model gets whatever the provider yields at that moment.
        return newInstance(dormantAccountState, this.repositoryProvider.get());
    }
}
