package com.tortefen.android.feature.feed;

import com.tortefen.android.feature.follows.FollowBrandUseCase;
import com.tortefen.android.feature.follows.FollowUser;
import com.tortefen.android.feature.follows.UnfollowBrandUseCase;
import com.tortefen.android.feature.follows.UnfollowUserUseCase;

/**
 * Builds a new PartnershipInformationViewModel on each call from the providers it holds. The view
 * state comes from the caller and is not injected.
 */
public final class FeedStateFactory {
    private final f.a.a<UserFollowLoader> interactorProvider;
    private final f.a.a<BrandFollowLoader> repositoryProvider;
    private final f.a.a<FollowUser> followsProvider;
    private final f.a.a<UnfollowUserUseCase> followersProvider;
    private final f.a.a<FollowBrandUseCase> tabProvider;
    private final f.a.a<UnfollowBrandUseCase> followProvider;

    public FeedStateFactory(f.a.a<UserFollowLoader> interactorProvider, f.a.a<BrandFollowLoader> repositoryProvider, f.a.a<FollowUser> followsProvider, f.a.a<UnfollowUserUseCase> followersProvider, f.a.a<FollowBrandUseCase> tabProvider, f.a.a<UnfollowBrandUseCase> followProvider) {
        this.interactorProvider = interactorProvider;
        this.repositoryProvider = repositoryProvider;
        this.followsProvider = followsProvider;
        this.followersProvider = followersProvider;
        this.tabProvider = tabProvider;
        this.followProvider = followProvider;
    }

    /**
     * Calls get() on every provider each time, so each view model gets whatever those providers
     * return at that moment. Nothing is cached here.
     */
    public PartnershipInformationViewModel createState(PartnershipInformationState viewState) {
        return newInstance(viewState, interactorProvider.get(), repositoryProvider.get(), followsProvider.get(), followersProvider.get(), tabProvider.get(),
                followProvider.get());
    }

    public static FeedStateFactory create(f.a.a<UserFollowLoader> interactorProvider, f.a.a<BrandFollowLoader> repositoryProvider,
                                          f.a.a<FollowUser> followsProvider, f.a.a<UnfollowUserUseCase> followersProvider, f.a.a<FollowBrandUseCase> tabProvider, f.a.a<UnfollowBrandUseCase> followProvider) {
        return new FeedStateFactory(interactorProvider, repositoryProvider, followsProvider, followersProvider, tabProvider, followProvider);
    }

    /**
     * Arguments go straight through in constructor order. Several neighbouring parameters have
     * names unrelated to their types, so keep the positions aligned when editing.
     */
    public static PartnershipInformationViewModel newInstance(PartnershipInformationState viewState, UserFollowLoader interactor, BrandFollowLoader repository, FollowUser follows,
                                                              UnfollowUserUseCase followers, FollowBrandUseCase tab, UnfollowBrandUseCase follow) {
        return new PartnershipInformationViewModel(viewState, interactor, repository, follows, followers, tab, follow);
    }
}
