/*
 * Redraws an EffectView on its own thread at a target of 80 frames per second. Each pass locks the
 * canvas and sleeps off any time left in the frame budget; when late, it tells the view to skip
 * the missed frames instead. It then clears and draws under the view's monitor and posts the
 * canvas. stopRendering ends the loop and waits for the thread to exit.
 */
package com.tortefen.android.feature.shoppablelive.effect

import android.graphics.Canvas
import android.graphics.PorterDuff
import kotlin.math.abs
import kotlin.math.roundToInt

class EffectRenderThread(private val effectView: EffectView) : Thread() {

  @Volatile
  private var running = false
  private var lastFrameTime = System.currentTimeMillis()

  fun stopRendering() {
    running = false
    var successful = false
    // Retries join after an interruption, so the method returns only once run has finished.
    while (!successful) {
      try {
        join()
        successful = true
      } catch (e: InterruptedException) {
        e.printStackTrace()
      }
    }
  }

  override fun run() {
    while (running) {
      // Remaining wait until the next frame; negative when rendering is behind schedule.
      val timeSinceLastFrame = (TIME_PER_FRAME - (System.currentTimeMillis() - lastFrameTime)).toLong()
      var canvas: Canvas? = null
      try {
        canvas = effectView.lockCanvas()

        if (canvas != null) {
          if (timeSinceLastFrame > 0) {
            sleep(timeSinceLastFrame)
            synchronized(effectView) {
              lastFrameTime = System.currentTimeMillis()
              canvas.drawColor(android.graphics.Color.WHITE, PorterDuff.Mode.CLEAR)
              effectView.drawContent(canvas)
            }
          }

          // Converts the lateness into 80-fps frames: 25 ms late gives 25/1000 × 80 = 2 frames
          // skipped. If the remainder truncates to 0, neither branch draws.
          if (timeSinceLastFrame < 0) {
            synchronized(effectView) {
              lastFrameTime = System.currentTimeMillis()
              val frames = (abs(timeSinceLastFrame) / 1000.0f * 80).roundToInt()
              effectView.skipFrames(frames)
              canvas.drawColor(android.graphics.Color.WHITE, PorterDuff.Mode.CLEAR)
              effectView.drawContent(canvas)
            }
          }
        } else {
          // No canvas this pass; pause 1 ms before retrying.
          sleep(1)
        }
      } catch (e: Exception) {
        e.printStackTrace()
      } finally {
        canvas?.let { effectView.unlockCanvasAndPost(it) }
      }
    }
  }

  override fun start() {
    // Set before super.start so the new thread sees running true and does not exit at once.
    running = true
    super.start()
  }

  companion object {
    // Target interval between frames in milliseconds (80 fps).
    private const val TIME_PER_FRAME = 1000f / 80
  }
}
