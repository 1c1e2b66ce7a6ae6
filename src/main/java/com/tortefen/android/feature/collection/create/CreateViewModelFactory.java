/*
 * Builds a CreateCollectionViewModel from a CollectionCreateState supplied by the caller and a
 * CollectionUseCase taken from an injected Provider; CreateMvRxFactory forwards to
 * createViewModel.
 */
package com.tortefen.android.feature.collection.create;

import com.tortefen.android.feature.usecase.collection.CollectionUseCase;
import javax.inject.Provider;

public final class CreateViewModelFactory {
    private final Provider<CollectionUseCase> provider;

    public CreateViewModelFactory(Provider<CollectionUseCase> provider) {
        this.provider = provider;
    }

    public static CreateViewModelFactory create(Provider<CollectionUseCase> provider1) {
        return new CreateViewModelFactory(provider1);
    }

    public static CreateCollectionViewModel newInstance(CollectionCreateState collectionCreateState, CollectionUseCase collectionUseCase) {
        return new CreateCollectionViewModel(collectionCreateState, collectionUseCase);
    }

    public CreateCollectionViewModel createViewModel(CollectionCreateState collectionCreateState) {
        // The provider is asked on every call, so each view model gets whatever the provider
        // returns at that moment; no use case is cached in this factory.
        return newInstance(collectionCreateState, provider.get());
    }
}
