/*
 * Converts the library's channel status into a local status that keeps only values the app
 * understands.
 */
package com.tortefen.android.feature.shoppablelive.chat

import com.tortefen.chat.live.model.Status

data class ChannelStatus(
    val value: StatusValue,
    val createdAt: Long
) {
    enum class StatusValue { END }

    override fun toString(): String =
        "Status(value=$value, createdAt=$createdAt)"

    companion object {
        fun fromStatus(status: Status): ChannelStatus? {
            // Only the string "DONE" maps to END. Any other value makes fromStatus return null, so
            // unknown statuses are dropped.
            val enumValue = when (status.value) {
                "DONE" -> StatusValue.END
                else -> null
            }
            return enumValue?.let { ChannelStatus(it, status.createAt) }
        }
    }
}
