/*
 * Keeps the cart count as Async state in a coroutine-backed store and exposes it as a Flow. When
 * collection of stream starts, the current state is checked and fetchCartCount runs if it is
 * Uninitialized or Fail, moving it to Loading and then to Success with the count or to Fail. reset
 * returns it to Uninitialized, so the next collection fetches again.
 */
package com.tortefen.android.cart

import android.annotation.SuppressLint
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.CoroutinesStateStore
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Loading
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.Uninitialized
import com.tortefen.android.repository.MeRepository
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

class CartCountManager constructor(
    initialState: State,
    private val meRepository: MeRepository
) {

    private fun observeStateAndRefresh() {
        // Reads the current state once; Loading or Success leave it alone, so a collector starting
        // mid-fetch starts no second request.
        subscribeState { state ->
            if (state.async is Uninitialized || state.async is Fail<*>) {
                fetchCartCount()
            }
        }
    }

    // Starting to collect the stream fetches the count if it is not loaded yet or the last fetch failed.
    val stream: Flow<State> by lazy {
        // The lazy delegate matters: stateHolder is declared further down, so an eager initializer
        // would read it before it is assigned.
        stateHolder.flow.onStart { refresh() }
    }

    private fun refresh() = observeStateAndRefresh()

    private val stateHolder = CoroutinesStateStore(initialState, CoroutineScope(Dispatchers.Default))

    private fun updateState(stateUpdate: (State) -> State) = stateHolder.set(stateUpdate)

    private fun subscribeState(block: (State) -> Unit) = stateHolder.get(block)

    @SuppressLint("CheckResult")
    fun fetchCartCount() {
        // retry comes before doOnSubscribe, so Loading is set once, and Fail is stored only after
        // the fourth attempt errors.
        meRepository.getCartCount()
            .retry(3)
            .doOnSubscribe {
                updateState {
                    it.copy(async = Loading())
                }
            }
            .subscribeBy(
                onError = { result -> updateState { it.copy(async = Fail(result)) } },
                onSuccess = { result -> updateState { it.copy(async = Success(result.count)) } }
            )
    }

    fun reset() = updateState { it.copy(async = Uninitialized) }

    data class State(
        val async: Async<Int> = Uninitialized
    ) : MavericksState
}
