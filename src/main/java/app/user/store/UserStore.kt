package app.user.store

import com.airbnb.mvrx.d_2
import com.airbnb.mvrx.r
import com.tortefen.common.util.subscribeWith
import com.tortefen.network.model.KUser
import com.tortefen.network.model.shop.brand.Brand
import com.tortefen.network.model.user.User

import kotlinx.coroutines.h3.c_2
import kotlinx.coroutines.h3.f
import kotlinx.coroutines.h3.l
import kotlinx.coroutines.h3.o
import kotlinx.coroutines.k0
import kotlinx.coroutines.q0

/**
 * Holds the current user and writes every resulting state to UserPreferences.
 */
class UserStore(
    initialState: State,
    coroutineDispatcher: k0,
    private val userPreferences: UserPreferences
) {

    data class State(
        val user: User? = null
    ) : r

    /**
     * This holder and the sync collector below both take q0.a(coroutineDispatcher).
     */
    private val stateHolder = d_2(initialState, q0.a(coroutineDispatcher))
    private val stateFlow = stateHolder.a().f()

    val state: State
        get() = stateHolder.state

    fun getStateFlow(): c_2<State> = stateFlow

    fun setState(block: State.() -> State) {
        stateHolder.c(block)
    }

    init {
        // Keeps the stored user in sync with every state change
        stateFlow.o {
            // A null user removes the saved copy instead of leaving a stale one.
            if (it.user == null) {
                userPreferences.clearUser()
            } else {
                userPreferences.setUser(it.user.toSSUserResult())
            }
        }.l(q0.a(coroutineDispatcher))

        observeUserEvents()
        observeBrandEvents()
    }

    private fun observeBrandEvents() {
        Brand.event
            .O { it is Brand.Event.BrandFollowed }
            .subscribeWith(
                onNext = {
                    setState {
                        // A null user stays null, so follow events never create a user; a missing
                        // count is read as 0, giving 1.
                        copy(
                            user = user?.copy(
                                brandFollowingCount = (user?.brandFollowingCount ?: 0) + 1
                            )
                        )
                    }
                }
            )
        Brand.event
            .O { it is Brand.Event.BrandUnfollowed }
            .subscribeWith(
                onNext = {
                    setState {
                        // Floored at 0: an unfollow seen at count 0 keeps 0 rather than -1.
                        copy(
                            user = user?.copy(
                                brandFollowingCount = maxOf((user?.brandFollowingCount ?: 0) - 1, 0)
                            )
                        )
                    }
                }
            )
    }

    /**
     * Same rules as the brand counts: a null user is left untouched, and unfollows never go below
     * 0.
     */
    private fun observeUserEvents() {
        KUser.event
            .O { it is KUser.Event.UserFollowed }
            .subscribeWith(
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
            .O { it is KUser.Event.UserUnfollowed }
            .subscribeWith(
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
