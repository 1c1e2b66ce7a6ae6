/*
 * Assembles a PartnershipInformationViewModel from a caller-supplied PartnershipInformationState
 * plus six provided dependencies: the user and brand follow loaders, and the follow and unfollow
 * use cases for users and brands. It implements no Factory interface because the state arrives
 * only as an argument at creation time. FeedViewModelProvider passes that state in through
 * createState, and createState resolves the providers and delegates to newInstance.
 */
package com.tortefen.android.feature.feed;

import javax.inject.Provider;
import com.tortefen.android.feature.follows.FollowBrandUseCase;
import com.tortefen.android.feature.follows.FollowUser;
import com.tortefen.android.feature.follows.UnfollowBrandUseCase;
import com.tortefen.android.feature.follows.UnfollowUserUseCase;

public final class FeedStateFactory {
    private final Provider<UserFollowLoader> interactorProvider;
    private final Provider<BrandFollowLoader> repositoryProvider;
    private final Provider<FollowUser> followsProvider;
    private final Provider<UnfollowUserUseCase> followersProvider;
    private final Provider<FollowBrandUseCase> tabProvider;
    private final Provider<UnfollowBrandUseCase> followProvider;

    public FeedStateFactory(Provider<UserFollowLoader> interactorProvider, Provider<BrandFollowLoader> repositoryProvider, Provider<FollowUser> followsProvider, Provider<UnfollowUserUseCase> followersProvider, Provider<FollowBrandUseCase> tabProvider, Provider<UnfollowBrandUseCase> followProvider) {
        this.interactorProvider = interactorProvider;
        this.repositoryProvider = repositoryProvider;
        this.followsProvider = followsProvider;
        this.followersProvider = followersProvider;
        this.tabProvider = tabProvider;
        this.followProvider = followProvider;
    }

    /**
     * Each call resolves all six providers afresh and builds a new view model. The state is passed
     * through unchanged as the first constructor argument.
     */
    public PartnershipInformationViewModel createState(PartnershipInformationState viewState) {
        return newInstance(viewState, interactorProvider.get(), repositoryProvider.get(), followsProvider.get(), followersProvider.get(), tabProvider.get(),
                followProvider.get());
    }

    public static FeedStateFactory create(Provider<UserFollowLoader> interactorProvider, Provider<BrandFollowLoader> repositoryProvider,
                                          Provider<FollowUser> followsProvider, Provider<UnfollowUserUseCase> followersProvider, Provider<FollowBrandUseCase> tabProvider, Provider<UnfollowBrandUseCase> followProvider) {
        return new FeedStateFactory(interactorProvider, repositoryProvider, followsProvider, followersProvider, tabProvider, followProvider);
    }

    /**
     * Arguments are positional. follows is the FollowUser use case, followers the
     * UnfollowUserUseCase, tab the FollowBrandUseCase and follow the UnfollowBrandUseCase, in that
     * constructor order.
     */
    public static PartnershipInformationViewModel newInstance(PartnershipInformationState viewState, UserFollowLoader interactor, BrandFollowLoader repository, FollowUser follows,
                                                              UnfollowUserUseCase followers, FollowBrandUseCase tab, UnfollowBrandUseCase follow) {
        return new PartnershipInformationViewModel(viewState, interactor, repository, follows, followers, tab, follow);
    }
}
