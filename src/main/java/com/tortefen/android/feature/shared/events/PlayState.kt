/*
 * Three play states, Play, Release and Pause, which ChangeVideoStatus carries.
 */
package com.tortefen.android.feature.shared.events

enum class PlayState{
    Play,
    Release,
    Pause
}
