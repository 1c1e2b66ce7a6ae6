/*
 * Supplies CommentFlagStore instances backed by an ApiServiceManager. get resolves the manager
 * from the provider given at construction and passes it to newInstance. create and newInstance let
 * callers build the factory, or build a store from a ready manager, without going through get.
 */
package com.tortefen.android.feature.shoppablelive.comment;

import com.tortefen.android.api.ApiServiceManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommentFlagViewModelFactory implements Factory<CommentFlagStore> {

    private final Provider<ApiServiceManager> repositoryProvider;

    public CommentFlagViewModelFactory(Provider<ApiServiceManager> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CommentFlagStore get() {
        return newInstance(repositoryProvider.get());
    }

    public static CommentFlagViewModelFactory create(
            Provider<ApiServiceManager> repositoryProvider) {
        return new CommentFlagViewModelFactory(repositoryProvider);
    }

    public static CommentFlagStore newInstance(ApiServiceManager repository) {
        return new CommentFlagStore(repository);
    }

}
