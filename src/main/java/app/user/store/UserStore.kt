/*
 * Holds the current user in a coroutine state store, exposes it as a deduplicated flow, and
 * mirrors each distinct state into UserPreferences. Changes arrive as setState reducers, both from
 * callers and from four Rx subscriptions on Brand.event and KUser.event that adjust follow counts.
 * Those subscriptions start in init, after the persistence collector is launched.
 */
package app.user.store

import com.airbnb.mvrx.CoroutinesStateStore
import com.airbnb.mvrx.MavericksState
import com.tortefen.network.model.KUser
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.user.User

import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class UserStore(
    initialState: State,
    coroutineDispatcher: CoroutineDispatcher,
    private val userPreferences: UserPreferences
) {

    /**
     * A null user means there is no user, which the init collector turns into clearUser.
     */
    data class State(
        val user: User? = null
    ) : MavericksState {
        val currentUser: User? get() = user
    }

    /**
     * This holder and the sync collector below both take CoroutineScope(coroutineDispatcher).
     */
    private val stateHolder = CoroutinesStateStore(initialState, CoroutineScope(coroutineDispatcher))
    /**
     * distinctUntilChanged compares the data-class States by value, so a reducer that returns an
     * equal State emits nothing and causes no preference write.
     */
    val stateFlow = stateHolder.flow.distinctUntilChanged()

    val state: State
        get() = stateHolder.state

    /**
     * The stateFlow property already compiles to a JVM getter named getStateFlow, so this function
     * needs another JVM name to avoid a clash.
     */
    @JvmName("stateFlowOf") fun getStateFlow(): Flow<State> = stateFlow

    /**
     * The holder applies the reducer to its latest state, and the result flows through stateFlow
     * to the preferences collector.
     */
    fun setState(block: State.() -> State) {
        stateHolder.set(block)
    }

    /**
     * Runs after stateHolder and stateFlow exist, because property initializers declared above it
     * execute first.
     */
    init {
        // Keeps the stored user in sync with every state change
        stateFlow.onEach {
            if (it.user == null) {
                userPreferences.clearUser()
            } else {
                userPreferences.setUser(it.user.toSSUserResult())
            }
        }.launchIn(CoroutineScope(coroutineDispatcher))

        observeUserEvents()
        observeBrandEvents()
    }

    private fun observeBrandEvents() {
        Brand.event
            .filter { it is Brand.Event.BrandFollowed }
            .subscribeBy(
                onNext = {
                    setState {
                        // user?.copy keeps a null user null, so follow events change nothing until
                        // a user is set; a count of 3 becomes 4.
                        copy(
                            user = user?.copy(
                                brandFollowingCount = (user?.brandFollowingCount ?: 0) + 1
                            )
                        )
                    }
                }
            )
        Brand.event
            .filter { it is Brand.Event.BrandUnfollowed }
            .subscribeBy(
                onNext = {
                    setState {
                        // Clamped at 0, so 0 stays 0 instead of becoming -1, while 5 becomes 4.
                        copy(
                            user = user?.copy(
                                brandFollowingCount = maxOf((user?.brandFollowingCount ?: 0) - 1, 0)
                            )
                        )
                    }
                }
            )
    }

    private fun observeUserEvents() {
        // Follows the same pattern as observeBrandEvents, applied to userFollowingCount.
        KUser.event
            .filter { it is KUser.Event.UserFollowed }
            .subscribeBy(
                onNext = {
                    setState {
                        copy(
                            user = user?.copy(
                                userFollowingCount = (user?.userFollowingCount ?: 0) + 1
                            )
                        )
                    }
                }
            )
        KUser.event
            .filter { it is KUser.Event.UserUnfollowed }
            .subscribeBy(
                onNext = {
                    setState {
                        copy(
                            user = user?.copy(
                                userFollowingCount = maxOf((user?.userFollowingCount ?: 0) - 1, 0)
                            )
                        )
                    }
                }
            )
    }
}
