/*
 * Runs the onboarding missions screen as a reducer from an Action and the current ViewData to a
 * new ViewData. LoadMissions and RequestReward set a loading state and start a repository call.
 * Each call's success or error becomes a result action (MissionsLoaded, RewardRequested,
 * MissionsLoadFailed or RewardRequestFailed). The reducer then only copies those results into
 * ViewData. Because every change goes through copy, rewardedMissionType keeps its value until a
 * later RewardRequested replaces it.
 */
package com.tortefen.android.feature.onboarding

import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.repository.OnboardingRepository
import com.tortefen.network.model.onboarding.OnboardingMissions

class OnboardingMissionsViewModel :
    ActionViewModel<OnboardingMissionsViewModel.Action, OnboardingMissionsViewModel.ViewData>() {

    /**
     * Must be assigned before any LoadMissions or RequestReward is reduced; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var onboardingRepository: OnboardingRepository

    override fun createInitialViewData(): ViewData {
        return ViewData()
    }

    override fun createReducer(): (ViewData, Action) -> ViewData {
        // The reducer returns the new state at once; the repository call is started as a side
        // effect inside also, and its result comes back as a separate action.
        return { viewData, action ->
            when (action) {
                is Action.LoadMissions -> viewData.copy(
                    state = if (action.inSilence) State.LOADING_MISSIONS_IN_SILENCE else State.LOADING_MISSIONS
                ).also {
                    // onErrorReturn turns a failed fetch into MissionsLoadFailed, so the stream
                    // given to bindStream yields an Action instead of ending with an error.
                    bindStream(
                        onboardingRepository.getOnboardingMissions()
                            .map(MissionsToLoadedAction)
                            .onErrorReturn(LoadFailedToAction)
                    )
                }
                is Action.RequestReward -> viewData.copy(state = State.REQUESTING_REWARD).also {
                    // submitMission completes without a value, so toSingleDefault supplies
                    // RewardRequested with the same mission type; the explicit Action type lets
                    // onErrorReturn emit RewardRequestFailed.
                    bindStream(
                        onboardingRepository.submitMission(action.missionType)
                            .toSingleDefault<Action>(Action.RewardRequested(action.missionType))
                            .onErrorReturn(RewardFailedToAction)
                    )
                }

                is Action.MissionsLoaded -> viewData.copy(
                    state = State.MISSIONS_LOADED,
                    missions = action.missions.copy(items = action.missions.items.sortedWith(MissionTypeComparator()))
                )
                is Action.RewardRequested -> viewData.copy(
                    state = State.REWARD_REQUESTED,
                    rewardedMissionType = action.rewardedMissionType
                )
                Action.MissionsLoadFailed -> viewData.copy(state = State.MISSIONS_LOAD_FAILED)
                Action.RewardRequestFailed -> viewData.copy(state = State.REWARD_REQUEST_FAILED)
            }
        }
    }

    data class ViewData(
        val state: State = State.LOADING_MISSIONS,
        val missions: OnboardingMissions = OnboardingMissions(),
        val rewardedMissionType: OnboardingMissions.Mission.Type? = null
    ) : SharedFeatureMarker

    enum class State {
        LOADING_MISSIONS_IN_SILENCE, LOADING_MISSIONS, MISSIONS_LOADED, MISSIONS_LOAD_FAILED, REQUESTING_REWARD, REWARD_REQUESTED, REWARD_REQUEST_FAILED
    }

    sealed class Action {
        /**
         * inSilence only picks LOADING_MISSIONS_IN_SILENCE instead of LOADING_MISSIONS; the same
         * request runs either way.
         */
        data class LoadMissions(val inSilence: Boolean = false) : Action()
        object MissionsLoadFailed : Action()
        data class MissionsLoaded(val missions: OnboardingMissions) : Action()
        data class RequestReward(val missionType: OnboardingMissions.Mission.Type) : Action()
        data class RewardRequested(val rewardedMissionType: OnboardingMissions.Mission.Type) : Action()
        object RewardRequestFailed : Action()
    }
}
