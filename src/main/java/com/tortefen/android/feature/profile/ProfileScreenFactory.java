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

/**
 * Holds fifteen use-case sources fixed at construction and takes a ProfileState only when a screen
 * is created. Because of that, it exposes createScreen rather than a no-argument get. Every
 * ProfileViewModel it makes shares the same set of sources but receives its own state.
 */
public final class ProfileScreenFactory {
    private final f.a.a<GetUserByNameUseCase> getUserByNameUseCaseProvider;
    private final f.a.a<GetUserStyleListUseCase> getUserStyleListUseCaseProvider;
    private final f.a.a<GetNextStyleListUseCase> getNextStyleListUseCaseProvider;
    private final f.a.a<LikeStyleUseCase> likeStyleUseCaseProvider;
    private final f.a.a<UnlikeStyleUseCase> unlikeStyleUseCaseProvider;
    private final f.a.a<DeleteStyleUseCase> deleteStyleUseCaseProvider;
    private final f.a.a<FollowUser> followUserUseCaseProvider;
    private final f.a.a<UnfollowUserUseCase> unfollowUserUseCaseProvider;
    private final f.a.a<FollowCheckUseCase> followCheckUseCaseProvider;
    private final f.a.a<FollowStatusUseCase> followStatusUseCaseProvider;
    private final f.a.a<SuspendFollowStatusUseCase> suspendFollowStatusUseCaseProvider;
    private final f.a.a<MeCompletableUseCase> meCompletableUseCaseProvider;
    private final f.a.a<UnblockUserUseCase> unblockUserUseCaseProvider;
    private final f.a.a<UpdateProfileUseCase> updateProfileUseCaseProvider;
    private final f.a.a<SuspendProfileRefreshUseCase> suspendProfileRefreshUseCaseProvider;

    /**
     * Parameters are positional and must stay aligned with create, the field list and newInstance.
     * For example, provider7 is FollowUser, provider13 is UnblockUserUseCase and provider15 is
     * SuspendProfileRefreshUseCase. Reordering one list without the others changes which use case
     * reaches which ProfileViewModel slot.
     */
    public ProfileScreenFactory(f.a.a<GetUserByNameUseCase> provider, f.a.a<GetUserStyleListUseCase> provider2, f.a.a<GetNextStyleListUseCase> provider3, f.a.a<LikeStyleUseCase> provider4, f.a.a<UnlikeStyleUseCase> provider5, f.a.a<DeleteStyleUseCase> provider6, f.a.a<FollowUser> provider7, f.a.a<UnfollowUserUseCase> provider8, f.a.a<FollowCheckUseCase> provider9, f.a.a<FollowStatusUseCase> provider10, f.a.a<SuspendFollowStatusUseCase> provider11, f.a.a<MeCompletableUseCase> provider12, f.a.a<UnblockUserUseCase> provider13, f.a.a<UpdateProfileUseCase> provider14, f.a.a<SuspendProfileRefreshUseCase> provider15) {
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
     * Same as the constructor, with the same fifteen parameters in the same order. Nothing is read
     * from the arguments here; they are only stored.
     */
    public static ProfileScreenFactory create(f.a.a<GetUserByNameUseCase> provider, f.a.a<GetUserStyleListUseCase> provider2, f.a.a<GetNextStyleListUseCase> provider3, f.a.a<LikeStyleUseCase> provider4, f.a.a<UnlikeStyleUseCase> provider5, f.a.a<DeleteStyleUseCase> provider6, f.a.a<FollowUser> provider7, f.a.a<UnfollowUserUseCase> provider8, f.a.a<FollowCheckUseCase> provider9, f.a.a<FollowStatusUseCase> provider10, f.a.a<SuspendFollowStatusUseCase> provider11, f.a.a<MeCompletableUseCase> provider12, f.a.a<UnblockUserUseCase> provider13, f.a.a<UpdateProfileUseCase> provider14, f.a.a<SuspendProfileRefreshUseCase> provider15) {
        return new ProfileScreenFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15);
    }

    /**
     * profileState comes first, followed by the fifteen use cases in field order. ProfileViewModel
     * receives exactly this sequence, so its constructor order and this method's order must change
     * together.
     */
    public static ProfileViewModel newInstance(ProfileState profileState, GetUserByNameUseCase getUserByNameUseCase, GetUserStyleListUseCase getUserStyleListUseCase, GetNextStyleListUseCase getNextStyleListUseCase, LikeStyleUseCase likeStyleUseCase, UnlikeStyleUseCase unlikeStyleUseCase, DeleteStyleUseCase deleteStyleUseCase, FollowUser followUserUseCase, UnfollowUserUseCase unfollowUserUseCase, FollowCheckUseCase followCheckUseCase, FollowStatusUseCase followStatusUseCase, SuspendFollowStatusUseCase suspendFollowStatusUseCase, MeCompletableUseCase meCompletableUseCase, UnblockUserUseCase unblockUserUseCase, UpdateProfileUseCase updateProfileUseCase, SuspendProfileRefreshUseCase suspendProfileRefreshUseCase) {
        return new ProfileViewModel(profileState, getUserByNameUseCase, getUserStyleListUseCase, getNextStyleListUseCase, likeStyleUseCase, unlikeStyleUseCase, deleteStyleUseCase, followUserUseCase, unfollowUserUseCase, followCheckUseCase, followStatusUseCase, suspendFollowStatusUseCase, meCompletableUseCase, unblockUserUseCase, updateProfileUseCase, suspendProfileRefreshUseCase);
    }

    /**
     * Each call builds a new ProfileViewModel. It calls get on every stored field exactly once, in
     * declaration order, from getUserByNameUseCaseProvider to
     * suspendProfileRefreshUseCaseProvider. profileState is passed through unchanged, and nothing
     * here checks it for null.
     */
    public ProfileViewModel createScreen(ProfileState profileState) {
        return newInstance(profileState, this.getUserByNameUseCaseProvider.get(), this.getUserStyleListUseCaseProvider.get(), this.getNextStyleListUseCaseProvider.get(), this.likeStyleUseCaseProvider.get(), this.unlikeStyleUseCaseProvider.get(), this.deleteStyleUseCaseProvider.get(), this.followUserUseCaseProvider.get(), this.unfollowUserUseCaseProvider.get(), this.followCheckUseCaseProvider.get(), this.followStatusUseCaseProvider.get(), this.suspendFollowStatusUseCaseProvider.get(), this.meCompletableUseCaseProvider.get(), this.unblockUserUseCaseProvider.get(), this.updateProfileUseCaseProvider.get(), this.suspendProfileRefreshUseCaseProvider.get());
    }
}
