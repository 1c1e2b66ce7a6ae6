/*
 * Empty no-argument function object that ignores any invocation.
 */
package com.tortefen.android.feature.shoppablelive

object NoOpAction : () -> Unit {
    override fun invoke() {
    }
}
