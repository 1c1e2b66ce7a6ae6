/*
 * Event value with an integer scroll state and its own toString text.
 */
package com.tortefen.android.feature.shared.events

data class ScrollStateChanged(val state: Int) {
    override fun toString(): String {
        return "ScrollStatedChanged(state=$state)"
    }
}
