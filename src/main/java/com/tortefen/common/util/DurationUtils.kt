package com.tortefen.common.util

import java.util.Formatter
import java.util.Locale

fun Long.isEven() = this % 2 == 0L

fun Long.formatHms(): String {
    val hours = this / (1000 * 60 * 60) // The number of hours is obtained by dividing time by milliseconds in each hour
    val minutes = this % (1000 * 60 * 60) / (1000 * 60) // The remainder of An hours divided by the milliseconds per minute is split into minutes
    val seconds = this % (1000 * 60 * 60) % (1000 * 60) / 1000 // According to the remainders divided by the number of milliseconds per second, the seconds are split.
    // Hours are not capped, so 100 hours prints 100:00:00.
    return String.format("%02d:%02d:%02d", hours, minutes, seconds)
}

@Suppress("MagicNumber")
fun Long.formatDuration(): String {
    val builder = StringBuilder()
    val formatter = Formatter(builder, Locale.getDefault())

    // The unset-time marker counts as zero
    @Suppress("SpellCheckingInspection")
    var totalSeconds: Long = ((if (this == -9223372036854775807L) 0L else this) + 500) / 1000
    val seconds = totalSeconds % 60
    totalSeconds /= 60
    val minutes = totalSeconds % 60
    totalSeconds /= 60
    val hours = totalSeconds
    // Hours appear only when nonzero, so 65,000 ms prints 1:05.
    return if (hours > 0) {
        formatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
    } else {
        formatter.format("%d:%02d", minutes, seconds).toString()
    }
}


object DurationUtils {
    @JvmStatic
    fun formatDuration(duration: Long): String = duration.formatDuration()
}
