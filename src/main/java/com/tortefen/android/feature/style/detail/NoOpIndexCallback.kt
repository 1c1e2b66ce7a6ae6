/*
 * Index callback that ignores the index it receives and does nothing.
 */
package com.tortefen.android.feature.style.detail

internal object NoOpIndexCallback : (Int) -> Unit {
    override fun invoke(index: Int) {
        // nothing happens
    }
}
