/*
 * Splits a remaining time into six digit views, the tens and ones of hours, minutes and seconds,
 * in the inflated count-down layout; each call to setRemainingTimeMillis rewrites all six.
 */
package com.tortefen.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.CountDownBinding
import java.util.concurrent.TimeUnit

/**
 * Shows a remaining time as hh:mm:ss, one digit per view. Hours past 99 show as 99, and a negative
 * time shows as 00:00:00.
 */
class CountDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = CountDownBinding.inflate(LayoutInflater.from(context), this)

    fun setRemainingTimeMillis(millis: Long) {
        // Sub-second remainders are dropped: 3,725,999 ms gives 3725 s, shown as 01:02:05. Minutes
        // and seconds come from the full total, so past 99 hours only the hours are capped.
        val seconds = TimeUnit.MILLISECONDS.toSeconds(millis.coerceAtLeast(0))
        val hours = (seconds / 3600).coerceAtMost(99)
        val minutes = seconds / 60 % 60
        val secs = seconds % 60
        binding.hoursTensPlace.text = (hours / 10).toString()
        binding.hoursOnesPlace.text = (hours % 10).toString()
        binding.minutesTensPlace.text = (minutes / 10).toString()
        binding.minutesOnesPlace.text = (minutes % 10).toString()
        binding.secondsTensPlace.text = (secs / 10).toString()
        binding.secondsOnesPlace.text = (secs % 10).toString()
    }
}
