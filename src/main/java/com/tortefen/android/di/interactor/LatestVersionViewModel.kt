/*
 * Holds the latest version string in a Mavericks coroutine state store. It exposes the current
 * state, a reducer-based setter and a lazily created flow of states, plus the JavaScript that
 * reads the version from a page.
 */
package com.tortefen.android.di.interactor

import com.airbnb.mvrx.CoroutinesStateStore
import com.airbnb.mvrx.MavericksState

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class LatestVersionViewModel(
    initialState: State,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    data class State(
        val latestVersion: String? = null
    ) : MavericksState

    /**
     * The store's coroutines use a scope built from the given dispatcher.
     */
    private val store =
        CoroutinesStateStore<State>(initialState, CoroutineScope(coroutineDispatcher))

    val state
        get() = store.state

    fun setState(reducer: State.() -> State) {
        store.set(reducer)
    }

    val stateFlow by lazy { store.flow }

    /**
     * The script takes the first capture group, a dotted version inside [[["..."]]]; optional
     * chaining avoids a script error when nothing matches.
     */
    companion object {
        // Extracts the version number from the loaded page and passes it to LatestVersionInterface.onLoaded
        val script = """
      javascript:window.LatestVersionInterface.onLoaded(document.body.innerHTML.match(/\[\[\[\"([\d].[\d]{1,3}.[\d]{1})\"\]\]/)?.[1])
    """.trim()
    }
}
