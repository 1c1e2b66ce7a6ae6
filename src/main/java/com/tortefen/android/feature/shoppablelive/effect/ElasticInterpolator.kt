/*
 * Damped oscillation, -e^(-(x-0.1)/0.2) × cos(20(x-0.1)): it is -1 at input 0.1 and decays toward
 * 0 by input 1.
 */
package com.tortefen.android.feature.shoppablelive.effect

import android.view.animation.Interpolator
import kotlin.math.cos
import kotlin.math.pow

class ElasticInterpolator : Interpolator {
    private val damping = 0.2f
    private val frequency = 20.0

    override fun getInterpolation(input: Float): Float {
        return (-1f * Math.E.pow((-(input - 0.1f) / damping).toDouble()) * cos(frequency * (input - 0.1f))).toFloat()
    }
}
