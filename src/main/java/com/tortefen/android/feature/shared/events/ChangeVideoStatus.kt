/*
 * Immutable event value holding a PlayState, which may be null.
 */
package com.tortefen.android.feature.shared.events

data class ChangeVideoStatus(
    val playState: PlayState?
)
