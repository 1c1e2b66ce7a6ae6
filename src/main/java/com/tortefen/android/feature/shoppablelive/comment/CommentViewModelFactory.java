/*
 * Creates CommentViewModel objects from a CommentRepository and a UserStore. get resolves both
 * providers and forwards the results to newInstance, the single place that calls the constructor.
 */
package com.tortefen.android.feature.shoppablelive.comment;

import app.user.store.UserStore;
import com.tortefen.android.repository.CommentRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CommentViewModelFactory implements Factory<CommentViewModel> {

    private final Provider<CommentRepository> repositoryProvider;

    /**
     * Supplies the UserStore, which becomes the view model's second constructor argument.
     */
    private final Provider<UserStore> dependencyProvider;

    public CommentViewModelFactory(Provider<CommentRepository> repositoryProvider,
            Provider<UserStore> dependencyProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public CommentViewModel get() {
        // Both providers are queried on every call, repository first, so each view model receives
        // whatever instances the bindings yield at that moment.
        return newInstance(repositoryProvider.get(), dependencyProvider.get());
    }

    public static CommentViewModelFactory create(Provider<CommentRepository> repositoryProvider,
            Provider<UserStore> dependencyProvider) {
        return new CommentViewModelFactory(repositoryProvider, dependencyProvider);
    }

    public static CommentViewModel newInstance(CommentRepository repository, UserStore dependency) {
        return new CommentViewModel(repository, dependency);
    }
}
