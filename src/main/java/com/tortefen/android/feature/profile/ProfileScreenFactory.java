/*
 * Builds ProfileViewModel instances from a ProfileState plus fifteen use cases. The constructor,
 * or the static create, stores one javax.inject.Provider per use case; createScreen then calls
 * get() on all fifteen providers and hands the results, with the state, to newInstance, which
 * passes them to the ProfileViewModel constructor in a fixed order. One factory can serve many
 * calls, one state per view model; whether use cases are shared between view models depends only
 * on what each provider returns.
 */
package com.tortefen.android.feature.profile;

import com.tortefen.android.feature.feed.stylelist.twogrid.GetNextStyleListUseCase;
import com.tortefen.android.feature.follows.FollowUser;
import com.tortefen.android.feature.follows.UnfollowUserUseCase;
import com.tortefen.android.feature.profile.factory.FollowCheckUseCase;
import com.tortefen.android.feature.profile.factory.FollowStatusUseCase;
import com.tortefen.android.feature.profile.factory.GetUserByNameUseCase;
import com.tortefen.android.feature.profile.factory.GetUserStyleListUseCase;
import com.tortefen.android.feature.profile.factory.MeCompletableUseCase;
import com.tortefen.android.feature.profile.factory.SuspendFollowStatusUseCase;
import com.tortefen.android.feature.profile.factory.SuspendProfileRefreshUseCase;
import com.tortefen.android.feature.profile.factory.UpdateProfileUseCase;
import com.tortefen.android.feature.setting.blockuser.UnblockUserUseCase;
import com.tortefen.android.feature.style.factory.DeleteStyleUseCase;
import com.tortefen.android.feature.style.factory.LikeStyleUseCase;
import com.tortefen.android.feature.style.factory.UnlikeStyleUseCase;

public final class ProfileScreenFactory {
    /**
     * One provider per use case, read only by createScreen; none is resolved at construction, so a
     * use case is first requested when a view model is built.
     */
    private final javax.inject.Provider<GetUserByNameUseCase> getUserByNameUseCaseProvider;
    private final javax.inject.Provider<GetUserStyleListUseCase> getUserStyleListUseCaseProvider;
    private final javax.inject.Provider<GetNextStyleListUseCase> getNextStyleListUseCaseProvider;
    private final javax.inject.Provider<LikeStyleUseCase> likeStyleUseCaseProvider;
    private final javax.inject.Provider<UnlikeStyleUseCase> unlikeStyleUseCaseProvider;
    private final javax.inject.Provider<DeleteStyleUseCase> deleteStyleUseCaseProvider;
    /**
     * Holds a Provider<FollowUser>; its value becomes the seventh ProfileViewModel argument, right
     * after the delete use case.
     */
    private final javax.inject.Provider<FollowUser> followUserUseCaseProvider;
    private final javax.inject.Provider<UnfollowUserUseCase> unfollowUserUseCaseProvider;
    private final javax.inject.Provider<FollowCheckUseCase> followCheckUseCaseProvider;
    private final javax.inject.Provider<FollowStatusUseCase> followStatusUseCaseProvider;
    private final javax.inject.Provider<SuspendFollowStatusUseCase> suspendFollowStatusUseCaseProvider;
    private final javax.inject.Provider<MeCompletableUseCase> meCompletableUseCaseProvider;
    private final javax.inject.Provider<UnblockUserUseCase> unblockUserUseCaseProvider;
    private final javax.inject.Provider<UpdateProfileUseCase> updateProfileUseCaseProvider;
    private final javax.inject.Provider<SuspendProfileRefreshUseCase> suspendProfileRefreshUseCaseProvider;

    /**
     * Assigns positionally: provider through provider15 must arrive in field order, from
     * GetUserByNameUseCase to SuspendProfileRefreshUseCase. Each parameter has a distinct type
     * argument, so swapping two at a call site fails to compile rather than wiring the wrong use
     * case.
     */
    public ProfileScreenFactory(javax.inject.Provider<GetUserByNameUseCase> provider, javax.inject.Provider<GetUserStyleListUseCase> provider2, javax.inject.Provider<GetNextStyleListUseCase> provider3, javax.inject.Provider<LikeStyleUseCase> provider4, javax.inject.Provider<UnlikeStyleUseCase> provider5, javax.inject.Provider<DeleteStyleUseCase> provider6, javax.inject.Provider<FollowUser> provider7, javax.inject.Provider<UnfollowUserUseCase> provider8, javax.inject.Provider<FollowCheckUseCase> provider9, javax.inject.Provider<FollowStatusUseCase> provider10, javax.inject.Provider<SuspendFollowStatusUseCase> provider11, javax.inject.Provider<MeCompletableUseCase> provider12, javax.inject.Provider<UnblockUserUseCase> provider13, javax.inject.Provider<UpdateProfileUseCase> provider14, javax.inject.Provider<SuspendProfileRefreshUseCase> provider15) {
        this.getUserByNameUseCaseProvider = provider;
        this.getUserStyleListUseCaseProvider = provider2;
        this.getNextStyleListUseCaseProvider = provider3;
        this.likeStyleUseCaseProvider = provider4;
        this.unlikeStyleUseCaseProvider = provider5;
        this.deleteStyleUseCaseProvider = provider6;
        this.followUserUseCaseProvider = provider7;
        this.unfollowUserUseCaseProvider = provider8;
        this.followCheckUseCaseProvider = provider9;
        this.followStatusUseCaseProvider = provider10;
        this.suspendFollowStatusUseCaseProvider = provider11;
        this.meCompletableUseCaseProvider = provider12;
        this.unblockUserUseCaseProvider = provider13;
        this.updateProfileUseCaseProvider = provider14;
        this.suspendProfileRefreshUseCaseProvider = provider15;
    }

    /**
     * Only forwards to the constructor with the same fifteen providers in the same order; it adds
     * no checks and no caching, so each call yields a separate factory.
     */
    public static ProfileScreenFactory create(javax.inject.Provider<GetUserByNameUseCase> provider, javax.inject.Provider<GetUserStyleListUseCase> provider2, javax.inject.Provider<GetNextStyleListUseCase> provider3, javax.inject.Provider<LikeStyleUseCase> provider4, javax.inject.Provider<UnlikeStyleUseCase> provider5, javax.inject.Provider<DeleteStyleUseCase> provider6, javax.inject.Provider<FollowUser> provider7, javax.inject.Provider<UnfollowUserUseCase> provider8, javax.inject.Provider<FollowCheckUseCase> provider9, javax.inject.Provider<FollowStatusUseCase> provider10, javax.inject.Provider<SuspendFollowStatusUseCase> provider11, javax.inject.Provider<MeCompletableUseCase> provider12, javax.inject.Provider<UnblockUserUseCase> provider13, javax.inject.Provider<UpdateProfileUseCase> provider14, javax.inject.Provider<SuspendProfileRefreshUseCase> provider15) {
        return new ProfileScreenFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15);
    }

    /**
     * Builds the view model directly from already resolved use cases, with no providers involved;
     * the state comes first and the fifteen use cases follow in field order. createScreen relies
     * on this order matching the ProfileViewModel constructor.
     */
    public static ProfileViewModel newInstance(ProfileState profileState, GetUserByNameUseCase getUserByNameUseCase, GetUserStyleListUseCase getUserStyleListUseCase, GetNextStyleListUseCase getNextStyleListUseCase, LikeStyleUseCase likeStyleUseCase, UnlikeStyleUseCase unlikeStyleUseCase, DeleteStyleUseCase deleteStyleUseCase, FollowUser followUserUseCase, UnfollowUserUseCase unfollowUserUseCase, FollowCheckUseCase followCheckUseCase, FollowStatusUseCase followStatusUseCase, SuspendFollowStatusUseCase suspendFollowStatusUseCase, MeCompletableUseCase meCompletableUseCase, UnblockUserUseCase unblockUserUseCase, UpdateProfileUseCase updateProfileUseCase, SuspendProfileRefreshUseCase suspendProfileRefreshUseCase) {
        return new ProfileViewModel(profileState, getUserByNameUseCase, getUserStyleListUseCase, getNextStyleListUseCase, likeStyleUseCase, unlikeStyleUseCase, deleteStyleUseCase, followUserUseCase, unfollowUserUseCase, followCheckUseCase, followStatusUseCase, suspendFollowStatusUseCase, meCompletableUseCase, unblockUserUseCase, updateProfileUseCase, suspendProfileRefreshUseCase);
    }

    /**
     * Resolves every provider anew on each call, then delegates to newInstance. For example, two
     * calls with two states give two ProfileViewModel objects; they share a use case only if its
     * provider returns the same instance both times. A provider that throws stops the build before
     * any view model exists.
     */
    public ProfileViewModel createScreen(ProfileState profileState) {
        // Java evaluates arguments left to right, so getUserByNameUseCaseProvider is asked first
        // and suspendProfileRefreshUseCaseProvider last.
        return newInstance(profileState, this.getUserByNameUseCaseProvider.get(), this.getUserStyleListUseCaseProvider.get(), this.getNextStyleListUseCaseProvider.get(), this.likeStyleUseCaseProvider.get(), this.unlikeStyleUseCaseProvider.get(), this.deleteStyleUseCaseProvider.get(), this.followUserUseCaseProvider.get(), this.unfollowUserUseCaseProvider.get(), this.followCheckUseCaseProvider.get(), this.followStatusUseCaseProvider.get(), this.suspendFollowStatusUseCaseProvider.get(), this.meCompletableUseCaseProvider.get(), this.unblockUserUseCaseProvider.get(), this.updateProfileUseCaseProvider.get(), this.suspendProfileRefreshUseCaseProvider.get());
    }
}
