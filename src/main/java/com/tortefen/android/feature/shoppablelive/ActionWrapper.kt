/*
 * Wraps a lambda in a named function type that forwards each invoke call.
 */
package com.tortefen.android.feature.shoppablelive

internal class ActionWrapper(private val action: () -> Unit) : (() -> Unit) {

    override fun invoke() {
        action.invoke()
    }
}
