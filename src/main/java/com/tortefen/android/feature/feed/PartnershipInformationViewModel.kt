/*
 * Holds the state behind a partnership information screen, where the viewer can follow or unfollow
 * both a user and a brand. On creation it starts two loads, one for the user's follow status by
 * userId and one for the brand's by brandTag. Each load result goes through a reducer that writes
 * the loaded entity and its follow flag into the state. The follow and unfollow actions also go
 * through reducers. These flip the flag as soon as the request is Loading and flip it back on
 * Fail, so the UI reflects the action before the server answers. Following needs the user or brand
 * loaded by init, so those actions do nothing until the matching status load has delivered a
 * value.
 */
package com.tortefen.android.feature.feed

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.tortefen.android.feature.follows.FollowBrandUseCase
import com.tortefen.android.feature.follows.FollowUser
import com.tortefen.android.feature.follows.UnfollowBrandUseCase
import com.tortefen.android.feature.follows.UnfollowUserUseCase
import com.tortefen.android.mavericks.MvRxViewModel
import com.tortefen.android.mavericks.MvRxViewModelFactory
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.user.User

/**
 * Each reducer object is a plain function from the current state and an Async result to the next
 * state, passed together with the Single or Completable to executeSingle or executeCompletable.
 */
class PartnershipInformationViewModel(
    state: PartnershipInformationState,
    getUserFollowStatus: UserFollowLoader,
    getBrandTagFollowStatus: BrandFollowLoader,
    private val followUserUseCase: FollowUser,
    private val unfollowUserUseCase: UnfollowUserUseCase,
    private val followBrandUseCase: FollowBrandUseCase,
    private val unfollowBrandUseCase: UnfollowBrandUseCase
) : MvRxViewModel<PartnershipInformationState>(state) {

    init {
        // Both loads start from the initial state's ids, so the state must already carry userId
        // and brandTag when the view model is built.
        executeSingle(getUserFollowStatus.loadUserFollowState(state.userId), UserFollowStatusReducer)
        executeSingle(getBrandTagFollowStatus.loadBrandFollowState(state.brandTag), BrandTagFollowStatusReducer)
    }

    /**
     * Needs the User object from the status load; while user is null this call does nothing and no
     * request is sent.
     */
    fun followUser() {
        withState {
            it.user?.let { user ->
                executeCompletable(followUserUseCase.follow(user), FollowUserResultReducer)
            }
        }
    }

    /**
     * Uses only userId, which the initial state already holds, so unfollowing can run before the
     * user status load has returned.
     */
    fun unfollowUser() {
        withState {
            executeCompletable(unfollowUserUseCase.unfollow(it.userId), UnfollowUserResultReducer)
        }
    }

    fun followBrand() {
        withState {
            it.brand?.let { brand ->
                executeCompletable(followBrandUseCase.follow(brand), FollowBrandResultReducer)
            }
        }
    }

    /**
     * Needs both a loaded brand and a non-null brand id; if either is missing, nothing is sent and
     * isBrandFollow stays as it was.
     */
    fun unfollowBrand() {
        withState {
            it.brand?.let { brand ->
                brand.id?.let { id ->
                    executeCompletable(unfollowBrandUseCase.unfollowBrand(id), UnfollowBrandResultReducer)
                }
            }
        }
    }

    /**
     * Copies the user and follow flag into the state only when the Async carries a value;
     * otherwise the state is returned unchanged. The flag is nullable, so a null second element
     * sets isUserFollow to null.
     */
    private object UserFollowStatusReducer : Function2<PartnershipInformationState, Async<Pair<User, Boolean?>>, PartnershipInformationState> {
        override fun invoke(state: PartnershipInformationState, async: Async<Pair<User, Boolean?>>): PartnershipInformationState {
            var postState = state
            async()?.let {
                postState = postState.copy(user = it.first, isUserFollow = it.second)
            }

            return postState
        }
    }

    /**
     * Works like the user status reducer: a value stores brand and isBrandFollow together, and a
     * null second element leaves isBrandFollow null.
     */
    private object BrandTagFollowStatusReducer : Function2<PartnershipInformationState, Async<Pair<Brand, Boolean?>>, PartnershipInformationState> {
        override fun invoke(state: PartnershipInformationState, async: Async<Pair<Brand, Boolean?>>): PartnershipInformationState {
            var postState = state
            async()?.let {
                postState = postState.copy(brand = it.first, isBrandFollow = it.second)
            }

            return postState
        }
    }

    private object FollowUserResultReducer : Function2<PartnershipInformationState, Async<Unit>, PartnershipInformationState> {

        override fun invoke(state: PartnershipInformationState, followResult: Async<Unit>): PartnershipInformationState {
            // A Loading result sets isUserFollow true and a Fail result sets it false. Any other Async
            // leaves the state as is.
            return when (followResult) {
                is Loading -> state.copy(isUserFollow = true)
                is Fail -> state.copy(isUserFollow = false)
                else -> state
            }
        }
    }

    private object UnfollowUserResultReducer : Function2<PartnershipInformationState, Async<Unit>, PartnershipInformationState> {

        override fun invoke(state: PartnershipInformationState, unfollowResult: Async<Unit>): PartnershipInformationState {
            // This mirrors the follow reducer: Loading clears isUserFollow and Fail sets it back to
            // true.
            return when (unfollowResult) {
                is Loading -> state.copy(isUserFollow = false)
                is Fail -> state.copy(isUserFollow = true)
                else -> state
            }
        }
    }

    private object FollowBrandResultReducer : Function2<PartnershipInformationState, Async<Unit>, PartnershipInformationState> {

        override fun invoke(state: PartnershipInformationState, followResult: Async<Unit>): PartnershipInformationState {
            // Sets isBrandFollow to true on Loading and back to false on Fail, so a failed follow
            // undoes the early flip; any other Async, such as success, keeps the state.
            return when (followResult) {
                is Loading -> state.copy(isBrandFollow = true)
                is Fail -> state.copy(isBrandFollow = false)
                else -> state
            }
        }
    }

    private object UnfollowBrandResultReducer : Function2<PartnershipInformationState, Async<Unit>, PartnershipInformationState> {

        override fun invoke(state: PartnershipInformationState, followResult: Async<Unit>): PartnershipInformationState {
            // Loading clears isBrandFollow and Fail sets it back to true. Other states are left
            // unchanged.
            return when (followResult) {
                is Loading -> state.copy(isBrandFollow = false)
                is Fail -> state.copy(isBrandFollow = true)
                else -> state
            }
        }
    }

    /**
     * The companion object serves as the MvRx factory that builds this view model from
     * PartnershipInformationState.
     */
    companion object : MvRxViewModelFactory<PartnershipInformationViewModel, PartnershipInformationState>(PartnershipInformationViewModel::class)
}
