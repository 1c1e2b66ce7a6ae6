/*
 * A ColoredHeartEffect whose frame window comes from frameRange and whose center is jittered once
 * at construction by offsets from the inclusive ranges.
 */
package com.tortefen.android.feature.shoppablelive.effect

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import kotlin.random.Random
import kotlin.random.nextInt

class RandomHeartEffect(
    heartImage: Bitmap,
    @ColorInt color: Int,
    frameRange: IntRange,
    baseX: Float,
    baseY: Int,
    centerXRange: IntRange,
    centerYRange: IntRange,
    riseDistance: Int
) : ColoredHeartEffect(heartImage, color, baseX + Random.nextInt(centerXRange), baseY + Random.nextInt(centerYRange).toFloat(), riseDistance) {

    override val startFrame = frameRange.first
    override val endFrame = frameRange.last
    /**
     * A random value from 0.30 to 0.79, since the upper bound of nextInt is exclusive.
     */
    override val squashScale = Random.nextInt(30, 80) / 100f
}
