/*
 * Drives a notification settings screen as a reducer over actions: it loads settings from a shared
 * conditions store, then toggles single conditions and reports the outcome. LoadSettings hands
 * bindStream an Rx single that waits for the store's load and maps to SettingListLoadComplete or
 * LoadFail. UpdateCondition flips the matching condition in the view data right away, launches the
 * store update in a coroutine, and dispatches UpdateComplete or UpdateFail. ViewData.state records
 * the screen's phase, and brazeUser must be set before an update for the "growth_experiment"
 * attribute to be sent.
 */
package com.tortefen.android.feature.setting.notification

import androidx.lifecycle.viewModelScope
import com.airbnb.mvrx.Fail
import com.braze.BrazeUser
import com.tortefen.android.feature.shared.ActionViewModel
import com.tortefen.android.feature.shared.SharedFeatureMarker
import com.tortefen.android.notification.NotificationConditionsStore
import com.tortefen.network.model.setting.notification.Condition
import com.tortefen.network.model.setting.notification.UpdateNotificationCondition
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.rxSingle

class NotificationSettingKore(
    private val coroutineDispatcher: CoroutineDispatcher,
    private val notificationConditionsStore: NotificationConditionsStore
) : ActionViewModel<NotificationSettingKore.Action, NotificationSettingKore.ViewData>() {
    /**
     * While null, the attribute call in UpdateCondition is skipped, but the store update and
     * UpdateComplete still happen.
     */
    var brazeUser: BrazeUser? = null

    override fun createInitialViewData(): ViewData {
        return ViewData()
    }

    override fun createReducer(): ViewData.(Action) -> ViewData {
        return reducer@{ action: Action ->
            when (action) {
                is Action.LoadSettings -> {
                    // The store stream is read once: first suspends past every emission whose
                    // async is not complete and takes the first completed one.
                    bindStream(
                        rxSingle(coroutineDispatcher) {
                            // wait until the load has finished
                            val asyncLoadConditionsFlow = notificationConditionsStore
                                .stream
                                .first { it.async.complete }
                            // A Fail result is rethrown as an error so that onErrorReturn below
                            // turns it into LoadFail.
                            when (val loadConditionsResult = asyncLoadConditionsFlow.async) {
                                is Fail -> {
                                    error("Notification Conditions Load Fail : ${loadConditionsResult.error}")
                                }
                                else -> asyncLoadConditionsFlow
                            }
                        }
                            .map<Action> {
                                // Only configurable conditions reach the list, so three conditions
                                // with one non-configurable give two; the ad push consent
                                // condition passes through unfiltered.
                                Action.SettingListLoadComplete(
                                    it.conditions.filter {
                                        it.configurable
                                    },
                                    it.adPushConsentCondition
                                )
                            }
                            .onErrorReturn {
                                // Any error, from the rethrown Fail or from the store itself,
                                // becomes LoadFail instead of reaching the stream's subscriber.
                                Action.LoadFail
                            }
                    )
                    // Returned at once; the load result arrives later as its own action.
                    return@reducer copy(state = SettingState.LOADING_SETTINGS)
                }
                is Action.SettingListLoadComplete -> {
                    return@reducer copy(
                        state = SettingState.SETTINGS_LOADED,
                        conditions = action.conditions,
                        adPushConsentingCondition = action.adPushConsentingCondition
                    )
                }
                is Action.LoadFail -> {
                    return@reducer copy(state = SettingState.SETTINGS_LOAD_FAILED)
                }
                is Action.UpdateCondition -> {
                    val updateNotificationConditions = listOf(UpdateNotificationCondition(action.identifier, action.isSubscribe))
                    // The reducer does not wait for this coroutine; its outcome comes back only
                    // through the dispatched actions.
                    viewModelScope.launch {
                        try {
                            notificationConditionsStore.updateConditions(updateNotificationConditions)
                            // Reached only after updateConditions returns without throwing, so a
                            // failed store update never sets the Braze attribute.
                            if (action.identifier == "growth_experiment") {
                                brazeUser?.setCustomUserAttribute("marketing_message_receivable", action.isSubscribe)
                            }
                            dispatch(Action.UpdateComplete(action.identifier, action.isSubscribe))
                        } catch (exception: Exception) {
                            // Only the state changes here; the conditions keep the
                            // subscribingState written when UpdateCondition was reduced.
                            dispatch(Action.UpdateFail)
                        }
                    }
                    // The toggle is applied before the store update finishes, so the screen shows
                    // the new value during UPDATING_CONDITIONS.
                    return@reducer copy(
                        state = SettingState.UPDATING_CONDITIONS,
                        conditions = this.conditions.map { condition ->
                            if (condition.identifier == action.identifier) {
                                condition.copy(
                                    subscribingState = action.isSubscribe
                                )
                            } else {
                                condition
                            }
                        },
                        adPushConsentingCondition = this.adPushConsentingCondition.let {
                            if (it.identifier == action.identifier) {
                                it.copy(
                                    subscribingState = action.isSubscribe
                                )
                            } else {
                                it
                            }
                        },
                        isUpdateAdPushConsentingCondition = null
                    )
                }
                is Action.UpdateComplete -> {
                    return@reducer copy(
                        state = SettingState.UPDATE_COMPLETE,
                        isUpdateAdPushConsentingCondition = if (action.identifier == "growth_experiment") {
                            action
                        } else {
                            null
                        }?.isSubscribe
                    )
                }
                is Action.UpdateFail -> {
                    return@reducer copy(state = SettingState.UPDATE_FAIL)
                }
            }
        }
    }

    /**
     * The defaults give a loading screen with no conditions and an empty consent Condition until
     * SettingListLoadComplete replaces them.
     */
    data class ViewData(
        val state: SettingState = SettingState.LOADING_SETTINGS,
        val conditions: List<Condition> = emptyList(),
        val adPushConsentingCondition: Condition = Condition(),
        val isUpdateAdPushConsentingCondition: Boolean? = null
    ) : SharedFeatureMarker

    sealed class Action {
        object LoadSettings : Action()

        data class SettingListLoadComplete(val conditions: List<Condition>, val adPushConsentingCondition: Condition) : Action()

        object LoadFail : Action()

        data class UpdateCondition(val identifier: String, val isSubscribe: Boolean) : Action()

        data class UpdateComplete(val identifier: String, val isSubscribe: Boolean) : Action()

        object UpdateFail : Action()
    }

    enum class SettingState { LOADING_SETTINGS, SETTINGS_LOADED, SETTINGS_LOAD_FAILED, UPDATING_CONDITIONS, UPDATE_COMPLETE, UPDATE_FAIL }
}
