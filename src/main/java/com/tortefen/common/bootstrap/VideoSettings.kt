/*
 * Stores a mute flag in private shared preferences; it reads as true until first written, and each
 * write is applied asynchronously by the core-ktx edit block.
 */
package com.tortefen.common.bootstrap

import android.content.Context
import androidx.core.content.edit

class VideoSettings(context: Context) {

    private val preferences = context.getSharedPreferences(
        "video_configurations", Context.MODE_PRIVATE
    )

    var isMuted: Boolean
        get() = preferences.getBoolean("mute", true)

        set(muted) = preferences.edit {
            putBoolean("mute", muted)
        }

    companion object
}
