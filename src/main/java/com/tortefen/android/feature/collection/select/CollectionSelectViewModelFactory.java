/*
 * Assembles a CollectionSelectViewModel from a CollectionSelectState and three use cases, each
 * taken from its own Provider when the view model is created. The CollectionUseCase here is
 * imported from the feature.style.factory package, not the usecase.collection one that
 * CreateViewModelFactory uses, so the two are different types.
 */
package com.tortefen.android.feature.collection.select;

import com.tortefen.android.feature.usecase.collection.CollectionListUseCase;
import com.tortefen.android.feature.usecase.collection.StyleCollectionStatusUseCase;
import com.tortefen.android.feature.style.factory.CollectionUseCase;
import javax.inject.Provider;

public final class CollectionSelectViewModelFactory {
    /**
     * The fields keep the constructor's argument order: collectionProvider supplies the list use
     * case, itemProvider the status use case and styleProvider the style use case.
     */
    private final Provider<CollectionListUseCase> collectionProvider;
    private final Provider<StyleCollectionStatusUseCase> itemProvider;
    private final Provider<CollectionUseCase> styleProvider;

    public CollectionSelectViewModelFactory(Provider<CollectionListUseCase> listUseCaseProvider, Provider<StyleCollectionStatusUseCase> statusUseCaseProvider, Provider<CollectionUseCase> styleUseCaseProvider) {
        this.collectionProvider = listUseCaseProvider;
        this.itemProvider = statusUseCaseProvider;
        this.styleProvider = styleUseCaseProvider;
    }

    public static CollectionSelectViewModelFactory create(Provider<CollectionListUseCase> listUseCaseProvider, Provider<StyleCollectionStatusUseCase> statusUseCaseProvider, Provider<CollectionUseCase> styleUseCaseProvider) {
        return new CollectionSelectViewModelFactory(listUseCaseProvider, statusUseCaseProvider, styleUseCaseProvider);
    }

    public static CollectionSelectViewModel newInstance(CollectionSelectState userState, CollectionListUseCase listUseCase, StyleCollectionStatusUseCase statusUseCase, CollectionUseCase styleUseCase) {
        return new CollectionSelectViewModel(userState, listUseCase, statusUseCase, styleUseCase);
    }

    public CollectionSelectViewModel createViewModel(CollectionSelectState userState) {
        // Java evaluates arguments left to right, so on each call the three providers are asked in
        // field order. The view model receives whatever each provider returns at that call, and
        // two calls query every provider twice.
        return newInstance(userState, this.collectionProvider.get(), this.itemProvider.get(), this.styleProvider.get());
    }
}
