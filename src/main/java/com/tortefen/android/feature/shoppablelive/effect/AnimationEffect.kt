/*
 * Runs a frame-counted canvas animation. Each draw call moves the counter forward by one. Frames
 * before startFrame are skipped without drawing, and frames up to endFrame go to drawFrame.
 */
package com.tortefen.android.feature.shoppablelive.effect

import android.graphics.Canvas
import android.graphics.Paint

abstract class AnimationEffect {

    private var frame = 0
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    var onFinished: () -> Unit = {}
    abstract val startFrame: Int
    abstract val endFrame: Int
    open var scale = 1.0f
    open var alpha = 1.0f

    fun draw(canvas: Canvas) {
        when {
            // Once past endFrame the counter stops moving, so onFinished runs again on every later
            // draw call.
            frame > endFrame -> onFinished.invoke()
            frame < startFrame -> frame += 1
            else -> drawFrame(canvas, frame++)
        }
    }

    fun advance(frames: Int) {
        frame += frames
    }

    protected abstract fun drawFrame(canvas: Canvas, frame: Int)

}
