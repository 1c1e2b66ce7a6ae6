/*
 * Drives the onboarding screen where the user follows featured users to complete the FOLLOW
 * mission and claim its reward. A reducer maps each action and the old ViewData to new ViewData.
 * Request actions start a repository stream through bindStream and immediately return a loading
 * state. Each stream turns its outcome into a result action, success or failure, which this same
 * reducer handles to fill in users, paging and mission figures. The first load replaces the user
 * list and later loads append pages by following the stored next-page url.
 */
package com.tortefen.android.feature.onboarding

import com.tortefen.android.feature.onboarding.OnboardingViewModel.OnboardingState.*
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.repository.OnboardingRepository
import com.tortefen.network.model.onboarding.OnboardingFeaturedUsers
import com.tortefen.network.model.onboarding.OnboardingMissions

class OnboardingViewModel :
    ActionViewModel<OnboardingViewModel.OnboardingAction, OnboardingViewModel.ViewData>() {

    /**
     * Each loading state is returned as soon as its request starts, and the request is paired with
     * a loaded or failed outcome state; END_OF_USERS is set without any request.
     */
    enum class OnboardingState {
        LOADING_USERS,
        USERS_LOADED,
        USERS_LOAD_FAILED,
        LOADING_USERS_MORE,
        USERS_LOADED_MORE,
        USERS_LOAD_MORE_FAILED,
        END_OF_USERS,
        LOADING_MISSION_PROGRESS,
        MISSION_PROGRESS_LOADED,
        MISSION_PROGRESS_LOAD_FAILED,
        REQUESTING_REWARD,
        REWARD_REQUESTED,
        REWARD_REQUEST_FAILED
    }

    /**
     * Objects without data are requests or plain failures, while the data classes carry successful
     * results back into the reducer.
     */
    sealed class OnboardingAction {
        object LoadFeaturedUsers : OnboardingAction()
        data class UsersLoaded(
            val users: OnboardingFeaturedUsers,
            val progress: OnboardingMissions.Mission.Progress,
            val reward: Int
        ) : OnboardingAction()
        object UsersLoadFailed : OnboardingAction()
        object LoadMoreUsers : OnboardingAction()
        data class UsersLoadedMore(val users: OnboardingFeaturedUsers) : OnboardingAction()
        object UsersLoadMoreFailed : OnboardingAction()
        object LoadMissionProgress : OnboardingAction()
        data class MissionProgressLoaded(
            val progress: OnboardingMissions.Mission.Progress,
            val reward: Int
        ) : OnboardingAction()
        object MissionProgressLoadFailed : OnboardingAction()
        object RequestReward : OnboardingAction()
        object RewardRequested : OnboardingAction()
        object RewardRequestFail : OnboardingAction()
    }

    /**
     * nextUrl being null or blank means no further page can be requested; missionTargetCount is
     * how many follows remain, goal minus completed.
     */
    data class ViewData(
        val state: OnboardingState = LOADING_USERS,
        val users: List<OnboardingFeaturedUsers.FeaturedUser> = emptyList(),
        val missionProgressRate: Float = 0f,
        val missionTargetCount: Int = 0,
        val nextUrl: String? = null,
        val missionReward: Int = 0
    ) : SharedFeatureMarker

    /**
     * Must be assigned before any of LoadFeaturedUsers, LoadMoreUsers, LoadMissionProgress or
     * RequestReward is reduced, or the lateinit access throws.
     */
    lateinit var onboardingRepository: OnboardingRepository

    /**
     * Starts in LOADING_USERS with no users, so the screen shows loading until the first result
     * arrives.
     */
    override fun createInitialViewData() = ViewData()

    override fun createReducer(): (oldViewData: ViewData, action: OnboardingAction) -> ViewData =
        { oldViewData, action ->
            when (action) {
                is OnboardingAction.LoadFeaturedUsers -> {
                    // zipWith emits only after both the user page and the FOLLOW mission arrive,
                    // and an error from either becomes UsersLoadFailed. The explicit
                    // OnboardingAction type lets onErrorReturn return a different action subtype.
                    val stream = onboardingRepository
                        .getFeaturedUsers()
                        .zipWith<OnboardingMissions.Mission, OnboardingAction>(
                            onboardingRepository.getMission(OnboardingMissions.Mission.Type.FOLLOW)
                        ) { users, mission ->
                            OnboardingAction.UsersLoaded(users, mission.progress, mission.reward)
                        }
                        .onErrorReturn { OnboardingAction.UsersLoadFailed }
                    bindStream(stream)
                    // The loading state is returned at once while the stream is still pending.
                    oldViewData.copy(state = LOADING_USERS)
                }
                is OnboardingAction.UsersLoaded -> {
                    // Replaces any existing list. For example, goal 5 and completed 2 give a rate
                    // of 0.4 and a target count of 3.
                    oldViewData.copy(
                        state = USERS_LOADED,
                        users = action.users.items,
                        missionProgressRate = calculateProgressRate(action.progress),
                        missionTargetCount = action.progress.goal - action.progress.completed,
                        nextUrl = action.users.paging.next,
                        missionReward = action.reward
                    )
                }
                is OnboardingAction.UsersLoadFailed -> {
                    // Keeps previously loaded data and changes only the state.
                    oldViewData.copy(state = USERS_LOAD_FAILED)
                }
                OnboardingAction.LoadMoreUsers -> {
                    // No next page url means every user has been loaded already
                    if (oldViewData.nextUrl.isNullOrBlank()) {
                        // No request is made and the users already loaded stay as they are.
                        oldViewData.copy(state = END_OF_USERS)
                    } else {
                        // The map is typed to OnboardingAction so that onErrorReturn can return
                        // the failure action.
                        val stream = onboardingRepository
                            .getFeaturedUsers(oldViewData.nextUrl)
                            .map<OnboardingAction> { OnboardingAction.UsersLoadedMore(it) }
                            .onErrorReturn { OnboardingAction.UsersLoadMoreFailed }
                        bindStream(stream)
                        oldViewData.copy(state = LOADING_USERS_MORE)
                    }
                }
                is OnboardingAction.UsersLoadedMore -> {
                    // Appends in order, so 20 loaded users plus a page of 20 gives 40. The stored
                    // url is replaced, and a null next url from the last page makes the following
                    // LoadMoreUsers end in END_OF_USERS.
                    oldViewData.copy(
                        state = USERS_LOADED_MORE,
                        users = oldViewData.users + action.users.items,
                        nextUrl = action.users.paging.next
                    )
                }
                is OnboardingAction.UsersLoadMoreFailed -> {
                    // nextUrl is left unchanged, so a retry asks for the same page again.
                    oldViewData.copy(state = USERS_LOAD_MORE_FAILED)
                }
                is OnboardingAction.LoadMissionProgress -> {
                    // Refreshes only the mission figures, leaving the user list and paging alone.
                    val stream = onboardingRepository
                        .getMission(OnboardingMissions.Mission.Type.FOLLOW)
                        .map<OnboardingAction> { OnboardingAction.MissionProgressLoaded(it.progress, it.reward) }
                        .onErrorReturn { OnboardingAction.MissionProgressLoadFailed }
                    bindStream(stream)
                    oldViewData.copy(state = LOADING_MISSION_PROGRESS)
                }
                is OnboardingAction.MissionProgressLoaded -> {
                    // Uses the same clamp as calculateProgressRate, so with goal 0 and completed 0
                    // the rate is 0 divided by 1, which is 0.
                    oldViewData.copy(
                        state = MISSION_PROGRESS_LOADED,
                        missionProgressRate = action.progress.completed.toFloat() / maxOf(1, action.progress.goal),
                        missionTargetCount = action.progress.goal - action.progress.completed,
                        missionReward = action.reward
                    )
                }
                is OnboardingAction.MissionProgressLoadFailed -> {
                    oldViewData.copy(state = MISSION_PROGRESS_LOAD_FAILED)
                }
                is OnboardingAction.RequestReward -> {
                    // submitMission is turned into a single RewardRequested emission when it
                    // completes. The cast makes the Single's type OnboardingAction so that
                    // onErrorReturn can return RewardRequestFail.
                    val stream = onboardingRepository
                        .submitMission(OnboardingMissions.Mission.Type.FOLLOW)
                        .toSingleDefault(OnboardingAction.RewardRequested as OnboardingAction)
                        .onErrorReturn { OnboardingAction.RewardRequestFail }
                    bindStream(stream)
                    oldViewData.copy(state = REQUESTING_REWARD)
                }
                OnboardingAction.RewardRequested -> {
                    // The result actions for the reward only change the state and keep the mission
                    // figures as they were.
                    oldViewData.copy(state = REWARD_REQUESTED)
                }
                OnboardingAction.RewardRequestFail -> {
                    oldViewData.copy(state = REWARD_REQUEST_FAILED)
                }
            }
        }

    // The goal is clamped to 1 so an empty goal never divides by zero
    private fun calculateProgressRate(progress: OnboardingMissions.Mission.Progress): Float =
        progress.completed.toFloat() / maxOf(progress.goal, 1)
}
