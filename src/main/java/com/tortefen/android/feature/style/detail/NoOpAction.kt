/*
 * Empty action for places that need a callback but have nothing to do.
 */
package com.tortefen.android.feature.style.detail

internal object NoOpAction : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
