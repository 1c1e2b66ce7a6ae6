package com.tortefen.android.di.interactor

import com.airbnb.mvrx.d_2
import com.airbnb.mvrx.r

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

class LatestVersionViewModel(
    initialState: State,
    private val coroutineDispatcher: CoroutineDispatcher
) {

    data class State(
        val latestVersion: String? = null
    ) : r

    private val store =
        d_2<State>(initialState, CoroutineScope(coroutineDispatcher))

    val state
        get() = store.state

    fun setState(reducer: State.() -> State) {
        store.c(reducer)
    }

    val stateFlow by lazy { store.a() }

    companion object {
        // Extracts the version number from the loaded page and passes it to LatestVersionInterface.onLoaded
        val script = """
      javascript:window.LatestVersionInterface.onLoaded(document.body.innerHTML.match(/\[\[\[\"([\d].[\d]{1,3}.[\d]{1})\"\]\]/)?.[1])
    """.trim()
    }
}
