package com.tortefen.android.notification

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.CoroutinesStateStore
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MvRxState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.domain.notification.GetNotificationConditionUseCase
import com.tortefen.android.domain.notification.GetNotificationConditionsUseCase
import com.tortefen.android.domain.notification.UpdateNotificationConditionsUseCase
import com.tortefen.network.model.setting.notification.Condition
import com.tortefen.network.model.setting.notification.UpdateNotificationCondition
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Store that loads the notification conditions and the ad push consent condition and keeps them
 * in its state.
 */
class NotificationConditionsStore(initialState: State,
                                  private val coroutineDispatcher: CoroutineDispatcher,
                                  private val getNotificationConditions: GetNotificationConditionsUseCase,
                                  private val getAdPushConsentCondition: GetNotificationConditionUseCase,
                                  private val updateNotificationConditions: UpdateNotificationConditionsUseCase) {
    data class State(
        val async: Async<Unit> = Uninitialized,
        val conditions: List<Condition> = emptyList(),
        val adPushConsentCondition: Condition = Condition()) : MvRxState

    private val stateStore = CoroutinesStateStore(initialState, CoroutineScope(coroutineDispatcher))

    // Each collection checks once, as it starts, whether the conditions need to be (re)loaded.
    private val streamLazy = lazy {
        stateStore.flow.onStart {
            observeStateForRetry()
        }
    }

    /**
     * A Fail state found when a collection starts begins another fetch, as does one left by
     * resetState, because both leave async as Uninitialized or Fail.
     */
    private fun observeStateForRetry() {
        subscribe {
            if (it.async is Uninitialized || it.async is Fail) {
                fetch()
            }
        }
    }

    private fun setState(reducer: State.() -> State) {
        stateStore.set(reducer)
    }

    private fun subscribe(listener: (State) -> Unit) {
        stateStore.get(listener)
    }

    /**
     * The lazy value hands every collector the same flow, and each collection of it runs the retry
     * check once, when it starts.
     */
    val stream: Flow<State> get() = streamLazy.value

    fun resetState() =
        setState {
            this.copy(async = Uninitialized,
                conditions = emptyList(),
                adPushConsentCondition = Condition())
        }

    /**
     * Reads the current state before deciding, so a call made while a load is running does
     * nothing; calls made before the Loading state lands can both pass this check.
     */
    fun fetch() {
        subscribe {
            if (it.async is Loading) return@subscribe

            setState { copy(async = Loading()) }

            CoroutineScope(coroutineDispatcher).launch {
                try {
                    // Both requests run concurrently in their own scope; if either throws, the
                    // scope rethrows it here and the state becomes Fail while the previously
                    // loaded conditions stay in place.
                    coroutineScope {
                        val notificationConditionsAsync = async {
                            getNotificationConditions.getNotificationConditions()
                        }
                        val adPushConsentConditionAsync = async {
                            getAdPushConsentCondition.getNotificationCondition()
                        }


                        val notificationConditions = notificationConditionsAsync.await()
                        val adPushConsentCondition = adPushConsentConditionAsync.await()


                        setState { this.copy(async = Success(Unit),
                            conditions = notificationConditions.conditions,
                            adPushConsentCondition = adPushConsentCondition) }
                    }
                } catch (e: Exception) {
                    setState { this.copy(
                        async = Fail(e)) }
                }
            }
        }
    }

    /**
     * Local state changes before the request, so collectors see the new values first; an exception
     * from the update call reaches the caller and the local change is kept.
     */
    suspend fun updateConditions(conditions: List<UpdateNotificationCondition>) {
        setState {
            this.copy(
                conditions = this.conditions.map { condition ->
                    if (conditions.firstOrNull { updateCondition -> updateCondition.id == condition.identifier } != null) {
                        // Only conditions whose identifier appears in the updates change; with
                        // duplicate ids the first matching update wins.
                        condition.copy(subscribingState = conditions.first {
                            it.id == condition.identifier
                        }.isSubscribe)
                    } else condition
                },
                adPushConsentCondition = if (conditions.firstOrNull { updateCondition ->
                        updateCondition.id == this.adPushConsentCondition.identifier
                    } != null) {
                    adPushConsentCondition.copy(subscribingState = conditions.first {
                        it.id == adPushConsentCondition.identifier
                    }.isSubscribe)
                } else adPushConsentCondition)
        }

        updateNotificationConditions.updateNotificationConditions(conditions)
    }

    companion object
}
