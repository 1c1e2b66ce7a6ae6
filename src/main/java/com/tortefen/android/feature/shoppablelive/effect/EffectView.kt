/*
 * Surface contract for EffectRenderThread: lock, draw, skip frames, post.
 */
package com.tortefen.android.feature.shoppablelive.effect

import android.graphics.Canvas

interface EffectView {
  fun drawContent(canvas: Canvas)
  fun skipFrames(frames: Int)
  fun lockCanvas(): Canvas?
  fun unlockCanvasAndPost(canvas: Canvas)
}
