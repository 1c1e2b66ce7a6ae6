/*
 * Builds StyleDetailViewModel instances by pairing a StyleDetailState with twelve dependencies,
 * each held as a Provider and resolved only when createViewModel runs. The constructor and static
 * create take the providers in one fixed order. createViewModel calls get on each in that same
 * order and hands the results to newInstance, which calls the view model constructor with the
 * state first. newInstance can also be called directly with already-resolved objects, skipping the
 * providers entirely.
 */
package com.tortefen.android.feature.style.detail;

import com.tortefen.android.config.RemoteConfigManager;
import com.tortefen.android.feature.feed.UserFollowLoader;
import com.tortefen.android.feature.feed.secondhand.v.SecondhandUserLoader;
import com.tortefen.android.feature.follows.FollowUser;
import com.tortefen.android.feature.follows.UnfollowUserUseCase;
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase;
import com.tortefen.android.feature.style.factory.RelatedStyleGoodsUseCase;
import com.tortefen.android.feature.style.factory.RelatedStylesUseCase;
import com.tortefen.android.feature.style.factory.SearchStylesUseCase;
import com.tortefen.android.feature.style.factory.StyleOverviewsUseCase;
import com.tortefen.android.feature.style.factory.StyleRemovalUseCase;
import com.tortefen.android.repository.StyleRepository;

import javax.inject.Provider;

public final class StyleDetailViewModelFactory {
    /**
     * The twelve provider fields are declared in a different order from the constructor
     * parameters; only the constructor's assignments link them, and because each Provider has a
     * distinct type argument, a crossed assignment does not compile.
     */
    private final Provider<DeleteStyleUseCase> deleteStyleUseCaseProvider;
    private final Provider<FollowUser> followUserProvider;
    private final Provider<RelatedStyleGoodsUseCase> relatedStyleGoodsUseCaseProvider;
    private final Provider<RelatedStylesUseCase> relatedStylesUseCaseProvider;
    private final Provider<SearchStylesUseCase> searchStylesUseCaseProvider;
    private final Provider<SecondhandUserLoader> secondhandUserLoaderProvider;
    private final Provider<StyleOverviewsUseCase> styleOverviewsUseCaseProvider;
    private final Provider<StyleRemovalUseCase> styleRemovalUseCaseProvider;
    private final Provider<StyleRepository> styleRepositoryProvider;
    /**
     * It is the first dependency passed after the state.
     */
    private final Provider<RemoteConfigManager> remoteConfigManagerProvider;
    private final Provider<UnfollowUserUseCase> unfollowUserUseCaseProvider;
    private final Provider<UserFollowLoader> userFollowLoaderProvider;

    /**
     * No argument is checked for null; a null provider is stored as is and fails with
     * NullPointerException only when createViewModel calls get on it.
     */
    public StyleDetailViewModelFactory(
            Provider<RemoteConfigManager> remoteConfigManagerProvider,
            Provider<StyleRepository> styleRepositoryProvider,
            Provider<SecondhandUserLoader> secondhandUserLoaderProvider,
            Provider<FollowUser> followUserProvider,
            Provider<UnfollowUserUseCase> unfollowUserUseCaseProvider,
            Provider<UserFollowLoader> userFollowLoaderProvider,
            Provider<DeleteStyleUseCase> deleteStyleUseCaseProvider,
            Provider<RelatedStyleGoodsUseCase> relatedStyleGoodsUseCaseProvider,
            Provider<StyleOverviewsUseCase> styleOverviewsUseCaseProvider,
            Provider<RelatedStylesUseCase> relatedStylesUseCaseProvider,
            Provider<StyleRemovalUseCase> styleRemovalUseCaseProvider,
            Provider<SearchStylesUseCase> searchStylesUseCaseProvider) {
        // Each assignment pairs a parameter with the field of the same type; the field declaration
        // order above has no effect on behaviour.
        this.remoteConfigManagerProvider = remoteConfigManagerProvider;
        this.styleRepositoryProvider = styleRepositoryProvider;
        this.secondhandUserLoaderProvider = secondhandUserLoaderProvider;
        this.followUserProvider = followUserProvider;
        this.unfollowUserUseCaseProvider = unfollowUserUseCaseProvider;
        this.userFollowLoaderProvider = userFollowLoaderProvider;
        this.deleteStyleUseCaseProvider = deleteStyleUseCaseProvider;
        this.relatedStyleGoodsUseCaseProvider = relatedStyleGoodsUseCaseProvider;
        this.styleOverviewsUseCaseProvider = styleOverviewsUseCaseProvider;
        this.relatedStylesUseCaseProvider = relatedStylesUseCaseProvider;
        this.styleRemovalUseCaseProvider = styleRemovalUseCaseProvider;
        this.searchStylesUseCaseProvider = searchStylesUseCaseProvider;
    }

    public StyleDetailViewModel createViewModel(StyleDetailState styleDetailState) {
        // Java evaluates these arguments left to right, so get runs in order from
        // remoteConfigManagerProvider to searchStylesUseCaseProvider; if, say, the fifth provider
        // throws, the first four objects have already been obtained and are discarded, and no view
        // model is created. Providers are queried again on every call, so two view models share an
        // object only if the provider itself returns the same one.
        return newInstance(styleDetailState, this.remoteConfigManagerProvider.get(), this.styleRepositoryProvider.get(), this.secondhandUserLoaderProvider.get(), this.followUserProvider.get(), this.unfollowUserUseCaseProvider.get(), this.userFollowLoaderProvider.get(), this.deleteStyleUseCaseProvider.get(), this.relatedStyleGoodsUseCaseProvider.get(), this.styleOverviewsUseCaseProvider.get(), this.relatedStylesUseCaseProvider.get(), this.styleRemovalUseCaseProvider.get(), this.searchStylesUseCaseProvider.get());
    }

    /**
     * Forwards straight to the constructor with the same twelve providers in the same order; it
     * adds no caching, so each call yields a distinct factory.
     */
    public static StyleDetailViewModelFactory create(Provider<RemoteConfigManager> remoteConfigManagerProvider, Provider<StyleRepository> styleRepositoryProvider, Provider<SecondhandUserLoader> secondhandUserLoaderProvider, Provider<FollowUser> followUserProvider, Provider<UnfollowUserUseCase> unfollowUserUseCaseProvider, Provider<UserFollowLoader> userFollowLoaderProvider, Provider<DeleteStyleUseCase> deleteStyleUseCaseProvider, Provider<RelatedStyleGoodsUseCase> relatedStyleGoodsUseCaseProvider, Provider<StyleOverviewsUseCase> styleOverviewsUseCaseProvider, Provider<RelatedStylesUseCase> relatedStylesUseCaseProvider, Provider<StyleRemovalUseCase> styleRemovalUseCaseProvider, Provider<SearchStylesUseCase> searchStylesUseCaseProvider) {
        return new StyleDetailViewModelFactory(remoteConfigManagerProvider, styleRepositoryProvider, secondhandUserLoaderProvider, followUserProvider, unfollowUserUseCaseProvider, userFollowLoaderProvider, deleteStyleUseCaseProvider, relatedStyleGoodsUseCaseProvider, styleOverviewsUseCaseProvider, relatedStylesUseCaseProvider, styleRemovalUseCaseProvider, searchStylesUseCaseProvider);
    }

    /**
     * Thirteen arguments in total: the state plus the twelve dependencies, passed on unchanged and
     * in order to the StyleDetailViewModel constructor.
     */
    public static StyleDetailViewModel newInstance(StyleDetailState styleDetailState, RemoteConfigManager remoteConfigManager, StyleRepository styleRepository, SecondhandUserLoader secondhandUserLoader, FollowUser followUser, UnfollowUserUseCase unfollowUserUseCase, UserFollowLoader userFollowLoader, DeleteStyleUseCase deleteStyleUseCase, RelatedStyleGoodsUseCase relatedStyleGoodsUseCase, StyleOverviewsUseCase styleOverviewsUseCase, RelatedStylesUseCase relatedStylesUseCase, StyleRemovalUseCase styleRemovalUseCase, SearchStylesUseCase searchStylesUseCase) {
        return new StyleDetailViewModel(styleDetailState, remoteConfigManager, styleRepository, secondhandUserLoader, followUser, unfollowUserUseCase, userFollowLoader, deleteStyleUseCase, relatedStyleGoodsUseCase, styleOverviewsUseCase, relatedStylesUseCase, styleRemovalUseCase, searchStylesUseCase);
    }
}
